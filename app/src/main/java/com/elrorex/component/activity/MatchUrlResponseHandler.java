/*
 * Dialog listener for retrying. On any button it shows the loading indicator and requests the
 * campaign by the activity's campaignId again, with the activity receiving the reply.
 */
package com.elrorex.component.activity;

import android.content.DialogInterface;

import com.elrorex.constant.ApiConstants;
import com.elrorex.request.CampaignRequests;

/**
 * 重试：重新请求活动信息
 */
class MatchUrlResponseHandler implements DialogInterface.OnClickListener {
	final WebViewMatchUrlActivity activity;

	MatchUrlResponseHandler(WebViewMatchUrlActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.showLoading();
		CampaignRequests.requestCampaignById(activity, activity.campaignId, ApiConstants.REQUEST_BRAND_LIST, activity);
	}
}
