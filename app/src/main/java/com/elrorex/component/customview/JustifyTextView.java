/*
 * A TextView subclass with only the XML constructor, so it is built from layouts, not from code.
 */
package com.elrorex.component.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 商品名称等文字控件
 */
public class JustifyTextView extends TextView {

	public JustifyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
