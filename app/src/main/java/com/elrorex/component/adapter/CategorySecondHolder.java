/*
 * Caches a second-level category row's views: banner, name, header bar and third-level grid. Its
 * constructor assigns none of them.
 */
package com.elrorex.component.adapter;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 二级分类ViewHolder
 */
class CategorySecondHolder {
	ImageView bannerView; // 广告图
	TextView sortName; // 二级分类名称
	RelativeLayout interLayout; // 分类标题栏
	GridView gridView; // 三级分类列表

	CategorySecondHolder(CategorySecondAdapter adapter) {
	}
}
