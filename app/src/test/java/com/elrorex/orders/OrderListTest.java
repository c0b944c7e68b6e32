/*
 * Exercises the order list and sign-in screens against the test server: paging with pull-up and
 * pull-down, the buttons each order state shows, which type each tab asks for, confirm dialogs
 * that change an order and reload page one, row taps that start other screens, empty and offline
 * pages, and a good or bad sign-in code. orders opens the screen on a chosen tab, and page, rows
 * and refresh reach that tab's fragment and views. loads counts GET_ORDER_LIST requests so each
 * step can wait for exactly one more load. buttons reduces a row's visible actions to letters so
 * whole rows can be compared at once.
 */
package com.elrorex.orders;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.elrorex.api.model.OrderListModel;
import com.elrorex.base.KPMApplication;
import com.elrorex.component.activity.HomeActivity;
import com.elrorex.component.activity.LoginActivity;
import com.elrorex.component.activity.MyOrderActivity;
import com.elrorex.component.fragment.OrderListFragment;
import com.elrorex.component.pop.OrderConfirmPopup;
import com.elrorex.constant.ApiConstants;
import com.elrorex.utils.HttpUtils;
import com.ohs.cfqqbuy.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;

public class OrderListTest extends OrdersCase {
	/**
	 * The order here matters: entry i pairs with character i of the letter string in buttons.
	 */
	private static final int[] BUTTONS = { R.id.tv_myorder_list_pay, R.id.tv_myorder_list_cancel,
			R.id.tv_myorder_list_request_cancel, R.id.tv_myorder_list_cancelreturn, R.id.tv_myorder_list_return,
			R.id.tv_myorder_list_express, R.id.tv_myorder_list_detail, R.id.tv_myorder_list_comment,
			R.id.tv_myorder_list_receive };

	/**
	 * Package-visible so ExpressTest can reuse it. ORDER_STATUS picks the starting tab, so 3 opens
	 * on tab 3.
	 */
	static ViewPager orders(int status) {
		login();
		Intent i = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("ORDER_STATUS", status);
		return open(MyOrderActivity.class, i).findViewById(R.id.vp_order);
	}

	private static OrderListFragment page(ViewPager vp, int tab) {
		// Casts to OrderListFragment so tests can call its pull-up handler directly instead of
		// dragging the view.
		return (OrderListFragment) ((FragmentPagerAdapter) vp.getAdapter()).getItem(tab);
	}

	/** The visible buttons of an order row, as letters in BUTTONS order. */
	private static String buttons(View row) {
		// Letters map as P pay, C cancel, Q request cancel, N cancel return, T return, E express,
		// D detail, M comment and R receive. A row showing only pay, cancel and detail gives PCD.
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < BUTTONS.length; i++) {
			if (row.findViewById(BUTTONS[i]).getVisibility() == View.VISIBLE) b.append("PCQNTEDMR".charAt(i));
		}
		return b.toString();
	}

	private int loads() {
		// Comparing this count before and after an action lets a test wait for exactly one new
		// load.
		return server.received(ApiConstants.GET_ORDER_LIST).size();
	}

	private void postCancel(String orderId) {
		// Sends a cancel for the order through HttpUtils with the test token, bypassing the
		// screen, so the next load from the server reflects it.
		HashMap<String, String> p = new HashMap<String, String>();
		p.put("accessToken", TOKEN);
		p.put("orderID", orderId);
		p.put("cancleType", "1");
		HttpUtils.post(System.getProperty("shop.server") + ApiConstants.ORDER_CANCEL, p);
	}

	@Test
	public void ordersPageOnPullUpAndEachStatusShowsItsButtons() {
		ViewPager vp = orders(0);
		await(() -> rows(vp, 0).getChildCount() == 5);
		ViewGroup list = rows(vp, 0);
		// Tab 0 sends getType 01, and page numbering starts at pageCount 1.
		assertEquals("01", server.last(ApiConstants.GET_ORDER_LIST).get("getType"));
		assertEquals("1", server.last(ApiConstants.GET_ORDER_LIST).get("pageCount"));
		// Pull-up asks for pageCount 2 and appends its five orders, taking the list to ten rows.
		page(vp, 0).onPullUpToRefresh(refresh(vp, 0));
		await(() -> list.getChildCount() == 10);
		assertEquals("2", server.last(ApiConstants.GET_ORDER_LIST).get("pageCount"));
		// These are the expected letters per row, for example PCD on rows 0 and 1 and EDR on rows
		// 4 and 5. Only row 9, the last, shows tv_nomoreorder.
		String[] shown = { "PCD", "PCD", "D", "QD", "EDR", "EDR", "D", "D", "ND", "D" };
		for (int i = 0; i < 10; i++) {
			View row = list.getChildAt(i);
			assertEquals(shown[i], buttons(row));
			assertEquals(i == 9 ? View.VISIBLE : View.GONE, row.findViewById(R.id.tv_nomoreorder).getVisibility());
		}
		assertEquals("D202405011001", text(list.getChildAt(0), R.id.tv_order_id));
		assertEquals("待付款", text(list.getChildAt(0), R.id.tv_status));
		View goods = ((ViewGroup) list.getChildAt(0).findViewById(R.id.ll_content)).getChildAt(0);
		assertEquals("¥89.00", text(goods, R.id.tv_nowprice));
		assertEquals("¥159.00", text(goods, R.id.tv_oldprice));
		// The goods image width is a quarter of KPMApplication.screenWidth.
		assertEquals(KPMApplication.screenWidth / 4, goods.findViewById(R.id.iv_goodsimage).getLayoutParams().width);
		assertEquals("D202405011010", text(list.getChildAt(9), R.id.tv_order_id));
		page(vp, 0).onPullUpToRefresh(refresh(vp, 0));
		pullDown(refresh(vp, 0));
		// The count ends at exactly three loads: the first page, page two, and the pull-down. So
		// the second pull-up, made after the end was reached, sent nothing, and the list is back
		// to the five rows of pageCount 1.
		await(() -> loads() >= 3 && list.getChildCount() == 5);
		assertEquals(3, loads());
		assertEquals("1", server.last(ApiConstants.GET_ORDER_LIST).get("pageCount"));
	}

	@Test
	public void orderStatusPicksTheFirstTabAndEachTabAsksItsType() {
		ViewPager vp = orders(5);
		// Status 5 opens on tab 5. Walking the tabs down to 0 adds one load each, so after tab t
		// the count is 6 - t (1 at tab 5, 6 at tab 0).
		assertEquals(5, vp.getCurrentItem());
		// Tab t sends types[t], and its first row's id ends with first[t]. Tab 0 lists five rows
		// and every other tab lists two.
		String[] types = { "01", "02", "03", "04", "05", "08" };
		String[] first = { "1001", "1001", "1003", "1005", "1007", "1009" };
		for (int t = 5; t >= 0; t--) {
			int tab = t;
			vp.setCurrentItem(t);
			await(() -> loads() == 6 - tab && rows(vp, tab).getChildCount() == (tab == 0 ? 5 : 2));
			assertEquals(types[t], server.last(ApiConstants.GET_ORDER_LIST).get("getType"));
			assertTrue(text(rows(vp, t).getChildAt(0), R.id.tv_order_id).endsWith(first[t]));
		}
	}

	@Test
	public void aRecreatedOrderScreenKeepsItsTabsTypes() {
		login();
		Intent i = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("ORDER_STATUS", 5);
		ActivityController<MyOrderActivity> c = Robolectric.buildActivity(MyOrderActivity.class, i).setup();
		ViewPager first = c.get().findViewById(R.id.vp_order);
		await(() -> rows(first, 5).getChildCount() == 2);
		ViewPager vp = c.recreate().get().findViewById(R.id.vp_order);
		// The restored tab 5 loads again, two loads in total, and still sends getType 08.
		await(() -> loads() == 2 && rows(vp, 5).getChildCount() == 2);
		assertEquals("08", server.last(ApiConstants.GET_ORDER_LIST).get("getType"));
	}

	@Test
	public void eachOrderButtonConfirmsThenChangesTheOrderAndReloadsPageOne() {
		ViewPager vp = orders(0);
		await(() -> rows(vp, 0).getChildCount() == 5);
		ViewGroup list = rows(vp, 0);
		list.getChildAt(0).findViewById(R.id.tv_myorder_list_cancel).performClick();
		// Dismissing with the negative button leaves row 0 unchanged, so its cancel button is
		// still there for the first step.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Each step holds the row, the button, the endpoint, the parameter name, its expected
		// value (null when it is not sent), and the status the row shows after the reload. The
		// three row-4 steps act in turn on the same order.
		Object[][] steps = { { 0, R.id.tv_myorder_list_cancel, ApiConstants.ORDER_CANCEL, "cancleType", "1", "已取消" },
				{ 3, R.id.tv_myorder_list_request_cancel, ApiConstants.ORDER_ACTION, "doType", "0", "取消审核中" },
				{ 4, R.id.tv_myorder_list_receive, ApiConstants.ORDER_CANCEL, "cancleType", null, "已完成" },
				{ 4, R.id.tv_myorder_list_return, ApiConstants.ORDER_RETURN, "doType", null, "退货中" },
				{ 4, R.id.tv_myorder_list_cancelreturn, ApiConstants.ORDER_ACTION, "doType", "1", "已完成" } };
		for (Object[] s : steps) {
			int loads = loads(), row = (Integer) s[0];
			String id = text(list.getChildAt(row), R.id.tv_order_id);
			list.getChildAt(row).findViewById((Integer) s[1]).performClick();
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(d.isShowing());
			d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			// The wait requires one new list load, five rows, and the new status on the same row,
			// proving the action reloaded page one.
			await(() -> loads() == loads + 1 && list.getChildCount() == 5 && text(list.getChildAt(row), R.id.tv_status).equals(s[5]));
			assertEquals(id, server.last((String) s[2]).get("orderID"));
			assertEquals(s[4], server.last((String) s[2]).get(s[3]));
			assertEquals("1", server.last(ApiConstants.GET_ORDER_LIST).get("pageCount"));
		}
		// Only the return step posted to ORDER_RETURN.
		assertEquals(1, server.received(ApiConstants.ORDER_RETURN).size());
	}

	@Test
	public void rowButtonsOpenExpressDetailsGoodsAndPay() {
		ViewPager vp = orders(0);
		await(() -> rows(vp, 0).getChildCount() == 5);
		ViewGroup list = rows(vp, 0);
		MyOrderActivity a = (MyOrderActivity) vp.getContext();
		list.getChildAt(4).findViewById(R.id.tv_myorder_list_express).performClick();
		Intent i = next(a);
		// Only the last segment of the short class name is compared.
		assertEquals("ExpressDetailActivity", i.getComponent().getShortClassName().replaceAll(".*\\.", ""));
		assertEquals("D202405051005", ((OrderListModel) i.getSerializableExtra("IK_COMMON")).getOrderID());
		// The detail button and the goods block both open order details carrying row 1's
		// OrderListModel.
		for (int id : new int[] { R.id.tv_myorder_list_detail, R.id.ll_order_content }) {
			list.getChildAt(1).findViewById(id).performClick();
			i = next(a);
			assertTrue(i.getComponent().getClassName().endsWith("OrderDetailsActivity"));
			assertEquals("D202405021002", ((OrderListModel) i.getSerializableExtra("IK_COMMON")).getOrderID());
		}
		((ViewGroup) list.getChildAt(1).findViewById(R.id.ll_content)).getChildAt(1).performClick();
		i = next(a);
		assertTrue(i.getComponent().getClassName().endsWith("ProductDetailActivity"));
		assertEquals("105", i.getStringExtra("IK_GOODS_ID"));
		// Pay starts no screen; it shows an OrderConfirmPopup for the row's order with the
		// WeChat-pay row visible.
		list.getChildAt(1).findViewById(R.id.tv_myorder_list_pay).performClick();
		PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(pop instanceof OrderConfirmPopup && pop.isShowing());
		assertEquals("D202405021002", text(pop.getContentView(), R.id.tv_orderno));
		assertEquals(View.VISIBLE, pop.getContentView().findViewById(R.id.ll_pay_wx).getVisibility());
	}

	@Test
	public void emptyLaterPageEndsTheListAndEmptyOrFailedFirstPagesShowTheirViews() throws Exception {
		// With pageSize changed from 5 to 1 by data, tab 1 lists a single order and shows no end
		// marker yet.
		data("\"pageSize\":5", "\"pageSize\":1");
		ViewPager vp = orders(1);
		await(() -> rows(vp, 1).getChildCount() == 1);
		ViewGroup list = rows(vp, 1);
		assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_nomoreorder).getVisibility());
		// Cancelling on the server the order that page two would hold leaves that page empty.
		// Pull-up then appends an end row with ll_order_item hidden and tv_nomoreorder shown.
		postCancel("D202405021002");
		page(vp, 1).onPullUpToRefresh(refresh(vp, 1));
		await(() -> list.getChildCount() == 2);
		assertEquals("2", server.last(ApiConstants.GET_ORDER_LIST).get("pageCount"));
		assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.ll_order_item).getVisibility());
		assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.tv_nomoreorder).getVisibility());
		// Cancelling the remaining order empties tab 1, so pull-down leaves one row showing
		// myorder_no_order.
		postCancel("D202405011001");
		pullDown(refresh(vp, 1));
		await(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.tv) != null);
		assertEquals(vp.getContext().getString(R.string.myorder_no_order), text(list.getChildAt(0), R.id.tv));
		// Once the server is stopped, the same single row switches to net_less_pull_reflash.
		server.stop();
		pullDown(refresh(vp, 1));
		await(() -> text(list.getChildAt(0), R.id.tv).equals(vp.getContext().getString(R.string.net_less_pull_reflash)));
		assertEquals(1, list.getChildCount());
	}

	/** Types a code on the sign-in screen and taps 登录. */
	private static void signIn(LoginActivity login, String code) {
		((EditText) login.findViewById(R.id.et_login_code)).setText(code);
		login.findViewById(R.id.tv_login).performClick();
	}

	@Test
	public void signingInAtTheOrderGateStoresTheTokenAndTheOrdersLoad() {
		HomeActivity home = open(HomeActivity.class, null);
		GridView entries = home.findViewById(R.id.gv_entry);
		// No login has been done, so grid entry 1 opens the order screen and a dialog appears. Its
		// positive button leads to the sign-in screen, which shows token_time_out.
		entries.performItemClick(null, 1, 1);
		MyOrderActivity orders = open(MyOrderActivity.class, next(home));
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs pending main-looper work so the sign-in screen's start is recorded before next
		// reads it.
		shadowOf(Looper.getMainLooper()).idle();
		LoginActivity login = open(LoginActivity.class, next(orders));
		assertEquals(login.getString(R.string.token_time_out), text(login.getWindow().getDecorView(), R.id.tv_login_tip));
		signIn(login, "demo-code");
		await(login::isFinishing);
		// A good code finishes the sign-in screen after storing the token, cart id, name and
		// mobile in its prefs.
		SharedPreferences prefs = login.prefs;
		assertEquals(TOKEN, prefs.getString("SPFK_ACCESSTOKEN", null));
		assertEquals("cart-0001", prefs.getString("SPFK_CARID", null));
		assertEquals("演示用户", prefs.getString("SPFK_NAME", null));
		assertEquals("13800000001", prefs.getString("SPFK_MOBILE", null));
		ViewPager vp = orders.findViewById(R.id.vp_order);
		// The already-open order screen loads only on pull-down, and that request carries the
		// stored token.
		pullDown(refresh(vp, 0));
		await(() -> rows(vp, 0).getChildCount() == 5);
		assertEquals(TOKEN, server.last(ApiConstants.GET_ORDER_LIST).get("accessToken"));
	}

	@Test
	public void aWrongCodeIsRefusedAndNothingIsStored() {
		LoginActivity login = open(LoginActivity.class, null);
		signIn(login, "wrong-code");
		// A refused code shows a toast, leaves prefs empty and keeps the screen open.
		await(() -> toast() != null);
		assertEquals("授权失败，请重试", toast());
		assertTrue(login.prefs.getAll().isEmpty());
		assertFalse(login.isFinishing());
	}
}
