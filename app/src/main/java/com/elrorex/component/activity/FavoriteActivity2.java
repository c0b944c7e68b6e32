/*
 * Pages through the user's favorite goods in a swipe list. loadPage requests the page numbered
 * pageCount with the access token. onScroll asks for the next page once the end of the list is
 * visible. handleSuccess appends each page to the goods list the adapter displays. The loading
 * flag blocks overlapping requests, and ended stops paging once the server reports the end, an
 * empty page arrives or a request fails.
 */
package com.elrorex.component.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import com.fortysevendeg.swipelistview.SwipeListView;
import com.ohs.cfqqbuy.R;
import com.elrorex.api.model.GoodsModel;
import com.elrorex.base.BaseActivity;
import com.elrorex.component.adapter.GoodsAdapter;
import com.elrorex.constant.ApiConstants;
import com.elrorex.request.GoodsRequests;
import com.elrorex.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的收藏: 按页加载用户收藏的商品, 滑到底部加载下一页
 */
public class FavoriteActivity2 extends BaseActivity implements AbsListView.OnScrollListener {
	/**
	 * Backing list owned by this activity and shared with the adapter. It only grows, and each
	 * change must be followed by notifyDataSetChanged.
	 */
	private final List<GoodsModel> goods = new ArrayList<GoodsModel>();
	private GoodsAdapter adapter;
	private int pageCount = 1;
	private boolean loading;
	private boolean ended;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_favorite2);
		setBackVisible(true);
		setHeadTitle(getString(R.string.favorite));
		SwipeListView listView = findView(R.id.lv_favorite);
		adapter = new GoodsAdapter(this, goods, listView, this, null);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(this);
		loadPage();
	}

	private void loadPage() {
		loading = true;
		// The boolean argument is true only for the first page.
		GoodsRequests.requestGoodsPageWithCallback(null, pageCount, getAccessToken(), this, ApiConstants.GOODS_PAGE,
				pageCount == 1, this);
	}

	@Override
	public void onScroll(AbsListView view, int first, int visible, int total) {
		// Example: first 10, visible 8 and total 18 give 18 >= 18, so the next page loads. A total
		// of 0 (an empty list) never triggers a load here.
		if (!loading && !ended && total > 0 && first + visible >= total) {
			loadPage();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void handleSuccess(JSONObject jsonObj, String tag) {
		dismissLoading();
		// Replies with any other tag only dismiss loading and leave the paging state untouched.
		if (!ApiConstants.GOODS_PAGE.equals(tag)) {
			return;
		}
		loading = false;
		JSONObject result = jsonObj.optJSONObject("result");
		ended = result.optInt("endFlg", 0) == 1;
		List<GoodsModel> page = ViewUtils.parseJsonList(result.optJSONArray("goodsList"), GoodsModel.class);
		// An empty page ends paging even when endFlg was 0, so scrolling cannot repeat the same
		// empty request.
		if (page.isEmpty()) {
			ended = true;
		}
		goods.addAll(page);
		// pageCount advances only on success, so the next loadPage asks for the following page.
		pageCount++;
		adapter.notifyDataSetChanged();
	}

	@Override
	public void handleFailure(JSONObject jsonObj, String tag) {
		dismissLoading();
		if (ApiConstants.GOODS_PAGE.equals(tag)) {
			loading = false;
			// A failed page also marks the list as ended, so later scrolling does not retry it.
			ended = true;
		}
	}

	@Override
	public void onClick(View v) {
	}
}
