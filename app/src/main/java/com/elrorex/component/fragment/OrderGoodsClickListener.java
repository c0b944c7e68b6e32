/*
 * Opens the product detail page for one goods row inside an order, passing its goods ID under
 * IK_GOODS_ID.
 */
package com.elrorex.component.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.elrorex.api.model.GoodsModel;
import com.elrorex.api.model.OrderListModel;
import com.elrorex.component.activity.ProductDetailActivity;

import java.util.List;

/**
 * 打开所点商品行的商品详情（行在商品列表中的位置即商品序号）
 */
class OrderGoodsClickListener implements View.OnClickListener {
	final OrderListFragment fragment;
	private final List<OrderListModel> orders;
	private final Integer position;

	OrderGoodsClickListener(OrderListFragment fragment, List<OrderListModel> orders, Integer position) {
		this.fragment = fragment;
		this.orders = orders;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Works out the goods index from the tapped view's slot in its parent: the third child
		// gives index 2 and thus getGoodsInfo().get(2). The parent must therefore hold only goods
		// rows, in list order.
		int index = ((ViewGroup) v.getParent()).indexOfChild(v);
		GoodsModel goods = orders.get(position).getGoodsInfo().get(index);
		Bundle bundle = new Bundle();
		bundle.putString("IK_GOODS_ID", goods.getGoodsID());
		fragment.baseActivity.jumpActivity(ProductDetailActivity.class, bundle);
	}
}
