/*
 * Hands the captured order to the fragment's openExpress when tapped; the order object is fixed at
 * construction.
 */
package com.elrorex.component.fragment;

import android.view.View;

import com.elrorex.api.model.OrderListModel;

/**
 * 查看物流
 */
class OrderExpressClickListener implements View.OnClickListener {
	final OrderListFragment fragment;
	private final OrderListModel order;

	OrderExpressClickListener(OrderListFragment fragment, OrderListModel order) {
		this.fragment = fragment;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		fragment.openExpress(order);
	}
}
