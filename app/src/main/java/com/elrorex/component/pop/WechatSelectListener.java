/*
 * Click handler for the WeChat pay row: records WeChat as the chosen method on the shared popup
 * and checks its box while unchecking Alipay's.
 */
package com.elrorex.component.pop;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;

class WechatSelectListener implements OnClickListener {
	final OrderConfirmPopup popup;
	private final CheckBox alipayBox;
	private final CheckBox wechatBox;

	WechatSelectListener(OrderConfirmPopup orderConfirmPopup, CheckBox alipayBox,
			CheckBox wechatBox) {
		this.popup = orderConfirmPopup;
		this.alipayBox = alipayBox;
		this.wechatBox = wechatBox;
	}

	@Override
	public void onClick(View v) {
		// payType 1 selects WeChat. Setting both boxes here keeps the two choices mutually
		// exclusive.
		popup.payType = 1;
		alipayBox.setChecked(false);
		// Because the box is set to true rather than toggled, a repeat click leaves WeChat
		// selected.
		wechatBox.setChecked(true);
	}
}
