/*
 * Holds the views of one address row. Each view is looked up once, when the holder is built, so a
 * recycled row can reuse them without searching the layout again.
 */
package com.elrorex.component.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ohs.cfqqbuy.R;

class AddressHolder {
	final ActivityHost adapter;

	TextView chosenText; // 默认地址标签
	TextView nameText; // 收货人

	TextView phoneText; // 电话号码

	TextView detailText; // 详细地址

	TextView detailText2; // 详细地址

	View imageLayout; // 图


	Button deleteButton; // 删除按钮
	
	

	/**
	 * Every lookup goes through the host activity's findView on the given row view. Each cast
	 * assumes the layout gives that ID a widget of the matching type; otherwise a
	 * ClassCastException is thrown.
	 */
	public AddressHolder(ActivityHost adapter, View v) {
		this.adapter = adapter;
		
		chosenText = (TextView) adapter.activity.findView(v,
				R.id.tv_address_choosed);
		nameText = (TextView) adapter.activity.findView(v,
				R.id.tv_address_name);
		phoneText = (TextView) adapter.activity.findView(v,
				R.id.tv_address_phone_num);
		imageLayout = adapter.activity.findView(v,
				R.id.rl_img_addr);
		detailText = (TextView) adapter.activity.findView(v,
				R.id.tv_address_detail_address);
		deleteButton = (Button) adapter.activity.findView(v,
				R.id.shoppingcar_button_delete);
		detailText2 = (TextView) adapter.activity.findView(v,
				R.id.tv_address_detail_address2);

	}
}
