/*
 * Reacts to a tap on an address row's delete control by opening a confirm dialog. The delete
 * request is sent only from the AddressDeleteConfirmListener handed to that dialog, not from here.
 */
package com.elrorex.component.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.ohs.cfqqbuy.R;
import com.elrorex.api.model.AddressModel;

class AddressDeleteClickListener implements OnClickListener {
	final ActivityHost adapter;

	private final AddressModel address;

	AddressDeleteClickListener(ActivityHost adapter, AddressModel address) {
		this.adapter = adapter;
		this.address = address;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.showConfirm(R.string.system_tip,
				R.string.is_delete_address,
				new AddressDeleteConfirmListener(this, address));
		adapter.listView.g();
	}
}
