/*
 * Edits one address. onCreate fills six EditTexts from the AddressModel in the Intent. Save sends
 * all six fields plus the token and address ID through AddressRequests, and a successful reply to
 * that request shows a toast and closes the page. Deleting is handed to AddressDeleteClickListener
 * with the address ID.
 */
package com.elrorex.component.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ohs.cfqqbuy.R;
import com.elrorex.api.model.AddressModel;
import com.elrorex.base.BaseActivity;
import com.elrorex.constant.ApiConstants;
import com.elrorex.request.AddressRequests;
import com.elrorex.utils.ToastHelper;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 编辑 IK_COMMON 给的收货地址; 保存后返回, 删除经 AddressDeleteClickListener
 */
public class AddressEditActivity extends BaseActivity {
	/**
	 * FIELD_IDS, FIELD_KEYS and the values array in onCreate are matched by index. A new field
	 * must be added at the same position in all three.
	 */
	private static final int[] FIELD_IDS = { R.id.et_receive_name, R.id.et_receive_mobile, R.id.et_receive_pro,
			R.id.et_receive_city, R.id.et_receive_street, R.id.et_receive_detail };
	private static final String[] FIELD_KEYS = { "receiveName", "receiveMobile", "receivePro", "receiveCity",
			"receiveStreet", "receiveDetail" };
	private AddressModel address;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_address_edit);
		setBackVisible(true);
		setHeadTitle(getString(R.string.address_edit));
		// The Intent must carry an AddressModel under IK_COMMON; it is used below without a null
		// check.
		address = (AddressModel) getIntent().getSerializableExtra("IK_COMMON");
		String[] values = { address.getReceiveName(), address.getReceiveMobile(), address.getReceivePro(),
				address.getReceiveCity(), address.getReceiveStreet(), address.getReceiveDetail() };
		for (int i = 0; i < FIELD_IDS.length; i++) {
			((EditText) findView(FIELD_IDS[i])).setText(values[i]);
		}
		findView(R.id.tv_save).setOnClickListener(this);
		findView(R.id.tv_delete).setOnClickListener(new AddressDeleteClickListener(this, address.getAddressID()));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_save) {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("accessToken", getAccessToken());
			params.put("addressID", address.getAddressID());
			for (int i = 0; i < FIELD_IDS.length; i++) {
				// Every field is sent even when unchanged, so the request always carries the full
				// address.
				params.put(FIELD_KEYS[i], getText((EditText) findView(FIELD_IDS[i])));
			}
			AddressRequests.requestAddressWithParams(this, ApiConstants.ADDRESS_WITH_PARAMS, params);
		}
	}

	@Override
	public void handleSuccess(JSONObject jsonObj, String tag) {
		dismissLoading();
		// Replies with other tags only clear the loading state.
		if (ApiConstants.ADDRESS_WITH_PARAMS.equals(tag)) {
			ToastHelper.show(this, getString(R.string.save_success));
			back();
		}
	}

	@Override
	public void handleFailure(JSONObject jsonObj, String tag) {
		dismissLoading();
	}
}
