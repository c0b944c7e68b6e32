/*
 * Shows pending-campaign goods two per row inside a pull-to-refresh scroll view. onCreate builds
 * the scroll view through ViewFactory, takes the refresh widget from its tag and adds a vertical
 * goodsLayout inside it. load shows the loading indicator and requests the pending campaigns.
 * handleSuccess clears goodsLayout and adds one inflated row per pair of goods. A failure opens
 * the error dialog with this activity as the listener, so its button calls load again.
 */
package com.elrorex.component.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ohs.cfqqbuy.R;
import com.elrorex.api.model.GoodsModel;
import com.elrorex.base.BaseActivity;
import com.elrorex.constant.ApiConstants;
import com.elrorex.request.CampaignRequests;
import com.elrorex.utils.PriceFormatter;
import com.elrorex.utils.ViewFactory;
import com.elrorex.utils.ViewUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * 特卖: 待开始活动的商品, 两列, 下拉刷新, 失败可重试
 */
public class DiscountBuyActivity extends BaseActivity
		implements DialogInterface.OnClickListener, PullToRefreshBase.OnRefreshListener<ScrollView> {
	private PullToRefreshScrollView refreshView;
	private LinearLayout goodsLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_discount_buy);
		setHeadTitle("特卖");
		setBackVisible(true);
		View view = ViewFactory.createScrollViewWithoutTop(this);
		((LinearLayout) findView(R.id.ll_discount)).addView(view);
		// The factory view keeps its PullToRefreshScrollView in its tag, and this cast depends on
		// that.
		refreshView = (PullToRefreshScrollView) view.getTag();
		refreshView.setNeedFootLoaing(false);
		refreshView.setOnRefreshListener(this);
		goodsLayout = new LinearLayout(this);
		goodsLayout.setOrientation(LinearLayout.VERTICAL);
		refreshView.getRefreshableView().addView(goodsLayout);
		load();
	}

	private void load() {
		showLoading();
		CampaignRequests.requestCampaignsPending(this, ApiConstants.CAMPAIGNS_PENDING, this);
	}

	private void addRow(GoodsModel left, GoodsModel right) {
		View row = View.inflate(this, R.layout.item_product_list3, null);
		DiscountItemHolder holder = new DiscountItemHolder(this, row);
		bindCell(left, holder.layout1, holder.goodsPic1, holder.goodsName1, holder.newPrice1, holder.oldPrice1,
				holder.inStock1);
		// With an odd count the last row has no right goods. Its cell is made INVISIBLE rather
		// than GONE, so it still takes its space in the row.
		if (right == null) {
			holder.layout2.setVisibility(View.INVISIBLE);
		} else {
			bindCell(right, holder.layout2, holder.goodsPic2, holder.goodsName2, holder.newPrice2, holder.oldPrice2,
					holder.inStock2);
		}
		goodsLayout.addView(row);
	}

	private void bindCell(GoodsModel goods, View cell, ImageView pic, TextView name, TextView price, TextView oldPrice,
			TextView stock) {
		GoodsCellBinder.bind(this, pic, name, price, oldPrice, goods.getGoodsImgUrl(), goods.getPdtName(),
				goods.getReferencePrice(), goods.getMarketPrice());
		// The stock label is set and shown only when the stock detail is non-empty; otherwise it
		// keeps the visibility the layout gives it.
		if (!PriceFormatter.isEmpty(goods.getGoodsDisStockDetail())) {
			stock.setText(goods.getGoodsDisStockDetail());
			stock.setVisibility(View.VISIBLE);
		}
		// Each cell opens its own goods by product goods ID.
		cell.setOnClickListener(new GoodsOpenListener(this, goods.getProductGoodsId()));
	}

	@Override
	public void handleSuccess(JSONObject json, String tag) {
		dismissLoading();
		// Clearing first means a refresh replaces the list instead of adding to it.
		goodsLayout.removeAllViews();
		List<GoodsModel> goods = ViewUtils.parseJsonList(json.optJSONObject("result").optJSONArray("goodsList"),
				GoodsModel.class);
		// Example: 5 goods give the rows (0,1), (2,3) and (4,null), so the last row shows only a
		// left cell.
		for (int i = 0; i < goods.size(); i += 2) {
			addRow(goods.get(i), i + 1 < goods.size() ? goods.get(i + 1) : null);
		}
	}

	@Override
	public void handleFailure(JSONObject json, String tag) {
		dismissLoading();
		handleErrorResponse(this, null, json, true);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> view) {
		// load shows the loading indicator again before k is called on the refresh view.
		load();
		refreshView.k();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		load();
	}

	@Override
	public void onClick(View v) {
	}
}
