/*
 * Ties the order popup's submit button to the agreement checkbox. Checking the box enables the
 * button and gives it the red background; unchecking disables it and greys it out, so an order can
 * only be submitted while the box is ticked.
 */
package com.elrorex.component.pop;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.TextView;

import com.ohs.cfqqbuy.R;

class AgreementCheckListener implements OnCheckedChangeListener {
	final OrderConfirmPopup popup;
	private final TextView submitButton;

	AgreementCheckListener(OrderConfirmPopup orderConfirmPopup,
			TextView submitButton) {
		this.popup = orderConfirmPopup;
		this.submitButton = submitButton;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			submitButton.setEnabled(true);
			submitButton.setBackgroundResource(R.drawable.btn_chinesered);
		} else {
			submitButton.setEnabled(false);
			submitButton.setBackgroundResource(R.drawable.corner_grayall);
		}
	}
}
