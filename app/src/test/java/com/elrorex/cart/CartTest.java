/*
 * Drives the shopping cart screen against the stub server. It covers count changes sent as cart
 * edits, ticking lines against the running total, and settling checked lines into order
 * confirmation. It also covers deletes behind a confirm, greyed sold-out and off-shelf lines, and
 * a selection that is cleared when the screen resumes.
 */
package com.elrorex.cart;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.elrorex.api.model.ShopCartInfoModel;
import com.elrorex.component.activity.ShoppingCartActivity;
import com.ohs.cfqqbuy.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

public class CartTest extends CartCase {
	private ShoppingCartActivity cart;
	private ListView list;

	private void openCart(int lines) {
		cart = open(ShoppingCartActivity.class, null);
		list = cart.findViewById(R.id.lv_cart);
		// Lines load asynchronously from the server, so the test waits for the expected count
		// before touching any row.
		await(() -> list.getCount() == lines);
	}

	private String total() {
		// Called only for its layout pass; the returned row is ignored.
		row(list, 0);
		return text(cart.getWindow().getDecorView(), R.id.tv_cart_total);
	}

	private void tap(int row, int id) {
		row(list, row).findViewById(id).performClick();
	}

	@Test
	public void cartChangesCountOnTheServerAndSettlesCheckedLines() {
		openCart(3);
		assertEquals("水润保湿面膜", text(row(list, 0), R.id.shoppingcar_text_goodsname));
		assertEquals("¥89.00", text(row(list, 0), R.id.shoppingcar_text_singleprice));
		tap(0, R.id.btn_add);
		// The tap itself leaves the count at 1; it reads 2 only once the server's reply to the
		// edit arrives.
		assertEquals("1", text(row(list, 0), R.id.shoppingcar_text_count));
		await(() -> "2".equals(text(row(list, 0), R.id.shoppingcar_text_count)));
		Map<String, String> form = server.last("cart/edit");
		assertEquals("1", form.get("doType"));
		assertEquals("C1", form.get("cartDetailNo"));
		tap(0, R.id.ll_cb);
		// Only row 0 is ticked: 89 × 2 = 178 for 2 pieces.
		assertEquals("合计：¥178.00（共2件）", total());
		cart.findViewById(R.id.btn_settle).performClick();
		Intent i = next(cart);
		assertEquals("OrderConfrimActivity", screen(i));
		// The settled lines travel in the IK_LIST extra, carrying the count the server confirmed.
		List<?> lines = (List<?>) i.getSerializableExtra("IK_LIST");
		assertEquals(1, lines.size());
		assertEquals("2", ((ShopCartInfoModel) lines.get(0)).getGoodsNum());
	}

	@Test
	public void minusStopsAtOneAndDeletesNeedAConfirmUntilTheCartIsEmpty() {
		openCart(3);
		for (int n = 0; n < 3; n++) {
			tap(n, R.id.ll_cb);
		}
		assertTrue(((CheckBox) cart.findViewById(R.id.cb_select_all)).isChecked());
		// Row 0 is already at 1, so its minus sends nothing. The single received edit, with doType
		// 2, comes from row 1.
		tap(0, R.id.btn_sub);
		tap(1, R.id.btn_sub);
		await(() -> "1".equals(text(row(list, 1), R.id.shoppingcar_text_count)));
		assertEquals(1, server.received("cart/edit").size());
		assertEquals("2", server.last("cart/edit").get("doType"));
		// Deletes always hit row 0, counting down from 3 lines, and the middle pass uses the row's
		// other delete control. The row stays until the dialog is confirmed, and each confirm
		// sends an edit with doType 3.
		for (int n = 2; n >= 0; n--) {
			tap(0, n == 1 ? R.id.shoppingcar_button_delete : R.id.btnDelete);
			assertEquals(n + 1, list.getCount());
			confirm();
			// Copy of n for the lambda, which needs an effectively final value.
			int left = n;
			await(() -> list.getAdapter().getCount() == left);
			assertEquals("3", server.last("cart/edit").get("doType"));
		}
		// With no lines left, the list view is detached from its parent.
		assertNull(list.getParent());
		assertEquals("合计：¥0.00（共0件）", total());
		cart.findViewById(R.id.btn_settle).performClick();
		assertEquals(cart.getString(R.string.cart_choose_goods), toast());
		assertNull(next(cart));
	}

	@Test
	public void soldOutAndOffShelfLinesAreGreyTaggedAndLeftOutOfSelectAll() throws Exception {
		// The fragments give the goodsID 106 line zero stock and add a fourth line, C4, with
		// goodsStatus 0, hence four rows.
		data("\"goodsID\":106,\"goodsNum\":1}", "\"goodsID\":106,\"goodsNum\":1,\"goodsStock\":0},{\"cartDetailNo\":\"C4\",\"goodsID\":105,\"goodsNum\":1,\"goodsStatus\":\"0\"}");
		openCart(4);
		int grey = cart.getColor(R.color.shopCar_ysw_bg);
		String[] tags = { "", "", "售罄", "无效" };
		CheckBox all = cart.findViewById(R.id.cb_select_all);
		all.performClick();
		for (int n = 0; n < 4; n++) {
			View r = row(list, n);
			assertEquals(tags[n], text(r, R.id.tv_qh));
			assertEquals(n >= 2, ((ColorDrawable) r.findViewById(R.id.id_front).getBackground()).getColor() == grey);
			assertEquals(n < 2, ((CheckBox) r.findViewById(R.id.shoppingcar_checkbox)).isChecked());
		}
		// Select-all ticks rows 0 and 1 only: 545 for 3 pieces. Unticking row 1 leaves row 0's 89
		// for 1 piece, so row 1 is 456 for 2 pieces.
		assertEquals("合计：¥545.00（共3件）", total());
		tap(1, R.id.ll_cb);
		assertFalse(all.isChecked());
		assertEquals("合计：¥89.00（共1件）", total());
		// The first click ticks select-all again, and the second unticks every line.
		all.performClick();
		all.performClick();
		assertEquals("合计：¥0.00（共0件）", total());
	}

	@Test
	public void aReloadedCartUnticksSelectAll() {
		// Built through a controller rather than the shared open helper, so the test can pause and
		// resume it.
		ActivityController<ShoppingCartActivity> c = Robolectric.buildActivity(ShoppingCartActivity.class).setup();
		cart = c.get();
		list = cart.findViewById(R.id.lv_cart);
		await(() -> list.getCount() == 3);
		CheckBox all = cart.findViewById(R.id.cb_select_all);
		all.performClick();
		assertEquals("合计：¥594.00（共4件）", total());
		// Resuming reloads the cart, which drops the selection and brings the total back to zero.
		c.pause().resume();
		await(() -> "合计：¥0.00（共0件）".equals(total()));
		assertFalse(all.isChecked());
	}
}
