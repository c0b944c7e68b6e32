/*
 * Caches the header views of DiscountBuyActivity1: the logo image, its name, slogan and
 * introduction text, and the top container. They are found once from the root view.
 */
package com.elrorex.component.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ohs.cfqqbuy.R;
import com.elrorex.component.customview.JustifyTextView;

/**
 * 头部ViewHolder
 */
class SakuraLogoHolder {
	ImageView logo;
	JustifyTextView logoIntroduce;
	JustifyTextView logoName;
	JustifyTextView logoSlogan;
	LinearLayout logoTop;
	final DiscountBuyActivity1 activity;

	/**
	 * A view missing from the layout leaves its field null, and a view of another type throws
	 * ClassCastException on the cast.
	 */
	public SakuraLogoHolder(DiscountBuyActivity1 activity, View rootView) {

		this.activity = activity;
		logo = (ImageView) rootView.findViewById(R.id.sakura_logo);
		logoName = (JustifyTextView) rootView.findViewById(R.id.sakura_logo_name);
		logoSlogan = (JustifyTextView) rootView.findViewById(R.id.sakura_logo_slogan);
		logoIntroduce = (JustifyTextView) rootView.findViewById(R.id.sakura_logo_introduce);
		logoTop = (LinearLayout) rootView.findViewById(R.id.sakuratop);
	}

}
