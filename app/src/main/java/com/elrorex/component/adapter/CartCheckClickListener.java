/*
 * Toggles one cart line's checked flag on the model, then brings the totals, the line's checkbox
 * and the select-all box into line with it.
 */
package com.elrorex.component.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.elrorex.api.model.ShopCartInfoModel;

/**
 * 勾选或取消一行商品，并更新全选状态和总价
 */
class CartCheckClickListener implements View.OnClickListener {
	final ShopCartAdapter adapter;
	private final CheckBox checkBox;
	private final ShopCartInfoModel goods;

	CartCheckClickListener(ShopCartAdapter adapter, CheckBox checkBox, ShopCartInfoModel goods) {
		this.adapter = adapter;
		this.checkBox = checkBox;
		this.goods = goods;
	}

	@Override
	public void onClick(View v) {
		goods.setChecked(!goods.isChecked());
		// Runs after the flag is flipped, so the total already counts the new state.
		adapter.refreshTotal();
		checkBox.setChecked(goods.isChecked());
		adapter.updateSelectAllState();
	}
}
