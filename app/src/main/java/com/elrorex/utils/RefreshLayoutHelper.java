/*
 * Builds pull-to-refresh pages. Each create method takes the scroll view with back-to-top from
 * ViewFactory, puts a new vertical LinearLayout inside it, applies the refresh mode and listener,
 * registers a global layout observer on the container, and adds the whole view to the container
 * below the anchor. Callers fill the returned LinearLayout rather than the scroll view. The two
 * create methods differ only in the half_white backdrop and the observer class.
 */
package com.elrorex.utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.handmark.pulltorefresh.library.l;
import com.handmark.pulltorefresh.library.p;
import com.ohs.cfqqbuy.R;

/**
 * 为所有相关页面综合功能自定义刷新的LinearLayout增加方法
 */
@Deprecated
@SuppressWarnings("deprecation")
public class RefreshLayoutHelper {
	/**
	 * The cast truncates toward zero: at density 1.5, 5 dip gives 7.5 and returns 7.
	 */
	public static int dipToPx(Activity activity, float dipValue) {
		final DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		return (int) (metrics.density * dipValue);
	}

	/**
	 * @deprecated 推荐createRefreshableLayoutWithBackground
	 */
	@Deprecated
	public static LinearLayout createRefreshableLayout(final ViewGroup viewGroup,
			final View anchor, final p<ScrollView> listener, final l modeToRefresh) {
		// The container's context must be an Activity, or this cast throws.
		final View view = ViewFactory.createScrollViewWithBackToTop((Activity) viewGroup.getContext());
		// The tag holds the PullToRefreshScrollView that createScrollViewWithBackToTop stored
		// there.
		final PullToRefreshScrollView refreshView = (PullToRefreshScrollView) view.getTag();
		LinearLayout refreshLayout = new LinearLayout(viewGroup.getContext());
		refreshLayout.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		refreshLayout.setOrientation(LinearLayout.VERTICAL);

		refreshView.setId(R.id.custom_scrollview);
		refreshView.setVerticalScrollBarEnabled(false);
		final ScrollView scrollView = refreshView.getRefreshableView();
		// A ScrollView takes only one direct child, so the returned layout is the single holder
		// for page content.
		scrollView.addView(refreshLayout);
		refreshView.setMode(modeToRefresh);
		refreshView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		refreshView.setOnRefreshListener(listener);
		viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(new RefreshLayoutObserver(viewGroup,
				anchor, refreshView));
		RelativeLayout.LayoutParams refreshParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		if (anchor != null) {
			// BELOW only takes effect when the container is a RelativeLayout; with a null anchor
			// the view starts at the container's top.
			refreshParams.addRule(RelativeLayout.BELOW, anchor.getId());
		}
		viewGroup.addView(view, refreshParams);
		refreshLayout.setBackgroundColor(viewGroup.getResources().getColor(R.color.clear));

		return refreshLayout;
	}

	@Deprecated
	public static LinearLayout createRefreshableLayoutWithBackground(final ViewGroup viewGroup,
			final View anchor, final p<ScrollView> listener, final l modeToRefresh,
			boolean needBackground) {
		final View view = ViewFactory.createScrollViewWithBackToTop((Activity) viewGroup.getContext());
		final PullToRefreshScrollView refreshView = (PullToRefreshScrollView) view.getTag();
		// Unlike createRefreshableLayout, the outer view gets the half_white color behind the
		// transparent inner layout.
		view.setBackgroundColor(viewGroup.getResources().getColor(R.color.half_white));
		LinearLayout refreshLayout = new LinearLayout(viewGroup.getContext());
		refreshLayout.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		refreshLayout.setOrientation(LinearLayout.VERTICAL);

		refreshView.setId(R.id.custom_scrollview);
		refreshView.setVerticalScrollBarEnabled(false);
		final ScrollView scrollView = refreshView.getRefreshableView();
		scrollView.addView(refreshLayout);
		refreshView.setMode(modeToRefresh);
		refreshView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		refreshView.setOnRefreshListener(listener);
		viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(new BackgroundRefreshLayoutObserver(viewGroup,
				anchor, refreshView));
		RelativeLayout.LayoutParams refreshParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		if (anchor != null) {
			refreshParams.addRule(RelativeLayout.BELOW, anchor.getId());
		}
		viewGroup.addView(view, refreshParams);
		refreshLayout.setBackgroundColor(viewGroup.getResources().getColor(R.color.clear));

		return refreshLayout;
	}
}
