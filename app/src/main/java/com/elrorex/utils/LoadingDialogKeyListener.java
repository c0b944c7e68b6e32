/*
 * Consumes both the down and up events of the back key, while every other key goes on to the
 * dialog's default handling.
 */
package com.elrorex.utils;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 加载框显示时拦下返回键
 */
class LoadingDialogKeyListener implements DialogInterface.OnKeyListener {

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return keyCode == KeyEvent.KEYCODE_BACK;
	}
}
