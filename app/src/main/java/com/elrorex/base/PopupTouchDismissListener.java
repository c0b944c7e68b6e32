/*
 * Touch listener that dismisses the popup when a touch is released above the top of pop_layout,
 * and consumes every touch.
 */
package com.elrorex.base;

import android.view.MotionEvent;
import android.view.View;

import com.ohs.cfqqbuy.R;

class PopupTouchDismissListener implements View.OnTouchListener {
    final BottomPopupWindow popup;

    PopupTouchDismissListener(BottomPopupWindow popup){
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int layoutTop = v.findViewById(R.id.pop_layout).getTop();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // For example, with pop_layout's top at 1200 px a release at y 800 closes the popup,
            // while one at y 1300 does not.
            if (y < layoutTop) {
                popup.dismiss();
            }
        }
        return true;
    }
}
