/*
 * Reports the add-to-cart result. If the activity's handleResponse rejects the reply, it shows a
 * failure toast. Otherwise it shows a success toast and refreshes the goods list through the
 * adapter held by the click listener.
 */
package com.elrorex.component.adapter;

import com.elrorex.common.callback.ResponseCallback;
import com.elrorex.utils.ToastHelper;

import org.json.JSONObject;

class ShoppingCartAddCallback implements ResponseCallback {
	final ShoppingCartAddClickListener clickListener;

	ShoppingCartAddCallback(ShoppingCartAddClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onResponse(JSONObject response, String path) {
		if (!clickListener.adapter.activity.handleResponse(response)) {
			ToastHelper.show(clickListener.adapter.activity, "加入购物车失败");
		} else {
			ToastHelper.show(clickListener.adapter.activity, "加入购物车成功");
			clickListener.adapter.notifyDataSetChanged();
		}
	}
}
