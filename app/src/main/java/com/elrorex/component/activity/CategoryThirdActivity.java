/*
 * Lists the goods of one third-level category in a grid. The header title and category ID come
 * from intent extras, load sends the category request, and handleSuccess gives the grid a new
 * adapter built from the parsed goods list. Grid taps go to a GoodsOpenListener built with a null
 * goods ID. The activity is also the retry-dialog listener, so a failed request is reissued
 * through load.
 */
package com.elrorex.component.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.ohs.cfqqbuy.R;
import com.elrorex.api.model.PopularGoods;
import com.elrorex.base.BaseActivity;
import com.elrorex.component.adapter.PopularGoodsAdapter;
import com.elrorex.constant.ApiConstants;
import com.elrorex.request.CategoryRequests;
import com.elrorex.utils.ViewUtils;

import org.json.JSONObject;

/**
 * 三级分类商品("00" 三级分类ID, "美妆个护" 二级分类名)
 */
public class CategoryThirdActivity extends BaseActivity implements DialogInterface.OnClickListener {
	private GridView goodsGrid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_category_third);
		setHeadTitle(getIntent().getStringExtra("美妆个护"));
		setBackVisible(true);
		goodsGrid = findView(R.id.gv_goods);
		goodsGrid.setOnItemClickListener(new GoodsOpenListener(this, null));
		load();
	}

	private void load() {
		// Reads the ID from the intent on every call, so a retry asks for the same category again.
		CategoryRequests.requestGoodsByCategory(null, null, getIntent().getStringExtra("00"), this, this,
				ApiConstants.GOODS_BY_CATEGORY);
	}

	@Override
	public void handleSuccess(JSONObject json, String tag) {
		// Each success builds a new adapter, so a retry replaces the grid contents instead of
		// appending to them.
		goodsGrid.setAdapter(new PopularGoodsAdapter(this, ViewUtils.parseJsonList(
				json.optJSONObject("result").optJSONArray("goodsList"), PopularGoods.class)));
	}

	@Override
	public void handleFailure(JSONObject json, String tag) {
		handleErrorResponse(this, null, json, true);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		load();
	}

	@Override
	public void onClick(View v) {
	}
}
