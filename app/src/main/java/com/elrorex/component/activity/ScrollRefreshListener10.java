/*
 * Refresh handling for DiscountBuyActivity10's scroll view. Pulling down clears the rows and
 * reloads everything. Pulling up fetches nothing and only calls k() on the refresh view, so this
 * screen has no further pages.
 */
package com.elrorex.component.activity;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * scroll刷新
 */
class ScrollRefreshListener10 implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

	final DiscountBuyActivity10 activity;

	ScrollRefreshListener10(DiscountBuyActivity10 activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// Clearing first keeps load() from adding a second copy of the rows.
		activity.contentLayout.removeAllViews();
		activity.load();
		activity.refreshView.k();

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		activity.refreshView.k();
	}
}
