/*
 * Applies a confirmed one-unit decrease to a cart row. It lowers the model's quantity, updates the
 * row's count text and minus-button look, then redraws the list and recomputes the total. It does
 * all of this only when handleResponse accepts the reply.
 */
package com.elrorex.component.adapter;

import com.ohs.cfqqbuy.R;
import com.elrorex.api.model.ShopCartInfoModel;
import com.elrorex.common.callback.ResponseCallback;

import org.json.JSONObject;

class CartMinusCallback implements ResponseCallback {

	final CartMinusClickListener parent;
	private final ShopCartInfoModel model;
	private final ShoppingCartHolder holder;

	CartMinusCallback(final CartMinusClickListener parent, ShopCartInfoModel model, ShoppingCartHolder holder) {
		this.parent = parent;
		this.model = model;
		this.holder = holder;
	}

	@Override
	public void onResponse(JSONObject response, String requestId) {
		if (parent.adapter.activity.handleResponse(response)) {
			// The quantity is a string, so it is parsed, lowered and written back, clamped at "0".
			// For example "3" becomes "2".
			int count = Integer.parseInt(model.getGoodsNum()) - 1;
			model.setGoodsNum(count < 0 ? "0" : count + "");
			// A result of "1" switches the minus button to the look it has when no further
			// decrease is allowed, the same rule getView uses.
			if (model.getGoodsNum().equals("1")) {
				holder.minusView.setBackgroundResource(R.drawable.border_backtrans_one);
			}
			holder.countView.setText(model.getGoodsNum());
			parent.adapter.notifyDataSetChanged();
			parent.adapter.listView.g();
			parent.adapter.refreshTotal();
		}
	}
}
