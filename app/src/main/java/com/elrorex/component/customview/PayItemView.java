/*
 * A vertical, centered pair of an image above a text label, built in code with no layout file.
 * setImage and setText update the two children.
 */
package com.elrorex.component.customview;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 支付方式项: 图片在上, 文字在下
 */
public class PayItemView extends LinearLayout {

	private final ImageView imageView;
	private final TextView textView;

	public PayItemView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		imageView = new ImageView(context);
		textView = new TextView(context);
		textView.setGravity(Gravity.CENTER);
		// The add order fixes the stacking: the image goes first, so it sits above the text.
		addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	public void setImage(int resId) {
		imageView.setImageResource(resId);
	}

	public void setText(String text) {
		textView.setText(text);
	}
}
