/*
 * Checks the favorites list against the stub server. It covers adding a favorite to the cart,
 * opening its goods, uncollecting it, hiding blank stock text and reporting a failed add.
 */
package com.elrorex.cart;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.ListView;

import com.elrorex.component.activity.FavoriteActivity2;
import com.ohs.cfqqbuy.R;

import org.junit.Test;

import java.util.Map;

public class FavoriteTest extends CartCase {

	/**
	 * Overloads the inherited open by parameter list, and waits for the favorites to load.
	 */
	private ListView open(int rows) {
		FavoriteActivity2 f = open(FavoriteActivity2.class, null);
		ListView l = f.findViewById(R.id.lv_favorite);
		await(() -> l.getCount() == rows);
		return l;
	}

	@Test
	public void favoritesAddToCartOpenTheGoodsAndUncollect() {
		ListView l = open(3);
		View r = row(l, 0);
		assertEquals("水润保湿面膜", text(r, R.id.tv_name));
		assertEquals("¥89.00", text(r, R.id.tv_price));
		assertEquals("库存充足", text(r, R.id.tightstock));
		r.findViewById(R.id.tv_popup).performClick();
		awaitToast("加入购物车成功");
		assertEquals("101", server.last("cart/addGoods").get("goodsID"));
		r.findViewById(R.id.iv_favorite_image).performClick();
		assertEquals("101", next((FavoriteActivity2) l.getContext()).getStringExtra("IK_GOODS_ID"));
		// The row goes at once, before the goods/collect request is sent. doType 1 here
		// uncollects, and reopening the list finds 2 rows.
		row(l, 1).findViewById(R.id.shoppingcar_button_delete2).performClick();
		assertEquals(2, l.getAdapter().getCount());
		await(() -> server.last("goods/collect") != null);
		Map<String, String> form = server.last("goods/collect");
		assertEquals("103", form.get("goodsID"));
		assertEquals("1", form.get("doType"));
		assertEquals(2, open(2).getCount());
	}

	@Test
	public void blankStockTextIsHiddenAndAFailedAddSaysSo() throws Exception {
		// A stock text of a single space counts as blank, so the label is hidden.
		data("\"goodsDisStockDetail\":\"库存充足\"", "\"goodsDisStockDetail\":\" \"");
		ListView l = open(3);
		assertEquals(View.GONE, row(l, 0).findViewById(R.id.tightstock).getVisibility());
		// With the server stopped, the add fails and says so in a toast.
		server.stop();
		row(l, 0).findViewById(R.id.tv_popup).performClick();
		awaitToast("加入购物车失败");
	}
}
