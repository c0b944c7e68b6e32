package com.elrorex.component.activity;

import android.content.DialogInterface;

import com.elrorex.constant.ApiConstants;
import com.elrorex.request.CategoryRequests;

class ShareConfirmClickListener implements DialogInterface.OnClickListener {
	
	final DiscountBuyActivity10 activity;

	ShareConfirmClickListener(DiscountBuyActivity10 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		CategoryRequests.requestTopicList(null, "9", activity.topicId, activity, activity, ApiConstants.REQUEST_TOPIC_LIST, activity.title);
	}
}
