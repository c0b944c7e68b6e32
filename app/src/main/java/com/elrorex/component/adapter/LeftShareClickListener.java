/*
 * Opens a share pop-up for a goods item in the share list. It copies the item's name, content,
 * image and distribution URL into a new GoodsModel. The goods ID is passed alongside in a bundle
 * under "IK_GOODS_ID".
 */
package com.elrorex.component.adapter;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.elrorex.api.model.DisGoodModel;
import com.elrorex.api.model.GoodsModel;
import com.elrorex.component.pop.SharePop;

class LeftShareClickListener implements View.OnClickListener {

	private final DisGoodModel goods;
	final ShareLeftAdapter adapter;
	private final View itemView;

	LeftShareClickListener(final ShareLeftAdapter adapter, final DisGoodModel goods, View itemView) {
		this.adapter = adapter;
		this.goods = goods;
		this.itemView = itemView;
	}

	@Override
	public void onClick(View v) {
		
		GoodsModel goodsModel = new GoodsModel();
		goodsModel.setGoodsName(goods.getGoodsName());
		goodsModel.setGoodsContent(goods.getGoodsContent());
		goodsModel.setGoodsImage(goods.getGoodsImage());
		// The distribution URL, not a product link, becomes the share link.
		goodsModel.setShareLink(goods.getGoodsDisURL());
		
		Bundle bundle = new Bundle();
		bundle.putString("IK_GOODS_ID", goods.getGoodsID());
		SharePop sharePop = new SharePop(adapter.activity, goodsModel, bundle);
		// The row view given at bind time anchors the pop-up, placed at the bottom, horizontally
		// centred, with zero offsets.
		sharePop.showAtLocation(itemView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}


}
