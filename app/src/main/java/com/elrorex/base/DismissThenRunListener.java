package com.elrorex.base;

import android.content.DialogInterface;

class DismissThenRunListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;
    private final int position;

    DismissThenRunListener(BaseActivity activity, int position){
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismisses first, then applies the position fixed at construction rather than the clicked
        // index.
        dialog.dismiss();
        activity.setWindowStyle(position);
    }
}
