/*
 * Click handler for one address in a list: a tap starts the order-confirm screen through the
 * host's activity and passes that AddressModel in a Bundle.
 */
package com.elrorex.component.adapter;

import android.os.Bundle;
import android.view.View;

import com.elrorex.api.model.AddressModel;
import com.elrorex.component.activity.OrderConfrimActivity;

/**
 * Opens OrderConfrimActivity through the host's activity, with the tapped address serialized under
 * "IK_COMMON".
 */
class AddressClickListener implements View.OnClickListener {

	/**
	 * Only its activity field is used, to start the next screen.
	 */
	final ActivityHost adapter;
	private final AddressModel address;

	AddressClickListener(final ActivityHost adapter, final AddressModel address) {
		this.adapter = adapter;
		this.address = address;
	}

	@Override
	public void onClick(View v) {
		Bundle args = new Bundle();
		// The started screen can read the address back only under this same key.
		args.putSerializable("IK_COMMON", address);
		adapter.activity.goToActivity(OrderConfrimActivity.class,args);
	}

}
