/*
 * Sends one POST per task. The constructor starts a background thread, and run posts through
 * HttpUtils. The same object is then posted to the main looper, so run's second pass delivers the
 * result to the callback on the main thread.
 */
package com.elrorex.common.net;

import android.os.Handler;
import android.os.Looper;

import com.elrorex.base.BaseActivity;
import com.elrorex.common.callback.ResponseCallback;
import com.elrorex.utils.HttpUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 网络请求任务: 创建即开始, 后台线程发送, 主线程回调
 */
public class RequestTask implements Runnable {

	private final String url;
	private final HashMap<String, String> params;
	private final ResponseCallback callback;
	private final String tag;
	private JSONObject json;
	private boolean sent;

	public RequestTask(BaseActivity activity, String url, HashMap<String, String> params,
			ResponseCallback callback, String tag) {
		this(activity, url, params, callback, tag, false);
	}

	public RequestTask(BaseActivity activity, String url, HashMap<String, String> params,
			ResponseCallback callback, String tag, boolean loading) {
		this.url = url;
		// A null map becomes empty, so the post always receives a map.
		this.params = params == null ? new HashMap<String, String>() : params;
		this.callback = callback;
		this.tag = tag;
		new Thread(this).start();
	}

	@Override
	public void run() {
		if (!sent) {
			sent = true;
			// The base address comes from the shop.server property, with a local default. url is
			// appended directly, so a leading slash in it would double the slash.
			String server = System.getProperty("shop.server", "http://127.0.0.1:8080/");
			json = HttpUtils.post(server + url, params);
			new Handler(Looper.getMainLooper()).post(this);
			return;
		}
		callback.onResponse(json, tag);
	}
}
