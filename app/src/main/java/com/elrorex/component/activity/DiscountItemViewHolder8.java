/*
 * Same row lookups as DiscountItemViewHolder7; the DiscountBuyActivity8 argument is not used.
 */
package com.elrorex.component.activity;

import android.view.View;

/**
 * 两列商品行ViewHolder
 */
class DiscountItemViewHolder8 extends DiscountItemViewHolder7 {

	DiscountItemViewHolder8(DiscountBuyActivity8 activity, View rootView) {
		super(rootView);
	}

}
