/*
 * Keeps WebChromeClientImpl's file chooser handling and also writes each reported page title into
 * the activity's titleText.
 */
package com.elrorex.component.activity;

import android.webkit.WebView;

/**
 * 未传标题时，用网页标题作为页面标题
 */
class TitleChromeClient extends WebChromeClientImpl {

	TitleChromeClient(WebViewActivity activity) {
		super(activity);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		activity.titleText.setText(title);
	}
}
