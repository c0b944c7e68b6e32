/*
 * Response callback for the keyword request made by BaseFragment.addTopBar. When the host accepts
 * the response, it reads result.keyWord and shows it in the fragment's search field with every
 * comma replaced, so "a,b" becomes "a | b".
 */
package com.elrorex.base;

import org.json.JSONException;
import org.json.JSONObject;

import com.elrorex.common.callback.ResponseCallback;

class SearchKeywordCallback implements ResponseCallback {
    final BaseFragment fragment;

    SearchKeywordCallback (BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject object, String tag) {
        if (fragment.baseActivity.handleResponse(object)) {
            JSONObject result;
            try {
                result = object.optJSONObject("result");
                // getString throws JSONException when keyWord is absent; the exception is printed
                // and the field keeps its text.
                String keyword = result.getString("keyWord");
                fragment.searchField.setText(keyword.replaceAll(",", " | "));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
