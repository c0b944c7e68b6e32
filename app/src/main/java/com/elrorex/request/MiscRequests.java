package com.elrorex.request;

import com.elrorex.constant.ApiConstants;
import com.elrorex.base.BaseActivity;
import com.elrorex.common.callback.ResponseCallback;

import java.util.HashMap;

/**
 * 项目杂项网络请求
 */
public abstract class MiscRequests extends BaseRequests{

    /**
     * Sends an empty map with no token, unlike requestAuthorizedList.
     */
    public static void requestPublicList(BaseActivity thisActivity,ResponseCallback callback,String tag){
        HashMap<String,String>map = new HashMap<>();
        thisActivity.requestData(ApiConstants.PUBLIC_LIST, map, tag, callback,true);
    }

    /**
     * Only accessToken is sent. The trailing true fills the same loading slot as the
     * five-argument calls elsewhere.
     */
    public static void requestAuthorizedList(BaseActivity thisActivity, ResponseCallback callback, String tag){
        HashMap<String,String>map = new HashMap<>();
        map.put("accessToken", thisActivity.getAccessToken());
        thisActivity.requestData(ApiConstants.AUTHORIZED_LIST, map, tag, callback,true);
    }
}
