package com.elrorex.base;

import android.content.DialogInterface;

class DismissAndRunListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;
    private final int option;

    DismissAndRunListener(BaseActivity activity, int option){
        this.activity = activity;
        this.option = option;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismisses first, then applies the option fixed at construction rather than the clicked
        // index.
        dialog.dismiss();
        activity.onDialogCancel(option);
    }
}
