/*
 * Makes leaving the app take two back presses: the first shows a toast, sets the shared static
 * flag and schedules a ResetExitTask 2000 ms later on a new Timer, while a press with the flag
 * still set finishes every stacked activity and ends the process.
 */
package com.elrorex.utils;

import android.content.Context;
import android.widget.Toast;

import com.ohs.cfqqbuy.R;
import com.elrorex.base.ActivityStack;

import java.util.Timer;

public class BackPressHelper {
	
	/**
	 * Static, so the flag is shared by every helper instance and every screen that uses one.
	 */
	public static Boolean exitPending = false;
	
	public void handleBackPress(Context context) {
		if (!exitPending) {
			exitPending = true;
	        Toast.makeText(context, context.getString(R.string.exit_app), Toast.LENGTH_SHORT).show();

	        new Timer().schedule(new ResetExitTask(this), 2000);
		} else {
			ActivityStack.getInstance().finishAllExceptClass(null);
			System.exit(0);
		}
	}
	
	
}
