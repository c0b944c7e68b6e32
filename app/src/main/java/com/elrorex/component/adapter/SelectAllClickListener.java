/*
 * Applies the select-all box's state to every cart line through the adapter.
 */
package com.elrorex.component.adapter;

import android.view.View;
import android.widget.CheckBox;

/**
 * 全选框：按其新状态勾选或取消全部商品
 */
class SelectAllClickListener implements View.OnClickListener {
	final ShopCartAdapter adapter;
	private final CheckBox selectAllBox;

	SelectAllClickListener(ShopCartAdapter adapter, CheckBox selectAllBox) {
		this.adapter = adapter;
		this.selectAllBox = selectAllBox;
	}

	@Override
	public void onClick(View v) {
		// A CheckBox flips its state before its click listener runs, so this reads the new value.
		adapter.setAllChecked(selectAllBox.isChecked());
	}
}
