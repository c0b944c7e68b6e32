/*
 * Gives the tests a way into Robolectric-built screens. res reports which resource a drawable was
 * created from, and field reads a private field by reflection. refresh and rows step from a pager
 * page to its pull-to-refresh view and then to the container of its rows.
 */
package com.elrorex.orders;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.elrorex.ServerSupport;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ohs.cfqqbuy.R;

import java.lang.reflect.Field;

/** Helpers of the coupon, order, express and web page tests. */
abstract class OrdersCase extends ServerSupport {

	static int res(Drawable d) {
		return shadowOf(d).getCreatedFromResId();
	}

	static Object field(Object o, String name) throws Exception {
		// getDeclaredField finds only fields declared on the object's own class, not inherited
		// ones; any other name throws NoSuchFieldException.
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/** A pager page's pull-to-refresh view. */
	static PullToRefreshScrollView refresh(ViewPager vp, int page) {
		// Goes through the adapter's getItem and that fragment's view, so the page's view must
		// already exist.
		return ((FragmentPagerAdapter) vp.getAdapter()).getItem(page).getView().findViewById(R.id.custom_scrollview);
	}

	/** The rows a pager page lists. */
	static ViewGroup rows(ViewPager vp, int page) {
		// The first child inside the scroll view is the container whose children are the rows.
		return (ViewGroup) refresh(vp, page).getRefreshableView().getChildAt(0);
	}

}
