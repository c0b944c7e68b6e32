/*
 * Pulling down clears the goods rows, resets pageIndex to 1 and reloads. Pulling up does no
 * loading and only calls k on the refresh view.
 */
package com.elrorex.component.activity;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 下拉重新加载，上拉结束刷新（活动商品一次返回）
 */
class DiscountBuy9RefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

	final DiscountBuyActivity9 activity;

	DiscountBuy9RefreshListener(DiscountBuyActivity9 activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// The rows are removed before load, so the reloaded goods are not appended below the old
		// ones.
		activity.goodsLayout.removeAllViews();
		activity.pageIndex = 1;
		activity.load();
		activity.refreshView.k();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		activity.refreshView.k();
	}
}
