/*
 * Opens the product detail page with IK_GOODS_ID set. A plain click uses the id given at
 * construction, while a grid item click reads the id from the PopularGoods at that position, so
 * one instance can serve either role.
 */
package com.elrorex.component.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.elrorex.api.model.PopularGoods;
import com.elrorex.base.BaseActivity;

/**
 * 打开商品详情: 格子里点的人气商品, 或构造时给的商品
 */
class GoodsOpenListener implements View.OnClickListener, AdapterView.OnItemClickListener {
	private final BaseActivity activity;
	private final String goodsId;

	GoodsOpenListener(BaseActivity activity, String goodsId) {
		this.activity = activity;
		this.goodsId = goodsId;
	}

	@Override
	public void onClick(View v) {
		open(goodsId);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter's items must be PopularGoods, otherwise this cast fails.
		open(((PopularGoods) parent.getItemAtPosition(position)).getProductGoodsId());
	}

	private void open(String id) {
		Bundle bundle = new Bundle();
		bundle.putString("IK_GOODS_ID", id);
		activity.jumpActivity(ProductDetailActivity.class, bundle);
	}
}
