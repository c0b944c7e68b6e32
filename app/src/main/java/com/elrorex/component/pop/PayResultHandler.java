/*
 * Handles the Alipay payment outcome for OrderConfirmPopup, reading and changing the popup's
 * fields. It acts only when what is 1: msg.obj is a Map turned into a PayResult, whose status
 * picks the branch. Status "9000" shows the success toast, sends the raw result to ALIPAY_RESULT,
 * tracks the order and moves to PaySuccessActivity. Any other status shows a toast and, on
 * OrderConfrimActivity, moves to the order list. Both branches clear confirmOnDismiss before
 * dismissing, so no cancel prompt appears.
 */
package com.elrorex.component.pop;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.ohs.cfqqbuy.R;
import com.elrorex.component.activity.MyOrderActivity;
import com.elrorex.component.activity.OrderConfrimActivity;
import com.elrorex.component.activity.OrderDetailsActivity;
import com.elrorex.component.activity.PaySuccessActivity;
import com.elrorex.constant.ApiConstants;
import com.elrorex.constants.OrderStatus;
import com.elrorex.utils.AnalyticsHelper;
import com.elrorex.utils.ToastHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class PayResultHandler extends Handler {
	final OrderConfirmPopup popup;

	PayResultHandler(OrderConfirmPopup orderConfirmPopup) {
		this.popup = orderConfirmPopup;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			PayResult payResult = null;
			try {
				// The message object must be a Map; its entries become the JSON passed to
				// PayResult.
				payResult = new PayResult(popup, new JSONObject((Map) msg.obj));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			payResult.getResult();
			String resultStatus = payResult.getResultStatus();

			if (TextUtils.equals(resultStatus, "9000")) {
				ToastHelper.show(popup.activity, popup.activity.getString(R.string.pay_success));
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("allParams", payResult.rawResult);
				params.put("accessToken", popup.activity.getAccessToken());
				params.put("outTradeNo", popup.orderNo);
				// showErr is sent as the string "false", along with the raw result, the access
				// token and the order number.
				params.put("showErr", "false");
				popup.activity.requestData(ApiConstants.ALIPAY_RESULT,params, ApiConstants.ALIPAY_RESULT);
				AnalyticsHelper.trackOrder(popup.activity, popup.order);
				
				if (popup.activity.getClass().equals(OrderConfrimActivity.class)) {
					popup.activity.popActivity(OrderConfrimActivity.class);
				}
				popup.confirmOnDismiss = false;
				popup.dismiss();
				
				Bundle bundle = new Bundle();
				bundle.putSerializable("IK_COMMON", popup.orderInfo);
				// The order info and the pay type both go to PaySuccessActivity in this bundle.
				bundle.putSerializable("IK_LIST", popup.payType);
				
				
				popup.activity.popActivity(OrderDetailsActivity.class);// 关闭订单详情界面
				popup.activity.jumpActivity(PaySuccessActivity.class, bundle);// 跳转支付成功提示界面	
				popup.activity.popActivity(OrderConfrimActivity.class);// 关闭订单确认界面	
				
			} else {
				// Status "8000" gets the pay_confirm toast and any other status gets the pay_fail
				// toast; after that, both close the popup the same way.
				if (TextUtils.equals(resultStatus, "8000")) {
					ToastHelper.show(popup.activity, popup.activity.getString(R.string.pay_confirm));
				} else {
					ToastHelper.show(popup.activity, popup.activity.getString(R.string.pay_fail));
				}
				if (popup.activity.getClass().equals(OrderConfrimActivity.class)) {
					popup.activity.popActivity(OrderConfrimActivity.class);
				}
				
				popup.confirmOnDismiss = false;
				popup.dismiss();
				if (popup.activity.getClass().equals(OrderConfrimActivity.class)) {
					Bundle bundle =new Bundle();
					bundle.putString("ORDER_ID", popup.orderNo);
					// The order list is opened with this order number and the ordinal of
					// OrderStatus.UNPAID.
					bundle.putInt("ORDER_STATUS", OrderStatus.UNPAID.ordinal());
					
					popup.activity.popActivity(OrderDetailsActivity.class);// 关闭订单详情界面		
					popup.activity.jumpActivity(MyOrderActivity.class, bundle);// 跳转订单列表界面
					popup.activity.popActivity(OrderConfrimActivity.class);// 关闭订单确认界面	
				}
			}

			break;
		}
		default:
			break;
		}
	}
}
