/*
 * Click handler for a cart line's delete icon. It opens the same confirm dialog as the delete
 * button, and the removal is sent only from the dialog's listener.
 */
package com.elrorex.component.adapter;

import android.view.View;

import com.ohs.cfqqbuy.R;
import com.elrorex.api.model.ShopCartInfoModel;

/**
 * Bound to the delete icon. It asks for confirmation before anything is sent.
 */
class CartRemoveClickListener implements View.OnClickListener {

	private final ShopCartInfoModel model;
	/**
	 * Row index fixed at bind time. It is passed on so the remove callback can drop that entry
	 * from cartItems.
	 */
	private final int position;
	final ShopCartAdapter adapter;

	CartRemoveClickListener(final ShopCartAdapter adapter, ShopCartInfoModel model, int position) {
		this.adapter = adapter;
		this.model = model;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.showConfirm(R.string.system_tip, R.string.is_delete_cart, new CartRemoveConfirmListener(this, model, position));
	}
	
}
