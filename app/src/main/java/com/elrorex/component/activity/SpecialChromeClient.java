/*
 * Copies each page title the WebView reports into the owning WebViewSpecialActivity's titleText,
 * so the header follows the loaded page.
 */
package com.elrorex.component.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 用网页标题作为页面标题
 */
class SpecialChromeClient extends WebChromeClient {
	final WebViewSpecialActivity activity;

	SpecialChromeClient(WebViewSpecialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		activity.titleText.setText(title);
	}
}
