/*
 * Opens the product detail screen for a goods item tapped in the ranking list, passing its goods
 * ID under "IK_GOODS_ID".
 */
package com.elrorex.component.adapter;

import android.os.Bundle;
import android.view.View;

import com.elrorex.api.model.DisGoodModel;
import com.elrorex.component.activity.ProductDetailActivity;

class RankDetailClickListener implements View.OnClickListener {

	final ShareRankAdapter adapter;
	private final DisGoodModel goods;

	RankDetailClickListener(final ShareRankAdapter adapter, final DisGoodModel goods) {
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
