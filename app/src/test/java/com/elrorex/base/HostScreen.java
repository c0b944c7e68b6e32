package com.elrorex.base;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** Test-only screen that records what the dialogs' default buttons reach. */
public class HostScreen extends BaseActivity {
	public final List<String> calls = new ArrayList<String>();

	@Override
	public void setStatusBarMode(int mode) {
		calls.add("ok" + mode);
	}

	@Override
	protected void setWindowStyle(int style) {
		calls.add("cancel" + style);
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
