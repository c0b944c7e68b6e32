/*
 * Receives the push service's callbacks once KPMApplication.initPush registers it with
 * MobPush.addPushReceiver. Each callback turns its arguments into a single line of console output
 * and returns.
 */
package com.elrorex.base;

import android.content.Context;

import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.MobPushReceiver;

/**
 * Logs every push event to standard output and does nothing else. The app reference is not read
 * here.
 */
class MobPushEventReceiver implements MobPushReceiver {
    final KPMApplication app;

    MobPushEventReceiver(KPMApplication app){
        this.app = app;
    }

    @Override
    public void onTagsCallback(Context context, String[] tags, int operation, int errorCode) {
        // Only the operation and error code are printed. The tags array itself is left out of the
        // line.
        System.out.println("onTagsCallback:" + operation + "  " + errorCode);
    }

    @Override
    public void onAliasCallback(Context context, String alias, int operation, int errorCode) {
        // The alias is concatenated as given, so a null alias prints as "null".
        System.out.println("onAliasCallback:" + alias + "  " + operation + "  " + errorCode);
    }

    @Override
    public void onNotifyMessageReceive(Context context, MobPushNotifyMessage mobPushNotifyMessage) {
        // The logged text depends on the message's toString.
        System.out.println("MobPush onNotifyMessageReceive:" + mobPushNotifyMessage.toString());
    }

    @Override
    public void onNotifyMessageOpenedReceive(Context context, MobPushNotifyMessage mobPushNotifyMessage) {
        // A null message would throw a NullPointerException at the toString call.
        System.out.println("MobPush onNotifyMessageOpenedReceive:" + mobPushNotifyMessage.toString());
    }

    @Override
    public void onCustomMessageReceive(Context context, MobPushCustomMessage mobPushCustomMessage) {
        // Unlike the notify callbacks, this line has no "MobPush" prefix, so filtering output by
        // that prefix misses custom messages.
        System.out.println("onCustomMessageReceive:" + mobPushCustomMessage.toString());
    }
}
