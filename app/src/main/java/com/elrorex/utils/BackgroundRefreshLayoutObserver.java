/*
 * Adds no behaviour of its own: the constructor hands all three views to RefreshLayoutObserver,
 * which does the one-time height setting.
 */
package com.elrorex.utils;

import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * 带背景的刷新布局: 同 RefreshLayoutObserver
 */
class BackgroundRefreshLayoutObserver extends RefreshLayoutObserver {

	BackgroundRefreshLayoutObserver(ViewGroup viewGroup, View anchor, PullToRefreshScrollView refreshView) {
		super(viewGroup, anchor, refreshView);
	}
}
