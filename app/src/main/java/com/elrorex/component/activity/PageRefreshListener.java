/*
 * Drives paging for DiscountBuyActivity2's pull-to-refresh scroll view. Pulling down clears the
 * rows and reloads page 1. Pulling up asks for the next page, which is added to the existing rows.
 */
package com.elrorex.component.activity;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PageRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

	final DiscountBuyActivity2 activity;

	PageRefreshListener(DiscountBuyActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {

		// Rows are cleared and page reset before the request, so page 1 results do not land under
		// stale rows.
		activity.contentLayout.removeAllViews();
		activity.page = 1;
		DiscountBuyActivity2.loadPage(activity, "1", "12");
		activity.refreshView.k();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// The page number is raised before the request. After a pull-down sets page to 1, the
		// first pull-up asks for "2", the next for "3".
		activity.page++;
		DiscountBuyActivity2.loadPage(activity, String.valueOf(activity.page), "12");
		activity.refreshView.k();
	}

}
