package com.elrorex.component.activity;

import android.os.Bundle;
import android.view.View;

import com.ohs.cfqqbuy.R;
import com.elrorex.base.BaseActivity;
import com.elrorex.component.fragment.ShoppingCartFragment;

import org.json.JSONObject;

/**
 * 购物车页, 内容由ShoppingCartFragment提供
 */
public class ShoppingCartActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_shopping_cart);
		setBackVisible(true);
		setHeadTitle(getString(R.string.shoppingcar));
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.fl_cart, new ShoppingCartFragment()).commit();
		}
	}

	// 购物车列表经本页请求, 回复交给购物车Fragment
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
