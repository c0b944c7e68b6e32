/*
 * Dialog button handler that shows the loading indicator and resends the campaign request, with
 * the activity itself as the response callback.
 */
package com.elrorex.component.activity;

import android.content.DialogInterface;

import com.elrorex.request.CampaignRequests;

/**
 * 重试：重新请求专题活动
 */
class SpecialResponseHandler implements DialogInterface.OnClickListener {
	final WebViewSpecialActivity activity;

	SpecialResponseHandler(WebViewSpecialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.showLoading();
		CampaignRequests.submitCampaignAction(activity, activity.commonParam, activity.commonParam, activity);
	}
}
