/*
 * Static helpers for the shopping cart: one reads the cart list and the other adds goods. Each
 * identifies the shopper by access token or by cart id.
 */
package com.elrorex.request;

import com.elrorex.constant.ApiConstants;
import com.elrorex.api.param.GoodsListGetParam;
import com.elrorex.api.param.ShoppingCartAddParam;
import com.elrorex.base.BaseActivity;

/*
    购物车相关的网络请求操作
 */
public abstract class CartRequests extends BaseRequests{
    public static void requestCartList(BaseActivity context, final String tag) {
        GoodsListGetParam goodsListGetParam = new GoodsListGetParam();
        String accessToken = context.getAccessToken();
        String cartID = context.getCartId();
        // Skips the request only when the joined text is empty, for example "" and "".
        // Concatenation writes a null as "null", so null values do not cause the skip.
        if ((accessToken+cartID).length() == 0) {
            return;
        }
        else  {
            goodsListGetParam.setAccessToken(accessToken);
            goodsListGetParam.setCartID(cartID);
            context.requestDataSilently(ApiConstants.CART_LIST, goodsListGetParam.toParam(), tag, false);
        }
    }


    public static void addToCart(String goodsID,String buyCount, String accessToken, String cartID, BaseActivity baseActivity) {
        ShoppingCartAddParam shoppingCartAddParam = new ShoppingCartAddParam();
        // Sends the cart id only when the token is null or empty, and otherwise sends only the
        // token. doType is fixed at "1", and the endpoint constant doubles as the tag.
        if (null == accessToken || 0 == accessToken.length()) shoppingCartAddParam.setCartID(cartID);
        else shoppingCartAddParam.setAccessToken(accessToken);
        shoppingCartAddParam.setDoType("1");
        shoppingCartAddParam.setGoodsID(goodsID);
        shoppingCartAddParam.setBuyCount(buyCount);
        baseActivity.requestData(ApiConstants.CART_ADD, shoppingCartAddParam.toParam(), ApiConstants.CART_ADD, false);
    }

}
