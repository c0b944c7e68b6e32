/*
 * Removes a cart row after the server accepts a single-item delete that was confirmed from a row's
 * delete icon. It reaches the adapter through two parent links and leaves everything untouched
 * when handleResponse returns false.
 */
package com.elrorex.component.adapter;

import org.json.JSONObject;

import com.elrorex.common.callback.ResponseCallback;

class CartRemoveCallback implements ResponseCallback {

	final CartRemoveConfirmListener parent;
	private final int position;

	CartRemoveCallback(final CartRemoveConfirmListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public void onResponse(JSONObject response, String requestId) {
		if (parent.parent.adapter.activity.handleResponse(response)) {
			// Removes by the position captured at bind time rather than by item identity.
			parent.parent.adapter.cartItems.remove(position);
			if (parent.parent.adapter.cartItems.size()==0) {
				// An emptied cart detaches the list view from the footer layout.
				parent.parent.adapter.footerLayout.removeView(parent.parent.adapter.listView);
			}
			parent.parent.adapter.notifyDataSetChanged();
			parent.parent.adapter.listView.g();
			parent.parent.adapter.refreshTotal();
		}
	}
}
