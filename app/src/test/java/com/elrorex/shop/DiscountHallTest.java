/*
 * Tests the discount hall screens against the local ShopServer. Each test opens a screen through
 * ShopCase's helpers and waits for the rows in its pull-to-refresh scroll view. It then checks the
 * forms the server logged and the goods id or screen that each tap starts. drawn and tap are
 * shared by every test. The retry, pull and paging tests also stop the server and start it again
 * on the same port, so the screen's later requests reach the new instance, whose log starts empty.
 */
package com.elrorex.shop;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elrorex.component.activity.DiscountBuyActivity;
import com.elrorex.component.activity.DiscountBuyActivity1;
import com.elrorex.component.activity.DiscountBuyActivity10;
import com.elrorex.component.activity.DiscountBuyActivity2;
import com.elrorex.component.activity.DiscountBuyActivity7;
import com.elrorex.component.activity.DiscountBuyActivity8;
import com.elrorex.component.activity.DiscountBuyActivity9;
import com.elrorex.constant.ApiConstants;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ohs.cfqqbuy.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

import java.lang.reflect.Field;

public class DiscountHallTest extends ShopCase {
	/**
	 * Launch intent for DiscountBuyActivity1: the IK_COMMON extra "020012" is the campaignType the
	 * japan hall test expects its campaign/byType request to carry.
	 */
	private static final Intent JAPAN = new Intent().putExtra("IK_COMMON", "020012");

	/**
	 * The wait condition is at least count rows, not exactly count, so a list with too many rows
	 * ends the wait and fails the exact check with both numbers shown, instead of never satisfying
	 * the wait.
	 */
	private static ViewGroup drawn(Activity a, int count) {
		ViewGroup rows = rows(a);
		await(() -> rows.getChildCount() >= count);
		assertEquals(count, rows.getChildCount());
		return rows;
	}

	/** Taps a goods cell and gives the goods id product detail is opened with. */
	private static String tap(Activity a, View row, int cell) {
		row.findViewById(cell).performClick();
		Intent it = next(a);
		// The screen name is checked before IK_GOODS_ID is read, so a tap that opens some other
		// screen fails here rather than returning a null id.
		assertEquals("ProductDetailActivity", screen(it));
		return it.getStringExtra("IK_GOODS_ID");
	}

	@SuppressWarnings("unchecked")
	@Test
	public void countryHallsDrawTheirCampaignGoodsTwoToARow() {
		// Each entry holds the hall class, the campaignType its campaign/byType form must carry,
		// and the goods ids expected from the top row's left and right cells.
		Object[][] halls = { { DiscountBuyActivity7.class, "020017", "1101", "102" },
				{ DiscountBuyActivity8.class, "020015", "104", "105" }, { DiscountBuyActivity9.class, "020019", "1101", "104" } };
		for (Object[] hall : halls) {
			Activity a = open((Class<Activity>) hall[0], null);
			// Two goods to a row with the last right cell INVISIBLE means three goods: two in the
			// top row and one in the second.
			ViewGroup rows = drawn(a, 2);
			assertEquals(hall[1], server.last("campaign/byType").get("campaignType"));
			View top = rows.getChildAt(0), last = rows.getChildAt(1);
			// The backgrounds form a checkerboard: the colour swaps along a row and also down a
			// column, so the second row starts with goods_background2 where the top row starts
			// with goods_background1.
			assertEquals(color(R.color.goods_background1), bg(top.findViewById(R.id.iv_goodsPic1)));
			assertEquals(color(R.color.goods_background2), bg(top.findViewById(R.id.iv_goodsPic2)));
			assertEquals(color(R.color.goods_background2), bg(last.findViewById(R.id.iv_goodsPic1)));
			assertEquals(View.INVISIBLE, last.findViewById(R.id.ll_c2).getVisibility());
			// Each tap uses up one started intent, so the left cell is read before the right.
			assertEquals(hall[2], tap(a, top, R.id.ll_c1));
			assertEquals(hall[3], tap(a, top, R.id.ll_c2));
		}
	}

	@Test
	public void hallsOfferRetryOnFailureAndReloadOnPullDown() throws Exception {
		// Each entry holds the hall class, its launch intent, the request path that the retry and
		// the pull-down must both send, and the row count expected after each load.
		Object[][] halls = { { DiscountBuyActivity7.class, null, "campaign/byType", 2 },
				{ DiscountBuyActivity.class, null, "campaign/pending", 1 }, { DiscountBuyActivity1.class, JAPAN, "campaign/byType", 2 },
				{ DiscountBuyActivity2.class, null, "goods/map", 5 }, { DiscountBuyActivity10.class, null, "topic/list", 3 } };
		for (Object[] hall : halls) {
			@SuppressWarnings("unchecked")
			Activity a = failThenRetry((Class<Activity>) hall[0], (Intent) hall[1]);
			drawn(a, (Integer) hall[3]);
			pull(a, 300);
			// The restarted server begins with an empty log, so the retried load is its first form
			// on this path and the pull-down's is the second; a pull that sends nothing never
			// reaches two.
			await(() -> server.received((String) hall[2]).size() == 2);
			drawn(a, (Integer) hall[3]);
		}
	}

	@Test
	public void saleHallShowsStockAndOpensEitherGoods() {
		DiscountBuyActivity a = open(DiscountBuyActivity.class, null);
		// The sale hall, loaded from campaign/pending, draws one row that holds both goods, 102 on
		// the left and 105 on the right.
		View row = drawn(a, 1).getChildAt(0);
		assertEquals("库存充足", text(row, R.id.iv_instock1));
		assertEquals(View.VISIBLE, row.findViewById(R.id.iv_instock2).getVisibility());
		assertEquals("102", tap(a, row, R.id.ll_c1));
		assertEquals("105", tap(a, row, R.id.ll_c2));
	}

	@Test
	public void japanHallShowsItsLogoHeadAndTwoTabs() {
		DiscountBuyActivity1 a = open(DiscountBuyActivity1.class, JAPAN);
		ViewGroup rows = drawn(a, 2);
		assertEquals("020012", server.last("campaign/byType").get("campaignType"));
		assertEquals(View.VISIBLE, a.findViewById(R.id.sakuratop).getVisibility());
		assertEquals("日本馆", text(a.getWindow().getDecorView(), R.id.sakura_logo_name));
		assertEquals("匠心好物，直邮到家", text(a.getWindow().getDecorView(), R.id.sakura_logo_slogan));
		assertEquals(View.INVISIBLE, rows.getChildAt(1).findViewById(R.id.ll_c2).getVisibility());
		assertEquals("104", tap(a, rows.getChildAt(0), R.id.ll_c2));
		TextView one = a.findViewById(R.id.tv_tab_one), two = a.findViewById(R.id.tv_tab_two);
		ViewPager pager = a.findViewById(R.id.vp_sakura);
		// The tab click must move the pager to page 1 and recolour both labels. Setting the pager
		// back to 0 directly then recolours tab one as well, so the colours follow the pager's
		// page and not only tab clicks.
		two.performClick();
		assertEquals(1, pager.getCurrentItem());
		assertEquals(color(R.color.btn_bye), two.getCurrentTextColor());
		assertEquals(color(R.color.gray), one.getCurrentTextColor());
		pager.setCurrentItem(0);
		assertEquals(color(R.color.btn_bye), one.getCurrentTextColor());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void brandSaleShowsBrandsAndPagesGoodsByTwelve() throws Exception {
		DiscountBuyActivity2 a = open(DiscountBuyActivity2.class, null);
		// Five rows: the brand strip at index 0 and the no_more footer at index 4.
		ViewGroup rows = drawn(a, 5);
		// pageCount acts as the page index (1, then 2, then 3 across the loads below), while
		// pageNumber stays 12, the page size.
		assertEquals("1", server.last("goods/map").get("pageCount"));
		assertEquals("12", server.last("goods/map").get("pageNumber"));
		ViewGroup brands = (ViewGroup) rows.getChildAt(0);
		// The fourth brand cell is hidden while the third shows a brand, and tapping that third
		// brand starts a screen with "3" in its intent.
		assertEquals(View.INVISIBLE, brands.getChildAt(3).getVisibility());
		assertEquals("贝护", text(brands.getChildAt(2), R.id.good_name));
		brands.getChildAt(2).performClick();
		assertEquals("3", next(a).getStringExtra(""));
		// The footer already reads no_more, in gray, after the first page.
		assertEquals(a.getString(R.string.no_more), ((TextView) rows.getChildAt(4)).getText().toString());
		assertEquals(color(R.color.gray), ((TextView) rows.getChildAt(4)).getCurrentTextColor());
		// A drag up from the bottom must leave no loading dialog showing. Later pages are
		// requested by calling the OnRefreshListener2 held in PullToRefreshBase's private listener
		// field, so each page load does not depend on a simulated drag.
		pull(a, -300);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		Field f = PullToRefreshBase.class.getDeclaredField("listener");
		f.setAccessible(true);
		PullToRefreshBase.OnRefreshListener2<ScrollView> pullUp = (PullToRefreshBase.OnRefreshListener2<ScrollView>) f.get(refresh(a));
		pullUp.onPullUpToRefresh(refresh(a));
		await(() -> server.received("goods/map").size() == 2);
		assertEquals("2", server.last("goods/map").get("pageCount"));
		assertEquals("12", server.last("goods/map").get("pageNumber"));
		// With the server down, the page-3 request fails. The test expects the loading dialog to
		// close and no alert at all, unlike the retry alert the halls raise on a failed first
		// load.
		int port = server.port();
		server.stop();
		pullUp.onPullUpToRefresh(refresh(a));
		await(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		server = ShopServer.start(port, "../stubs/server/data.json");
		pullUp.onPullUpToRefresh(refresh(a));
		// The new server's first goods/map form is this pull, and it still asks for page 3, so the
		// failed load did not advance the page counter.
		await(() -> server.last("goods/map") != null);
		assertEquals("3", server.last("goods/map").get("pageCount"));
	}

	@Test
	public void topicHallShowsCampaignAndTopicGoodsAndEitherRetryReloadsBoth() throws Exception {
		DiscountBuyActivity10 a = open(DiscountBuyActivity10.class, null);
		ViewGroup rows = drawn(a, 3);
		assertEquals("1", server.last("campaign/byType").get("campaignType"));
		assertEquals("9", server.last("topic/list").get("doType"));
		assertTrue(text(rows.getChildAt(1), R.id.tv_goodsdetails1).matches("[A-Za-z ]+"));
		assertNotNull(tap(a, rows.getChildAt(0), R.id.ll_c1));
		// A stateCode -2 reply fed straight into onResponse for the topic list must raise an
		// alert. Its positive button reloads both requests, so each path reaches a second form and
		// the three rows are drawn again.
		a.onResponse(new JSONObject("{\"stateCode\":\"-2\"}"), ApiConstants.REQUEST_TOPIC_LIST);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> server.received("campaign/byType").size() == 2 && server.received("topic/list").size() == 2);
		drawn(a, 3);
	}
}
