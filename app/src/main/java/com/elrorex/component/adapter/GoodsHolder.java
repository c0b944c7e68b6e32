/*
 * Holds the views of one goods row. They are found once through the activity's findView when
 * GoodsAdapter inflates the row, then reused from the row's tag on later binds.
 */
package com.elrorex.component.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ohs.cfqqbuy.R;

class GoodsHolder {
	final GoodsAdapter adapter;
	
	TextView nameText;
	TextView priceText;
	ImageView imageView;
	Button cartButton;
	Button deleteButton2;
	TextView popupText;
	TextView stockText;

	public GoodsHolder(GoodsAdapter adapter, View rootView) {
		this.adapter=adapter;
		// cartButton takes the view with ID shoppingcar_button_delete. GoodsAdapter only sets the
		// goods ID as its tag.
		cartButton = (Button) adapter.activity.findView(rootView,
				R.id.shoppingcar_button_delete);
		deleteButton2 = (Button) adapter.activity.findView(rootView,
				R.id.shoppingcar_button_delete2);
		nameText = (TextView) adapter.activity.findView(rootView, R.id.tv_name);
		priceText = (TextView) adapter.activity.findView(rootView,
				R.id.tv_price);
		popupText = (TextView) adapter.activity.findView(rootView,
				R.id.tv_popup);
		imageView = (ImageView) adapter.activity.findView(rootView,
				R.id.iv_favorite_image);
		stockText = (TextView) adapter.activity.findView(rootView,
				R.id.tightstock);
	}
}
