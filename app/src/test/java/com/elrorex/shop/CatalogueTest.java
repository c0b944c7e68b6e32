/*
 * Walks the catalogue screens against the test server: brand list to brand detail and its goods,
 * category list to third-level goods to product detail, and retry after a failed first load on
 * every screen filled by one request. loaded and goods wait for an adapter before anything is
 * read, since lists fill only after the response arrives. Each screen is reached by opening the
 * intent the previous tap started.
 */
package com.elrorex.shop;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.elrorex.api.model.BrandModel;
import com.elrorex.component.activity.AddressListActivity;
import com.elrorex.component.activity.BrandDetailActivity;
import com.elrorex.component.activity.BrandListActivity;
import com.elrorex.component.activity.CategoryActivity;
import com.elrorex.component.activity.CategoryThirdActivity;
import com.elrorex.component.activity.HomeActivity;
import com.elrorex.component.activity.ProductDetailActivity;
import com.ohs.cfqqbuy.R;

import org.junit.Test;

public class CatalogueTest extends ShopCase {

	private static ListView loaded(ListView lv) {
		await(() -> lv.getAdapter() != null);
		return lv;
	}

	private static GridView goods(Activity a, int count) {
		GridView g = a.findViewById(R.id.gv_goods);
		await(() -> g.getAdapter() != null);
		// Asserts the exact goods count and returns the grid so the test can tap it.
		assertEquals(count, g.getCount());
		return g;
	}

	@Test
	public void brandsOpenTheBrandWithItsGoods() {
		BrandListActivity list = open(BrandListActivity.class, null);
		ListView lv = loaded(list.findViewById(R.id.lv_brand));
		View row = lv.getAdapter().getView(0, null, lv);
		assertEquals("美妆个护", text(row, R.id.sort_name1));
		GridView brands = row.findViewById(R.id.noscrollview1);
		// Each section's brand grid has four cells, and the first section's cell 2 holds a null
		// item.
		assertEquals(4, brands.getCount());
		assertNull(brands.getItemAtPosition(2));
		assertEquals("http://127.0.0.1:" + server.port() + "/img/brand1.png",
				((BrandModel) brands.getItemAtPosition(0)).getBrandLogoUrl());
		assertEquals(4, ((GridView) lv.getAdapter().getView(1, null, lv).findViewById(R.id.noscrollview1)).getCount());
		brands.performItemClick(null, 3, 3);
		// Tapping cell 3 starts no screen, while cell 1 opens the brand whose goods request sends
		// brandID 2.
		assertNull(next(list));
		brands.performItemClick(null, 1, 1);
		Intent it = next(list);
		BrandDetailActivity detail = open(BrandDetailActivity.class, it);
		assertEquals("清泉", ((TextView) detail.findViewById(R.id.head_title_text)).getText().toString());
		goods(detail, 2);
		assertEquals("2", server.last("goods/map").get("brandID"));
	}

	@Test
	public void categoriesOpenTheClassGoodsAndTheProduct() {
		CategoryActivity cat = open(CategoryActivity.class, null);
		ListView lv = loaded(cat.findViewById(R.id.lv_category));
		// Only the first category row shows tv_banner.
		assertEquals(View.VISIBLE, lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_banner).getVisibility());
		View row = lv.getAdapter().getView(1, null, lv);
		assertEquals(View.GONE, row.findViewById(R.id.tv_banner).getVisibility());
		assertEquals("母婴用品", text(row, R.id.sort_name));
		((GridView) row.findViewById(R.id.noscrollview)).performItemClick(null, 1, 1);
		// Cell 1 of the second row opens the third-level screen, which asks category/goods with
		// thirdClass 010102.
		CategoryThirdActivity third = open(CategoryThirdActivity.class, next(cat));
		assertEquals("010102", server.last("category/goods").get("thirdClass"));
		assertEquals("全部分类", text(third.getWindow().getDecorView(), R.id.head_title_text));
		goods(third, 1).performItemClick(null, 0, 0);
		ProductDetailActivity detail = open(ProductDetailActivity.class, next(third));
		TextView name = detail.findViewById(R.id.tv_name);
		// The name fills only after the details request returns, so the wait must come before the
		// price checks.
		await(() -> name.length() > 0);
		assertEquals("超薄纸尿裤", name.getText().toString());
		assertEquals("¥139.00", text(detail.getWindow().getDecorView(), R.id.tv_price));
		TextView old = detail.findViewById(R.id.tv_oldprice);
		assertEquals("¥169.00", old.getText().toString());
		// The old price is drawn struck through.
		assertTrue((old.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
	}

	@SuppressWarnings("unchecked")
	@Test
	public void screensFilledByOneRequestOfferRetryWhenTheServerIsDown() throws Exception {
		login();
		// Each entry holds a screen class, its launch intent or null, and the view that must fill
		// after the retry. A TextView is checked by its text length and an AdapterView by its
		// count.
		Object[][] screens = { { HomeActivity.class, null, R.id.gv_popular }, { BrandListActivity.class, null, R.id.lv_brand },
				{ BrandDetailActivity.class, new Intent().putExtra("", "2"), R.id.gv_goods },
				{ CategoryActivity.class, null, R.id.lv_category },
				{ CategoryThirdActivity.class, new Intent().putExtra("00", "010102"), R.id.gv_goods },
				{ ProductDetailActivity.class, new Intent().putExtra("IK_GOODS_ID", "102"), R.id.tv_name },
				{ AddressListActivity.class, null, R.id.lv_address } };
		for (Object[] s : screens) {
			// Each screen goes through failThenRetry, and then its chosen view must fill.
			View v = failThenRetry((Class<Activity>) s[0], (Intent) s[1]).findViewById((Integer) s[2]);
			await(() -> v instanceof TextView ? ((TextView) v).length() > 0 : ((AdapterView<?>) v).getCount() > 0);
		}
	}
}
