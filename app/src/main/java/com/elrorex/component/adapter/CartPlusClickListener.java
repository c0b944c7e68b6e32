/*
 * Sends a one-unit increase request for a cart row, with operation code "1" and the row's cart
 * detail number. No local upper limit is checked before the request goes out. The quantity changes
 * only in CartPlusCallback, after the reply is accepted.
 */
package com.elrorex.component.adapter;

import android.view.View;

import com.elrorex.api.model.ShopCartInfoModel;
import com.elrorex.api.param.ShoppingCartAddParam;
import com.elrorex.constant.ApiConstants;

class CartPlusClickListener implements View.OnClickListener {

	private final ShopCartInfoModel model;
	private final ShoppingCartHolder holder;
	final ShopCartAdapter adapter;

	CartPlusClickListener(final ShopCartAdapter adapter, ShopCartInfoModel model, ShoppingCartHolder holder) {
		this.adapter = adapter;
		this.model = model;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		final ShoppingCartAddParam param = new ShoppingCartAddParam();
		param.setDoType("1");// 1是增加一个（更新数量）
		param.setCartDetailNo(model.getCartDetailNo());
		adapter.activity.requestData(ApiConstants.SHOPPING_CART_EDIT, param.toParam(), "1", new CartPlusCallback(this, model, holder));
	}
	
}
