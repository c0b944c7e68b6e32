/*
 * Tests HomeActivity against the local ShopServer. They cover the popular goods grid and its
 * coupon popup, a reply without the coupon key, the launch intents of the entry grid, the two
 * campaign web pages reached from entries 15 and 16, and the double back press that exits. Results
 * are read from the intents the screen starts and from the forms the server logged. One test
 * replaces the shared server and the shop.server property before it opens the screen.
 */
package com.elrorex.shop;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elrorex.api.model.CommonParamModel;
import com.elrorex.component.activity.HomeActivity;
import com.elrorex.component.activity.WebViewMatchUrlActivity;
import com.elrorex.component.activity.WebViewSpecialActivity;
import com.elrorex.utils.BackPressHelper;
import com.ohs.cfqqbuy.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.Permission;
import java.util.HashSet;
import java.util.Set;

public class HomeTest extends ShopCase {

	@Test
	public void homeShowsPopularGoodsAndTheCouponPopup() {
		HomeActivity home = open(HomeActivity.class, null);
		GridView grid = home.findViewById(R.id.gv_popular);
		await(() -> grid.getAdapter() != null);
		// Cells are built through the adapter's getView with no recycled view, rather than read
		// from the grid's children.
		assertEquals(6, grid.getCount());
		View first = grid.getAdapter().getView(0, null, grid);
		View second = grid.getAdapter().getView(1, null, grid);
		// The background depends on position: cell 0 gets goods_background1 and cell 1 gets
		// goods_background2.
		assertEquals(color(R.color.goods_background1), bg(first.findViewById(R.id.iv_characteristic_product)));
		assertEquals(color(R.color.goods_background2), bg(second.findViewById(R.id.iv_characteristic_product)));
		assertEquals("水润保湿面膜", text(first, R.id.tv_characteristic_product_name));
		TextView old = first.findViewById(R.id.tv_old_price);
		assertEquals("¥159.00", old.getText().toString());
		// The old price text must hold exactly one StrikethroughSpan.
		assertEquals(1, ((Spanned) old.getText()).getSpans(0, old.length(), StrikethroughSpan.class).length);
		assertEquals("¥129.00", text(first, R.id.tv_new_price));
		// Clicking position 1 must open the second goods, id 102.
		grid.performItemClick(second, 1, 1);
		assertEquals("102", next(home).getStringExtra("IK_GOODS_ID"));

		// Once the home reply is handled, the coupon popup is up; tapping its image closes it and
		// starts MyCouponActivity.
		PopupWindow coupon = popup();
		assertTrue(coupon.isShowing());
		coupon.getContentView().findViewById(R.id.iv_coupon).performClick();
		assertFalse(coupon.isShowing());
		assertEquals("MyCouponActivity", screen(next(home)));
	}

	@Test
	public void replyWithoutCouponShowsNoPopup() throws Exception {
		// Writes a copy of the sample data with the couponImage key renamed, so the reply lacks
		// it. The shared server is replaced by one on a free port over that copy, and shop.server
		// is set to its address before the screen opens.
		Path data = Files.createTempFile("data", ".json");
		Files.write(data, new String(Files.readAllBytes(Paths.get("../stubs/server/data.json")), "UTF-8")
				.replace("\"couponImage\"", "\"noCoupon\"").getBytes("UTF-8"));
		server.stop();
		server = ShopServer.start(0, data.toString());
		System.setProperty("shop.server", "http://127.0.0.1:" + server.port() + "/");
		GridView grid = open(HomeActivity.class, null).findViewById(R.id.gv_popular);
		// Waiting for all six goods ensures the home reply was handled before the test checks that
		// no popup exists.
		await(() -> grid.getCount() == 6);
		assertNull(popup());
	}

	@Test
	public void eachEntryOpensItsOwnRegisteredScreen() {
		HomeActivity home = open(HomeActivity.class, null);
		GridView entries = home.findViewById(R.id.gv_entry);
		// resolveActivity must find every started intent's target, and the collected simple names
		// must come to 17 distinct screens.
		Set<String> screens = new HashSet<String>();
		for (int i = 0; i < entries.getCount(); i++) {
			entries.performItemClick(null, i, i);
			Intent it = next(home);
			assertNotNull(home.getPackageManager().resolveActivity(it, 0));
			screens.add(screen(it));
			// Web view entries are skipped here because WebViewMatchUrlActivity receives a
			// CommonParamModel under IK_COMMON (see the next test). Every other entry must carry
			// no IK_COMMON, except DiscountBuyActivity1, which gets 020012.
			if (!screen(it).startsWith("WebView")) {
				assertEquals(screen(it).equals("DiscountBuyActivity1") ? "020012" : null, it.getStringExtra("IK_COMMON"));
			}
		}
		assertEquals(17, screens.size());
	}

	@Test
	public void campaignEntriesOpenTheSpecialAndMatchUrlPagesOfTheHomeCampaign() {
		HomeActivity home = open(HomeActivity.class, null);
		GridView grid = home.findViewById(R.id.gv_popular), entries = home.findViewById(R.id.gv_entry);
		await(() -> grid.getAdapter() != null);
		// Entry 15 opens the special page, which loads html/home.html and sends campaign/action
		// with doType 0. Entry 16 passes IK_FLAG 0 and a CommonParamModel holding the share image,
		// title and description.
		String base = "http://127.0.0.1:" + server.port() + "/";
		entries.performItemClick(null, 15, 15);
		WebView special = open(WebViewSpecialActivity.class, next(home)).findViewById(R.id.wb);
		await(() -> shadowOf(special).getLastLoadedUrl() != null);
		assertEquals(base + "html/home.html", shadowOf(special).getLastLoadedUrl());
		assertEquals("0", server.last("campaign/action").get("doType"));
		entries.performItemClick(null, 16, 16);
		Intent it = next(home);
		assertEquals("0", it.getStringExtra("IK_FLAG"));
		CommonParamModel page = (CommonParamModel) it.getSerializableExtra("IK_COMMON");
		assertEquals(base + "img/share0.png", page.imageUrl);
		assertEquals("首页推荐 人气好物天天推荐", page.title + " " + page.description);
		WebView match = open(WebViewMatchUrlActivity.class, it).findViewById(R.id.wb);
		assertEquals(base + "html/home.html", shadowOf(match).getLastLoadedUrl());
		// The match-url page has the URL loaded as soon as it opens, with no wait; its
		// campaign/byId request with id 0 arrives afterwards.
		await(() -> server.last("campaign/byId") != null);
		assertEquals("0", server.last("campaign/byId").get("id"));
	}

	@Test
	public void backTwiceWithinTwoSecondsLeaves() throws Exception {
		// exitPending is a static field, so a value left by an earlier test in the same run is
		// reset first.
		BackPressHelper.exitPending = false;
		HomeActivity home = open(HomeActivity.class, null);
		assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, null));
		assertEquals(home.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
		// A 2.5 s pause outlasts the two-second window, so the second press only shows the exit
		// toast again (count 2) and does not finish.
		Thread.sleep(2500);
		home.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(home.isFinishing());
		// The third press falls within the window of the second and must finish and call
		// System.exit(0). checkExit throws with the status, which turns the exit into a catchable
		// exception. checkPermission is empty, so nothing else is refused. The manager is removed
		// in finally so later tests run without it.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission p) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			home.onKeyDown(KeyEvent.KEYCODE_BACK, null);
			fail("stayed");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
		assertTrue(home.isFinishing());
		assertEquals(2, ShadowToast.shownToastCount());
	}
}
