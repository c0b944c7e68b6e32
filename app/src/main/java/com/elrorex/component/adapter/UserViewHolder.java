/*
 * Caches a user row's name, count and date text views, found once through the activity's findView.
 * ShareUserAdapter keeps the holder in the row view's tag.
 */
package com.elrorex.component.adapter;

import android.view.View;
import android.widget.TextView;

import com.ohs.cfqqbuy.R;

class UserViewHolder {

	final ShareUserAdapter adapter;
	TextView userNameView;
	TextView pointView;
	TextView dateView;

	public UserViewHolder(ShareUserAdapter adapter, View convertView) {
		this.adapter = adapter;
		this.userNameView = (TextView)adapter.activity.findView(convertView, R.id.tv_user_name);
		this.pointView = (TextView)adapter.activity.findView(convertView, R.id.tv_point);
		this.dateView = (TextView)adapter.activity.findView(convertView, R.id.tv_date);
	}

}
