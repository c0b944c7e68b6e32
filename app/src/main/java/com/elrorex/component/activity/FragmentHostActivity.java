/*
 * Forwards every request reply this activity receives to the page registered in the inherited
 * callback field, for success and failure alike; when no page is registered the reply is dropped.
 */
package com.elrorex.component.activity;

import android.view.View;

import com.elrorex.base.BaseActivity;

import org.json.JSONObject;

/**
 * 内容由Fragment提供的页面: 经本页请求的回复交给登记为callback的那页
 */
abstract class FragmentHostActivity extends BaseActivity {

	@Override
	public void handleSuccess(JSONObject jsonObj, String tag) {
		if (callback != null) {
			callback.onSuccess(jsonObj, tag);
		}
	}

	@Override
	public void handleFailure(JSONObject jsonObj, String tag) {
		if (callback != null) {
			callback.onFailure(jsonObj, tag);
		}
	}

	@Override
	public void onClick(View v) {
	}
}
