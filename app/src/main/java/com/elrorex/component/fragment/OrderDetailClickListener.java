/*
 * Passes the order at the captured position to OrderDetailsActivity under IK_COMMON as a
 * serializable object.
 */
package com.elrorex.component.fragment;

import android.os.Bundle;
import android.view.View;

import com.elrorex.component.activity.OrderDetailsActivity;

import java.io.Serializable;
import java.util.List;

/**
 * 打开订单详情
 */
class OrderDetailClickListener implements View.OnClickListener {
	final OrderListFragment fragment;
	private final List orders;
	private final Integer position;

	OrderDetailClickListener(OrderListFragment fragment, List orders, Integer position) {
		this.fragment = fragment;
		this.orders = orders;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		// The raw list element is cast to Serializable, so an element that is not serializable
		// throws ClassCastException here.
		bundle.putSerializable("IK_COMMON", (Serializable) orders.get(position));
		fragment.baseActivity.jumpActivity(OrderDetailsActivity.class, bundle);
	}
}
