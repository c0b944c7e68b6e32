/*
 * One callback receives every request result; tag tells which request the result answers.
 */
package com.elrorex.common.callback;

import org.json.JSONObject;

/**
 * 网络请求结果回调
 */
public interface ResponseCallback {
	void onResponse(JSONObject json, String tag);
}
