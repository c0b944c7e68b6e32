/*
 * Runs when the confirm dialog is clicked. It builds delete parameters from the current access
 * token and the address ID, then posts them to the delete-address endpoint. The reply goes to an
 * AddressDeleteCallback that carries this listener, so the callback can reach the adapter through
 * the same chain.
 */
package com.elrorex.component.adapter;

import android.content.DialogInterface;

import com.elrorex.constant.ApiConstants;
import com.elrorex.api.model.AddressModel;
import com.elrorex.api.param.AddressParam;

class AddressDeleteConfirmListener implements
		DialogInterface.OnClickListener {
	final AddressDeleteClickListener listener;

	private final AddressModel address;

	AddressDeleteConfirmListener(AddressDeleteClickListener listener,
			AddressModel address) {
		this.listener = listener;
		this.address = address;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AddressParam param = new AddressParam();
		param.setAccessToken(listener.adapter.activity.getAccessToken());
		param.setAddressID(address.getAddressID());
		listener.adapter.activity.requestData(ApiConstants.DELETE_ADDRESS,
				param.toParam(), ApiConstants.DELETE_ADDRESS,
				new AddressDeleteCallback(this, address));
	}
}
