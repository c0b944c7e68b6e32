package com.elrorex.component.pop;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * A click on the pop_layout background itself also dismisses the popup.
 */
class BankPopupLayoutClickListener implements OnClickListener {
	final BankPayPopup popup;

	BankPopupLayoutClickListener(BankPayPopup bankPayPopup) {
		this.popup = bankPayPopup;

	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
	}
}
