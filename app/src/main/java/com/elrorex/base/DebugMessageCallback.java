/*
 * Handler callback that prints the object of message 1 and returns false, so the Handler's own
 * handleMessage still runs.
 */
package com.elrorex.base;

import android.os.Handler;
import android.os.Message;

class DebugMessageCallback implements Handler.Callback {
    final KPMApplication app;

    DebugMessageCallback (KPMApplication app){
        this.app = app;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if(msg.what == 1){
            System.out.println("Callback Data:"+msg.obj);
        }
        return false;
    }
}
