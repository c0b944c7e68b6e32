/*
 * PagerAdapter over a fixed array of prebuilt views: each page object is the view itself, added to
 * the container on instantiate and removed on destroy.
 */
package com.elrorex.component.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 以现成View为页的ViewPager适配器
 */
class ViewPageAdapter extends PagerAdapter {
	private final View[] pages;

	ViewPageAdapter(View... pages) {
		this.pages = pages;
	}

	@Override
	public int getCount() {
		return pages.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// An identity check is enough because instantiateItem returns the very view it added.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(pages[position]);
		return pages[position];
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
