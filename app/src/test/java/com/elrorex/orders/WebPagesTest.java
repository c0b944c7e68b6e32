/*
 * Opens each web-view screen with intents built here and checks, through Robolectric's
 * ShadowWebView, the URL loaded, the title, sharing, the file chooser, and the retry after a
 * failed campaign request. page builds the common intent with a URL and a title, and shared builds
 * a CommonParamModel for the campaign page. web and title read a screen's state, and url puts a
 * path under the shop.server base.
 */
package com.elrorex.orders;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.elrorex.api.model.CommonParamModel;
import com.elrorex.api.model.SharePopModel;
import com.elrorex.component.activity.AlipayWebViewActivity;
import com.elrorex.component.activity.WebViewActivity;
import com.elrorex.component.activity.WebViewMatchUrlActivity;
import com.elrorex.component.activity.WebViewSpecialActivity;
import com.elrorex.component.pop.SharePop;
import com.elrorex.constant.ApiConstants;
import com.ohs.cfqqbuy.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import shopserver.ShopServer;

public class WebPagesTest extends OrdersCase {

	private static String url(String path) {
		return System.getProperty("shop.server") + path;
	}

	private static Intent page(Class<?> c) {
		// Every screen opened with this intent must load html/protocol.html under this title.
		return new Intent(RuntimeEnvironment.getApplication(), c).putExtra("fromActivity", "HomeActivity")
				.putExtra("IK_URL", url("html/protocol.html")).putExtra("IK_TITLE", "用户协议");
	}

	private static ShadowWebView web(Activity a, int id) {
		return shadowOf((WebView) a.findViewById(id));
	}

	private static String title(Activity a) {
		return text(a.getWindow().getDecorView(), R.id.head_title_text);
	}

	/**
	 * Sets id 4 with the campaign page as both link and url. Only imageUrl varies: null hides the
	 * share button, as the second test shows.
	 */
	private static CommonParamModel shared(String imageUrl) {
		CommonParamModel m = new CommonParamModel();
		m.id = "4";
		m.link = m.url = url("html/campaign.html");
		m.title = "限时特惠";
		m.imageUrl = imageUrl;
		return m;
	}

	@Test
	public void eachWebScreenLoadsItsPage() throws Exception {
		WebViewActivity w = open(WebViewActivity.class, page(WebViewActivity.class));
		assertEquals(url("html/protocol.html"), web(w, R.id.wb).getLastLoadedUrl());
		assertEquals("用户协议", title(w));
		AlipayWebViewActivity ali = open(AlipayWebViewActivity.class, page(AlipayWebViewActivity.class));
		assertEquals(url("html/protocol.html"), web(ali, R.id.wv_alipay).getLastLoadedUrl());
		assertEquals("用户协议", title(ali));
		WebViewSpecialActivity s = open(WebViewSpecialActivity.class, new Intent().putExtra("IK_COMMON", "4"));
		// This screen gets only the id in IK_COMMON. It fetches the page through CAMPAIGN_ACTION
		// with doType 4 before loading anything, hence the wait.
		await(() -> web(s, R.id.wb).getLastLoadedUrl() != null);
		assertEquals(url("html/campaign.html"), web(s, R.id.wb).getLastLoadedUrl());
		assertEquals("4", server.last(ApiConstants.CAMPAIGN_ACTION).get("doType"));
		// The share model's name comes from the fetched campaign title.
		assertEquals("限时特惠", ((SharePopModel) field(s, "shareModel")).shareName);
		Intent i = new Intent().putExtra("IK_FLAG", "0").putExtra("IK_COMMON", shared(null));
		WebViewMatchUrlActivity m = open(WebViewMatchUrlActivity.class, i);
		// With IK_FLAG 0 and a model in IK_COMMON, this screen loads the model's url at once and
		// then asks CAMPAIGN_BY_ID for id 4.
		assertEquals(url("html/campaign.html"), web(m, R.id.wb).getLastLoadedUrl());
		await(() -> server.last(ApiConstants.CAMPAIGN_BY_ID) != null);
		assertEquals("4", server.last(ApiConstants.CAMPAIGN_BY_ID).get("id"));
	}

	@Test
	public void sharedLinksOfferSharePopUnlessImagelessAndUntitledPagesTakeTheirOwnTitle() {
		Intent i = page(WebViewActivity.class).putExtra("IK_FLAG", "0").putExtra("IK_COMMON", shared(url("img/share4.png")));
		WebViewActivity w = open(WebViewActivity.class, i);
		assertEquals(url("html/campaign.html"), web(w, R.id.wb).getLastLoadedUrl());
		web(w, R.id.wb).getWebChromeClient().onReceivedTitle(w.findViewById(R.id.wb), "网页标题");
		// A page title is ignored while IK_TITLE is set. The share button opens a SharePop because
		// the model has an image.
		assertEquals("用户协议", title(w));
		w.findViewById(R.id.btn_title_right).performClick();
		assertTrue(popup() instanceof SharePop && popup().isShowing());
		i.removeExtra("IK_TITLE");
		w = open(WebViewActivity.class, i.putExtra("IK_COMMON", shared(null)));
		// Without IK_TITLE and with an imageless model, the share button is gone and the page's
		// own title is shown.
		assertEquals(View.GONE, w.findViewById(R.id.btn_title_right).getVisibility());
		web(w, R.id.wb).getWebChromeClient().onReceivedTitle(w.findViewById(R.id.wb), "网页标题");
		assertEquals("网页标题", title(w));
		WebViewMatchUrlActivity m = open(WebViewMatchUrlActivity.class, i);
		// A share link caught here opens the SharePop instead of loading, so the last loaded URL
		// stays the campaign page.
		web(m, R.id.wb).getWebViewClient().shouldOverrideUrlLoading(m.findViewById(R.id.wb), url("resources/app/h5/event/share?id=4"));
		assertTrue(popup() instanceof SharePop && popup().isShowing());
		assertEquals(url("html/campaign.html"), web(m, R.id.wb).getLastLoadedUrl());
	}

	@Test
	public void pickedFileOrNoneReturnsToThePageChooser() {
		WebViewActivity w = open(WebViewActivity.class, page(WebViewActivity.class));
		// A one-slot array lets the lambda store what the chooser callback receives.
		Uri[][] got = new Uri[1][];
		Uri file = Uri.parse("content://media/external/images/1");
		for (int pass = 0; pass < 2; pass++) {
			web(w, R.id.wb).getWebChromeClient().onShowFileChooser(w.findViewById(R.id.wb), v -> got[0] = v, null);
			ShadowActivity.IntentForResult r = shadowOf(w).getNextStartedActivityForResult();
			assertEquals(Intent.ACTION_CHOOSER, r.intent.getAction());
			// Pass 0 returns the file with RESULT_OK and the callback gets it. Pass 1 cancels, and
			// the callback gets an empty array rather than null.
			shadowOf(w).receiveResult(r.intent, pass == 0 ? Activity.RESULT_OK : Activity.RESULT_CANCELED, new Intent().setData(file));
			assertArrayEquals(pass == 0 ? new Uri[] { file } : new Uri[0], got[0]);
		}
	}

	@Test
	public void failedCampaignOffersRetry() throws Exception {
		// The port is kept so the server restarts at the address the screen already uses.
		int port = server.port();
		server.stop();
		WebViewSpecialActivity s = open(WebViewSpecialActivity.class, new Intent().putExtra("IK_COMMON", "4"));
		// With no server the campaign fetch fails, and a dialog appears before any page loads.
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertNull(web(s, R.id.wb).getLastLoadedUrl());
		server = ShopServer.start(port, "../stubs/server/data.json");
		// The positive button retries the fetch against the restarted server, which now loads the
		// campaign page.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> web(s, R.id.wb).getLastLoadedUrl() != null);
		assertEquals(url("html/campaign.html"), web(s, R.id.wb).getLastLoadedUrl());
	}
}
