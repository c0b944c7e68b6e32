/*
 * Shows the order number, paid amount and payment method of a completed payment, all read from
 * intent extras. The page sends no requests, so its reply and click handlers do nothing.
 */
package com.elrorex.component.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ohs.cfqqbuy.R;
import com.elrorex.api.model.OrderConfirmInfo;
import com.elrorex.base.BaseActivity;
import com.elrorex.utils.PriceFormatter;

import org.json.JSONObject;

/**
 * 支付成功: 显示 IK_COMMON 的订单和 IK_LIST 的支付方式(0 支付宝, 1 微信)
 */
public class PaySuccessActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_pay_success);
		setBackVisible(true);
		setHeadTitle(getString(R.string.pay_success));
		// IK_COMMON must be present; its order number and pay amount fill the labels.
		OrderConfirmInfo info = (OrderConfirmInfo) getIntent().getSerializableExtra("IK_COMMON");
		Object payType = getIntent().getSerializableExtra("IK_LIST");
		((TextView) findView(R.id.tv_order_no)).setText(getString(R.string.order_no_label, info.getOrderNo()));
		((TextView) findView(R.id.tv_pay_amount)).setText(getString(R.string.order_total,
				PriceFormatter.formatPrice(info.getPayAmount(), 1)));
		((TextView) findView(R.id.tv_pay_type)).setText(getString(R.string.pay_way,
				getString(Integer.valueOf(1).equals(payType) ? R.string.weixin : R.string.zhifubao)));
	}

	@Override
	public void handleSuccess(JSONObject jsonObj, String tag) {
	}

	@Override
	public void handleFailure(JSONObject jsonObj, String tag) {
	}

	@Override
	public void onClick(View v) {
	}
}
