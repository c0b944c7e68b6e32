package com.elrorex.base;

import android.content.DialogInterface;

class ActivityItemClickListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;
    private final int option;

    ActivityItemClickListener(BaseActivity activity, int option){
        this.activity = activity;
        this.option = option;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Applies the option fixed at construction, not the clicked index, and leaves the dialog
        // open.
        activity.onDialogConfirm(option);
    }
}
