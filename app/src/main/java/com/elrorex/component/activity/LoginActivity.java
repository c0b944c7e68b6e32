/*
 * Login page. The tip text switches to an expiry message when IK_COMMON is 1, and the login button
 * submits the entered code with type 1. A successful reply's result fields are saved to the shared
 * preferences before the page goes back, and either reply hides the loading indicator.
 */
package com.elrorex.component.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ohs.cfqqbuy.R;
import com.elrorex.base.BaseActivity;
import com.elrorex.constant.ApiConstants;
import com.elrorex.request.RequestHelper;

import org.json.JSONObject;

/**
 * 登录页: IK_COMMON 为1时说明登录已过期; 输入登录码提交给服务器, 成功后保存用户信息并返回
 */
public class LoginActivity extends BaseActivity {
	/** 提交登录码时的类型 */
	private static final String CODE_TYPE_LOGIN = "1";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_login);
		setBackVisible(true);
		setHeadTitle(getString(R.string.login));
		TextView tip = findView(R.id.tv_login_tip);
		tip.setText(getIntent().getIntExtra("IK_COMMON", 0) == 1 ? R.string.token_time_out : R.string.login_tip);
		findView(R.id.tv_login).setOnClickListener(this);
	}

	@Override
	public void handleSuccess(JSONObject jsonObj, String tag) {
		dismissLoading();
		JSONObject user = jsonObj.optJSONObject("result");
		// commit writes synchronously, so the token, cart id, name and mobile are stored before
		// back() returns to the previous page.
		prefs.edit()
				.putString("SPFK_ACCESSTOKEN", user.optString("accessToken"))
				.putString("SPFK_CARID", user.optString("cartID"))
				.putString("SPFK_NAME", user.optString("userPetName"))
				.putString("SPFK_MOBILE", user.optString("mobile")).commit();
		back();
	}

	@Override
	public void handleFailure(JSONObject jsonObj, String tag) {
		dismissLoading();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_login) {
			// Reuses the cart-code submit request, with CODE_TYPE_LOGIN marking it as a login; the
			// reply comes back to this activity.
			RequestHelper.submitCartCode(this, getText((EditText) findView(R.id.et_login_code)), CODE_TYPE_LOGIN,
					ApiConstants.SUBMIT_CART_CODE);
		}
	}
}
