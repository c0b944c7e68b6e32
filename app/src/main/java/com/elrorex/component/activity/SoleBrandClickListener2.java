package com.elrorex.component.activity;

import android.os.Bundle;
import android.view.View;

import com.elrorex.api.model.SoleBrandGoodsModel;

class SoleBrandClickListener2 implements View.OnClickListener {

	final DiscountBuyActivity2 activity;

	SoleBrandClickListener2(DiscountBuyActivity2 activity, SoleBrandGoodsModel goods) {
		this.activity = activity;
		this.goods = goods;
	}

	private final SoleBrandGoodsModel goods;

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("IK_GOODS_ID", goods.getProductGoodsId());
		activity.jumpActivity(ProductDetailActivity.class, bundle);
	}
}
