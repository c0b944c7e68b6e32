package com.elrorex.component.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 标签页适配器: 每页一个Fragment, 标题由PagerTabStrip显示
 */
class FragmentTabAdapter extends FragmentPagerAdapter {
	private final Fragment[] fragments;
	private final String[] titles;

	FragmentTabAdapter(FragmentManager manager, Fragment[] fragments, String[] titles) {
		super(manager);
		this.fragments = fragments;
		this.titles = titles;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments[position];
	}

	@Override
	public int getCount() {
		return fragments.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
}
