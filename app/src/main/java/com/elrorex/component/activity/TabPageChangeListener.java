/*
 * Keeps DiscountBuyActivity1's two tabs in step with its ViewPager. When a page is selected by
 * swiping, the matching tab is highlighted through selectTab.
 */
package com.elrorex.component.activity;

import android.support.v4.view.ViewPager;

/**
 * tab监听器
 */
class TabPageChangeListener implements ViewPager.OnPageChangeListener {

	final DiscountBuyActivity1 activity;

	TabPageChangeListener(DiscountBuyActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Only positions 0 and 1 map to tabs; any other position leaves the current tab selection
		// unchanged.
		if (position == 0) {
			activity.selectTab(activity.tabOne);
		} else if (position == 1) {
			activity.selectTab(activity.tabTwo);
		}
	}

}
