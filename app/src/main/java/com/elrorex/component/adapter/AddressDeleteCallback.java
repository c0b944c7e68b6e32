/*
 * Handles the server reply to an address delete. When the host activity's handleResponse accepts
 * the reply, it shows a success toast, removes the address from the adapter's items and refreshes
 * the list. It reaches the adapter through the confirm and click listeners that created it.
 */
package com.elrorex.component.adapter;

import com.ohs.cfqqbuy.R;
import com.elrorex.api.model.AddressModel;
import com.elrorex.common.callback.ResponseCallback;
import com.elrorex.utils.ToastHelper;

import org.json.JSONObject;

class AddressDeleteCallback implements ResponseCallback {
	final AddressDeleteConfirmListener confirmListener;

	private final AddressModel address;

	AddressDeleteCallback(AddressDeleteConfirmListener confirmListener,
			AddressModel address) {
		this.confirmListener = confirmListener;
		this.address = address;
	}

	@Override
	public void onResponse(JSONObject responseJson, String path) {
		// When handleResponse returns false, the list is left as it is.
		if (confirmListener.listener.adapter.activity.handleResponse(responseJson)) {
			ToastHelper.show(confirmListener.listener.adapter.activity,
					confirmListener.listener.adapter.activity
							.getString(R.string.message_delete_success));
			confirmListener.listener.adapter.items.remove(address);
			confirmListener.listener.adapter.notifyDataSetChanged();
		}
	}
}
