// Stand-in for the MobTech push SDK: keeps the context it is started with; connects to nothing.
package com.mob;

import android.content.Context;

public final class MobSDK {
	private static Context context;

	private MobSDK() {
	}

	public static void init(Context context) {
		MobSDK.context = context.getApplicationContext();
	}
}
