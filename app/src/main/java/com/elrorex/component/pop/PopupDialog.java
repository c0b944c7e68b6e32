/*
 * Full-screen PopupWindow base that inflates a layout, dims the background and slides in with
 * AnimBottom. Touches outside the panel and taps on the cancel view both dismiss it. Subclasses
 * find their own views through contentView.
 */
package com.elrorex.component.pop;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ohs.cfqqbuy.R;
import com.elrorex.base.BaseActivity;

/**
 * 底部弹框: 布局里的 pop_layout 以上点击或点 cancel 即关闭
 */
public class PopupDialog extends PopupWindow {
	protected final BaseActivity activity;
	protected final View contentView;

	public PopupDialog(BaseActivity activity, int layoutResId) {
		super(activity);
		this.activity = activity;
		contentView = View.inflate(activity, layoutResId, null);
		setContentView(contentView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setAnimationStyle(R.style.AnimBottom);
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
		contentView.setOnTouchListener(new OutsideTouchDismissListener(this));
		// The layout must contain a view with the id cancel, or this line throws
		// NullPointerException.
		contentView.findViewById(R.id.cancel).setOnClickListener(new DismissOnClickListener(this));
	}
}
