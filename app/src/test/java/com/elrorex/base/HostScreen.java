/*
 * Minimal concrete BaseActivity for tests: its reply and click hooks do nothing, and each dialog
 * hook appends ok or cancel plus the option number to calls, for example ok3.
 */
package com.elrorex.base;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** Test-only screen that records what the dialogs' default buttons reach. */
public class HostScreen extends BaseActivity {
	public final List<String> calls = new ArrayList<String>();

	@Override
	public void onDialogConfirm(int option) {
		calls.add("ok" + option);
	}

	@Override
	protected void onDialogCancel(int option) {
		calls.add("cancel" + option);
	}

	@Override
	public void handleSuccess(JSONObject json, String tag) {
	}

	@Override
	public void handleFailure(JSONObject json, String tag) {
	}

	@Override
	public void onClick(View v) {
	}
}
