/*
 * Click handler for the Alipay pay row: records Alipay as the chosen method on the shared popup
 * and checks its box while unchecking WeChat's.
 */
package com.elrorex.component.pop;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;

class AlipaySelectListener implements OnClickListener {
	final OrderConfirmPopup popup;
	private final CheckBox alipayBox;
	private final CheckBox wechatBox;

	AlipaySelectListener(OrderConfirmPopup orderConfirmPopup, CheckBox alipayBox,
			CheckBox wechatBox) {
		this.popup = orderConfirmPopup;
		this.alipayBox = alipayBox;
		this.wechatBox = wechatBox;
	}

	@Override
	public void onClick(View v) {
		// payType 0 selects Alipay. Setting both boxes here keeps the two choices mutually
		// exclusive.
		popup.payType = 0;
		// Because the box is set to true rather than toggled, a repeat click leaves Alipay
		// selected.
		alipayBox.setChecked(true);
		wechatBox.setChecked(false);
	}
}
