/*
 * Retry action for the express-detail error dialog: shows the loading indicator and requests the
 * order's details again by the activity's order ID, tagged as the express-info action.
 */
package com.elrorex.component.activity;

import android.content.DialogInterface;

import com.elrorex.constant.ApiConstants;
import com.elrorex.request.OrderRequests;

/**
 * 重试：重新请求物流信息
 */
class ExpressDetailErrorHandler implements DialogInterface.OnClickListener {
	final ExpressDetailActivity activity;

	ExpressDetailErrorHandler(ExpressDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.showLoading();
		// Reads activity.order when the button is clicked, so the order must still be set on the
		// activity at that time.
		OrderRequests.requestOrderDetail(activity, activity.order.getOrderID(), ApiConstants.ACTION_EXPRESS_INFO);
	}
}
