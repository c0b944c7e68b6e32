/*
 * Click listener that simply dismisses the PopupDialog it was built with, for any view it is
 * attached to.
 */
package com.elrorex.component.pop;

import android.view.View;
import android.view.View.OnClickListener;

class DismissOnClickListener implements OnClickListener {
	final PopupDialog popup;

	DismissOnClickListener(PopupDialog popupDialog) {
		this.popup = popupDialog;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
	}
}
