/*
 * Three tabs share one ListView: choosing a tab swaps in that tab's adapter and recolours the tab
 * labels. The first resume while logged in fires three requests, and each reply is routed by tag
 * to adapter 0, 1 or 2, replacing its items in place. The base list reply also carries the rule
 * URL that the right title button opens.
 */
package com.elrorex.component.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ohs.cfqqbuy.R;
import com.elrorex.api.model.DisGoodModel;
import com.elrorex.base.BaseActivity;
import com.elrorex.base.BaseListAdapter;
import com.elrorex.component.adapter.ShareLeftAdapter;
import com.elrorex.component.adapter.ShareRankAdapter;
import com.elrorex.component.adapter.ShareUserAdapter;
import com.elrorex.constant.ApiConstants;
import com.elrorex.request.StarRequests;
import com.elrorex.utils.PriceFormatter;
import com.elrorex.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 晒货达人: 排行榜 / 我的晒货 / 晒货记录三页(需登录); 右上按钮打开活动规则
 */
public class ShareStarActivity extends BaseActivity {
	/**
	 * Created once in onCreate and kept for the life of the page. showTab swaps them into the
	 * list, and replies fill them even while their tab is hidden.
	 */
	private final BaseListAdapter<?>[] adapters = new BaseListAdapter<?>[3];
	private TextView[] tabs;
	private ListView listView;
	private String ruleUrl;
	/**
	 * Prevents the three requests from repeating on later resumes. It is set before they are sent,
	 * so a failed load is not retried here.
	 */
	private boolean loaded;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_share_star);
		setHeadTitle("晒货达人");
		setBackVisible(true);
		setHeadColor(R.color.share_start_red);
		setRightButton(true, "规则", 0);
		adapters[0] = new ShareRankAdapter(this, new ArrayList<DisGoodModel>());
		adapters[1] = new ShareLeftAdapter(this, new ArrayList<DisGoodModel>());
		adapters[2] = new ShareUserAdapter(this, new ArrayList<DisGoodModel>());
		listView = findView(R.id.lv_star);
		tabs = new TextView[] { findView(R.id.tv_tab_rank), findView(R.id.tv_tab_mine), findView(R.id.tv_tab_record) };
		for (TextView tab : tabs) {
			tab.setOnClickListener(this);
		}
		showTab(0);
		// Loading waits for onResume, which runs after this call and again on returning to the
		// page, so a login completed in between still triggers it.
		checkLogin();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!loaded && isLogin()) {
			loaded = true;
			StarRequests.requestBaseParamList(this, ApiConstants.STAR_BASE_LIST);
			// Requests page 1 only; no later page is requested here.
			StarRequests.requestPagedParamList(this, ApiConstants.STAR_PAGED_LIST, 1);
			StarRequests.requestMapAccount(this, ApiConstants.STAR_ACCOUNT);
		}
	}

	private void showTab(int index) {
		listView.setAdapter(adapters[index]);
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setTextColor(getResources().getColor(i == index ? R.color.share_start_red : R.color.gray));
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleSuccess(JSONObject json, String tag) {
		dismissLoading();
		JSONObject result = json.optJSONObject("result");
		// Any tag other than the base or paged list, such as STAR_ACCOUNT, lands in index 2 and is
		// read from disList.
		int index = ApiConstants.STAR_BASE_LIST.equals(tag) ? 0 : ApiConstants.STAR_PAGED_LIST.equals(tag) ? 1 : 2;
		if (index == 0) {
			ruleUrl = result.optString("ruleUrl");
		}
		// Unchecked cast: all three adapters were built with DisGoodModel lists. The list is
		// changed in place, so the adapter keeps its reference.
		List<DisGoodModel> items = (List<DisGoodModel>) adapters[index].items;
		items.clear();
		items.addAll(ViewUtils.parseJsonList(result.optJSONArray(index == 2 ? "disList" : "goodsList"),
				DisGoodModel.class));
		adapters[index].notifyDataSetChanged();
	}

	@Override
	public void handleFailure(JSONObject json, String tag) {
		dismissLoading();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_title_right) {
			// Does nothing until the base list reply has set the rule URL.
			if (!PriceFormatter.isEmpty(ruleUrl)) {
				Bundle bundle = new Bundle();
				bundle.putString("IK_URL", ruleUrl);
				bundle.putString("IK_TITLE", "活动规则");
				jumpActivity(WebViewActivity.class, bundle);
			}
			return;
		}
		for (int i = 0; i < tabs.length; i++) {
			if (v == tabs[i]) {
				showTab(i);
			}
		}
	}
}
