/*
 * Robolectric tests of the app's helpers, each run against a freshly set up LoginActivity used as
 * a BaseActivity. They cover cache size and clearing, file size units, wifi and local IP
 * addresses, toast de-duplication, the clipboard copy, preferences kept across a session-timeout
 * reply, styled text spans, and analytics passed to the tracker in cents.
 */
package com.elrorex.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.elrorex.api.model.EcommerceItemModel;
import com.elrorex.api.model.EcommerceOrderModel;
import com.elrorex.base.BaseActivity;
import com.elrorex.base.KPMApplication;
import com.elrorex.component.activity.LoginActivity;
import com.ohs.cfqqbuy.R;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.piwik.sdk.Tracker;
import org.piwik.sdk.ecommerce.EcommerceItems;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {
	private BaseActivity screen;

	@Before
	public void open() {
		screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
	}

	/**
	 * Creates the folder, then writes size zero bytes, so each file's length is exactly size.
	 */
	private static File write(File dir, String name, int size) throws Exception {
		dir.mkdirs();
		File f = new File(dir, name);
		try (FileOutputStream out = new FileOutputStream(f)) {
			out.write(new byte[size]);
		}
		return f;
	}

	/**
	 * Reads the text from the toast_message view inside the toast's custom view.
	 */
	private static String toastText() {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString();
	}

	@Test
	public void cacheSizeInUnitsAndClearAll() throws Exception {
		File top = write(screen.getCacheDir(), "a", 1024);
		write(new File(screen.getCacheDir(), "img"), "b", 512);
		File kept = write(screen.getFilesDir(), "f", 10);
		File extra = write(new File(screen.getFilesDir().getParentFile(), "extra"), "e", 10);
		// 1024 + 512 bytes under the cache dir give 1.50KB, so the two 10-byte files outside it
		// are not counted. clearAllCache, given the extra folder's path, must still delete them
		// along with the cache.
		assertEquals("1.50KB", CacheUtils.getCacheSize(screen));
		CacheUtils.clearAllCache(screen, extra.getParent());
		assertFalse(top.exists());
		assertFalse(kept.exists());
		assertFalse(extra.exists());
		// Units step by 1024. 500 stays in bytes with one decimal, and larger values show two
		// decimals: 2.5 * 1048576 gives 2.50MB and 3L << 30 gives 3.00GB.
		assertEquals("500.0B", CacheUtils.formatFileSize(500));
		assertEquals("1.00KB", CacheUtils.formatFileSize(1024));
		assertEquals("2.50MB", CacheUtils.formatFileSize(2.5 * 1048576));
		assertEquals("3.00GB", CacheUtils.formatFileSize(3L << 30));
		assertEquals("1.50TB", CacheUtils.formatFileSize(1.5 * (1L << 40)));
	}

	@Test
	public void ipAddressIsIPv4WithWifiOctetsInOrder() throws Exception {
		WifiManager wifi = (WifiManager) screen.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.20"));
		shadowOf(wifi).setConnectionInfo(info);
		assertEquals("192.168.1.20", NetworkUtils.getWifiIpAddress(screen));
		assertTrue(NetworkUtils.getIpAddress(screen).matches("\\d{1,3}(\\.\\d{1,3}){3}"));
		String local = NetworkUtils.getLocalIpAddress();
		assertTrue(local == null || local.matches("\\d{1,3}(\\.\\d{1,3}){3}") && !local.startsWith("127."));
	}

	@Test
	public void sameToastTextShowsOnce() {
		// The same text shown twice in a row counts as one toast; a different text counts again.
		ToastHelper.show(screen, "t7-once");
		ToastHelper.show(screen, "t7-once");
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals("t7-once", toastText());
		ToastHelper.show(screen, "t7-other");
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void copyToClipboardKeepsTheTextAndSaysSo() {
		screen.copyToClipboard("SF1234567");
		ClipboardManager cm = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("SF1234567", cm.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("复制成功", toastText());
	}

	@Test
	public void defaultPhoneAndFirstLaunchSurviveSessionTimeout() throws Exception {
		assertEquals("", screen.getFirstLoadedMark());
		screen.saveDefaultPhone("13800000000");
		screen.markFirstLoaded();
		screen.prefs.edit().putString("SPFK_ACCESSTOKEN", "demo-token-0001").commit();
		// A reply with stateCode E00005 and state false makes handleResponse return false and
		// clears the access token. The default phone and the first-loaded mark must survive it.
		assertFalse(screen.handleResponse(new JSONObject("{\"stateCode\":\"E00005\",\"state\":false}")));
		assertEquals("", screen.getAccessToken());
		assertEquals("13800000000", screen.getDefaultPhone());
		assertEquals("LOADED", screen.getFirstLoadedMark());
	}

	@Test
	public void styledTextSpansCoverTheirRange() {
		TextView tv = new TextView(screen);
		// Start 1 and end 0 put all three spans over 1..6, from after the ¥ to the text's end, so
		// an end of 0 stands for the length.
		screen.setStyledText(tv, "¥12.50", 1, 0, true, true, 0.8f, true, Color.RED);
		Spanned s = (Spanned) tv.getText();
		Object[] spans = s.getSpans(0, s.length(), Object.class);
		assertEquals(3, spans.length);
		for (Object span : spans) {
			assertEquals(1, s.getSpanStart(span));
			assertEquals(6, s.getSpanEnd(span));
		}
		// A call with end -1 leaves the earlier text in place; "新" is never set.
		screen.setStyledText(tv, "新", 0, -1, true, false, 1, false, 0);
		assertEquals("¥12.50", tv.getText().toString());
		// On a text of seven characters, the range 4..7 colours the last three red, starting at
		// index 4.
		Spannable c = ViewUtils.createStyledText("状态: 已签收", 4, 7, false, false, 1, true, Color.RED);
		ForegroundColorSpan[] color = c.getSpans(0, c.length(), ForegroundColorSpan.class);
		assertEquals(Color.RED, color[0].getForegroundColor());
		assertEquals(4, c.getSpanStart(color[0]));
		// An empty range 0..0 adds no spans, and null text gives an empty Spannable.
		assertEquals(0, ViewUtils.createStyledText("abc", 0, 0, true, false, 1, false, 0).getSpans(0, 3, Object.class).length);
		assertEquals("", ViewUtils.createStyledText(null, 0, 1, true, false, 1, false, 0).toString());
	}

	@Test
	public void analyticsReachTheTrackerInCentsWithoutNegativeFees() {
		// The screen view is recorded as the path "/cart" together with its title.
		AnalyticsHelper.trackScreen(screen, "购物车", "cart");
		Tracker tracker = ((KPMApplication) screen.getApplication()).getTracker();
		assertArrayEquals(new String[] { "/cart", "购物车" }, tracker.screenViews.get(0));
		// The first order has tax -1, which must reach the tracker as 0. Amounts go in cents: 25.5
		// becomes 2550, 30 becomes 3000 and 4.5 becomes 450, while the unset shipping stays 0.
		EcommerceOrderModel order = new EcommerceOrderModel();
		order.orderId = "O1";
		order.grandTotal = 25.5;
		order.subTotal = 30;
		order.tax = -1;
		order.discount = 4.5;
		EcommerceItemModel item = new EcommerceItemModel();
		item.sku = "S1";
		item.price = 19.99;
		item.quantity = 2;
		order.itemList = Arrays.asList(item);
		AnalyticsHelper.trackOrder(screen, order);
		order.tax = 1.25;
		order.shipping = 8;
		AnalyticsHelper.trackOrder(screen, order);
		order.itemList = null;
		AnalyticsHelper.trackOrder(screen, order);
		assertEquals(2, tracker.orders.size());
		// Only two orders are recorded: the third call, with a null itemList, adds nothing. In the
		// second order, slots 3 and 4 hold tax 1.25 and shipping 8 as 125 and 800.
		assertArrayEquals(new Object[] { "O1", 2550, 3000, 0, 0, 450 }, Arrays.copyOf(tracker.orders.get(0), 6));
		assertArrayEquals(new Object[] { 125, 800 }, Arrays.copyOfRange(tracker.orders.get(1), 3, 5));
		// Each item row holds the sku, two null fields, the price in cents (19.99 becomes 1999)
		// and the quantity.
		assertArrayEquals(new Object[] { "S1", null, null, 1999, 2 }, ((EcommerceItems) tracker.orders.get(0)[6]).items.get(0));
	}
}
