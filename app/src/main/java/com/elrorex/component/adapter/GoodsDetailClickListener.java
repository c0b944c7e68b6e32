/*
 * Opens the product detail screen for the goods captured at bind time, passing its ID under
 * IK_GOODS_ID. Each bind makes a new listener, so a recycled row opens the goods it currently
 * shows.
 */
package com.elrorex.component.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.elrorex.api.model.GoodsModel;
import com.elrorex.component.activity.ProductDetailActivity;

class GoodsDetailClickListener implements OnClickListener {
	final GoodsAdapter adapter;
	private final GoodsModel goods;

	GoodsDetailClickListener(GoodsAdapter adapter, GoodsModel goods) {
		this.adapter = adapter;
		this.goods = goods;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("IK_GOODS_ID", this.goods.getGoodsID());
		adapter.activity.jumpActivity(ProductDetailActivity.class, bundle);
	}
}
