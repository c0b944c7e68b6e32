/*
 * Click handler for a cart line's delete button. A tap opens a confirm dialog, and that dialog's
 * listener later sends the delete and updates the list.
 */
package com.elrorex.component.adapter;

import android.view.View;

import com.ohs.cfqqbuy.R;
import com.elrorex.api.model.ShopCartInfoModel;

/**
 * Asks for confirmation first. Nothing is sent until the dialog listener runs.
 */
class CartDeleteClickListener implements View.OnClickListener {

	private final ShopCartInfoModel model;
	/**
	 * Index into cartItems taken when the row was bound. The callback removes this index once the
	 * server accepts the delete.
	 */
	private final int position;
	final ShopCartAdapter adapter;

	CartDeleteClickListener(final ShopCartAdapter adapter, ShopCartInfoModel model, int position) {
		this.adapter = adapter;
		this.model = model;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.showConfirm(R.string.system_tip, R.string.is_delete_cart, new CartDeleteConfirmListener(this, model, position));
	}
	
}
