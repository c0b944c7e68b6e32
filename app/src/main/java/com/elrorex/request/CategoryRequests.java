/*
 * Static helpers for category and topic listings. Each passes a string map, the caller's tag and a
 * callback to BaseActivity.requestData.
 */
package com.elrorex.request;

import android.support.annotation.Nullable;

import com.elrorex.constant.ApiConstants;
import com.elrorex.api.param.GoodsListGetByCategoryParam;
import com.elrorex.base.BaseActivity;
import com.elrorex.common.callback.ResponseCallback;

import java.util.HashMap;

public final class CategoryRequests extends BaseRequests{

    /*
        分页获取列表
     */
    public static void requestPagedList(BaseActivity context, ResponseCallback callback,
                                        String tag, String count, String num) {
        // count and num arrive as strings and are sent unchanged as pageCount and pageNumber. Both
        // five-argument calls in this class pass true last.
        HashMap<String, String> paraMap = new HashMap<>();
        paraMap.put("pageCount", count);
        paraMap.put("pageNumber", num);
        context.requestData(ApiConstants.CATEGORY_PAGED_LIST, paraMap, tag, callback, true);
    }
    
    /**
     * 专题列表
     */
    public static void requestTopicList(@Nullable String topId, String aDoType, int count, BaseActivity baseActivity,
            ResponseCallback responseCallback, String tag, @Nullable String aID){
        // topId and aID may be null and are then stored as null values. count is turned into text,
        // so 20 becomes "20".
        HashMap<String,String>maps = new HashMap<>();
        maps.put("topID", topId);
        maps.put("pageCount", count+"");
        maps.put("doType",aDoType);
        maps.put("ID", aID);
        baseActivity.requestData(ApiConstants.TOPIC_LIST,maps,tag,responseCallback, true);
    }
    
    /**
     * The three class levels are passed as given. No loading flag is set, so the four-argument
     * overload is used.
     */
    public static void requestGoodsByCategory(String firstClass, String secondClass, String thirdClass,
            BaseActivity baseActivity, ResponseCallback responseCallback, String tag){
        // Unlike the other two methods, this one builds its map through
        // GoodsListGetByCategoryParam.toParam().
        GoodsListGetByCategoryParam categoryParam = new GoodsListGetByCategoryParam();
        categoryParam.setFirstClass(firstClass);
        categoryParam.setSecondClass(secondClass);
        categoryParam.setThirdClass(thirdClass);
        baseActivity.requestData(ApiConstants.GOODS_BY_CATEGORY, categoryParam.toParam(), tag, responseCallback);
    }
}
