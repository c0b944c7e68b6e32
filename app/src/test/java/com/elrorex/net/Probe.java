/*
 * Bare BaseActivity for the request tests. It appends every reply's tag to tags, with a failed:
 * prefix on failures, and keeps the reply as last.
 */
package com.elrorex.net;

import android.view.View;

import com.elrorex.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** A bare screen for the tests: keeps the tags and the last reply handed to it. */
public class Probe extends BaseActivity {
	final List<String> tags = new ArrayList<String>();
	JSONObject last;
	Thread thread;

	@Override
	public void handleSuccess(JSONObject json, String tag) {
		tags.add(tag);
		last = json;
		// The thread is recorded on success only.
		thread = Thread.currentThread();
	}

	@Override
	public void handleFailure(JSONObject json, String tag) {
		tags.add("failed:" + tag);
		last = json;
	}

	@Override
	public void onClick(View v) {
	}
}
