/*
 * Checks the express tracking screen reached from the express button of tab 3 of the order list.
 * It covers the company, the number, the coloured state, the node rows, copying the number, and
 * the fallback to a web page when tracking fails. express reuses OrderListTest.orders and opens
 * the screen from the intent that the click started. assertNode checks one node's tv_top and
 * tv_bottom visibilities, its icon resource and its text colour.
 */
package com.elrorex.orders;

import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrorex.component.activity.ExpressDetailActivity;
import com.elrorex.constant.ApiConstants;
import com.ohs.cfqqbuy.R;

import org.junit.Test;

public class ExpressTest extends OrdersCase {

	/** Opens the express screen from the express button of a row of the to-receive tab. */
	private static ExpressDetailActivity express(int row) {
		ViewPager vp = OrderListTest.orders(3);
		// Tab 3 lists two orders: row 0 tracks normally and row 1 takes the fallback.
		await(() -> rows(vp, 3).getChildCount() == 2);
		rows(vp, 3).getChildAt(row).findViewById(R.id.tv_myorder_list_express).performClick();
		return open(ExpressDetailActivity.class, next((android.app.Activity) vp.getContext()));
	}

	private static void assertNode(View node, int top, int bottom, int icon, int color) {
		assertEquals(top, node.findViewById(R.id.tv_top).getVisibility());
		assertEquals(bottom, node.findViewById(R.id.tv_bottom).getVisibility());
		assertEquals(icon, res(((ImageView) node.findViewById(R.id.iv_pic)).getDrawable()));
		assertEquals(color, ((TextView) node.findViewById(R.id.tv_content)).getCurrentTextColor());
	}

	@Test
	public void trackingShowsCompanyNumberStateAndNodesAndCopiesTheNumber() {
		ExpressDetailActivity a = express(0);
		ViewGroup nodes = a.findViewById(R.id.ll_content2);
		// There are three nodes. The first hides tv_top and uses node_current in
		// darkgreen_express, the last hides tv_bottom, and the middle one shows both. Every node
		// except the first is grey with node_pass.
		await(() -> nodes.getChildCount() == 3);
		assertEquals("D202405051005", server.last(ApiConstants.ORDER_DETAIL).get("orderID"));
		assertEquals("物流公司：顺丰速运", text(a.getWindow().getDecorView(), R.id.tv_company));
		assertEquals("运单编号：SF1000000001", text(a.getWindow().getDecorView(), R.id.tv_expressno));
		Spanned status = (Spanned) ((TextView) a.findViewById(R.id.tv_status)).getText();
		assertEquals("物流状态：运输中", status.toString());
		ForegroundColorSpan red = status.getSpans(0, status.length(), ForegroundColorSpan.class)[0];
		assertEquals(Color.RED, red.getForegroundColor());
		// The span starts at index 5, right after the five-character label, so only the state text
		// is red.
		assertEquals(5, status.getSpanStart(red));
		assertEquals("快件已到达上海浦东集散中心", text(nodes.getChildAt(0), R.id.tv_content));
		int green = a.getColor(R.color.darkgreen_express);
		assertNode(nodes.getChildAt(0), View.GONE, View.VISIBLE, R.drawable.node_current, green);
		assertNode(nodes.getChildAt(1), View.VISIBLE, View.VISIBLE, R.drawable.node_pass, Color.GRAY);
		assertNode(nodes.getChildAt(2), View.VISIBLE, View.GONE, R.drawable.node_pass, Color.GRAY);
		// The copy button puts the bare number, without its label, on the clipboard and shows
		// message_copy_success.
		a.findViewById(R.id.tv_copy).performClick();
		ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("SF1000000001", cm.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals(a.getString(R.string.message_copy_success), toast());
	}

	@Test
	public void failedSearchOpensTheDetailOrQueryPageInsteadAndCloses() throws Exception {
		for (int pass = 0; pass < 2; pass++) {
			// Pass 0 uses the server data unchanged. Pass 1 first calls data to drop the
			// delCompName entry, and the screen must then open the query URL instead of the detail
			// URL.
			if (pass == 1) data(",\"delCompName\":\"圆通速递\"", "");
			ExpressDetailActivity a = express(1);
			// The screen finishes itself after starting the web page and never adds node rows,
			// which the last assertion checks.
			await(a::isFinishing);
			Intent web = next(a);
			assertTrue(web.getComponent().getClassName().endsWith("WebViewActivity"));
			assertEquals(a.getString(R.string.wlxq), web.getStringExtra("IK_TITLE"));
			// The detail URL gets the number with &place=app appended, while the query URL gets
			// the bare number.
			assertEquals(pass == 0 ? ApiConstants.expressDetailUrl("YT2000000002&place=app")
					: ApiConstants.expressQueryUrl("YT2000000002"), web.getStringExtra("IK_URL"));
			assertEquals(0, ((ViewGroup) a.findViewById(R.id.ll_content2)).getChildCount());
		}
	}
}
