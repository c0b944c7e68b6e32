/*
 * Handles a tap on an address's delete control by asking AddressEditActivity to show a
 * confirmation dialog. The deletion itself is left to a DeleteConfirmListener, which receives this
 * listener and the address id.
 */
package com.elrorex.component.activity;

import android.view.View;

import com.ohs.cfqqbuy.R;

/**
 * 删除监听器
 */
class AddressDeleteClickListener implements View.OnClickListener {

	final AddressEditActivity activity;
	private final String addressId;

	AddressDeleteClickListener(AddressEditActivity activity, String addressId) {
		this.activity = activity;
		this.addressId = addressId;
	}

	@Override
	public void onClick(View v) {
		activity.showConfirm(R.string.system_tip, R.string.is_delete_address, new DeleteConfirmListener(this, addressId));
	}
}
