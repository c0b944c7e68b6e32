/*
 * Collects the four corner ImageViews by ID from the image's root view into a map and stores that
 * map as the image's tag.
 */
package com.elrorex.component.customview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ohs.cfqqbuy.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 给商品图片设置标记: 同一行四角图片的映射(BaseActivity.loadCornerImages 读取)
 */
public class ShoppingImageLoader {

	private static final int[] CORNERS = {R.id.iv_left_top, R.id.iv_right_top,
			R.id.iv_left_bottom, R.id.iv_right_bottom};

	public ShoppingImageLoader(Context context, ImageView imageView) {
		View row = imageView.getRootView();
		Map<Integer, ImageView> corners = new HashMap<Integer, ImageView>();
		for (int id : CORNERS) {
			// An ID that is not found under the root maps to null.
			corners.put(id, (ImageView) row.findViewById(id));
		}
		imageView.setTag(corners);
	}
}
