// Stand-in for the MobTech push SDK: a custom message (none arrives here).
package com.mob.pushsdk;

public class MobPushCustomMessage {
}
