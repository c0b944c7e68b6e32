/*
 * Intercepts page navigation. A URL containing the activity's share path opens the share popup
 * instead of loading, but only when a share model exists; every other URL goes to the base client.
 */
package com.elrorex.component.activity;

import android.webkit.WebView;

import com.elrorex.component.pop.SharePop;
import com.elrorex.utils.ViewUtils;

/**
 * 网页跳转到分享路径时弹出分享框，其余链接照常打开
 */
class MatchUrlWebViewClient extends WebViewClientImpl {
	final WebViewMatchUrlActivity activity;

	MatchUrlWebViewClient(WebViewMatchUrlActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.contains(activity.shareH5Path) && activity.shareModel != null) {
			activity.shareModel.shareLink = url;
			if (activity.sharePop == null) {
				// The popup is created once and then reused. It keeps the same model object, so
				// the shareLink updated just above reaches it on every later share.
				activity.sharePop = new SharePop(activity, activity.shareModel);
			}
			ViewUtils.showPopupWindow(activity.sharePop, activity);
			return true;
		}
		return super.shouldOverrideUrlLoading(view, url);
	}
}
