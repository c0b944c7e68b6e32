/*
 * Shows a campaign pavilion with a logo header and a two-page pager. Page 0 is a pull-to-refresh
 * scroll view of goods in two columns; page 1 is the introduction view, taken out of the inflated
 * layout. The campaign type comes from the "IK_COMMON" intent extra and is sent by load.
 * handleSuccess fills the header's logo and texts, then rebuilds the goods rows. The two tabs
 * switch pages through selectTab, and the retry dialog reuses load.
 */
package com.elrorex.component.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ohs.cfqqbuy.R;
import com.elrorex.api.model.GoodsModel;
import com.elrorex.base.BaseActivity;
import com.elrorex.request.CampaignRequests;
import com.elrorex.utils.PriceFormatter;
import com.elrorex.utils.ViewFactory;
import com.elrorex.utils.ViewUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * 日本馆: 馆标头, 商品 / 简介两页, 下拉刷新; 活动类型为 IK_COMMON
 */
public class DiscountBuyActivity1 extends BaseActivity implements DialogInterface.OnClickListener {
	PullToRefreshScrollView refreshView;
	/** 请求未回时为 true, 不重复请求; 下拉时清掉以强制重新请求 */
	boolean isRefreshing;
	TextView tabOne;
	TextView tabTwo;
	private ViewPager pager;
	private LinearLayout goodsLayout;
	private SakuraLogoHolder logoHolder;
	private String campaignType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_discount_buy1);
		setHeadTitle("日本馆");
		setBackVisible(true);
		campaignType = getIntent().getStringExtra("IK_COMMON");
		logoHolder = new SakuraLogoHolder(this, contentView);
		View introPage = findView(R.id.sv_introduce);
		((ViewGroup) introPage.getParent()).removeView(introPage);
		View goodsPage = ViewFactory.createScrollViewWithoutTop(this);
		refreshView = (PullToRefreshScrollView) goodsPage.getTag();
		refreshView.setNeedFootLoaing(false);
		refreshView.setOnRefreshListener(new ScrollRefreshListener(this));
		goodsLayout = new LinearLayout(this);
		goodsLayout.setOrientation(LinearLayout.VERTICAL);
		refreshView.getRefreshableView().addView(goodsLayout);
		pager = findView(R.id.vp_sakura);
		// Page order matters: selectTab maps tabOne to index 0 (goods) and tabTwo to index 1
		// (introduction).
		pager.setAdapter(new ViewPageAdapter(goodsPage, introPage));
		pager.addOnPageChangeListener(new TabPageChangeListener(this));
		tabOne = findView(R.id.tv_tab_one);
		tabTwo = findView(R.id.tv_tab_two);
		tabOne.setOnClickListener(this);
		tabTwo.setOnClickListener(this);
		// Selects the goods tab first, so the tab colors and the pager index agree from the start.
		selectTab(tabOne);
		load();
	}

	void load() {
		// A call made while a request is outstanding does nothing. Both handleSuccess and
		// handleFailure clear the flag, so the next load can run.
		if (!isRefreshing) {
			isRefreshing = true;
			CampaignRequests.requestCampaignInfoTypes(campaignType, this);
		}
	}

	void selectTab(TextView tab) {
		// The selected tab gets btn_bye and the other gets gray; any argument other than tabOne
		// selects page 1.
		tabOne.setTextColor(getResources().getColor(tab == tabOne ? R.color.btn_bye : R.color.gray));
		tabTwo.setTextColor(getResources().getColor(tab == tabTwo ? R.color.btn_bye : R.color.gray));
		pager.setCurrentItem(tab == tabOne ? 0 : 1);
	}

	@Override
	public void handleSuccess(JSONObject json, String tag) {
		isRefreshing = false;
		JSONObject result = json.optJSONObject("result");
		String logo = result.optString("campaignLogo");
		// The header's top logo area is hidden when the logo URL is empty.
		logoHolder.logoTop.setVisibility(PriceFormatter.isEmpty(logo) ? View.GONE : View.VISIBLE);
		getImageLoader().displayImage(logo, logoHolder.logo);
		logoHolder.logoName.setText(result.optString("campaignName"));
		logoHolder.logoSlogan.setText(result.optString("campaignSlogan"));
		logoHolder.logoIntroduce.setText(result.optString("campaignIntroduce"));
		// The rows are cleared before rebuilding, so a refresh replaces the goods.
		goodsLayout.removeAllViews();
		List<GoodsModel> goods = ViewUtils.parseJsonList(result.optJSONArray("goodsList"), GoodsModel.class);
		for (int i = 0; i < goods.size(); i += 2) {
			View row = View.inflate(this, R.layout.item_product_list3, null);
			addCell(row, true, goods.get(i));
			if (i + 1 < goods.size()) {
				addCell(row, false, goods.get(i + 1));
			} else {
				// With an odd count, the last row's right cell ll_c2 is hidden but keeps its
				// space; for example, 3 goods give one full row and one row with only a left cell.
				row.findViewById(R.id.ll_c2).setVisibility(View.INVISIBLE);
			}
			goodsLayout.addView(row);
		}
	}

	private void addCell(View row, boolean left, GoodsModel goods) {
		// The view returned for the chosen side gets a listener that opens that goods by its
		// product goods ID.
		GoodsCellBinder.bindCell(this, row, left, goods.getGoodsImgUrl(), goods.getPdtName(),
				goods.getReferencePrice(), goods.getMarketPrice())
				.setOnClickListener(new GoodsOpenListener(this, goods.getProductGoodsId()));
	}

	@Override
	public void handleFailure(JSONObject json, String tag) {
		isRefreshing = false;
		handleErrorResponse(this, null, json, true);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		load();
	}

	@Override
	public void onClick(View v) {
		// Clicks on any other view are ignored.
		if (v == tabOne || v == tabTwo) {
			selectTab((TextView) v);
		}
	}
}
