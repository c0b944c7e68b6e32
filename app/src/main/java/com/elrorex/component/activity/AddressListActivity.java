/*
 * Lists the user's addresses. The list reloads on every resume, so returning from the edit page
 * shows saved changes. Each reply replaces the contents of the list shared with the ActivityHost
 * adapter.
 */
package com.elrorex.component.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.fortysevendeg.swipelistview.SwipeListView;
import com.ohs.cfqqbuy.R;
import com.elrorex.api.model.AddressModel;
import com.elrorex.base.BaseActivity;
import com.elrorex.component.adapter.ActivityHost;
import com.elrorex.constant.ApiConstants;
import com.elrorex.request.AddressRequests;
import com.elrorex.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 收货地址列表: 左滑删除, 点编辑进入编辑页
 */
public class AddressListActivity extends BaseActivity implements DialogInterface.OnClickListener {
	/**
	 * Final and shared with the adapter, so it is refilled in place rather than replaced.
	 */
	private final List<AddressModel> addresses = new ArrayList<AddressModel>();
	private ActivityHost adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_address_list);
		setBackVisible(true);
		setHeadTitle(getString(R.string.address_list));
		SwipeListView listView = findView(R.id.lv_address);
		adapter = new ActivityHost(this, addresses, listView);
		listView.setAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		load();
	}

	private void load() {
		AddressRequests.requestAddressList(this, ApiConstants.ADDRESS_LIST);
	}

	@Override
	public void handleSuccess(JSONObject jsonObj, String tag) {
		dismissLoading();
		// Clearing first keeps a reload from appending duplicates.
		addresses.clear();
		addresses.addAll(ViewUtils.parseJsonList(jsonObj.optJSONObject("result").optJSONArray("addressInfo"),
				AddressModel.class));
		adapter.notifyDataSetChanged();
	}

	@Override
	public void handleFailure(JSONObject jsonObj, String tag) {
		dismissLoading();
		// A dialog click reaches the DialogInterface onClick below, which reloads, so the dialog
		// acts as a retry.
		handleErrorResponse(this, null, jsonObj, true);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		load();
	}

	@Override
	public void onClick(View v) {
	}
}
