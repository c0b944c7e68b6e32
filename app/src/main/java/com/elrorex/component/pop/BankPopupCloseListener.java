package com.elrorex.component.pop;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Attached to tv_close and to the pop_layout background. Any click dismisses the popup with no
 * further action.
 */
class BankPopupCloseListener implements OnClickListener {
	final BankPayPopup popup;

	BankPopupCloseListener(BankPayPopup bankPayPopup) {
		this.popup = bankPayPopup;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
	}
}
