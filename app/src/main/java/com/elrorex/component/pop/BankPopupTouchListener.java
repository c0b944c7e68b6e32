/*
 * Dismisses the bank popup when a touch is released above the top edge of its pop_layout panel;
 * with the panel top at 600 and a release at y 400, it closes. Every touch is consumed.
 */
package com.elrorex.component.pop;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.ohs.cfqqbuy.R;

class BankPopupTouchListener implements OnTouchListener {
	final BankPayPopup popup;

	BankPopupTouchListener(BankPayPopup bankPayPopup) {
		this.popup = bankPayPopup;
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
