// Stand-in for the Alipay SDK (billing): nothing is paid; payV2 answers unpaid (6001) unless a test set another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
	private static Map<String, String> answer;

	public PayTask(Activity activity) {
	}

	/** For tests: the answer payV2 gives; null restores the unpaid answer. */
	public static synchronized void setAnswer(Map<String, String> answer) {
		PayTask.answer = answer;
	}

	/**
	 * Ignores orderInfo and showLoading and opens no payment screen, unlike the Alipay SDK, which
	 * pays the given order string.
	 */
	public Map<String, String> payV2(String orderInfo, boolean showLoading) {
		Map<String, String> result = new HashMap<String, String>();
		synchronized (PayTask.class) {
			if (answer != null) {
				result.putAll(answer);
				return result;
			}
		}
		result.put("resultStatus", "6001");
		result.put("result", "");
		result.put("memo", "支付未完成");
		return result;
	}
}
