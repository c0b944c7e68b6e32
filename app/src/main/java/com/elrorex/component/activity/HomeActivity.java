/*
 * Shows the home page: a grid of text entries that open other pages, and a grid of popular goods
 * filled from a campaigns-by-status request. The reply's result object is kept as the current
 * campaign, which feeds the special and web campaign entries, and a coupon popup appears when the
 * result carries a coupon image. Failed loads go to the shared error handling, and this activity's
 * dialog listener reloads. Back presses are handed to BackPressHelper instead of closing the page
 * directly.
 */
package com.elrorex.component.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.ohs.cfqqbuy.R;
import com.elrorex.api.model.CommonParamModel;
import com.elrorex.api.model.PopularGoods;
import com.elrorex.base.BaseActivity;
import com.elrorex.component.adapter.PopularGoodsAdapter;
import com.elrorex.component.pop.CouponPopup;
import com.elrorex.constant.ApiConstants;
import com.elrorex.request.CampaignRequests;
import com.elrorex.utils.BackPressHelper;
import com.elrorex.utils.PriceFormatter;
import com.elrorex.utils.ViewUtils;

import org.json.JSONObject;

/**
 * 首页: 各页面入口、人气商品, 回复带优惠券图时弹出优惠券; 专场与活动网页打开回复所带的活动
 */
public class HomeActivity extends BaseActivity
		implements AdapterView.OnItemClickListener, DialogInterface.OnClickListener {
	/**
	 * Index-aligned with ENTRY_PAGES: entry grid position i opens ENTRY_PAGES[i], so both arrays
	 * must keep the same length and order.
	 */
	private static final String[] ENTRY_NAMES = { "优惠券", "我的订单", "购物车", "收货地址", "我的收藏", "品牌", "分类", "晒货达人",
			"特卖", "日本馆", "品牌特卖", "韩国馆", "樱花馆", "蒙古馆", "专题", "专场活动", "活动网页" };
	private static final Class<?>[] ENTRY_PAGES = { MyCouponActivity.class, MyOrderActivity.class,
			ShoppingCartActivity.class, AddressListActivity.class, FavoriteActivity2.class, BrandListActivity.class,
			CategoryActivity.class, ShareStarActivity.class, DiscountBuyActivity.class, DiscountBuyActivity1.class,
			DiscountBuyActivity2.class, DiscountBuyActivity7.class, DiscountBuyActivity8.class,
			DiscountBuyActivity9.class, DiscountBuyActivity10.class, WebViewSpecialActivity.class,
			WebViewMatchUrlActivity.class };

	private final BackPressHelper backPressHelper = new BackPressHelper();
	private GridView goodsGrid;
	/** 首页回复所带的活动 */
	private JSONObject campaign = new JSONObject();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_home);
		setHeadTitle("首页");
		setBackVisible(false);
		GridView entries = findView(R.id.gv_entry);
		entries.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, ENTRY_NAMES));
		entries.setOnItemClickListener(this);
		goodsGrid = findView(R.id.gv_popular);
		// A null goods id is harmless here because only onItemClick is used on this grid, and it
		// reads the id from the clicked PopularGoods.
		goodsGrid.setOnItemClickListener(new GoodsOpenListener(this, null));
		load();
	}

	private void load() {
		CampaignRequests.requestCampaignsByStatus(this, ApiConstants.CAMPAIGNS_BY_STATUS, this);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle = new Bundle();
		// Three entries need extra data. One discount page gets a fixed IK_COMMON code, the
		// special page gets the campaign id, and the web page gets a CommonParamModel built from
		// the campaign's share fields with IK_FLAG 0. Before the first reply, these fields are
		// read from an empty object.
		if (ENTRY_PAGES[position] == DiscountBuyActivity1.class) {
			bundle.putString("IK_COMMON", "020012");
		} else if (ENTRY_PAGES[position] == WebViewSpecialActivity.class) {
			bundle.putString("IK_COMMON", campaign.optString("id"));
		} else if (ENTRY_PAGES[position] == WebViewMatchUrlActivity.class) {
			CommonParamModel page = new CommonParamModel();
			page.id = campaign.optString("id");
			page.imageUrl = campaign.optString("shareImgURL");
			page.title = campaign.optString("shareTitle");
			page.description = campaign.optString("shareContent");
			page.url = campaign.optString("jumpURL");
			bundle.putString("IK_FLAG", "0");
			bundle.putSerializable("IK_COMMON", page);
		}
		// Unchecked cast: every class in ENTRY_PAGES must extend BaseActivity.
		jumpActivity((Class<? extends BaseActivity>) ENTRY_PAGES[position], bundle);
	}

	@Override
	public void handleSuccess(JSONObject json, String tag) {
		JSONObject result = json.optJSONObject("result");
		// Replaces the campaign that later entry clicks read from.
		campaign = result;
		goodsGrid.setAdapter(new PopularGoodsAdapter(this,
				ViewUtils.parseJsonList(result.optJSONArray("goodsList"), PopularGoods.class)));
		String couponImage = result.optString("couponImage");
		if (!PriceFormatter.isEmpty(couponImage)) {
			ViewUtils.showPopupWindow(new CouponPopup(this, couponImage), this);
		}
	}

	@Override
	public void handleFailure(JSONObject json, String tag) {
		handleErrorResponse(this, null, json, true);
	}

	/**
	 * Any dialog button that reaches this listener requests the home data again.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		load();
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here and left to BackPressHelper, so the default back handling never
		// closes the page.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			backPressHelper.handleBackPress(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
