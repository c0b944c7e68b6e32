/*
 * Shows a web page from the Intent's IK_URL in a WebView with JavaScript and DOM storage on. The
 * page sends no requests, so the response callbacks are empty.
 */
package com.elrorex.component.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ohs.cfqqbuy.R;
import com.elrorex.base.BaseActivity;

import org.json.JSONObject;

/**
 * 网页: 打开 IK_URL, 标题为 IK_TITLE
 */
public class AlipayWebViewActivity extends BaseActivity {

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_alipay_webview);
		setBackVisible(true);
		setHeadTitle(getIntent().getStringExtra("IK_TITLE"));
		WebView webView = findView(R.id.wv_alipay);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		// Setting a plain WebViewClient keeps link navigation inside this WebView instead of
		// handing it to another app.
		webView.setWebViewClient(new WebViewClient());
		String url = getIntent().getStringExtra("IK_URL");
		// With no URL the view stays blank.
		if (url != null) {
			webView.loadUrl(url);
		}
	}

	@Override
	public void handleSuccess(JSONObject jsonObj, String tag) {
	}

	@Override
	public void handleFailure(JSONObject jsonObj, String tag) {
	}

	@Override
	public void onClick(View v) {
	}
}
