/*
 * Copies each page title the WebView reports into the owning activity's header, so the header
 * follows navigation inside the page.
 */
package com.elrorex.component.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 用网页标题作为页面标题
 */
class MatchUrlChromeClient extends WebChromeClient {
	final WebViewMatchUrlActivity activity;

	MatchUrlChromeClient(WebViewMatchUrlActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		activity.setHeadTitle(title);
	}
}
