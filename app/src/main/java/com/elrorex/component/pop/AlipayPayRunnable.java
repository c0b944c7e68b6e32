/*
 * Runs the blocking Alipay payV2 call on a background thread with the payUrl from the server
 * reply, then posts the result map to the popup's handler for handling.
 */
package com.elrorex.component.pop;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import org.json.JSONObject;

class AlipayPayRunnable implements Runnable {
	final OrderConfirmPopup popup;
	private final JSONObject result;

	AlipayPayRunnable(OrderConfirmPopup orderConfirmPopup, JSONObject result) {
		this.popup = orderConfirmPopup;
		this.result = result;
	}

	@Override
	public void run() {
		PayTask alipay = new PayTask(popup.activity);
		String payUrl = result.optJSONObject("result").optString("payUrl");
		Map<String, String> payResult = alipay.payV2(payUrl, true);
		Message msg = new Message();
		// PayResultHandler acts only on code 1 and ignores any other value.
		msg.what = 1;
		msg.obj = payResult;
		popup.handler.sendMessage(msg);
	}
}
