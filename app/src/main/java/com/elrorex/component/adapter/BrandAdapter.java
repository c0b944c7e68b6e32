/*
 * Binds a list of brands to square grid tiles, each showing the brand logo and name. A recycled
 * tile reuses the BrandHolder stored in its tag. The holder and current brand live in fields that
 * getView overwrites on every call, so they only describe the tile bound last.
 */
package com.elrorex.component.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ohs.cfqqbuy.R;
import com.elrorex.api.model.BrandModel;
import com.elrorex.base.BaseActivity;
import com.elrorex.base.BaseListAdapter;
import com.elrorex.base.KPMApplication;

import java.util.List;

public class BrandAdapter extends BaseListAdapter<BrandModel> {
	private List<BrandModel> brandList;
	private BrandHolder holder;
	private BrandModel brand;

	public BrandAdapter(BaseActivity activity, List<BrandModel> datas) {
		super(activity, datas);
		// The caller's list object itself is kept, so changes the caller makes to it appear in
		// getCount and getView once the adapter is notified.
		this.brandList = datas;
	}

	@Override
	public int getCount() {
		return brandList.size();
	}

	@Override
	public Object getItem(int position) {
		return brandList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.sort_noscrollview_sub,
					null);
			holder = new BrandHolder(this);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.good_img);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.good_name);
			holder.itemLayout = (LinearLayout) convertView
					.findViewById(R.id.rlLayout);
			convertView.setTag(holder);
		} else {
			holder = (BrandHolder) convertView.getTag();
		}
		if (holder != null) {
			brand = brandList.get(position);
			// The tile side is (screenWidth - 50) / 4 with integer division. For a screenWidth of
			// 1080 this gives 1030 / 4 = 257, and the tile is 257 by 257.
			int width = (KPMApplication.screenWidth - 50) / 4;
			int height = width;
			LayoutParams params = new LayoutParams(width, height);
			holder.itemLayout.setLayoutParams(params);
			holder.itemLayout.setPadding(0, 0, 0, 0);
			if (brand != null) {
				activity.getImageLoader().displayImage(
						brand.getBrandLogoUrl(), holder.imageView,
						activity.getDisplayOptions());
				holder.nameView.setText(brand.getBrandName());
			}
		}
		return convertView;
	}
}
