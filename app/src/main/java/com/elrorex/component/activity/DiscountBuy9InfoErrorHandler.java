/*
 * Retry action for the error dialog: shows the loading indicator and calls the activity's load
 * again.
 */
package com.elrorex.component.activity;

import android.content.DialogInterface;

/**
 * 重试：重新请求活动商品
 */
class DiscountBuy9InfoErrorHandler implements DialogInterface.OnClickListener {
	final DiscountBuyActivity9 activity;

	DiscountBuy9InfoErrorHandler(DiscountBuyActivity9 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.showLoading();
		activity.load();
	}
}
