/*
 * Caches one brand category row's views; the constructor assigns nothing, so each field starts
 * null.
 */
package com.elrorex.component.adapter;

import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 品牌分类ViewHolder
 */
class BrandCategoryHolder {
	TextView sortName; // 分类名称
	RelativeLayout interLayout; // 分类标题栏
	GridView gridView; // 品牌列表

	BrandCategoryHolder(BrandCategoryAdapter adapter) {
	}
}
