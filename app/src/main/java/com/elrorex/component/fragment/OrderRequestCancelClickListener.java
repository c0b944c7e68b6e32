/*
 * Stores the row's order number in pendingOrderId, then asks the user to confirm the cancellation
 * request with option 1.
 */
package com.elrorex.component.fragment;

import android.view.View;
import android.widget.TextView;

import com.ohs.cfqqbuy.R;

/**
 * 申请取消订单：确认后由onIndexChanged(1)处理
 */
class OrderRequestCancelClickListener implements View.OnClickListener {
	final OrderListFragment fragment;
	private final TextView orderCode;

	OrderRequestCancelClickListener(OrderListFragment fragment, TextView orderCode) {
		this.fragment = fragment;
		this.orderCode = orderCode;
	}

	@Override
	public void onClick(View v) {
		// All rows share one field, so the last row tapped wins.
		fragment.pendingOrderId = orderCode.getText().toString();
		fragment.baseActivity.showConfirmWithOption(fragment.getString(R.string.tip), "确定要申请取消该订单吗？", 1);
	}
}
