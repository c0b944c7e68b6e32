/*
 * Sends an add-to-cart request for the goods tapped in a row; the reply is handled by
 * ShoppingCartAddCallback.
 */
package com.elrorex.component.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.elrorex.constant.ApiConstants;
import com.elrorex.api.model.GoodsModel;
import com.elrorex.api.param.ShoppingCartAddParam;

class ShoppingCartAddClickListener implements OnClickListener {
	final GoodsAdapter adapter;
	private final GoodsModel goods;

	ShoppingCartAddClickListener(GoodsAdapter adapter, GoodsModel goods) {
		this.adapter = adapter;
		this.goods = goods;
	}

	@Override
	public void onClick(View v) {
		ShoppingCartAddParam param = new ShoppingCartAddParam();

		String accessToken = adapter.activity.getAccessToken();
		// A logged-in user is identified by the access token. With a null or empty token, the
		// activity's cart ID is sent instead, so the request never carries both.
		if (accessToken == null || accessToken.length() == 0) {
			param.setCartID(adapter.activity.getCartId());
		} else {
			param.setAccessToken(accessToken);
		}

		param.setDoType("1");
		param.setGoodsID(goods.getGoodsID());

		adapter.activity.requestData(ApiConstants.ADD_TO_CART, param
				.toParam(), ApiConstants.ADD_TO_CART,
				new ShoppingCartAddCallback(this));
		adapter.swipeList.g();
	}
}
