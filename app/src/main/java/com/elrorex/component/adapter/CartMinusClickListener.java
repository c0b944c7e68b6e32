/*
 * Sends a one-unit decrease for a cart row, but only when the current quantity is above 1.
 * CartMinusCallback then applies the change locally once the server accepts it.
 */
package com.elrorex.component.adapter;

import android.view.View;

import com.elrorex.api.model.ShopCartInfoModel;
import com.elrorex.api.param.ShoppingCartAddParam;
import com.elrorex.constant.ApiConstants;

class CartMinusClickListener implements View.OnClickListener {

	private final ShopCartInfoModel model;
	private final ShoppingCartHolder holder;
	final ShopCartAdapter adapter;

	CartMinusClickListener(final ShopCartAdapter adapter, ShopCartInfoModel model, ShoppingCartHolder holder) {
		this.adapter = adapter;
		this.model = model;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// A quantity of "2" sends the request, while "1" does nothing, so this path never takes a
		// row below 1. A non-numeric quantity makes parseInt throw NumberFormatException.
		if (Integer.parseInt(model.getGoodsNum()) > 1) {
			final ShoppingCartAddParam param = new ShoppingCartAddParam();
			param.setDoType("2");// 2是更新一个（减少一个）
			param.setCartDetailNo(model.getCartDetailNo());
			adapter.activity.requestData(ApiConstants.SHOPPING_CART_EDIT, param.toParam(), "2", new CartMinusCallback(this, model, holder));
		}
	}
	
}
