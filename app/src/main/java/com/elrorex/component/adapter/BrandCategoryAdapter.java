/*
 * Builds a list of brand categories, each row showing the category name over a grid of brand
 * logos. The constructor adds the prefix to every logo URL once. getView pads each category's
 * brand list with null fillers and gives it to a new BrandAdapter for that row's grid. Each grid
 * is tagged with its row position, and onItemClick uses that tag to find the tapped brand in the
 * same padded list and open the brand detail page. The brandList and holder fields are shared
 * scratch state, overwritten during construction and on every bind.
 */
package com.elrorex.component.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ohs.cfqqbuy.R;
import com.elrorex.api.model.BrandModel;
import com.elrorex.api.model.CategoryBrandModel;
import com.elrorex.base.BaseActivity;
import com.elrorex.base.BaseListAdapter;
import com.elrorex.component.activity.BrandDetailActivity;

import java.util.List;

/**
 * Lists brand categories, each with a grid of brand logos. Tapping a real brand opens its detail
 * page.
 */
public class BrandCategoryAdapter extends BaseListAdapter<CategoryBrandModel>
		implements OnClickListener, OnItemClickListener {
	private List<CategoryBrandModel> categoryList; // 分类数据
	/**
	 * Reused as scratch: after construction it holds the last category's list, and after each bind
	 * it holds the list of the row bound last.
	 */
	private List<BrandModel> brandList; // 品牌数据
	private BrandCategoryHolder holder; // 品牌分类ViewHolder
	private BrandAdapter brandAdapter; // 品牌Adapter
	private BrandModel selectedBrand; // 当前点击的品牌

	public BrandCategoryAdapter(BaseActivity activity,
			List<CategoryBrandModel> datas, String imgUrl) {
		super(activity, datas);
		// Prefixes every logo URL in place, changing the caller's models. Example: prefix "img/"
		// and "a.png" give "img/a.png". Building a second adapter over the same models prefixes
		// them again.
		for (int j = 0; j < datas.size(); j++) {
			brandList = datas.get(j).getBrandList();

			for (int i = 0; i < brandList.size(); i++) {
				brandList.get(i).setBrandLogoUrl(
						imgUrl + brandList.get(i).getBrandLogoUrl());
			}
		}
		this.categoryList = datas;
	}

	@Override
	public int getCount() {
		return categoryList.size();
	}

	@Override
	public Object getItem(int position) {
		return categoryList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.brand_listview_sub, null);
			holder = new BrandCategoryHolder(this);
			holder.sortName = (TextView) convertView
					.findViewById(R.id.sort_name1);
			holder.interLayout = (RelativeLayout) convertView
					.findViewById(R.id.sort_inter1);
			holder.gridView = (GridView) convertView
					.findViewById(R.id.noscrollview1);
			// A transparent selector keeps grid cells from showing the default press highlight.
			holder.gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
			convertView.setTag(holder);
		} else {
			holder = (BrandCategoryHolder) convertView.getTag();
		}
		if (holder != null) {
			CategoryBrandModel bean = categoryList.get(position);
			brandList = bean.getBrandList();
			// 品牌分类名称
			holder.sortName.setText(bean.getCategoryInfoVo().getName());
			holder.interLayout.setTag(position);
			// onItemClick casts this tag back to Integer to find which category owns the tapped
			// grid.
			holder.gridView.setTag(position);
			holder.interLayout.setOnClickListener(this);
			// 加载每个品牌分类的品牌列表，用空位补齐每行4个
			int number = brandList.size();
			if (number % 4 == 1) {
				brandList.add(null);
				brandList.add(null);
				brandList.add(null);
			} else if (number % 4 == 2) {
				brandList.add(null);
				brandList.add(null);
			} else if (number % 4 == 3) {
				brandList.add(null);
			}
			// A new grid adapter is built on every bind, including for recycled rows.
			brandAdapter = new BrandAdapter(activity, brandList);
			holder.gridView.setAdapter(brandAdapter);
			holder.gridView.setOnItemClickListener(this);
		}
		// These padding values are raw pixels, not dp.
		convertView.setPadding(22, 0, 22, 0);
		return convertView;
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 处理品牌点击事件
		selectedBrand = categoryList.get((Integer) parent.getTag())
				.getBrandList().get(position);
		// The tap may land on a null filler cell, which opens nothing.
		if (selectedBrand != null) {
			Bundle bundle = new Bundle();
			bundle.putString("brandName", selectedBrand.getBrandName());
			bundle.putString("", selectedBrand.getBrandId());
			activity.jumpActivity(BrandDetailActivity.class, bundle);
		}
	}
}
