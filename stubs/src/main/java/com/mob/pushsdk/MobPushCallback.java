// Stand-in for the MobTech push SDK: callback that receives an answer of the SDK.
package com.mob.pushsdk;

public interface MobPushCallback<T> {
	void onCallback(T data);
}
