// Stand-in for the Piwik analytics SDK: makes trackers that keep what they are given and send nothing.
package org.piwik.sdk;

import android.content.Context;

import java.net.MalformedURLException;
import java.net.URL;

public final class Piwik {
	private static Piwik instance;

	private Piwik() {
	}

	public static synchronized Piwik getInstance(Context context) {
		if (instance == null) {
			instance = new Piwik();
		}
		return instance;
	}

	public Tracker newTracker(String trackerUrl, int siteId) throws MalformedURLException {
		// The URL is only checked for form; neither it nor siteId reaches the tracker, unlike the
		// real SDK.
		new URL(trackerUrl);
		return new Tracker();
	}
}
