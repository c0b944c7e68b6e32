package com.elrorex.base;

import android.content.DialogInterface;

class DismissAndRunListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;
    private final int position;

    DismissAndRunListener(BaseActivity activity, int position){
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        // Dismisses first, then applies the position fixed at construction rather than the clicked
        // index.
        dialog.dismiss();
        activity.setWindowStyle(position);
    }
}
