/*
 * Same row lookups as DiscountItemViewHolder7; the DiscountBuyActivity9 argument is not used.
 */
package com.elrorex.component.activity;

import android.view.View;

/**
 * 两列商品行ViewHolder
 */
class DiscountItemViewHolder9 extends DiscountItemViewHolder7 {

	DiscountItemViewHolder9(DiscountBuyActivity9 activity, View rootView) {
		super(rootView);
	}

}
