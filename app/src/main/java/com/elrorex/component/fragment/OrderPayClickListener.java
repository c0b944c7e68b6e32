/*
 * Opens a payment confirmation popup for an order in the list. A click builds two objects from
 * values captured at bind time. The first is an OrderConfirmInfo with the order number, address,
 * amount, receiver and payment methods. The second is an EcommerceOrderModel with one item per
 * goods entry. Both go to a new OrderConfirmPopup, which is stored on the fragment and then shown.
 */
package com.elrorex.component.fragment;

import android.view.View;

import com.elrorex.api.model.EcommerceItemModel;
import com.elrorex.api.model.EcommerceOrderModel;
import com.elrorex.api.model.GoodsModel;
import com.elrorex.api.model.OrderConfirmInfo;
import com.elrorex.api.model.OrderListModel;
import com.elrorex.component.activity.OrderDetailsActivity;
import com.elrorex.component.pop.OrderConfirmPopup;
import com.elrorex.utils.ViewUtils;

import java.util.ArrayList;

/**
 * 去支付：以订单信息弹出支付确认框
 */
class OrderPayClickListener implements View.OnClickListener {
	final OrderListFragment fragment;
	private final String address, orderNo, price, name, phoneNo, agreementUrl;
	private final OrderListModel order;

	OrderPayClickListener(OrderListFragment fragment, String address, String orderNo, String price,
			OrderListModel order, String name, String phoneNo, String agreementUrl) {
		this.fragment = fragment;
		this.address = address;
		this.orderNo = orderNo;
		this.price = price;
		this.order = order;
		this.name = name;
		this.phoneNo = phoneNo;
		this.agreementUrl = agreementUrl;
	}

	@Override
	public void onClick(View v) {
		OrderConfirmInfo info = new OrderConfirmInfo();
		info.setOrderNo(orderNo);
		info.setAddress(address);
		info.setPayAmount(price);
		info.setReceiveName(name);
		info.setReceiveMobile(phoneNo);
		info.setPaymentMethods(order.getPaymentMethodInfo());

		EcommerceOrderModel ecommerceOrder = new EcommerceOrderModel();
		ecommerceOrder.itemList = new ArrayList<EcommerceItemModel>();
		// The grand total comes from the same price string used as the pay amount, so the two stay
		// in step.
		ecommerceOrder.grandTotal = OrderDetailsActivity.amount(price);
		for (GoodsModel goods : order.getGoodsInfo()) {
			ecommerceOrder.itemList.add(OrderDetailsActivity.ecommerceItem(goods.getGoodsID(), goods.getGoodsName(),
					goods.getGoodsSalePrice(), goods.getGoodsNum()));
		}

		// Stored on the fragment so the popup stays reachable after this click returns.
		fragment.orderPopup = new OrderConfirmPopup(fragment.baseActivity, info, agreementUrl, ecommerceOrder, false);
		ViewUtils.showPopupWindow(fragment.orderPopup, fragment.baseActivity);
	}
}
