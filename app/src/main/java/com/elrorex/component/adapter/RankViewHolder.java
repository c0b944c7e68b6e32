/*
 * Caches the six views of one ranking row, looked up once through the activity's findView.
 * ShareRankAdapter stores it as the row's tag so recycled rows skip the lookups.
 */
package com.elrorex.component.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ohs.cfqqbuy.R;

class RankViewHolder {

	final ShareRankAdapter adapter;
	TextView nameView;
	TextView rateView;
	TextView countView;
	Button shareButton;
	ImageView rankView;
	ImageView productImage;
	
	/**
	 * Each id must be present in the ranking row layout, and the casts assume the declared widget
	 * types.
	 */
	public RankViewHolder(ShareRankAdapter adapter, View convertView) {
		this.adapter = adapter;
		this.nameView = (TextView)adapter.activity.findView(convertView, R.id.tv_product_name);
		this.rateView = (TextView)adapter.activity.findView(convertView, R.id.tv_rate);
		this.countView = (TextView)adapter.activity.findView(convertView, R.id.tv_count);
		this.shareButton = (Button)adapter.activity.findView(convertView, R.id.btn_share);
		this.rankView = (ImageView)adapter.activity.findView(convertView, R.id.iv_rank);
		this.productImage = (ImageView)adapter.activity.findView(convertView, R.id.iv_product);
	}

}
