/*
 * Reuses WebViewClientImpl's link routing unchanged for WebViewSpecialActivity pages.
 */
package com.elrorex.component.activity;

/**
 * 专题页网页链接在本页打开，其他协议交给系统
 */
class SpecialWebViewClient extends WebViewClientImpl {

	SpecialWebViewClient(WebViewSpecialActivity activity) {
		super(activity);
	}
}
