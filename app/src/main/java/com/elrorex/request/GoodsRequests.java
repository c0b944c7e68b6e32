/*
 * Static helpers for goods requests: a pass-through for a map the caller builds, plus two
 * goods-page requests.
 */
package com.elrorex.request;

import com.elrorex.constant.ApiConstants;
import com.elrorex.api.param.GoodsParam;
import com.elrorex.base.BaseActivity;
import com.elrorex.common.callback.ResponseCallback;

import java.util.HashMap;

/**
 * 商品相关的网络请求操作
 */
public abstract class GoodsRequests extends BaseRequests {

    public static void requestGoodsMap(BaseActivity baseActivity, final String tag, HashMap<String, String> params) {
        // The caller's map is forwarded as given, with no token added.
        baseActivity.requestData(ApiConstants.GOODS_MAP, params, tag);
    }

    public static void requestGoodsPage(String goodsID,int pageCount,String accessToken, BaseActivity baseActivity, String tag){
        GoodsParam goodsParam = new GoodsParam();
        goodsParam.setGoodsID(goodsID);
        // The page count sent here is the literal "1", and the request goes through
        // requestDataSilently with false.
        goodsParam.setPageCount("1");
        baseActivity.requestDataSilently(ApiConstants.GOODS_PAGE, goodsParam.toParam(), tag, false);
    }

    public static void requestGoodsPageWithCallback(String goodsID,int pageCount,String accessToken, BaseActivity baseActivity, String tag,
                                                    boolean loading, ResponseCallback callback){
        GoodsParam goodsParam = new GoodsParam();
        // A non-null goodsID is sent alone. When goodsID is null, the access token is sent
        // instead. pageCount becomes text, so 3 is sent as "3".
        if (null != goodsID) goodsParam.setGoodsID(goodsID);
        else goodsParam.setAccessToken(accessToken);
        goodsParam.setPageCount(pageCount+"");
        baseActivity.requestData(ApiConstants.GOODS_PAGE, goodsParam.toParam(), tag,callback,loading);
    }
}
