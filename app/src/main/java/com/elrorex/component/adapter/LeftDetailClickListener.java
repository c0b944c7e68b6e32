/*
 * Opens the product detail screen for a goods item tapped in the share list. The item's goods ID
 * is passed under the "IK_GOODS_ID" key.
 */
package com.elrorex.component.adapter;

import android.os.Bundle;
import android.view.View;

import com.elrorex.api.model.DisGoodModel;
import com.elrorex.component.activity.ProductDetailActivity;

class LeftDetailClickListener implements View.OnClickListener {

	final ShareLeftAdapter adapter;
	private final DisGoodModel goods;

	LeftDetailClickListener(final ShareLeftAdapter adapter, final DisGoodModel goods) {
		this.adapter = adapter;
		this.goods = goods;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("IK_GOODS_ID", goods.getGoodsID());
		adapter.activity.jumpActivity(ProductDetailActivity.class, bundle);
	}

}
