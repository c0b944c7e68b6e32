/*
 * Confirm-dialog button handler that closes the payment popup through its closePopup method.
 */
package com.elrorex.component.pop;

import android.content.DialogInterface;

/**
 * 确认放弃支付：关闭支付弹窗
 */
class CancelPayListener implements DialogInterface.OnClickListener {
	final OrderConfirmPopup popup;

	CancelPayListener(OrderConfirmPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		popup.closePopup();
	}
}
