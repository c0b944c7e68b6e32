/*
 * Push SDK callback that prints the current thread id and the registration id when they are
 * delivered; the id is not stored.
 */
package com.elrorex.base;

import com.mob.pushsdk.MobPushCallback;

class RegistrationIdCallback implements MobPushCallback<String> {
    final KPMApplication app;

    RegistrationIdCallback(KPMApplication app){
        this.app = app;
    }

    public void printRegistrationId(String id){
        System.out.println(Thread.currentThread().getId()+" RegistrationId:"+id);
    }

    @Override
    public void onCallback(String id) {
        printRegistrationId(id);
    }
}
