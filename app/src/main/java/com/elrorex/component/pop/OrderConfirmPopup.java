/*
 * Shows the order confirmation bottom popup: address, receiver, order number and formatted pay
 * amount. An agreement checkbox gates the submit button, and the Alipay and WeChat rows appear
 * only when the order offers them. Submit sends a PAY_ORDER request handled by
 * SubmitOrderCallback, while startAlipay and startPay act on a pay response. The Alipay outcome is
 * handled by PayResultHandler, which reads and changes this popup's fields. On
 * OrderConfrimActivity, dismiss asks for confirmation while confirmOnDismiss is true; closePopup,
 * the startPay path and the result handler close the popup without that prompt.
 */
package com.elrorex.component.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ohs.cfqqbuy.R;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.elrorex.api.model.EcommerceOrderModel;
import com.elrorex.api.model.OrderConfirmInfo;
import com.elrorex.api.model.PaymentMethodInfo;
import com.elrorex.api.param.OrderParam;
import com.elrorex.base.BaseActivity;
import com.elrorex.component.activity.AlipayWebViewActivity;
import com.elrorex.component.activity.OrderConfrimActivity;
import com.elrorex.constant.ApiConstants;
import com.elrorex.utils.PriceFormatter;
import com.elrorex.utils.ViewUtils;
import com.elrorex.utils.WeChatHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderConfirmPopup extends PopupWindow implements OnClickListener {
	BaseActivity activity;
	View contentView;
	String orderNo;
	/**
	 * Starts at 0 and is passed to PaySuccessActivity under IK_LIST after a successful Alipay
	 * payment.
	 */
	int payType = 0;
	/**
	 * The no-arg Handler constructor binds it to the Looper of the thread that builds the popup,
	 * so its messages are handled on that thread.
	 */
	Handler handler = new PayResultHandler(this);
	/**
	 * When false, dismiss closes the popup at once instead of asking whether to cancel payment;
	 * PayResultHandler clears it before closing.
	 */
	boolean confirmOnDismiss = true;
	EcommerceOrderModel order;
	OrderConfirmInfo orderInfo;
	private String agreementUrl;
	private IWXAPI wxApi;
	Boolean fromConfirm;

	public OrderConfirmPopup(Activity context, OrderConfirmInfo orderInfo,
			String agreementUrl, EcommerceOrderModel order, Boolean fromConfirm) {
		super(context);
		this.order = order;
		// Copies the order number onto the order model, which startPay later passes to
		// WeChatHelper.
		this.order.orderId = orderInfo.getOrderNo();
		this.orderInfo = orderInfo;
		this.agreementUrl = agreementUrl;
		this.fromConfirm = fromConfirm;
		this.orderNo = orderInfo.getOrderNo();
		this.activity = (BaseActivity) context;

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

		contentView = inflater.inflate(R.layout.pop_order_confrim, null);
		TextView tv = (TextView) contentView.findViewById(R.id.tv_address);
		tv.setText(orderInfo.getAddress());

		tv = (TextView) contentView.findViewById(R.id.tv_orderno);
		tv.setText(orderInfo.getOrderNo());

		tv = (TextView) contentView.findViewById(R.id.tv_pay_amount);
		tv.setText(PriceFormatter.format(orderInfo.getPayAmount(),
				1));
		
		ImageView imageView = (ImageView) contentView.findViewById(R.id.tv_close);
		imageView.setOnClickListener(this);
		
		tv = (TextView) contentView.findViewById(R.id.tv_xy);
		tv.setOnClickListener(this);
				
		tv = (TextView) contentView.findViewById(R.id.tv_reveiveName);
        tv.setText(orderInfo.getReceiveName());
        
        tv = (TextView) contentView.findViewById(R.id.tv_reveiveMobile);
		tv.setText(orderInfo.getReceiveMobile());

		final TextView btn_submit = (TextView) contentView
				.findViewById(R.id.tv_submit);
		btn_submit.setOnClickListener(this);

		CheckBox cb = (CheckBox) contentView.findViewById(R.id.cb_xy);
		cb.setOnCheckedChangeListener(new AgreementCheckListener(this, btn_submit));

		final CheckBox alipayCheckBox = (CheckBox) contentView
				.findViewById(R.id.cb_zhifubao);
		final CheckBox wxCheckBox = (CheckBox) contentView
				.findViewById(R.id.cb_wx);
		final LinearLayout layout_alipay = (LinearLayout) contentView
				.findViewById(R.id.ll_pay_zfb);
		// Both payment rows start hidden, and the loop below reveals a row only when a listed
		// method is "zhifubao" or "weixin"; with an empty list neither row shows.
		ViewUtils.setGone(layout_alipay);
		final LinearLayout layout_wx = (LinearLayout) contentView
				.findViewById(R.id.ll_pay_wx);
		ViewUtils.setGone(layout_wx);

		// The checkboxes forward their clicks to their rows, so each choice goes through the row's
		// select listener, which is given both checkboxes.
		alipayCheckBox.setOnClickListener(new AlipayLayoutClickListener(this, layout_alipay));
		layout_alipay.setOnClickListener(new AlipaySelectListener(this, alipayCheckBox, wxCheckBox));

		wxCheckBox.setOnClickListener(new WechatLayoutClickListener(this, layout_wx));
		layout_wx.setOnClickListener(new WechatSelectListener(this, alipayCheckBox, wxCheckBox));

		for (PaymentMethodInfo m : orderInfo.getPaymentMethods()) {
			if ("zhifubao".equals(m.paymentMethod)) {
				ViewUtils.setVisible(layout_alipay);
			}

			if ("weixin".equals(m.paymentMethod)) {
				ViewUtils.setVisible(layout_wx);
			}
		}

		setContentView(contentView);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setAnimationStyle(R.style.AnimBottom);
		setBackgroundDrawable(new ColorDrawable(0xb0000000));

		contentView.setOnTouchListener(new OrderPopupTouchListener(this));
	}
	
	private void submitOrder() {
		OrderParam param = new OrderParam();
		param.setAccessToken(activity.getAccessToken());
		param.setOrderID(orderNo);

		activity.requestData(ApiConstants.PAY_ORDER, param.toParam(),
				ApiConstants.PAY_ORDER, new SubmitOrderCallback(this, param),
				true);
	}

	final void startAlipay(JSONObject result) {
		try {
			// When handleResponse rejects the response, the loading indicator is hidden and no
			// payment starts; the finally block hides it again in every case.
			if (!activity.handleResponse(result)) {
				activity.dismissLoading();
				return;
			}

			Runnable payRunnable = new AlipayPayRunnable(this,result);

			// the Alipay call blocks, so it runs off the UI thread
			Thread payThread = new Thread(payRunnable);
			payThread.start();
		} catch (Exception e) {
		} finally {
			activity.dismissLoading();
		}
	}


	final void startPay(JSONObject result) {
		try {
			// The returned API object is kept so the next call can reuse it.
			this.wxApi = WeChatHelper.pay(this.activity, this.wxApi, result, this.order, this.orderInfo);
			// Outside OrderConfrimActivity the popup closes directly via super.dismiss, which
			// skips the cancel prompt; on that activity it stays open.
			if (!this.activity.getClass().equals(OrderConfrimActivity.class)) {
				super.dismiss();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Closes without the cancel-payment prompt that the overridden dismiss may show.
	 */
	public void closePopup() {
		super.dismiss();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_xy:
			// Opens the agreement page in AlipayWebViewActivity with the agreement title and the
			// URL given at construction.
			Bundle bundle = new Bundle();
			bundle.putString("IK_TITLE",
					activity.getString(R.string.kpmyhxy));
			bundle.putString("IK_URL", agreementUrl);
			activity.jumpActivity(AlipayWebViewActivity.class, bundle);
			break;
		case R.id.tv_close:
			dismiss();
			break;
		case R.id.tv_submit:
			submitOrder();
			break;
		default:
			break;
		}
	}

	@Override
	public void dismiss() {
		// On OrderConfrimActivity, while confirmOnDismiss is true, closing goes through a
		// confirmation dialog handled by CancelPayListener. The close button and the touch-outside
		// listener both end up here.
		if (activity.getClass().equals(OrderConfrimActivity.class)
				&& confirmOnDismiss) {
			activity.showConfirm(R.string.tip,
					R.string.is_cancel_pay,
					new CancelPayListener(this));
		} else {
			super.dismiss();
		}
	}

}
