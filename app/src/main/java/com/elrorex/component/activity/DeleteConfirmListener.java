/*
 * Deletes one address after the user confirms a dialog. onClick builds an AddressParam from the
 * activity's access token and the address ID, then sends the delete request with itself as the
 * callback. onResponse hides the loading indicator; when the activity accepts the response, it
 * shows a success toast and goes back.
 */
package com.elrorex.component.activity;

import android.content.DialogInterface;

import com.ohs.cfqqbuy.R;
import com.elrorex.api.param.AddressParam;
import com.elrorex.common.callback.ResponseCallback;
import com.elrorex.constant.ApiConstants;
import com.elrorex.utils.ToastHelper;

import org.json.JSONObject;

/**
 * 确认删除地址：发送删除请求，成功后返回上一页
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener, ResponseCallback {
	final AddressDeleteClickListener listener;
	private final String addressId;

	DeleteConfirmListener(AddressDeleteClickListener listener, String addressId) {
		this.listener = listener;
		this.addressId = addressId;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AddressParam param = new AddressParam();
		param.setAccessToken(listener.activity.getAccessToken());
		param.setAddressID(addressId);
		// The delete constant serves both as the request target and as the response tag.
		listener.activity.requestData(ApiConstants.DELETE_ADDRESS, param.toParam(), ApiConstants.DELETE_ADDRESS, this, true);
	}

	@Override
	public void onResponse(JSONObject json, String tag) {
		listener.activity.dismissLoading();
		if (listener.activity.handleResponse(json)) {
			ToastHelper.show(listener.activity, listener.activity.getString(R.string.message_delete_success));
			listener.activity.back();
		}
	}
}
