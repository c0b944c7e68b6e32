/*
 * Static helpers for order requests: details, three ways of creating an order, real-name
 * verification, and two token-carrying follow-up calls. The first five fill an OrderParam and send
 * its toParam() map with the caller's tag. The last two build a HashMap by hand and also pass a
 * ResponseCallback. Each reads the access token from the activity at call time.
 */
package com.elrorex.request;

import com.elrorex.constant.ApiConstants;
import com.elrorex.api.param.OrderParam;
import com.elrorex.base.BaseActivity;
import com.elrorex.common.callback.ResponseCallback;

import java.util.HashMap;
import java.util.List;

/**
 * 订单创建、支付等网络请求
 */

public final class OrderRequests extends BaseRequests {

	public static void requestOrderDetail(BaseActivity context, String orderId, final String tag) {

		String accessToken = context.getAccessToken();
		OrderParam orderParam = new OrderParam();

		orderParam.setAccessToken(accessToken);
		orderParam.setOrderID(orderId);

		context.requestData(ApiConstants.ORDER_DETAIL, orderParam.toParam(), tag);

	}

	public static void requestOrderCreateWithPreId(BaseActivity context, List<String> cartDetailNo,
			String preId, String addressId, String delCompCode, final String tag) {

		String accessToken = context.getAccessToken();
		OrderParam orderParam = new OrderParam();

		orderParam.setAccessToken(accessToken);
		orderParam.setCartDetailNo(cartDetailNo);
		// preID is set only when it is non-null, and otherwise keeps its default. addressId and
		// delCompCode are set even when they are null.
		if (preId != null) {
			orderParam.setPreID(preId);
		}
		orderParam.setAddressID(addressId);
		orderParam.setDelCompCode(delCompCode);
		context.requestData(ApiConstants.ORDER_CREATE_WITH_PRE_ID, orderParam.toParam(), tag);

	}

	public static void requestOrderCreateFromCart(BaseActivity context, List<String> cartDetailNo,
			final String tag) {
		// An empty list returns without sending anything. A null list throws NullPointerException
		// here.
		if (cartDetailNo.size() == 0) {
			return;
		}

		String accessToken = context.getAccessToken();
		OrderParam orderParam = new OrderParam();

		orderParam.setAccessToken(accessToken);
		// Unlike the other two create calls, a cart order sets no address or delivery company
		// code.
		orderParam.setCartDetailNo(cartDetailNo);

		context.requestData(ApiConstants.ORDER_CREATE_FROM_CART, orderParam.toParam(), tag);
	}

	public static void requestOrderCreateByGoods(BaseActivity context, String goodsID,
			String goodsNum, String preID, String addressID, String delCompCode, final String tag) {

		String accessToken = context.getAccessToken();
		OrderParam orderParam = new OrderParam();

		orderParam.setAccessToken(accessToken);
		orderParam.setGoodsID(goodsID);
		orderParam.setGoodsNum(goodsNum);
		// Handles preID the same way as requestOrderCreateWithPreId.
		if (preID != null) {
			orderParam.setPreID(preID);
		}

		orderParam.setAddressID(addressID);
		orderParam.setDelCompCode(delCompCode);

		context.requestData(ApiConstants.ORDER_CREATE_BY_GOODS, orderParam.toParam(), tag);

	}

	public static void requestRealnameVerification(BaseActivity context, String orderId,
			String realName, String idCardNo, final String tag) {

		String accessToken = context.getAccessToken();
		OrderParam orderParam = new OrderParam();

		orderParam.setAccessToken(accessToken);
		// The order id goes into the OrderSn field, not into orderID.
		orderParam.setOrderSn(orderId);
		orderParam.setRealname(realName);
		orderParam.setIdcardNo(idCardNo);

		context.requestData(ApiConstants.REALNAME_VERIFICATION, orderParam.toParam(), tag);
	}
	
	public static void requestOrderTrade(BaseActivity context,String fenqileOrderNo, String allOrderId,
                                         ResponseCallback callback,String tag) {

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("accessToken", context.getAccessToken());
		// The second argument is sent under the key "securityToken", and tradeType is fixed to
		// "Android".
		params.put("securityToken", fenqileOrderNo);
		params.put("orderID", allOrderId);
		params.put("tradeType", "Android");
		context.requestData(ApiConstants.ORDER_TRADE, params, tag,callback);
	}

	public static void requestOrderWithSecurityToken(BaseActivity context,String securityToken, String allOrderIDs ,
                                                     ResponseCallback callback, String tag) {
		HashMap<String, String> params = new HashMap<>();

		params.put("accessToken", context.getAccessToken());
		params.put("securityToken", securityToken);
		params.put("orderID", allOrderIDs);
		// This call sends "Android" under "channel", where requestOrderTrade uses "tradeType".
		// Both use the four-argument requestData.
		params.put("channel", "Android");
		context.requestData(ApiConstants.ORDER_SECURITY_TOKEN, params, tag,callback);
	}
}
