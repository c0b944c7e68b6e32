/*
 * Hosts three coupon pages, for statuses 1, 2 and 3, in a tabbed pager titled from coupon_tabs.
 * The page change listener receives the same array the adapter updates, and page replies reach the
 * registered page through FragmentHostActivity.
 */
package com.elrorex.component.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.ohs.cfqqbuy.R;
import com.elrorex.component.fragment.CouponFragment;

/**
 * 我的优惠券: 未使用、已使用、已过期三页, 可见的那页加载自己的优惠券
 */
public class MyCouponActivity extends FragmentHostActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_my_coupon);
		setBackVisible(true);
		setHeadTitle(getString(R.string.my_coupon));
		CouponFragment[] pages = { new CouponFragment(1, this), new CouponFragment(2, this), new CouponFragment(3, this) };
		ViewPager pager = findView(R.id.vp_coupon);
		pager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), pages,
				getResources().getStringArray(R.array.coupon_tabs)));
		pager.addOnPageChangeListener(new CouponPageChangeListener(this, pages));
	}
}
