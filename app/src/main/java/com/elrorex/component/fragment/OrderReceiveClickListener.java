/*
 * Puts the row's order number into pendingOrderId and opens the receipt confirmation carrying
 * option 3.
 */
package com.elrorex.component.fragment;

import android.view.View;
import android.widget.TextView;

import com.ohs.cfqqbuy.R;

/**
 * 确认收货：确认后由onIndexChanged(3)处理
 */
class OrderReceiveClickListener implements View.OnClickListener {
	final OrderListFragment fragment;
	private final TextView orderCode;

	OrderReceiveClickListener(OrderListFragment fragment, TextView orderCode) {
		this.fragment = fragment;
		this.orderCode = orderCode;
	}

	@Override
	public void onClick(View v) {
		// Set before the dialog is shown, so the field already names this order while the dialog
		// is on screen.
		fragment.pendingOrderId = orderCode.getText().toString();
		fragment.baseActivity.showConfirmWithOption(fragment.getString(R.string.tip), "确认已收到商品吗？", 3);
	}
}
