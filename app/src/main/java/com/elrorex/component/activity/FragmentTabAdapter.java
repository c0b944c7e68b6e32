/*
 * Serves a fixed array of pages, with a parallel array of titles, to a ViewPager. The page array
 * is also overwritten with the instance the pager actually shows, so a caller holding the same
 * array reaches the restored pages after a rebuild.
 */
package com.elrorex.component.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

/**
 * 标签页适配器: 每页一个Fragment, 标题由PagerTabStrip显示
 */
class FragmentTabAdapter extends FragmentPagerAdapter {
	/**
	 * Held by reference rather than copied, and instantiateItem overwrites its slots, so the
	 * caller's array and the pager's pages stay the same objects.
	 */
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

	/** 系统重建后显示的是恢复的那页而非新建的: 记下实际显示的页 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		fragments[position] = (Fragment) super.instantiateItem(container, position);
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
