/*
 * Opens the address edit screen for the tapped row. The whole AddressModel is passed as a
 * serializable extra under the key IK_COMMON, so the edit activity has to read it with that same
 * key.
 */
package com.elrorex.component.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.elrorex.api.model.AddressModel;
import com.elrorex.component.activity.AddressEditActivity;

class AddressEditClickListener implements OnClickListener {
	final ActivityHost adapter;

	private final AddressModel address;

	AddressEditClickListener(ActivityHost adapter, AddressModel address) {
		this.adapter = adapter;
		this.address = address;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("IK_COMMON", address);
		adapter.activity.jumpActivity(AddressEditActivity.class, bundle);
	}
}
