/*
 * Shows second-level categories in a list. onCreate sets up the header and requests the first
 * page. On success, the result's second-level list, title and banner URL feed a
 * CategorySecondAdapter. On failure, this activity is handed to the error handler as the dialog
 * listener, so the dialog button calls load again and repeats the same request.
 */
package com.elrorex.component.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.ohs.cfqqbuy.R;
import com.elrorex.api.model.CategorySecondModel;
import com.elrorex.base.BaseActivity;
import com.elrorex.component.adapter.CategorySecondAdapter;
import com.elrorex.constant.ApiConstants;
import com.elrorex.request.CategoryRequests;
import com.elrorex.utils.ViewUtils;

import org.json.JSONObject;

/**
 * 分类: 二级分类及其三级分类格子, 点三级分类进该类商品
 */
public class CategoryActivity extends BaseActivity implements DialogInterface.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_category);
		setHeadTitle("分类");
		setBackVisible(true);
		load();
	}

	/**
	 * Requests page "1" with size "20"; this activity is passed both as the context and as the
	 * receiver of the reply.
	 */
	private void load() {
		CategoryRequests.requestPagedList(this, this, ApiConstants.CATEGORY_PAGED_LIST, "1", "20");
	}

	@Override
	public void handleSuccess(JSONObject json, String tag) {
		dismissLoading();
		// Assumes the reply carries a "result" object; the next lines read the list, title and
		// banner from it without a null check.
		JSONObject result = json.optJSONObject("result");
		((ListView) findView(R.id.lv_category)).setAdapter(new CategorySecondAdapter(this,
				ViewUtils.parseJsonList(result.optJSONArray("secondClassList"), CategorySecondModel.class),
				result.optString("title"), result.optString("bannerUrl")));
	}

	@Override
	public void handleFailure(JSONObject json, String tag) {
		dismissLoading();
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
