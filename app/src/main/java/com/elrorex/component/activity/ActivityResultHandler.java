/*
 * Single callback for a returned page result, given the result code and the data Intent.
 */
package com.elrorex.component.activity;

import android.content.Intent;

/**
 * 接收WebViewActivity请求码4的页面返回结果
 */
interface ActivityResultHandler {
	void onResult(int resultCode, Intent data);
}
