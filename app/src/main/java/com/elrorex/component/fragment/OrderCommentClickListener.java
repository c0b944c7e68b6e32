/*
 * Opens the photo wall for the first goods item of the order at the captured list position.
 */
package com.elrorex.component.fragment;

import android.view.View;

import com.elrorex.api.model.OrderListModel;

import java.util.List;

/**
 * 晒单评价：为订单的第一件商品打开照片墙
 */
class OrderCommentClickListener implements View.OnClickListener {
	final OrderListFragment fragment;
	private final List<OrderListModel> orders;
	private final Integer position;

	OrderCommentClickListener(OrderListFragment fragment, List<OrderListModel> orders, Integer position) {
		this.fragment = fragment;
		this.orders = orders;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Needs a non-empty goods list, because get(0) throws IndexOutOfBoundsException otherwise;
		// any other goods in the order are ignored.
		fragment.baseActivity.openPhotoWall(orders.get(position).getGoodsInfo().get(0).getGoodsID());
	}
}
