/*
 * Sends an uncollect request for the row's goods and removes the row locally at once, without
 * waiting for the response.
 */
package com.elrorex.component.adapter;

import android.view.View;

import com.elrorex.api.model.GoodsModel;
import com.elrorex.constant.ApiConstants;
import com.elrorex.request.GoodsCartRequests;

/**
 * 取消收藏并移除该行
 */
class GoodsDeleteClickListener implements View.OnClickListener {
	final GoodsAdapter adapter;
	private final GoodsModel goods;

	GoodsDeleteClickListener(GoodsAdapter adapter, GoodsModel goods) {
		this.adapter = adapter;
		this.goods = goods;
	}

	@Override
	public void onClick(View v) {
		GoodsCartRequests.updateGoodsCollect(adapter.activity.getAccessToken(), goods.getGoodsID(), false,
				adapter.activity, ApiConstants.GOODS_COLLECT);
		adapter.swipeList.g();
		// Removal matches by object equality, and the notify call then redraws the list without
		// that item.
		adapter.items.remove(goods);
		adapter.notifyDataSetChanged();
	}
}
