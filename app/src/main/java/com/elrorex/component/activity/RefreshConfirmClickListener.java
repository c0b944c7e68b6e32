/*
 * When the user confirms the dialog, this clears DiscountBuyActivity10's content rows and calls
 * load() again, so the rows are rebuilt from fresh responses instead of being appended.
 */
package com.elrorex.component.activity;

import android.content.DialogInterface;

class RefreshConfirmClickListener implements DialogInterface.OnClickListener {
	final DiscountBuyActivity10 activity;

	RefreshConfirmClickListener(DiscountBuyActivity10 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 两个请求都重新发送, 先清掉已有的行
		activity.contentLayout.removeAllViews();
		activity.load();
	}
}
