/*
 * Opens ProductDetailActivity for the tapped image of a cart line, passing only the goods ID in a
 * Bundle under IK_GOODS_ID.
 */
package com.elrorex.component.adapter;

import android.os.Bundle;
import android.view.View;

import com.elrorex.api.model.ShopCartInfoModel;
import com.elrorex.component.activity.ProductDetailActivity;

/**
 * 点商品图打开商品详情
 */
class GoodsImageClickListener implements View.OnClickListener {
	final ShopCartAdapter adapter;
	private final ShopCartInfoModel goods;

	GoodsImageClickListener(ShopCartAdapter adapter, ShopCartInfoModel goods) {
		this.adapter = adapter;
		this.goods = goods;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		// Only the ID travels; the rest of the cart line model is not handed to the detail page.
		bundle.putString("IK_GOODS_ID", goods.getGoodsID());
		adapter.activity.jumpActivity(ProductDetailActivity.class, bundle);
	}
}
