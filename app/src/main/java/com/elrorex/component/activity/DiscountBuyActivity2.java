/*
 * Shows a brand sale screen. loadPage sends a goods-map request with a page and a size.
 * handleSuccess adds brand rows of four (only while page is 1), then two-column goods rows, into
 * contentLayout. The reply's endFlg decides whether pulling up stays enabled and whether a no-more
 * footer is added. Pull events go to PageRefreshListener. On failure, page 1 opens the retry
 * dialog, which reloads the current page; a later page instead steps page back by one.
 */
package com.elrorex.component.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ohs.cfqqbuy.R;
import com.elrorex.api.model.BrandModel;
import com.elrorex.api.model.SoleBrandGoodsModel;
import com.elrorex.base.BaseActivity;
import com.elrorex.constant.ApiConstants;
import com.elrorex.request.GoodsRequests;
import com.elrorex.utils.ViewFactory;
import com.elrorex.utils.ViewUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 品牌特卖: 品牌(每行四个)和品牌商品(两列); 下拉刷新, 上拉下一页(每页12件)
 */
public class DiscountBuyActivity2 extends BaseActivity implements DialogInterface.OnClickListener {
	PullToRefreshScrollView refreshView;
	/** 滚动区里的行(遮住BaseActivity的同名字段) */
	LinearLayout contentLayout;
	/**
	 * Current page number, starting at 1. Brand rows are drawn only while it is 1, and
	 * handleFailure lowers it when a later page fails.
	 */
	int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_discount_buy2);
		setHeadTitle("品牌特卖");
		setBackVisible(true);
		View view = ViewFactory.createScrollViewWithoutTop(this);
		((LinearLayout) findView(R.id.ll_discount)).addView(view);
		refreshView = (PullToRefreshScrollView) view.getTag();
		refreshView.setNeedFootLoaing(false);
		refreshView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshView.setOnRefreshListener(new PageRefreshListener(this));
		contentLayout = new LinearLayout(this);
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		refreshView.getRefreshableView().addView(contentLayout);
		// First request: page "1" with size "12".
		loadPage(this, "1", "12");
	}

	/**
	 * Static, with the activity passed in explicitly. The page value is stored under the
	 * "pageCount" key and the size under "pageNumber".
	 */
	static void loadPage(DiscountBuyActivity2 activity, String page, String size) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("pageCount", page);
		params.put("pageNumber", size);
		GoodsRequests.requestGoodsMap(activity, ApiConstants.GOODS_MAP, params);
	}

	@Override
	public void handleSuccess(JSONObject json, String tag) {
		dismissLoading();
		JSONObject result = json.optJSONObject("result");
		JSONArray brandArray = result.optJSONArray("brandList");
		// brandList is optional, and a null list skips the brand section. Drawing brands only on
		// page 1 keeps them from repeating when later pages append goods.
		if (page == 1 && brandArray != null) {
			List<BrandModel> brands = ViewUtils.parseJsonList(brandArray, BrandModel.class);
			// Steps by 4: for example, 6 brands give rows starting at 0 and 4, and the second row
			// holds brands 4 and 5 plus two invisible cells.
			for (int i = 0; i < brands.size(); i += 4) {
				addBrandRow(brands, i);
			}
		}
		List<SoleBrandGoodsModel> goods = ViewUtils.parseJsonList(result.optJSONArray("goodsList"),
				SoleBrandGoodsModel.class);
		for (int i = 0; i < goods.size(); i += 2) {
			View row = View.inflate(this, R.layout.item_product_list3, null);
			SoleBrandGoodsModel left = goods.get(i);
			bindCell(row, true, left).setOnClickListener(new SoleBrandClickListener(this, left));
			if (i + 1 < goods.size()) {
				SoleBrandGoodsModel right = goods.get(i + 1);
				bindCell(row, false, right).setOnClickListener(new SoleBrandClickListener(this, right));
			} else {
				row.findViewById(R.id.ll_c2).setVisibility(View.INVISIBLE);
			}
			contentLayout.addView(row);
		}
		// A missing endFlg counts as not ended.
		boolean ended = result.optInt("endFlg", 0) == 1;
		// Once ended, only pull-from-start remains, so no further page can be pulled up; otherwise
		// both directions stay open.
		refreshView.setMode(ended ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
		if (ended) {
			// The footer goes after the goods each time a reply reports the end.
			contentLayout.addView(ViewFactory.createNoMoreFooter(this));
		}
	}

	private View bindCell(View row, boolean left, SoleBrandGoodsModel goods) {
		return GoodsCellBinder.bindCell(this, row, left, goods.getGoodsImgUrl(), goods.getPdtName(),
				goods.getReferencePrice(), goods.getMarketPrice());
	}

	private void addBrandRow(List<BrandModel> brands, int start) {
		LinearLayout row = new LinearLayout(this);
		// A row always has four cells; empty slots are made invisible so the real cells keep equal
		// widths.
		for (int i = start; i < start + 4; i++) {
			View cell = View.inflate(this, R.layout.sort_noscrollview_sub, null);
			if (i < brands.size()) {
				BrandModel brand = brands.get(i);
				getImageLoader().displayImage(brand.getBrandLogoUrl(), (ImageView) cell.findViewById(R.id.good_img));
				((TextView) cell.findViewById(R.id.good_name)).setText(brand.getBrandName());
				cell.setOnClickListener(new BrandClickListener(this, brand));
			} else {
				cell.setVisibility(View.INVISIBLE);
			}
			// Width 0 with weight 1 splits the row evenly among the four cells.
			row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		contentLayout.addView(row);
	}

	@Override
	public void handleFailure(JSONObject json, String tag) {
		dismissLoading();
		if (page == 1) {
			handleErrorResponse(this, null, json, true);
		} else {
			// A later page that fails shows no dialog; page is only stepped back by one.
			page--;
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Retries with the current page value and size "12".
		loadPage(this, String.valueOf(page), "12");
	}

	@Override
	public void onClick(View v) {
	}
}
