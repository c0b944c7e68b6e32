/*
 * Runs when the user confirms a delete in a dialog. It posts a cart-edit request that carries the
 * item's cart detail number, and gives a CartDeleteCallback the row position so the reply can
 * remove that row.
 */
package com.elrorex.component.adapter;

import android.content.DialogInterface;

import com.elrorex.api.model.ShopCartInfoModel;
import com.elrorex.api.param.ShoppingCartAddParam;
import com.elrorex.constant.ApiConstants;

class CartDeleteConfirmListener implements DialogInterface.OnClickListener {

	final CartDeleteClickListener parent;
	private final ShopCartInfoModel model;
	private final int position;

	CartDeleteConfirmListener(final CartDeleteClickListener parent, ShopCartInfoModel model, int position) {
		this.parent = parent;
		this.model = model;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		final ShoppingCartAddParam param = new ShoppingCartAddParam();
		param.setDoType("3");// 3是删除单个商品
		param.setCartDetailNo(model.getCartDetailNo());
		// The third argument repeats the operation code "3" set in the parameters.
		parent.adapter.activity.requestData(ApiConstants.SHOPPING_CART_EDIT, param.toParam(), "3", new CartDeleteCallback(this, position));
	}
	
}
