package com.elrorex.component.activity;

import android.content.DialogInterface;

import com.elrorex.constant.ApiConstants;
import com.elrorex.request.CampaignRequests;

class RefreshConfirmClickListener implements DialogInterface.OnClickListener {
	final DiscountBuyActivity10 activity;

	RefreshConfirmClickListener(DiscountBuyActivity10 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		activity.showLoading();
		CampaignRequests.requestCampaignsByType(activity, "1", ApiConstants.REQUEST_CAMPAIGN_LIST, activity);
	}
}
