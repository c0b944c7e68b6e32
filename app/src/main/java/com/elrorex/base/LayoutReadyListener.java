/*
 * One-shot layout listener: on the first global layout it unregisters itself from the given
 * observer and dismisses the activity's loading indicator.
 */
package com.elrorex.base;

import android.view.ViewTreeObserver;

class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final BaseActivity activity;
    private final ViewTreeObserver observer;

    LayoutReadyListener(BaseActivity activity, ViewTreeObserver observer){
        this.activity = activity;
        this.observer = observer;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first stops later layout passes from dismissing the indicator again; the
        // observer must still be alive, or the call throws IllegalStateException.
        observer.removeGlobalOnLayoutListener(this);
        activity.dismissLoading();
    }
}
