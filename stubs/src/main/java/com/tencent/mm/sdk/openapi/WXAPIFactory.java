// Stand-in for the WeChat SDK: makes an IWXAPI that sees no WeChat client (unless a test says so) and keeps the requests sent, paying and sharing nothing.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

import java.util.ArrayList;
import java.util.List;

public final class WXAPIFactory {
	/** Every request sent through any IWXAPI made here, for tests to read. */
	public static final List<BaseReq> sentRequests = new ArrayList<BaseReq>();
	private static boolean appInstalled;

	private WXAPIFactory() {
	}

	/** For tests: whether the stand-in reports a WeChat client. */
	public static void setWXAppInstalled(boolean installed) {
		appInstalled = installed;
	}

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new Api();
	}

	static final class Api implements IWXAPI {
		@Override
		public boolean registerApp(String appId) {
			return appId != null;
		}

		@Override
		public boolean isWXAppInstalled() {
			return appInstalled;
		}

		@Override
		public boolean sendReq(BaseReq req) {
			synchronized (sentRequests) {
				sentRequests.add(req);
			}
			// Unlike the real SDK, no checkArgs validation runs first; the result is just the
			// installed flag.
			return appInstalled;
		}
	}
}
