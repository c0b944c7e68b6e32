/*
 * Keeps MyCouponActivity's response callback pointed at the fragment on the selected pager page,
 * so replies to later requests reach that page.
 */
package com.elrorex.component.activity;

import android.support.v4.view.ViewPager;

import com.elrorex.base.BaseFragment;

/**
 * 翻到的那页接收本页请求的回复 (兑换优惠券的回复交给当前页)
 */
class CouponPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final MyCouponActivity activity;
	private final BaseFragment[] pages;

	CouponPageChangeListener(MyCouponActivity activity, BaseFragment[] pages) {
		this.activity = activity;
		this.pages = pages;
	}

	@Override
	public void onPageSelected(int position) {
		// position indexes pages directly, so the array must hold one fragment per pager page, in
		// page order.
		activity.setCallback(pages[position]);
	}
}
