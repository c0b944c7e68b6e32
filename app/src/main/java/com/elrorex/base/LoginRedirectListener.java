/*
 * Dialog button handler that opens LoginActivity with IK_COMMON set to 1 only when the access
 * token is the empty string; otherwise the click does nothing.
 */
package com.elrorex.base;

import android.content.DialogInterface;
import android.os.Bundle;

import com.elrorex.component.activity.LoginActivity;

class LoginRedirectListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    LoginRedirectListener(BaseActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // getAccessToken must not return null, since equals is called on its result.
        if(activity.getAccessToken().equals("")) {
            Bundle bundle = new Bundle();
            bundle.putInt("IK_COMMON", 1);
            activity.jumpActivity(LoginActivity.class, bundle);
        }
    }
}
