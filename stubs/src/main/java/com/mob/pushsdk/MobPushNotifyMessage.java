// Stand-in for the MobTech push SDK: a notification message (none arrives here).
package com.mob.pushsdk;

public class MobPushNotifyMessage {
}
