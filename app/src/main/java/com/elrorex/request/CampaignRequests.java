/*
 * Static helpers for campaign requests. Each builds a string map, directly or through
 * CampaignInfoTypeParam.toParam(), and hands it to BaseActivity.requestData with an endpoint
 * constant. Most take a tag and a ResponseCallback. requestCampaignInfoTypes takes neither and
 * uses the endpoint constant as its tag. Only submitCampaignAction adds the access token.
 */
package com.elrorex.request;

import com.elrorex.constant.ApiConstants;
import com.elrorex.api.param.CampaignInfoTypeParam;
import com.elrorex.base.BaseActivity;
import com.elrorex.common.callback.ResponseCallback;

import java.util.HashMap;

/**
 * 活动相关的网络请求操作
 */
public class CampaignRequests extends BaseRequests {

    public static void requestCampaignsByStatus(BaseActivity context, final String tag,
            ResponseCallback callback) {

        // The map stays empty, so no token or filter is added here.
        HashMap<String, String> params = new HashMap<String, String>();

        context.requestData(ApiConstants.CAMPAIGNS_BY_STATUS, params, tag, callback);
    }

    /**
     * Sends the given campaignId as "id".
     */
    public static void requestCampaignById(BaseActivity context, String campaignId, final String tag,
            ResponseCallback callback) {

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", campaignId);

        context.requestData(ApiConstants.CAMPAIGN_BY_ID, params, tag, callback);
    }

    public static void requestCampaignInfoTypes(String campaignType, BaseActivity context) {
        CampaignInfoTypeParam infoTypeParam = new CampaignInfoTypeParam();

        infoTypeParam.setCampaignType(campaignType);

        // The tag is the endpoint constant itself, so the response arrives under the
        // CAMPAIGN_BY_TYPE tag. requestCampaignsByType calls the same endpoint but uses the
        // caller's tag.
        context.requestData(ApiConstants.CAMPAIGN_BY_TYPE, infoTypeParam.toParam(), ApiConstants.CAMPAIGN_BY_TYPE, false);
    }

    public static void requestCampaignsPending(BaseActivity context, final String tag,
            ResponseCallback callback) {

        // Sends the same empty map as requestCampaignsByStatus, to a different endpoint.
        HashMap<String, String> params = new HashMap<String, String>();

        context.requestData(ApiConstants.CAMPAIGNS_PENDING, params, tag, callback);
    }

    public static void requestCampaignsByType(BaseActivity context, String campaignType,
            final String tag, ResponseCallback callback) {
        HashMap<String, String> params = new HashMap<String, String>();

        params.put("campaignType", campaignType);
        context.requestData(ApiConstants.CAMPAIGN_BY_TYPE, params, tag, callback);
    }
    /**
     * The token is read from the activity at call time. The trailing true fills the same
     * loading slot used in GoodsRequests.
     */
    public static void submitCampaignAction(BaseActivity thisActivity,
                                            String doType, String tag, ResponseCallback callback){

        HashMap<String, String> params = new HashMap<>();

        params.put("accessToken", thisActivity.getAccessToken());
        params.put("doType", doType);
        thisActivity.requestData(ApiConstants.CAMPAIGN_ACTION, params, tag, callback,true);

    }
    public static void requestFirstClassCampaigns(BaseActivity thisActivity,String tag ,
            String firstClassId,
            ResponseCallback callback){

        HashMap<String, String> params = new HashMap<>();

        // Only firstClassID is sent. Unlike submitCampaignAction, no token is added.
        params.put("firstClassID", firstClassId);
        thisActivity.requestData(ApiConstants.FIRST_CLASS_CAMPAIGNS, params, tag, callback,true);
    }
}
