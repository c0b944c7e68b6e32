/*
 * Calls the order popup's overridden dismiss when a touch is released above the top of pop_layout;
 * with the top at 600 and a release at 400, it fires. On OrderConfrimActivity this may prompt
 * first. Every touch is consumed.
 */
package com.elrorex.component.pop;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.ohs.cfqqbuy.R;

class OrderPopupTouchListener implements OnTouchListener {
	final OrderConfirmPopup popup;

	OrderPopupTouchListener(OrderConfirmPopup orderConfirmPopup) {
		this.popup = orderConfirmPopup;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		View layout = popup.contentView
				.findViewById(R.id.pop_layout);
		int layoutTop = layout.getTop();
		int touchY = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (touchY < layoutTop) {
				popup.dismiss();
			}
		}
		return true;
	}
}
