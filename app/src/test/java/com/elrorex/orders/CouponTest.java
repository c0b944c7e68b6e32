/*
 * Drives the coupon screen's tabs against the test server: what each tab requests and lists,
 * redeeming a code, recreating the screen, and the empty and offline placeholder rows. pager signs
 * in and opens the screen, while exchange and bg act on the rows that rows from OrdersCase
 * returns. On the first tab, row 0 is the code-entry row, so coupons start at row 1. The other
 * tabs list coupons from row 0.
 */
package com.elrorex.orders;

import static org.junit.Assert.*;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.elrorex.component.activity.MyCouponActivity;
import com.elrorex.constant.ApiConstants;
import com.ohs.cfqqbuy.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class CouponTest extends OrdersCase {

	/**
	 * Calls login before opening the screen, so every test that uses this helper runs signed in.
	 */
	private ViewPager pager() {
		login();
		return open(MyCouponActivity.class, null).findViewById(R.id.vp_coupon);
	}

	/** Types the code into the exchange row (the list's first row) and taps exchange. */
	private static void exchange(ViewGroup list, String code) {
		((EditText) list.getChildAt(0).findViewById(R.id.et_coupon)).setText(code);
		list.getChildAt(0).findViewById(R.id.tv_exchange).performClick();
	}

	/**
	 * Compares coupon styles by the resource id the ll_all background was inflated from. For
	 * example, row 1 of the first tab must come from couponstyle2.
	 */
	private static int bg(ViewGroup list, int row) {
		return res(list.getChildAt(row).findViewById(R.id.ll_all).getBackground());
	}

	@Test
	public void eachTabListsItsCouponsAndAGoodCodeAddsOne() {
		ViewPager vp = pager();
		// The code row plus two coupons gives three children.
		await(() -> rows(vp, 0).getChildCount() == 3);
		ViewGroup unused = rows(vp, 0);
		assertEquals("1", server.last(ApiConstants.GET_COUPONS).get("getType"));
		assertEquals("新人满减券", text(unused.getChildAt(1), R.id.tv_coupon_ma));
		assertEquals("20", text(unused.getChildAt(1), R.id.tv_coupon_amount));
		assertEquals("2025-12-31", text(unused.getChildAt(1), R.id.tv_coupon_expire));
		assertEquals(R.drawable.couponstyle2, bg(unused, 1));
		assertEquals(R.drawable.couponstyle1, bg(unused, 2));
		// The expected row-0 backgrounds of tabs 1 and 2, indexed by t - 1.
		int[] styles = { R.drawable.couponstyleused2, R.drawable.couponstyleexpired };
		for (int t = 1; t < 3; t++) {
			vp.setCurrentItem(t);
			int tab = t;
			// Each tab switch must add exactly one GET_COUPONS request, so after tab t the count
			// is t + 1 (3 when t is 2), and the getType sent is also t + 1.
			await(() -> server.received(ApiConstants.GET_COUPONS).size() == tab + 1 && rows(vp, tab).getChildCount() == 2);
			assertEquals(String.valueOf(t + 1), server.last(ApiConstants.GET_COUPONS).get("getType"));
			assertEquals(styles[t - 1], bg(rows(vp, t), 0));
		}
		vp.setCurrentItem(0);
		exchange(unused, "WELCOME2024");
		// The redeemed coupon is appended after the two already listed, so the count goes from 3
		// to 4 and the new coupon is row 3.
		await(() -> unused.getChildCount() == 4);
		assertEquals("WELCOME2024", server.last(ApiConstants.EXCHANGE_COUPON).get("userPreCode"));
		assertEquals("欢迎礼券", text(unused.getChildAt(3), R.id.tv_coupon_ma));
	}

	@Test
	public void aRecreatedCouponScreenKeepsItsTabs() {
		login();
		ActivityController<MyCouponActivity> c = Robolectric.buildActivity(MyCouponActivity.class).setup();
		ViewPager first = c.get().findViewById(R.id.vp_coupon);
		await(() -> rows(first, 0).getChildCount() == 3);
		// Recreation must load the first tab once more, making two GET_COUPONS requests in total.
		// Tab 1 must still map to getType 2 afterwards.
		ViewPager vp = c.recreate().get().findViewById(R.id.vp_coupon);
		await(() -> server.received(ApiConstants.GET_COUPONS).size() == 2 && rows(vp, 0).getChildCount() == 3);
		assertEquals("1", server.last(ApiConstants.GET_COUPONS).get("getType"));
		vp.setCurrentItem(1);
		await(() -> rows(vp, 1).getChildCount() == 2);
		assertEquals("2", server.last(ApiConstants.GET_COUPONS).get("getType"));
	}

	@Test
	public void emptyCodeSendsNothingUnknownCodeShowsErrorAndPullDownReloads() {
		ViewPager vp = pager();
		await(() -> rows(vp, 0).getChildCount() == 3);
		ViewGroup list = rows(vp, 0);
		// An empty code is refused on the device with the coupon_hint toast. That is why only the
		// NOPE attempt reaches EXCHANGE_COUPON.
		exchange(list, "");
		assertEquals(list.getContext().getString(R.string.coupon_hint), toast());
		exchange(list, "NOPE");
		await(() -> "兑换码无效或已使用".equals(toast()));
		assertEquals(1, server.received(ApiConstants.EXCHANGE_COUPON).size());
		// Pull-down reloads the first tab with getType 1, bringing the list back to three rows.
		pullDown(refresh(vp, 0));
		await(() -> server.received(ApiConstants.GET_COUPONS).size() == 2 && list.getChildCount() == 3);
		assertEquals("1", server.last(ApiConstants.GET_COUPONS).get("getType"));
	}

	@Test
	public void noCouponsShowTheDatalessViewAndNoServerTheNetErrorView() throws Exception {
		// Once data has altered the server data, the first tab has no coupons: row 1 becomes a
		// placeholder whose tv shows no_same_species_coupon.
		data("\"getType\":\"1\"", "\"getType\":\"9\"");
		ViewPager vp = pager();
		await(() -> rows(vp, 0).getChildCount() == 2);
		ViewGroup list = rows(vp, 0);
		assertEquals(list.getContext().getString(R.string.no_same_species_coupon), text(list.getChildAt(1), R.id.tv));
		exchange(list, "BABY30");
		// Redeeming replaces the placeholder instead of appending, so the count stays 2 and row 1
		// gains an ll_all.
		await(() -> list.getChildCount() == 2 && list.getChildAt(1).findViewById(R.id.ll_all) != null);
		assertEquals("宝宝节券", text(list.getChildAt(1), R.id.tv_coupon_ma));
		server.stop();
		pullDown(refresh(vp, 0));
		// With the server stopped, a failed pull-down leaves a single row, the code row included
		// in the loss, showing net_less_pull_reflash.
		await(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.tv) != null);
		assertEquals(list.getContext().getString(R.string.net_less_pull_reflash), text(list.getChildAt(0), R.id.tv));
		assertEquals(View.VISIBLE, list.getChildAt(0).getVisibility());
	}
}
