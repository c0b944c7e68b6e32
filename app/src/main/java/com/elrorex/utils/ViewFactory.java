/*
 * Inflates the reusable composite views for list and scroll screens. The scroll and list builders
 * tag the inflated root with their pull-to-refresh view so callers reach it through getTag, and
 * give each a footer from createLoadingView. The scroll builder also wires its back-to-top button
 * to ScrollToTopListener and BackToTopScrollListener, and the WithoutTop variants hide that
 * button. The dataless builders put an image and a text into a placeholder layout sized from the
 * screen width.
 */
package com.elrorex.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.handmark.pulltorefresh.library.a_2;
import com.ohs.cfqqbuy.R;
import com.elrorex.base.BaseActivity;
import com.elrorex.common.listener.ImageScrollListener;

@SuppressWarnings("deprecation")
@SuppressLint("ResourceAsColor")
public final class ViewFactory {
	public static View createScrollViewWithBackToTop(Activity activity) {
		LayoutInflater inflater = activity.getLayoutInflater();
		View scrollViewWithBackToTop = inflater.inflate(R.layout.view_topable_scrollview, null);
		PullToRefreshScrollView refreshView = (PullToRefreshScrollView) scrollViewWithBackToTop
				.findViewById(R.id.scrollview);
		// RefreshLayoutHelper reads the refresh view back from this tag, so it must be set on the
		// returned root.
		scrollViewWithBackToTop.setTag(refreshView);

		View loadingView = createLoadingView(refreshView);
		refreshView.setFootLoading(loadingView);

		final ImageButton backtotop = (ImageButton) scrollViewWithBackToTop
				.findViewById(R.id.backtotop);
		// The layout's refreshable view must be of this type or the cast throws; the same instance
		// serves both listeners below.
		a_2 scrollView = (a_2) refreshView.getRefreshableView();
		backtotop.setOnClickListener(new ScrollToTopListener(scrollView));

		ScrollView wrappedScrollView = refreshView.getRefreshableView();
		wrappedScrollView.setVerticalScrollBarEnabled(false);

		// From here the button's visibility follows the scroll offset, as BackToTopScrollListener
		// sets it.
		scrollView.setScrollViewListener(new BackToTopScrollListener(backtotop, scrollView));

		return scrollViewWithBackToTop;
	}

	public static View createLoadingView(View refreshView) {
		// Inflated without a parent, so the caller decides where the footer goes.
		return View.inflate(refreshView.getContext(), R.layout.view_loading, null);
	}

	public static View createListViewWithoutTop(BaseActivity activity) {
		View topableListView = createTopableListView(activity);
		ImageButton backtotop = (ImageButton) topableListView.findViewById(R.id.backtotop);
		// The list variant only hides the button; createTopableListView attaches no listener to
		// it.
		backtotop.setVisibility(View.GONE);
		return topableListView;
	}

	public static View createDatalessView(BaseActivity activity, int imgResId, int textResId) {
		LayoutInflater inflater = activity.getLayoutInflater();

		View dl = inflater.inflate(R.layout.view_dataless, null);
		ImageView iv = (ImageView) dl.findViewById(R.id.iv);
		iv.setImageBitmap(activity.loadBitmap(imgResId));

		TextView tv = (TextView) dl.findViewById(R.id.tv);
		tv.setText(activity.getString(textResId));

		// Minimum height is 60 percent of screen width: 1080 gives 648.
		dl.setMinimumHeight((int) (activity.getScreenWidth() * 0.6));
		dl.setBackgroundColor(Color.WHITE);

		return dl;
	}

	public static View createScrollViewWithoutTop(BaseActivity activity) {
		View scrollViewWithBackToTop = createScrollViewWithBackToTop(activity);
		ImageButton backtotop = (ImageButton) scrollViewWithBackToTop.findViewById(R.id.backtotop);
		// GONE also makes BackToTopScrollListener unregister itself at its first scroll callback.
		backtotop.setVisibility(View.GONE);
		return scrollViewWithBackToTop;
	}

	public static View createDatalessSearchView(BaseActivity activity, int imgResId, int textResId) {
		LayoutInflater inflater = activity.getLayoutInflater();

		View dl = inflater.inflate(R.layout.view_dataless_search, null);
		ImageView iv = (ImageView) dl.findViewById(R.id.iv);
		iv.setImageBitmap(activity.loadBitmap(imgResId));

		TextView tv = (TextView) dl.findViewById(R.id.tv);
		tv.setText(activity.getString(textResId));

		dl.setMinimumHeight((int) (activity.getScreenWidth() * 0.6));
		dl.setBackgroundColor(Color.WHITE);

		return dl;
	}

	public static View createTopableListView(BaseActivity activity) {
		LayoutInflater inflater = activity.getLayoutInflater();
		View topableListView = inflater.inflate(R.layout.view_topable_listview, null);

		final PullToRefreshListView refreshView = (PullToRefreshListView) topableListView
				.findViewById(R.id.refreshView);
		// The tag holds the PullToRefreshListView for callers, as the scroll builder does with its
		// view.
		topableListView.setTag(refreshView);

		View loadingView = createLoadingView(refreshView);
		refreshView.setFootLoading(loadingView);

		ListView wrappedListView = refreshView.getRefreshableView();
		wrappedListView.setVerticalScrollBarEnabled(false);

		refreshView.setOnScrollListener(new ImageScrollListener(activity.getImageLoader(), false, true));

		return topableListView;
	}

	public static View createDatalessOrderView(BaseActivity activity, int imgResId, int textResId) {
		LayoutInflater inflater = activity.getLayoutInflater();

		View dl = inflater.inflate(R.layout.view_dataless_order, null);
		ImageView iv = (ImageView) dl.findViewById(R.id.iv);
		iv.setImageBitmap(activity.loadBitmap(imgResId));

		TextView tv = (TextView) dl.findViewById(R.id.tv);
		tv.setText(activity.getString(textResId));

		dl.setMinimumHeight((int) (activity.getScreenWidth() * 0.6));
		dl.setBackgroundColor(Color.WHITE);

		return dl;
	}

	public static View createNoMoreFooter(BaseActivity activity) {
		TextView noMoreView = new TextView(activity);
		noMoreView.setText(R.string.no_more);
		noMoreView.setTextColor(activity.getResources().getColor(R.color.gray));
		Resources res = activity.getResources();
		// The dimension is already in pixels, so COMPLEX_UNIT_PX avoids scaling it a second time;
		// the padding of 25 is raw pixels.
		noMoreView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				res.getDimensionPixelSize(R.dimen.base_text_size1));
		noMoreView.setPadding(25, 25, 25, 25);
		noMoreView.setGravity(Gravity.CENTER);

		return noMoreView;
	}

	public static LinearLayout createDatalessLayout(BaseActivity activity, int imgResId,
			int textResId) {
		LayoutInflater inflater = activity.getLayoutInflater();

		// This cast needs view_dataless to have a LinearLayout root, the same layout
		// createDatalessView returns as a plain View.
		LinearLayout dl = (LinearLayout) inflater.inflate(R.layout.view_dataless, null);
		ImageView iv = (ImageView) dl.findViewById(R.id.iv);
		iv.setImageBitmap(activity.loadBitmap(imgResId));

		TextView tv = (TextView) dl.findViewById(R.id.tv);
		tv.setText(activity.getString(textResId));

		// Here the height is width minus 360 pixels, so 1080 gives 720.
		dl.setMinimumHeight(activity.getScreenWidth() - 360);
		dl.setBackgroundColor(Color.WHITE);

		return dl;
	}

	public static View createDatalessLightView(BaseActivity activity, int imgResId, int textResId) {
		LayoutInflater inflater = activity.getLayoutInflater();

		View dl = inflater.inflate(R.layout.view_dataless, null);
		ImageView iv = (ImageView) dl.findViewById(R.id.iv);
		// Passing 0 for either id skips both image and text, leaving the layout's own content on
		// the off-white background.
		if (imgResId != 0 && textResId != 0) {
			iv.setImageBitmap(activity.loadBitmap(imgResId));

			TextView tv = (TextView) dl.findViewById(R.id.tv);
			tv.setText(activity.getString(textResId));
		}
		// 80 percent of screen width, which is 864 on a 1080-pixel screen.
		dl.setMinimumHeight((int) (activity.getScreenWidth() * 0.8));
		dl.setBackgroundColor(Color.parseColor("#F8F6F2"));

		return dl;
	}

	public static View createDatalessCouponView(BaseActivity activity, int imgResId, int textResId) {
		LayoutInflater inflater = activity.getLayoutInflater();

		View dl = inflater.inflate(R.layout.view_dataless_coupon, null);
		ImageView iv = (ImageView) dl.findViewById(R.id.iv);
		iv.setImageBitmap(activity.loadBitmap(imgResId));

		TextView tv = (TextView) dl.findViewById(R.id.tv);
		tv.setText(activity.getString(textResId));

		dl.setMinimumHeight((int) (activity.getScreenWidth() * 0.8));
		dl.setBackgroundColor(Color.parseColor("#F8F6F2"));

		return dl;
	}
}
