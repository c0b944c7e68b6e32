/*
 * Timer handler for BaseFragment: message 1 calls onTick and reposts itself after 4000 ms, so
 * ticks continue until the fragment removes the message or nulls its handler field.
 */
package com.elrorex.base;

import android.os.Handler;
import android.os.Message;

class BaseFragmentHandler extends Handler {
    final BaseFragment owner;

    BaseFragmentHandler(BaseFragment owner){
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            super.handleMessage(msg);
            switch (msg.what) {

                case 1://每隔四秒调用一次onTick
                    owner.onTick();
                    if (owner.handler != null) {
                        owner.handler.sendEmptyMessageDelayed(1, 4000);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
