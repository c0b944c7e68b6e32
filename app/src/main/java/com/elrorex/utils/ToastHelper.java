/*
 * Shows toasts in a custom layout and drops repeats: the static show routes through the singleton
 * into showIfNew, which records the message in a set, displays it and queues a CacheRemover for it
 * on a single-thread executor. A message still in the set is not shown again.
 */
package com.elrorex.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ohs.cfqqbuy.R;

import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ToastHelper {
	/**
	 * A duplicate found here is silently skipped, so identical text sent in quick succession
	 * appears once.
	 */
	HashSet<String> pendingMessages;
	
	private ToastHelper() {
		pendingMessages = new HashSet<>();
	}
	
	private static ToastHelper instance = new ToastHelper();
	private static ExecutorService executor = Executors.newSingleThreadExecutor();
	
	private static ToastHelper getInstance() {
		return instance;
	}
	
	public static void show(Context context, String message) {
		getInstance().showOnce(message, context);
	}

	private void showOnce(String message, Context context) {
		showIfNew(message, context);
	}
	
	public static void showToast(Context context, String message) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated with a null parent because the toast, not a view tree, owns the layout.
		View layout = inflater.inflate(R.layout.custom_toast, null);
		TextView text = (TextView) layout.findViewById(R.id.toast_message);
		text.setText(message);

		Toast toast = new Toast(context);
		toast.setDuration(Toast.LENGTH_SHORT);
		// Anchors the toast to the bottom edge and lifts it 300 pixels, with no horizontal shift.
		toast.setGravity(Gravity.BOTTOM, 0, 300);
		toast.setView(layout);
		toast.show();
	}
	
	private void showIfNew(final String message, Context context) {
		if (!pendingMessages.contains(message)) {
			pendingMessages.add(message);
			showToast(context, message);
			// One worker thread runs these tasks in submission order, each holding this instance
			// and its message.
			executor.execute(new CacheRemover(this, message));
		}
	}


}
