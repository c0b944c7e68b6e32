/*
 * Static helpers for goods and cart requests. Each fills a param object or a HashMap and hands it,
 * with the caller's tag, to BaseActivity.requestData, or to requestDataSilently for topic goods.
 * requestProductInfo uses its endpoint constant as the tag instead. The token comes from the
 * activity, except in updateGoodsCollect, where the caller passes it in.
 */
package com.elrorex.request;

import com.elrorex.constant.ApiConstants;
import com.elrorex.api.param.GoodsListGetParam;
import com.elrorex.api.param.GoodsParam;
import com.elrorex.api.param.ShoppingCartAddParam;
import com.elrorex.base.BaseActivity;

import java.util.HashMap;

public abstract class GoodsCartRequests extends BaseRequests{


    public static void requestProductInfo(String productId,BaseActivity baseActivity) {

        HashMap<String, String> params = new HashMap<String, String>();

        // The key is "productId", spelled differently from the "...ID" keys used elsewhere.
        params.put("productId", productId);
        baseActivity.requestData(ApiConstants.PRODUCT_INFO, params, ApiConstants.PRODUCT_INFO, false);

    }
    public static void requestTopicCartList(String topicID, BaseActivity baseActivity, String tag) {
        GoodsListGetParam goodsListGetParam = new GoodsListGetParam();
        goodsListGetParam.setTopID(topicID);
        // doType "4" goes with the topic id to the same topic-list endpoint that
        // CategoryRequests.requestTopicList calls.
        goodsListGetParam.setDoType("4");
        baseActivity.requestDataSilently(ApiConstants.TOPIC_LIST, goodsListGetParam.toParam(),tag, false);
    }

    public static void addGoodsNumToCart(String goodsID,String goodsNum,BaseActivity baseActivity,String tag) {
        ShoppingCartAddParam shoppingCartAddParam = new ShoppingCartAddParam();
        String accessToken = baseActivity.getAccessToken();
        shoppingCartAddParam.setGoodsNum(goodsNum);
        shoppingCartAddParam.setAccessToken(accessToken);
        shoppingCartAddParam.setGoodsID(goodsID);
        baseActivity.requestData(ApiConstants.CART_ADD_GOODS_NUM, shoppingCartAddParam.toParam(), tag, false);
    }

    public static void updateGoodsCollect(String accessToken,String goodsID,boolean mark,BaseActivity baseActivity,String tag){
        GoodsParam goodsParam = new GoodsParam();
        goodsParam.setAccessToken(accessToken);
        goodsParam.setGoodsID(goodsID);
        // mark true sends doType "0", and false sends "1".
        if (mark) goodsParam.setDoType("0");
        else goodsParam.setDoType("1");
        baseActivity.requestData(ApiConstants.GOODS_COLLECT, goodsParam.toParam(), tag, false);
    }
    public static void requestGoodsCartStatus(String goodsID, BaseActivity baseActivity,String tag) {
        GoodsParam goodsParam = new GoodsParam();
        goodsParam.setGoodsID(goodsID);
        goodsParam.setAccessToken(baseActivity.getAccessToken());
        // Sends both the token and the cart id. This is the only call in this class that passes
        // true as the last argument.
        goodsParam.setCartID(baseActivity.getCartId());
        baseActivity.requestData(ApiConstants.GOODS_CART_STATUS, goodsParam.toParam(), tag, true);
    }
}
