// Stand-in for the MobTech push SDK: takes alias, badge setting and receivers, hands out a registration id made here; no push ever arrives.
package com.mob.pushsdk;

import java.util.UUID;

public final class MobPush {
	private static String registrationId;

	private MobPush() {
	}

	public static void setAlias(String alias) {
	}

	public static void setShowBadge(boolean show) {
	}

	public static void getRegistrationId(MobPushCallback<String> callback) {
		synchronized (MobPush.class) {
			if (registrationId == null) {
				registrationId = UUID.randomUUID().toString();
			}
		}
		// The real SDK gets this id from its push service; here it is one random UUID per process.
		callback.onCallback(registrationId);
	}

	public static void addPushReceiver(MobPushReceiver receiver) {
	}
}
