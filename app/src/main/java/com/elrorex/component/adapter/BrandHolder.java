/*
 * Caches a brand cell's views; all fields start null because the constructor assigns none.
 */
package com.elrorex.component.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 品牌格子ViewHolder
 */
class BrandHolder {
	ImageView imageView; // 品牌图
	TextView nameView; // 品牌名
	LinearLayout itemLayout; // 格子

	BrandHolder(BrandAdapter adapter) {
	}
}
