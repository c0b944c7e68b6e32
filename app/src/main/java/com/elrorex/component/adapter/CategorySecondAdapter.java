/*
 * Shows each second-level category as a row with its name and a grid of its third-level
 * categories, plus a banner image that is visible only on the first row. The row position is
 * stored in the grid's tag so onItemClick can tell which row was tapped. A tap records the choice
 * in static fields and opens the third-level screen with the chosen ID and the second-level title.
 * The static fields are shared by every instance and are overwritten on each construction or tap.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ohs.cfqqbuy.R;
import com.elrorex.api.model.CategorySecondModel;
import com.elrorex.api.model.CategoryThirdModel;
import com.elrorex.base.BaseActivity;
import com.elrorex.base.BaseListAdapter;
import com.elrorex.base.KPMApplication;
import com.elrorex.component.activity.CategoryThirdActivity;

import java.util.List;

public class CategorySecondAdapter extends
		BaseListAdapter<CategorySecondModel> implements OnClickListener,
		OnItemClickListener {
	private List<CategorySecondModel> secondClassList; // 商品分类数据
	private List<CategoryThirdModel> thirdClassList; // 商品分类数据
	private CategorySecondHolder viewHolder; // 二级分类ViewHolder
	private ThirdCategoryAdapter thirdAdapter; // 三级分类Adapter
	public static CategoryThirdModel selectedThird; // 当前点击的三级分类对象
	public static String secondTitle; // 二级分类名称 （需要跳到 三级分类页 传过去用）
	public static String selectedThirdId; // 当前点击的三级分类ID（传过去用）
	public static int selectedPosition; // 当前点击的三级分类位置（传过去用）
	private String bannerUrl; // 广告图url

	public CategorySecondAdapter(BaseActivity activity,
			List<CategorySecondModel> datas, String title, String imgUrl) {
		super(activity, datas);
		this.secondClassList = datas;
		secondTitle = title;
		bannerUrl = imgUrl;
	}

	@Override
	public int getCount() {
		return secondClassList.size();
	}

	@Override
	public Object getItem(int position) {
		return secondClassList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.sort_rightlistview_sub,
					null);
			viewHolder = new CategorySecondHolder(this);
			viewHolder.bannerView = (ImageView) convertView
					.findViewById(R.id.tv_banner);
			viewHolder.sortName = (TextView) convertView
					.findViewById(R.id.sort_name);
			viewHolder.interLayout = (RelativeLayout) convertView
					.findViewById(R.id.sort_inter);
			viewHolder.gridView = (GridView) convertView
					.findViewById(R.id.noscrollview);
			viewHolder.gridView.setSelector(new ColorDrawable(Color
					.TRANSPARENT));
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CategorySecondHolder) convertView.getTag();
		}
		if (viewHolder != null) {
			CategorySecondModel bean = secondClassList.get(position);
			// thirdClassList is reassigned on every bind, so it only reflects the row drawn last.
			thirdClassList = bean.getThirdClassInfo();
			// 加载图片
			KPMApplication.imageLoader.displayImage(bannerUrl,
					viewHolder.bannerView);
			// 二级分类名称
			viewHolder.sortName.setText(bean.getSecondClassName());
			viewHolder.interLayout.setTag(position);
			// onItemClick reads this tag back to find the row; if the tag were missing, unboxing
			// the null would throw.
			viewHolder.gridView.setTag(position);
			viewHolder.interLayout.setOnClickListener(this);
			// 加载每个二级分类的三级分类列表
			thirdAdapter = new ThirdCategoryAdapter(activity, thirdClassList);
			viewHolder.gridView.setAdapter(thirdAdapter);
			viewHolder.gridView.setOnItemClickListener(this);
		}
		// Visibility is set on every bind because a recycled view from row 0 can come back at
		// another position.
		if (position > 0) {
			convertView.findViewById(R.id.tv_banner).setVisibility(View.GONE);
		} else {
			convertView.findViewById(R.id.tv_banner).setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 处理三级分类点击事件
		selectedThird = secondClassList.get((Integer) parent.getTag())
				.getThirdClassInfo().get(position);
		// index counts the third-level cells that come before the tapped one, across all rows up
		// to the tapped row; the inner loop stops at the match. For rows of 3 and 4 cells and a
		// tap on the second cell of row 1, index is 3 + 1 = 4.
		int index = 0;
		int thirdIndex;
		for (int i = 0; i <= (Integer) parent.getTag(); i++) {
			for (thirdIndex = 0; thirdIndex < secondClassList.get(i)
					.getThirdClassInfo().size(); thirdIndex++) {
				if (selectedThird.getThirdClassID().equals(
						secondClassList.get(i).getThirdClassInfo()
								.get(thirdIndex).getThirdClassID())) {
					break;
				}
				index++;
			}
		}
		selectedPosition = index;
		Bundle bundle = new Bundle();
		// The receiving activity must read the ID and the title with these exact literal keys.
		bundle.putString("00", selectedThird.getThirdClassID());
		bundle.putString("美妆个护", secondTitle);
		selectedThirdId = selectedThird.getThirdClassID();
		// 跳到三级分类页面
		activity.jumpActivity(CategoryThirdActivity.class, bundle);
	}
}
