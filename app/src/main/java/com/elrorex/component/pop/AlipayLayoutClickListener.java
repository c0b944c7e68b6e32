/*
 * Forwards a click on the Alipay checkbox to its surrounding row, so the row's own click listener
 * runs the same selection logic whichever of the two the user taps.
 */
package com.elrorex.component.pop;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

class AlipayLayoutClickListener implements OnClickListener {
	final OrderConfirmPopup popup;
	private final LinearLayout layout;

	AlipayLayoutClickListener(OrderConfirmPopup orderConfirmPopup, LinearLayout view) {
		this.popup = orderConfirmPopup;
		this.layout = view;
	}

	@Override
	public void onClick(View v) {
		layout.performClick();
	}
}
