// Stand-in for the MobTech push SDK: starts nothing and connects to nothing.
package com.mob;

import android.content.Context;

public final class MobSDK {
	private MobSDK() {
	}

	public static void init(Context context) {
	}
}
