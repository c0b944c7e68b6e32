/*
 * Dialog button handler that asks the shared activity stack to finish and drop the bound activity;
 * nothing happens when the stack is null or holds one entry.
 */
package com.elrorex.base;

import android.content.DialogInterface;

class BackConfirmListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    BackConfirmListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (BaseActivity.activityStack != null)
            BaseActivity.activityStack.back(activity);
    }
}
