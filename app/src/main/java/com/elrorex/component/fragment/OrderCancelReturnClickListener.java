/*
 * Records the row's order number in pendingOrderId and opens the cancel-return confirmation tagged
 * with option 2.
 */
package com.elrorex.component.fragment;

import android.view.View;
import android.widget.TextView;

import com.ohs.cfqqbuy.R;

/**
 * 取消退货：确认后由onIndexChanged(2)处理
 */
class OrderCancelReturnClickListener implements View.OnClickListener {
	final OrderListFragment fragment;
	private final TextView orderCode;

	OrderCancelReturnClickListener(OrderListFragment fragment, TextView orderCode) {
		this.fragment = fragment;
		this.orderCode = orderCode;
	}

	@Override
	public void onClick(View v) {
		// Taken from the displayed text, so the order number is whatever this row's TextView shows
		// when it is tapped.
		fragment.pendingOrderId = orderCode.getText().toString();
		fragment.baseActivity.showConfirmWithOption(fragment.getString(R.string.tip), "确定要取消退货申请吗？", 2);
	}
}
