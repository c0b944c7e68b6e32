/*
 * Grid adapter for third-level categories. Each cell shows the category name and an image loaded
 * through the activity's shared image loader and display options.
 */
package com.elrorex.component.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ohs.cfqqbuy.R;
import com.elrorex.api.model.CategoryThirdModel;
import com.elrorex.base.BaseActivity;
import com.elrorex.base.BaseListAdapter;

import java.util.List;

/**
 * 三级分类格子: 图标和名称
 */
public class ThirdCategoryAdapter extends BaseListAdapter<CategoryThirdModel> {

	public ThirdCategoryAdapter(BaseActivity activity, List<CategoryThirdModel> items) {
		super(activity, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled cells are reused as they are; with no holder, both child views are looked up
		// again on each bind.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.sort_noscrollview_sub, null);
		}
		CategoryThirdModel item = items.get(position);
		activity.getImageLoader().displayImage(item.getThirdClassImgUrl(),
				(ImageView) convertView.findViewById(R.id.good_img), activity.getDisplayOptions());
		((TextView) convertView.findViewById(R.id.good_name)).setText(item.getThirdClassName());
		return convertView;
	}
}
