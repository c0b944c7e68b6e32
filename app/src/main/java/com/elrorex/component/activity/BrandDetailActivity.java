/*
 * Shows one brand's goods in a grid. onCreate requests the first page of goods for the brand from
 * the Intent. The reply is parsed into PopularGoods for a new adapter, and a click on the failure
 * dialog reloads.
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
import com.elrorex.request.GoodsRequests;
import com.elrorex.utils.ViewUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 品牌详情: 该品牌的商品("brandName" 品牌名, "" 品牌ID)
 */
public class BrandDetailActivity extends BaseActivity implements DialogInterface.OnClickListener {
	private GridView goodsGrid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_brand_detail);
		setHeadTitle(getIntent().getStringExtra("brandName"));
		setBackVisible(true);
		goodsGrid = findView(R.id.gv_goods);
		// Grid item clicks go to GoodsOpenListener, which gets null as its second argument here.
		goodsGrid.setOnItemClickListener(new GoodsOpenListener(this, null));
		load();
	}

	private void load() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("brandID", getIntent().getStringExtra(""));
		// Always page 1; no later pages are requested here.
		params.put("pageCount", "1");
		GoodsRequests.requestGoodsMap(this, ApiConstants.GOODS_MAP, params);
	}

	@Override
	public void handleSuccess(JSONObject json, String tag) {
		dismissLoading();
		// A new adapter is set on each reply, replacing whatever was shown.
		goodsGrid.setAdapter(new PopularGoodsAdapter(this, ViewUtils.parseJsonList(
				json.optJSONObject("result").optJSONArray("goodsList"), PopularGoods.class)));
	}

	@Override
	public void handleFailure(JSONObject json, String tag) {
		dismissLoading();
		// A dialog click calls the onClick below, which reloads.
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
