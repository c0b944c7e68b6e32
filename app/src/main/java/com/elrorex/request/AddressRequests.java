/*
 * Static helpers that send address requests from an activity. Each builds a parameter map, either
 * with AddressParam.toParam() or a HashMap filled by hand, and passes it with an endpoint constant
 * and the caller's tag to BaseActivity.requestData. The access token is read from the activity at
 * call time.
 */
package com.elrorex.request;

import com.elrorex.constant.ApiConstants;
import com.elrorex.api.param.AddressParam;
import com.elrorex.base.BaseActivity;

import java.util.HashMap;

public final class AddressRequests extends BaseRequests {

	public static void requestAddressList (BaseActivity context, final String tag) {

		String accessToken = context.getAccessToken();
		AddressParam addressParam = new AddressParam();
		addressParam.setAccessToken(accessToken);
		// requestAddressList and requestAddressDetail send the same token and a getType of "1",
		// and differ only in the endpoint.
		addressParam.setGetType("1");

		context.requestData(ApiConstants.ADDRESS_LIST, addressParam.toParam(), tag);
	}

	public static void requestAddressForGoods(BaseActivity context, final String tag,
			String defDelFlg, String deliverAreaId, String goodsId) {

		String accessToken = context.getAccessToken();
		HashMap<String, String> params = new HashMap<String, String>();

		// Keys are sent exactly as written here. A null argument goes into the map as a null
		// value, because HashMap accepts nulls.
		params.put("accessToken", accessToken);
		params.put("deliverAreaID", deliverAreaId);
		params.put("goodsID", goodsId);
		params.put("defDelFlg", defDelFlg);

		context.requestData(ApiConstants.ADDRESS_FOR_GOODS, params, tag);
	}

	public static void requestAddressWithParams(BaseActivity context, final String tag,
												HashMap<String,String> params) {

		// The caller's map is passed on as given, with no token added.
		context.requestData(ApiConstants.ADDRESS_WITH_PARAMS, params, tag);
	}

	public static void requestAddressDetail(BaseActivity context, final String tag) {

		AddressParam addressParam = new AddressParam();
		addressParam.setAccessToken(context.getAccessToken());
		addressParam.setGetType("1");
		
		context.requestData(ApiConstants.ADDRESS_DETAIL, addressParam.toParam(), tag);
	}
}
