// Stand-in for the pull-to-refresh library: pull to refresh around a scroll view (a_2).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {
	public PullToRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * This stub builds its scroll view from the context only, unlike the library's, which also
	 * receives the XML attributes.
	 */
	@Override
	protected ScrollView createRefreshableView(Context context) {
		return new a_2(context);
	}

	@Override
	protected boolean atStart() {
		return getRefreshableView().getScrollY() <= 0;
	}

	@Override
	protected boolean atEnd() {
		ScrollView sv = getRefreshableView();
		View child = sv.getChildAt(0);
		return child == null || sv.getScrollY() + sv.getHeight() - sv.getPaddingBottom() >= child.getBottom();
	}
}
