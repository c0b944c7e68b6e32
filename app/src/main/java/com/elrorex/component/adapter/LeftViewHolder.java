/*
 * Caches the views of one share-list row, found once through the activity's findView.
 * ShareLeftAdapter stores the holder as the row view's tag and reuses it when the row is recycled,
 * so lookups happen only on inflation.
 */
package com.elrorex.component.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ohs.cfqqbuy.R;

class LeftViewHolder {

	final ShareLeftAdapter adapter;
	TextView nameView;
	TextView pointView;
	TextView countView;
	Button checkDetailButton;
	ImageView rankView;
	ImageView productImage;

	/**
	 * The view ids must exist in the inflated row layout. The casts assume each id names a
	 * TextView, Button or ImageView as declared.
	 */
	public LeftViewHolder(ShareLeftAdapter adapter, View convertView) {
		this.adapter = adapter;
		
		this.nameView = (TextView)adapter.activity.findView(convertView, R.id.tv_product_name);
		this.pointView = (TextView)adapter.activity.findView(convertView, R.id.tv_point);
		this.countView = (TextView)adapter.activity.findView(convertView, R.id.tv_count);
		this.checkDetailButton = (Button)adapter.activity.findView(convertView, R.id.btn_check_detail);
		this.rankView = (ImageView)adapter.activity.findView(convertView, R.id.iv_rank);
		this.productImage = (ImageView)adapter.activity.findView(convertView, R.id.iv_product);
	}

}
