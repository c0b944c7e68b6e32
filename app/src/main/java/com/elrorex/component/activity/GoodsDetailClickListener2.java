package com.elrorex.component.activity;

import android.os.Bundle;
import android.view.View;

import com.elrorex.api.model.GoodsModel;

class GoodsDetailClickListener2 implements View.OnClickListener {
	final DiscountBuyActivity10 activity;

	GoodsDetailClickListener2(DiscountBuyActivity10 activity, GoodsModel goods) {
		this.activity = activity;
		this.goods = goods;
	}

	private final GoodsModel goods;

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("IK_GOODS_ID", goods.getProductGoodsId());
		activity.jumpActivity(ProductDetailActivity.class, bundle);
	}
	
}
