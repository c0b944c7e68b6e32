/*
 * Saves the row's order number as the fragment's pendingOrderId, then asks for confirmation with
 * option 4.
 */
package com.elrorex.component.fragment;

import android.view.View;
import android.widget.TextView;

import com.ohs.cfqqbuy.R;

/**
 * 取消订单：确认后由onIndexChanged(4)处理
 */
class OrderCancelClickListener implements View.OnClickListener {
	final OrderListFragment fragment;
	private final TextView orderCode;

	OrderCancelClickListener(OrderListFragment fragment, TextView orderCode) {
		this.fragment = fragment;
		this.orderCode = orderCode;
	}

	@Override
	public void onClick(View v) {
		// The shared field holds one order at a time; tapping another row before confirming
		// replaces it.
		fragment.pendingOrderId = orderCode.getText().toString();
		fragment.baseActivity.showConfirmWithOption(fragment.getString(R.string.tip), "确定要取消该订单吗？", 4);
	}
}
