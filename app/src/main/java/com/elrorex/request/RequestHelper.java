/*
 * Builds parameter sets for three account and in-car device requests and hands each to the calling
 * activity's requestData, which sends it under the given tag. The access token and cart ID are
 * read from the activity at call time instead of being passed in.
 */
package com.elrorex.request;

import com.elrorex.constant.ApiConstants;
import com.elrorex.api.param.UserinfoParam;
import com.elrorex.base.BaseActivity;

import java.util.HashMap;

/**
 * 其他
 */
public final class RequestHelper extends BaseRequests {

    /**
     * 上传用户个人信息
     */
    public static void updateUserInfo(final BaseActivity activity, String nickname, String headimgurl, String tag) {
        UserinfoParam param = new UserinfoParam();
        param.setAccessToken(activity.getAccessToken());
        param.setUserPetName(nickname);
        param.setUserImage(headimgurl);
        // Uses the overload that also takes the activity, unlike the map-based calls below; the
        // tag is passed through unchanged.
        activity.requestData(ApiConstants.UPDATE_USER_INFO, param.toParam(), tag, activity);
    }

    /**
     * 提交车机code及类型
     */
    public static void submitCartCode(BaseActivity activity, String code, String type, String tag) {
        HashMap<String, String> params = new HashMap<>();
        params.put("cartID", activity.getCartId());
        params.put("code", code);
        params.put("type", type);
        // The channel is fixed to Android; only code and type vary per call.
        params.put("channel", "Android");
        activity.requestData(ApiConstants.SUBMIT_CART_CODE, params, tag);
    }

    /**
     * 提交车机token及openID
     */
    public static void submitCartOpenId(BaseActivity activity, String token, String openId, String tag) {
        HashMap<String, String> params = new HashMap<>();
        params.put("cartID", activity.getCartId());
        params.put("token", token);
        params.put("openID", openId);
        activity.requestData(ApiConstants.SUBMIT_CART_OPEN_ID, params, tag);
    }
}
