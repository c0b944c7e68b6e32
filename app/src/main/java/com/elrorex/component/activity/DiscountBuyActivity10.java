/*
 * Shows a topic screen. load fires two requests at once: the campaign list of type "1", and page
 * topicPageCount of the topic list for title. Each reply goes through handleSuccess, which appends
 * two-column rows of goods, each with its English name, into contentLayout. A failure from either
 * request opens the error dialog with a RefreshConfirmClickListener. Pulls in both directions are
 * handled by ScrollRefreshListener10.
 */
package com.elrorex.component.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ohs.cfqqbuy.R;
import com.elrorex.api.model.GoodsModel;
import com.elrorex.base.BaseActivity;
import com.elrorex.constant.ApiConstants;
import com.elrorex.request.CampaignRequests;
import com.elrorex.request.CategoryRequests;
import com.elrorex.utils.PriceFormatter;
import com.elrorex.utils.ViewFactory;
import com.elrorex.utils.ViewUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * 专题: 活动商品和专题商品, 两列带简介; 下拉刷新, 任一请求失败时重试两个请求
 */
public class DiscountBuyActivity10 extends BaseActivity {
	PullToRefreshScrollView refreshView;
	/** 滚动区里的行(遮住BaseActivity的同名字段) */
	LinearLayout contentLayout;
	/** 专题列表的页数 */
	int topicPageCount = 1;
	/** 专题名(IK_TITLE), 也作专题列表的ID */
	String title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_discount_buy10);
		title = getIntent().getStringExtra("IK_TITLE");
		// An empty or missing IK_TITLE falls back to the fixed "专题" header.
		setHeadTitle(PriceFormatter.isEmpty(title) ? "专题" : title);
		setBackVisible(true);
		View view = ViewFactory.createScrollViewWithoutTop(this);
		((LinearLayout) findView(R.id.ll_discount)).addView(view);
		refreshView = (PullToRefreshScrollView) view.getTag();
		refreshView.setNeedFootLoaing(false);
		// Mode BOTH enables both pull directions on the refresh view.
		refreshView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshView.setOnRefreshListener(new ScrollRefreshListener10(this));
		contentLayout = new LinearLayout(this);
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		refreshView.getRefreshableView().addView(contentLayout);
		load();
	}

	void load() {
		// One loading indicator covers both requests, and whichever reply arrives first dismisses
		// it.
		showLoading();
		CampaignRequests.requestCampaignsByType(this, "1", ApiConstants.REQUEST_CAMPAIGN_LIST, this);
		CategoryRequests.requestTopicList(null, "9", topicPageCount, this, this, ApiConstants.REQUEST_TOPIC_LIST, title);
	}

	@Override
	public void handleSuccess(JSONObject json, String tag) {
		dismissLoading();
		// Both replies are handled the same way regardless of their tag, so each reply's goods
		// list becomes its own set of rows.
		List<GoodsModel> goods = ViewUtils.parseJsonList(json.optJSONObject("result").optJSONArray("goodsList"),
				GoodsModel.class);
		for (int i = 0; i < goods.size(); i += 2) {
			View row = View.inflate(this, R.layout.item_product_list3, null);
			GoodsDetailHolder holder = new GoodsDetailHolder(this, row);
			GoodsModel left = goods.get(i);
			GoodsCellBinder.bind(this, holder.goodsPic1, holder.goodsName1, holder.newPrice1, holder.oldPrice1,
					left.getGoodsImgUrl(), left.getPdtName(), left.getReferencePrice(), left.getMarketPrice());
			// The detail line under the name shows the goods' English name.
			holder.goodsDetails1.setText(left.getPdtEname());
			holder.layout1.setOnClickListener(new GoodsDetailClickListener(this, left));
			if (i + 1 < goods.size()) {
				GoodsModel right = goods.get(i + 1);
				GoodsCellBinder.bind(this, holder.goodsPic2, holder.goodsName2, holder.newPrice2, holder.oldPrice2,
						right.getGoodsImgUrl(), right.getPdtName(), right.getReferencePrice(), right.getMarketPrice());
				holder.goodsDetails2.setText(right.getPdtEname());
				holder.layout2.setOnClickListener(new GoodsDetailClickListener(this, right));
			} else {
				// With an odd count the last right cell is hidden but keeps its width; for
				// example, 3 goods give one full row and one half row.
				holder.layout2.setVisibility(View.INVISIBLE);
			}
			// Rows are appended without clearing, so the rows from both replies stack in arrival
			// order.
			contentLayout.addView(row);
		}
	}

	@Override
	public void handleFailure(JSONObject json, String tag) {
		dismissLoading();
		handleErrorResponse(new RefreshConfirmClickListener(this), null, json, true);
	}

	@Override
	public void onClick(View v) {
	}
}
