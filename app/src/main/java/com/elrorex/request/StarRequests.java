/*
 * Static helpers for recommendation and share requests. Most build a BaseParam, ShareStarParam or
 * ShoppingCartAddParam, set the access token from the activity, and send its toParam() map with
 * the caller's tag. requestGoodsDetailParam instead sends a GoodsParam the caller built, without
 * changing it. The three paged-list helpers send the same token and page count to three endpoints,
 * and differ only in whether they also pass a callback or a loading flag.
 */
package com.elrorex.request;

import com.elrorex.constant.ApiConstants;
import com.elrorex.api.param.BaseParam;
import com.elrorex.api.param.GoodsParam;
import com.elrorex.api.param.ShareStarParam;
import com.elrorex.api.param.ShoppingCartAddParam;
import com.elrorex.base.BaseActivity;
import com.elrorex.common.callback.ResponseCallback;

import java.util.HashMap;

/**
 * 推荐分享相关的网络请求操作
 */
public final class StarRequests extends BaseRequests {

    public static void requestGoodsDetailParam(BaseActivity context, GoodsParam goodsParam,
            String tag) {

        // No token is added here, so the map holds only what the caller set.
        context.requestData(ApiConstants.GOODS_DETAIL, goodsParam.toParam(), tag);

    }

    public static void requestShareStar(BaseActivity context, ShareStarParam starParam, String tag) {
        // Writes the token into the caller's own starParam, so that object still holds it after
        // the call.
        starParam.setAccessToken(context.getAccessToken());

        context.requestData(ApiConstants.SHARE_STAR, starParam.toParam(), tag);

    }

    public static void requestBaseParamList(BaseActivity context, String tag) {
        BaseParam baseParam = new BaseParam();
        baseParam.setAccessToken(context.getAccessToken());

        context.requestData(ApiConstants.STAR_BASE_LIST, baseParam.toParam(), tag);
    }

    public static void requestPagedParamList(BaseActivity context, String tag, int pageCount) {
        BaseParam baseParam = new BaseParam();
        baseParam.setAccessToken(context.getAccessToken());
        // pageCount becomes text, so 2 is sent as "2".
        baseParam.setPageCount(pageCount+"");
        context.requestData(ApiConstants.STAR_PAGED_LIST, baseParam.toParam(), tag);
    }
    public static void requestPagedParamListWithCallback(BaseActivity context, String tag, int pageCount,
                                                         ResponseCallback callback) {
        BaseParam baseParam = new BaseParam();
        baseParam.setAccessToken(context.getAccessToken());
        baseParam.setPageCount(pageCount+"");
        context.requestData(ApiConstants.STAR_PAGED_LIST_CALLBACK, baseParam.toParam(), tag,callback);
    }
    /**
     * Same parameters again, but the caller chooses the loading flag.
     */
    public static void requestPagedParamListFlag(BaseActivity thisActivity, String tag, int pageCount,
                                                 boolean loading) {
        BaseParam baseParam = new BaseParam();
        baseParam.setAccessToken(thisActivity.getAccessToken());
        baseParam.setPageCount(pageCount+"");
        thisActivity.requestData(ApiConstants.STAR_PAGED_LIST_FLAG, baseParam.toParam(), tag,loading);
    }

    /**
     * The bank fields and applyCount are strings and are sent as given, with no checks here.
     */
    public static void applyShareStar(BaseActivity context, String bankKind,String bankAccount,String bankName,
            String applyCount, String tag) {
       
        ShareStarParam shareStarParam = new ShareStarParam();
        shareStarParam.setAccessToken(context.getAccessToken());
        shareStarParam.setBankKind(bankKind);
        shareStarParam.setBankAccount(bankAccount);
        shareStarParam.setBankName(bankName);
        shareStarParam.setApplyCount(applyCount);
        context.requestData(ApiConstants.SHARE_STAR_APPLY, shareStarParam.toParam(), tag);

    }

    public static void requestMapAccount(BaseActivity thisActivity, String tag) {
        // Built as a plain HashMap rather than a BaseParam, and holds only the token.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("accessToken", thisActivity.getAccessToken());
        
        thisActivity.requestData(ApiConstants.STAR_ACCOUNT, params, tag);
    }

    public static void requestCartPaged(BaseActivity thisActivity, String tag, int pageCount,
            ResponseCallback callback) {

        // ShoppingCartAddParam is used here only for its token and page-count setters.
        ShoppingCartAddParam shoppingCartAddParam = new ShoppingCartAddParam();
        shoppingCartAddParam.setAccessToken(thisActivity.getAccessToken());
        shoppingCartAddParam.setPageCount(pageCount+"");
        // Passes a callback but no loading flag, like requestPagedParamListWithCallback.
        thisActivity.requestData(ApiConstants.STAR_CART_PAGED, shoppingCartAddParam.toParam(), tag, callback);

    }
    public static void requestPendingList(BaseActivity thisActivity, String tag){
        BaseParam baseParam = new BaseParam();
        baseParam.setAccessToken(thisActivity.getAccessToken());
        // Sends only the token, like requestBaseParamList, but to the pending-list endpoint.
        thisActivity.requestData(ApiConstants.STAR_PENDING_LIST, baseParam.toParam(), tag);

    }
}
