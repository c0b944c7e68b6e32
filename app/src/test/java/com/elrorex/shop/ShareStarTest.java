/*
 * Tests ShareStarActivity against the local ShopServer. After a login, they check the star list's
 * medals, the goods link, WeChat sharing with the app reported missing and then present, the mine
 * and record tabs, and the rules page. Without a login, the screen must redirect to LoginActivity
 * and send no star/baseList request. WXAPIFactory's installed flag and sentRequests list are
 * static, so the test sets and clears them first and turns the flag off again after use.
 */
package com.elrorex.shop;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.elrorex.component.activity.ShareStarActivity;
import com.elrorex.component.activity.WebViewActivity;
import com.ohs.cfqqbuy.R;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;

public class ShareStarTest extends ShopCase {

	/** Taps the share button of the list's first row and then the popup's button. */
	private static void share(ListView lv, int button) {
		lv.getChildAt(0).findViewById(R.id.btn_share).performClick();
		PopupWindow pop = popup();
		assertTrue(pop.isShowing());
		pop.getContentView().findViewById(button).performClick();
		assertFalse(pop.isShowing());
	}

	/**
	 * Builds the row through the adapter instead of reading the list's children, so rows below the
	 * visible ones can be checked too.
	 */
	private static View row(ListView lv, int i) {
		return lv.getAdapter().getView(i, null, lv);
	}

	@Test
	public void shareStarListsSharesAndOpensDetailAndRules() {
		login();
		WXAPIFactory.setWXAppInstalled(false);
		WXAPIFactory.sentRequests.clear();
		ShareStarActivity a = open(ShareStarActivity.class, null);
		ListView lv = a.findViewById(R.id.lv_star);
		await(() -> lv.getCount() == 4 && lv.getChildCount() > 0);
		// Only the first three rows show a medal, rank1 to rank3 in order; the fourth row's rank
		// image is GONE.
		int[] medals = { R.drawable.rank1, R.drawable.rank2, R.drawable.rank3 };
		for (int i = 0; i < 4; i++) {
			ImageView rank = row(lv, i).findViewById(R.id.iv_rank);
			assertEquals(i < 3 ? View.VISIBLE : View.GONE, rank.getVisibility());
			if (i < 3) assertEquals(medals[i], shadowOf(rank.getDrawable()).getCreatedFromResId());
		}
		assertEquals("水润保湿面膜", text(lv.getChildAt(0), R.id.tv_product_name));
		lv.getChildAt(0).findViewById(R.id.iv_product).performClick();
		assertEquals("101", next(a).getStringExtra("IK_GOODS_ID"));

		// With WeChat reported missing, a share only toasts share_noweixin and sends nothing. Once
		// it is reported installed, the timeline share and then the session share each add one
		// request, read back in that order below.
		share(lv, R.id.btn_share_session);
		assertEquals(a.getString(R.string.share_noweixin), toast());
		assertTrue(WXAPIFactory.sentRequests.isEmpty());
		WXAPIFactory.setWXAppInstalled(true);
		share(lv, R.id.btn_share_timeline);
		await(() -> !WXAPIFactory.sentRequests.isEmpty());
		share(lv, R.id.btn_share_session);
		await(() -> WXAPIFactory.sentRequests.size() == 2);
		WXAPIFactory.setWXAppInstalled(false);
		for (int i = 0; i < 2; i++) {
			SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.sentRequests.get(i);
			// Both requests carry transaction IK_GOODS_ID101 and a webpage URL ending in
			// goods.html?id=101, the first row's goods.
			assertEquals("IK_GOODS_ID101", req.transaction);
			assertEquals(i == 0 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession, req.scene);
			assertTrue(((WXWebpageObject) req.message.mediaObject).webpageUrl.endsWith("goods.html?id=101"));
		}

		// The mine tab lists two rows and the record tab three, each waited on after its click.
		a.findViewById(R.id.tv_tab_mine).performClick();
		await(() -> lv.getCount() == 2);
		a.findViewById(R.id.tv_tab_record).performClick();
		await(() -> lv.getCount() == 3);
		assertEquals("小王", text(row(lv, 0), R.id.tv_user_name));

		a.findViewById(R.id.btn_title_right).performClick();
		Intent rules = next(a);
		assertTrue(rules.getStringExtra("IK_URL").endsWith("html/star-rule.html"));
		WebViewActivity page = open(WebViewActivity.class, rules);
		assertEquals(color(R.color.share_start_red), bg(page.findViewById(R.id.base_head)));
	}

	@Test
	public void shareStarAsksToLogInFirst() throws Exception {
		ShareStarActivity a = open(ShareStarActivity.class, null);
		assertEquals("LoginActivity", screen(next(a)));
		// The pause gives any star/baseList request time to reach the server before the test
		// checks that none was sent.
		Thread.sleep(300);
		assertTrue(server.received("star/baseList").isEmpty());
	}
}
