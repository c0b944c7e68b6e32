/*
 * Routes the reply to a submitted order by the popup's payType. A value of 0 passes the whole JSON
 * to startAlipay. Any other value dismisses the loading indicator and, when handleResponse accepts
 * the reply, passes its result object to startPay.
 */
package com.elrorex.component.pop;

import com.elrorex.api.param.OrderParam;
import com.elrorex.common.callback.ResponseCallback;

import org.json.JSONObject;

/**
 * 支付请求的回复：payType 0 走支付宝，1 走微信
 */
class SubmitOrderCallback implements ResponseCallback {
	final OrderConfirmPopup popup;

	SubmitOrderCallback(OrderConfirmPopup popup, OrderParam param) {
		this.popup = popup;
	}

	@Override
	public void onResponse(JSONObject json, String tag) {
		if (popup.payType == 0) {
			popup.startAlipay(json);
			return;
		}
		popup.activity.dismissLoading();
		if (popup.activity.handleResponse(json)) {
			popup.startPay(json.optJSONObject("result"));
		}
	}
}
