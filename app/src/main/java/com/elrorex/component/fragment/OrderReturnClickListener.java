/*
 * Stores the row's displayed order number in pendingOrderId and shows the return confirmation
 * tagged with option 0.
 */
package com.elrorex.component.fragment;

import android.view.View;
import android.widget.TextView;

import com.ohs.cfqqbuy.R;

/**
 * 申请退货：确认后由onIndexChanged(0)处理
 */
class OrderReturnClickListener implements View.OnClickListener {
	final OrderListFragment fragment;
	private final TextView orderCode;

	OrderReturnClickListener(OrderListFragment fragment, TextView orderCode) {
		this.fragment = fragment;
		this.orderCode = orderCode;
	}

	@Override
	public void onClick(View v) {
		// The text is read at click time, not at bind time, so it follows whatever the row
		// currently displays.
		fragment.pendingOrderId = orderCode.getText().toString();
		fragment.baseActivity.showConfirmWithOption(fragment.getString(R.string.tip), "确定要申请退货吗？", 0);
	}
}
