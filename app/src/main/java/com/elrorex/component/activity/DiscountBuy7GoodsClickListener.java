/*
 * Opens the product detail screen for the goods bound to one cell, passing that goods' product
 * goods ID in the bundle under "IK_GOODS_ID".
 */
package com.elrorex.component.activity;

import android.os.Bundle;
import android.view.View;

import com.elrorex.api.model.GoodsModel;

class DiscountBuy7GoodsClickListener implements View.OnClickListener {
	final DiscountBuyActivity7 activity;
	private final GoodsModel goods;

	DiscountBuy7GoodsClickListener(DiscountBuyActivity7 activity, GoodsModel goods) {
		this.activity = activity;
		this.goods = goods;
	}

	@Override
	public void onClick(View v) {
		// A new bundle is built on each click, carrying the ID of the goods captured at
		// construction.
		Bundle bundle = new Bundle();
		bundle.putString("IK_GOODS_ID", goods.getProductGoodsId());
		activity.jumpActivity(ProductDetailActivity.class, bundle);
	}

}
