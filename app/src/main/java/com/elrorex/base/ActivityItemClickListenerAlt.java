package com.elrorex.base;

import android.content.DialogInterface;

class ActivityItemClickListenerAlt implements DialogInterface.OnClickListener {
    final BaseActivity activity;
    private final int position;

    ActivityItemClickListenerAlt(BaseActivity activity, int position){
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        // Applies the position fixed at construction, not the clicked index, and leaves the dialog
        // open.
        activity.setStatusBarMode(position);
    }
}
