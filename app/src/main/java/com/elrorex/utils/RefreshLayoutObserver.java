/*
 * Waits on the parent's view tree for a layout with real height, sizes the refresh view once, then
 * unregisters itself.
 */
package com.elrorex.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * 布局完成后把刷新控件的高度设为锚点以下的空间, 然后移除自己
 */
class RefreshLayoutObserver implements ViewTreeObserver.OnGlobalLayoutListener {

	private final ViewGroup viewGroup;
	private final View anchor;
	private final PullToRefreshScrollView refreshView;

	RefreshLayoutObserver(ViewGroup viewGroup, View anchor, PullToRefreshScrollView refreshView) {
		this.viewGroup = viewGroup;
		this.anchor = anchor;
		this.refreshView = refreshView;
	}

	@Override
	public void onGlobalLayout() {
		// Before the first real layout the height is 0; returning here keeps the listener
		// registered, so the next layout pass tries again.
		if (viewGroup.getHeight() == 0) {
			return;
		}
		ViewGroup.LayoutParams params = refreshView.getLayoutParams();
		// For example, a parent 800 px high with the anchor's bottom at 120 gives 680, and a null
		// anchor gives the full 800.
		params.height = viewGroup.getHeight() - (anchor == null ? 0 : anchor.getBottom());
		refreshView.setLayoutParams(params);
		viewGroup.getViewTreeObserver().removeOnGlobalLayoutListener(this);
	}
}
