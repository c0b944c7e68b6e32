/*
 * Dialog button handler that ignores which button was pressed and calls the bound activity's back
 * method.
 */
package com.elrorex.base;

import android.content.DialogInterface;

class BackDialogListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    BackDialogListener(BaseActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.back();
    }
}
