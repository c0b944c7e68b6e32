/*
 * Finds, once per row view, the views of a two-column goods row. Each side has a container, an
 * image, a name, an English-name line, a reference price and a market price; IDs ending in 1
 * belong to the left cell and IDs ending in 2 to the right. The subclasses for pages 8 and 9 reuse
 * these same lookups.
 */
package com.elrorex.component.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ohs.cfqqbuy.R;

/**
 * 两列商品行ViewHolder (8、9 两页沿用)
 */
class DiscountItemViewHolder7 {
	LinearLayout leftItem;
	ImageView leftImage;
	TextView leftName;
	TextView leftEnName;
	TextView leftReferencePrice;
	TextView leftMarketPrice;

	LinearLayout rightItem;
	ImageView rightImage;
	TextView rightName;
	TextView rightEnName;
	TextView rightReferencePrice;
	TextView rightMarketPrice;

	/**
	 * The activity argument is not used; construction goes straight to the view-only constructor.
	 */
	DiscountItemViewHolder7(DiscountBuyActivity7 activity, View rootView) {
		this(rootView);
	}

	/**
	 * Every field is looked up by ID in rootView. An ID missing from the row leaves its field
	 * null, and a view of a different type makes the cast throw.
	 */
	DiscountItemViewHolder7(View rootView) {
		leftItem = (LinearLayout) rootView.findViewById(R.id.ll_c1);
		leftImage = (ImageView) rootView.findViewById(R.id.iv_goodsPic1);
		leftName = (TextView) rootView.findViewById(R.id.tv_goodsName1);
		leftEnName = (TextView) rootView.findViewById(R.id.tv_goodsdetails1);
		leftReferencePrice = (TextView) rootView.findViewById(R.id.tv_newPrice1);
		leftMarketPrice = (TextView) rootView.findViewById(R.id.tv_oldPrice1);

		rightItem = (LinearLayout) rootView.findViewById(R.id.ll_c2);
		rightImage = (ImageView) rootView.findViewById(R.id.iv_goodsPic2);
		rightName = (TextView) rootView.findViewById(R.id.tv_goodsName2);
		rightEnName = (TextView) rootView.findViewById(R.id.tv_goodsdetails2);
		rightReferencePrice = (TextView) rootView.findViewById(R.id.tv_newPrice2);
		rightMarketPrice = (TextView) rootView.findViewById(R.id.tv_oldPrice2);
	}

}
