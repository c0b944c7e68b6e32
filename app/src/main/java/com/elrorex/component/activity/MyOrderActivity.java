/*
 * Hosts six order list pages, page i built with status index i, under the order_tabs titles. The
 * page opened first comes from ORDER_STATUS and defaults to the ALL ordinal.
 */
package com.elrorex.component.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.ohs.cfqqbuy.R;
import com.elrorex.component.fragment.OrderListFragment;
import com.elrorex.constants.OrderStatus;

/**
 * 我的订单: 六个订单状态页, ORDER_STATUS 决定先显示哪一页
 */
public class MyOrderActivity extends FragmentHostActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_my_order);
		setBackVisible(true);
		setHeadTitle(getString(R.string.my_order));
		Fragment[] pages = new Fragment[6];
		for (int i = 0; i < pages.length; i++) {
			pages[i] = new OrderListFragment(i);
		}
		ViewPager pager = findView(R.id.vp_order);
		pager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), pages,
				getResources().getStringArray(R.array.order_tabs)));
		// ORDER_STATUS is read as an OrderStatus ordinal, so the enum order must match the page
		// order.
		pager.setCurrentItem(getIntent().getIntExtra("ORDER_STATUS", OrderStatus.ALL.ordinal()));
	}

	/**
	 * 订单按钮的确认对话框点确定后到这里: 交给当前订单页执行对应操作
	 */
	@Override
	public void onDialogConfirm(int option) {
		// If no page is registered as callback, the confirmation is dropped.
		if (callback != null) {
			callback.onIndexChanged(option);
		}
	}
}
