/*
 * Fills share-list rows with goods data, recycling row views through a LeftViewHolder kept in the
 * view's tag. For each position it sets the distribution count, name and image. The image opens
 * product details, and the holder's check-detail button opens the share pop-up.
 */
package com.elrorex.component.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.ohs.cfqqbuy.R;
import com.elrorex.api.model.DisGoodModel;
import com.elrorex.base.BaseActivity;
import com.elrorex.base.BaseListAdapter;
import com.elrorex.utils.ViewUtils;

import java.util.List;

/**
 * 晒货达人
 */
public class ShareLeftAdapter extends BaseListAdapter<DisGoodModel>{

	public ShareLeftAdapter(BaseActivity activity, List<DisGoodModel> items) {
		super(activity, items);
	}
	
	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they change whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		DisGoodModel item = items.get(position);
		LeftViewHolder holder;
		
		// A new row is inflated only when none is handed in for recycling, and its holder is kept
		// as the tag so later passes skip the view lookups.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_share_star_left, null);
			holder = new LeftViewHolder(this, convertView);
			convertView.setTag(holder);
		}else{
			holder = (LeftViewHolder)convertView.getTag();
		}
		
		ViewUtils.setTextString(holder.countView, item.getGoodsDisTimes());
		ViewUtils.setTextString(holder.nameView, item.getGoodsName());
		
		ViewUtils.loadImage(holder.productImage, item.getGoodsImage());
		// New listeners are attached on every bind so a recycled row acts on the item now shown in
		// it, not an earlier one.
		holder.productImage.setOnClickListener(new LeftDetailClickListener(this, item));
		holder.checkDetailButton.setOnClickListener(new LeftShareClickListener(this, item, convertView));
		
		return convertView;
	}

}
