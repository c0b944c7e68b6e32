/*
 * Fills one product cell with its image, name, current price and struck-through market price.
 * bindCell looks up the left or right set of view ids in a two-column row and delegates to bind,
 * so the two-column rows and the product detail page show prices the same way.
 */
package com.elrorex.component.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ohs.cfqqbuy.R;
import com.elrorex.base.BaseActivity;
import com.elrorex.utils.PriceFormatter;

/**
 * 商品格: 图片、名称、现价、划线原价(两列行 item_product_list3 及商品详情)
 */
final class GoodsCellBinder {

	static void bind(BaseActivity activity, ImageView pic, TextView name, TextView price, TextView oldPrice,
			String imageUrl, String goodsName, String referencePrice, String marketPrice) {
		activity.getImageLoader().displayImage(imageUrl, pic);
		name.setText(goodsName);
		price.setText(PriceFormatter.formatPrice(referencePrice, 0));
		oldPrice.setText(PriceFormatter.formatPrice(marketPrice, 0));
		activity.setStrikethrough(oldPrice);
	}

	/** 填两列行的左格(left)或右格, 返回该格以便设点击 */
	static View bindCell(BaseActivity activity, View row, boolean left, String imageUrl, String goodsName,
			String referencePrice, String marketPrice) {
		bind(activity, (ImageView) row.findViewById(left ? R.id.iv_goodsPic1 : R.id.iv_goodsPic2),
				(TextView) row.findViewById(left ? R.id.tv_goodsName1 : R.id.tv_goodsName2),
				(TextView) row.findViewById(left ? R.id.tv_newPrice1 : R.id.tv_newPrice2),
				(TextView) row.findViewById(left ? R.id.tv_oldPrice1 : R.id.tv_oldPrice2), imageUrl, goodsName,
				referencePrice, marketPrice);
		// Returns the whole cell container rather than one view, so a click listener set on it
		// covers the image, name and both prices.
		return row.findViewById(left ? R.id.ll_c1 : R.id.ll_c2);
	}
}
