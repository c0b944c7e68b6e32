/*
 * Click listener that dismisses its BottomPopupWindow; BottomPopupWindow exposes one as
 * dismissListener for subclasses to attach to views.
 */
package com.elrorex.base;

import android.view.View;

class PopupDismissClickListener implements View.OnClickListener {
    final BottomPopupWindow popup;

    PopupDismissClickListener(BottomPopupWindow popup){
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
