package com.elrorex.component.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ohs.cfqqbuy.R;
import com.elrorex.base.BaseActivity;

import org.json.JSONObject;

/**
 * 登录页: IK_COMMON 为1时说明登录已过期
 */
public class LoginActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_login);
		setBackVisible(true);
		setHeadTitle(getString(R.string.login));
		TextView tip = findView(R.id.tv_login_tip);
		tip.setText(getIntent().getIntExtra("IK_COMMON", 0) == 1 ? R.string.token_time_out : R.string.login_tip);
	}

	@Override
	public void handleSuccess(JSONObject jsonObj, String tag) {
	}

	@Override
	public void handleFailure(JSONObject jsonObj, String tag) {
	}

	@Override
	public void onClick(View v) {
	}
}
