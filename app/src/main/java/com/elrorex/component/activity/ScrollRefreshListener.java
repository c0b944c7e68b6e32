/*
 * Handles the single refresh callback of DiscountBuyActivity1's scroll view. It redraws the view,
 * clears the isRefreshing flag, reloads the content and then calls k() on the refresh view.
 */
package com.elrorex.component.activity;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * scroll刷新
 */
class ScrollRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

	final DiscountBuyActivity1 activity;

	ScrollRefreshListener(DiscountBuyActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// postInvalidate only queues a redraw, so this call does not block the reload below.
		activity.refreshView.postInvalidate();
		activity.isRefreshing = false;
		activity.load();
		activity.refreshView.k();

	}
}
