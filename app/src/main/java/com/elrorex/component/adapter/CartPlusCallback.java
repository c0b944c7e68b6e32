/*
 * Applies a confirmed one-unit increase to a cart row. It raises the model's quantity, shows the
 * new count, restores the normal minus-button look, then redraws and recomputes the total, but
 * only after handleResponse accepts the reply.
 */
package com.elrorex.component.adapter;

import com.ohs.cfqqbuy.R;
import com.elrorex.api.model.ShopCartInfoModel;
import com.elrorex.common.callback.ResponseCallback;

import org.json.JSONObject;

class CartPlusCallback implements ResponseCallback {

	final CartPlusClickListener parent;
	private final ShopCartInfoModel model;
	private final ShoppingCartHolder holder;

	CartPlusCallback(final CartPlusClickListener parent, ShopCartInfoModel model, ShoppingCartHolder holder) {
		this.parent = parent;
		this.model = model;
		this.holder = holder;
	}

	@Override
	public void onResponse(JSONObject response, String requestId) {
		if (parent.adapter.activity.handleResponse(response)) {
			// Parses the string quantity, adds one and stores it back as a string. For example "1"
			// becomes "2".
			model.setGoodsNum(Integer.parseInt(model.getGoodsNum()) + 1 + "");
			holder.countView.setText(model.getGoodsNum());
			// Any result above 1 re-enables the minus look. Going from "1" to "2" undoes the
			// single-unit look that getView or CartMinusCallback set.
			if (Integer.parseInt(model.getGoodsNum()) > 1) {
				holder.minusView.setBackgroundResource(R.drawable.border_backtrans);
			}
			parent.adapter.notifyDataSetChanged();
			parent.adapter.listView.g();
			parent.adapter.refreshTotal();
		}
	}
}
