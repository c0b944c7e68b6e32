/*
 * Decides where a clicked link goes: http and https stay in this WebView, and any other scheme
 * goes to the system as ACTION_VIEW.
 */
package com.elrorex.component.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页链接在本页打开，其他协议（电话、支付等）交给系统
 */
class WebViewClientImpl extends WebViewClient {
	final Activity activity;

	WebViewClientImpl(Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.startsWith("http://") || url.startsWith("https://")) {
			view.loadUrl(url);
		} else {
			try {
				// Throws when no app handles the scheme; the exception is caught, so the page
				// stays open.
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// True in both branches, so WebView never loads the URL itself.
		return true;
	}
}
