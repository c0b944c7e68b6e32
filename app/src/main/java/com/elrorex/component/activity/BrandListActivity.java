/*
 * Loads the brand categories once in onCreate and shows them in a list. Each category's brands and
 * the reply's shared image URL go to BrandCategoryAdapter. A click on the failure dialog reloads.
 */
package com.elrorex.component.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.ohs.cfqqbuy.R;
import com.elrorex.api.model.CategoryBrandModel;
import com.elrorex.base.BaseActivity;
import com.elrorex.component.adapter.BrandCategoryAdapter;
import com.elrorex.constant.ApiConstants;
import com.elrorex.request.MiscRequests;
import com.elrorex.utils.ViewUtils;

import org.json.JSONObject;

/**
 * 品牌: 按分类列出品牌, 点品牌进品牌详情
 */
public class BrandListActivity extends BaseActivity implements DialogInterface.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_brand_list);
		// The title is fixed text, not a string resource.
		setHeadTitle("品牌");
		setBackVisible(true);
		load();
	}

	private void load() {
		MiscRequests.requestPublicList(this, this, ApiConstants.PUBLIC_LIST);
	}

	@Override
	public void handleSuccess(JSONObject json, String tag) {
		dismissLoading();
		// The reply's result holds both brandCategoryList and imgUrl; a missing imgUrl reads as an
		// empty string through optString.
		JSONObject result = json.optJSONObject("result");
		((ListView) findView(R.id.lv_brand)).setAdapter(new BrandCategoryAdapter(this,
				ViewUtils.parseJsonList(result.optJSONArray("brandCategoryList"), CategoryBrandModel.class),
				result.optString("imgUrl")));
	}

	@Override
	public void handleFailure(JSONObject json, String tag) {
		dismissLoading();
		handleErrorResponse(this, null, json, true);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Retry path: reloads the whole list.
		load();
	}

	@Override
	public void onClick(View v) {
	}
}
