/*
 * Reads the payment result JSON. resultStatus is required, and getString throws JSONException if
 * it is absent; result is optional and becomes an empty string when missing.
 */
package com.elrorex.component.pop;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付宝返回结果：resultStatus、result
 */
class PayResult {
	/** 整个结果的JSON文本，原样上报 */
	final String rawResult;
	private final String resultStatus;
	private final String result;

	PayResult(OrderConfirmPopup popup, JSONObject json) throws JSONException {
		this.rawResult = json.toString();
		this.resultStatus = json.getString("resultStatus");
		this.result = json.optString("result");
	}

	String getResultStatus() {
		return resultStatus;
	}

	String getResult() {
		return result;
	}
}
