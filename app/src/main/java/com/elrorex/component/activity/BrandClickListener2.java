package com.elrorex.component.activity;

import android.os.Bundle;
import android.view.View;

import com.elrorex.api.model.BrandModel;

class BrandClickListener2 implements View.OnClickListener {

	final DiscountBuyActivity2 activity;

	BrandClickListener2(DiscountBuyActivity2 activity, BrandModel brand) {
		this.activity = activity;
		this.brand = brand;
	}

	private final BrandModel brand;

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("brandName", brand.getBrandName());
		bundle.putString("", brand.getBrandId());
		activity.jumpActivity(BrandDetailActivity.class, bundle);
	}
}
