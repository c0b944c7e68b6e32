/*
 * Handles a tap on the coupon image: it closes the popup first, then opens MyCouponActivity with
 * an empty bundle through the owning activity.
 */
package com.elrorex.component.pop;

import android.view.View;
import android.view.View.OnClickListener;

import com.elrorex.component.activity.MyCouponActivity;

class CouponClickListener implements OnClickListener {
	final CouponPopup popup;

	CouponClickListener(CouponPopup couponPopup) {
		this.popup = couponPopup;

	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
		popup.activity.jumpWithEmptyBundle(MyCouponActivity.class);
	}
}
