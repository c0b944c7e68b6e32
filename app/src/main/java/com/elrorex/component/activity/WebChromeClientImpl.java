/*
 * Sends the WebView's file-input requests to WebViewActivity.openImageChooser, handing over the
 * callback that must later receive the picked URIs.
 */
package com.elrorex.component.activity;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 网页的文件选择交给图片选择器，结果由onActivityResult回传给网页
 */
class WebChromeClientImpl extends WebChromeClient {
	final WebViewActivity activity;

	WebChromeClientImpl(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
			FileChooserParams fileChooserParams) {
		WebViewActivity.openImageChooser(activity, filePathCallback);
		// Returning true tells WebView that the app owns filePathCallback and will answer it.
		return true;
	}
}
