/*
 * Shared helpers for the shop screen tests, built on ServerSupport's shared server field. They
 * find the screen's PullToRefreshScrollView by walking the view tree, take its row container, and
 * send it simulated drags. failThenRetry stops the server around a screen's first load and then
 * uses the retry alert that load raises.
 */
package com.elrorex.shop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.elrorex.ServerSupport;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import shopserver.ShopServer;

/** Helpers of the home, catalogue, discount and share star tests. */
abstract class ShopCase extends ServerSupport {

	/**
	 * Expects a plain ColorDrawable background; any other drawable throws ClassCastException.
	 */
	static int bg(View v) {
		return ((ColorDrawable) v.getBackground()).getColor();
	}

	static int color(int res) {
		return RuntimeEnvironment.getApplication().getColor(res);
	}

	/**
	 * Depth-first pre-order search: it checks the view itself, then each child in order. It
	 * returns the first match, or null when none is found.
	 */
	static <T> T find(View v, Class<T> c) {
		if (c.isInstance(v)) return c.cast(v);
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			T t = find(((ViewGroup) v).getChildAt(i), c);
			if (t != null) return t;
		}
		return null;
	}

	static PullToRefreshScrollView refresh(Activity a) {
		return find(a.getWindow().getDecorView(), PullToRefreshScrollView.class);
	}

	/** The rows drawn in the screen's pull-to-refresh scroll view. */
	static ViewGroup rows(Activity a) {
		// The scroll view's first child is taken as the row container.
		return (ViewGroup) refresh(a).getRefreshableView().getChildAt(0);
	}

	/** A finger drag by dy over the refresh view (down: dy > 0). */
	static void pull(Activity a, int dy) {
		PullToRefreshScrollView r = refresh(a);
		// Starts at the top for a drag down and at the bottom for a drag up; 99999 is clamped to
		// the end of the content. Either way, the drag goes past the edge the list refreshes from.
		r.getRefreshableView().scrollTo(0, dy > 0 ? 0 : 99999);
		long t = SystemClock.uptimeMillis();
		// Actions 0, 2 and 1 are MotionEvent DOWN, MOVE and UP. The finger goes down at y 300,
		// then moves and lifts at 300 + dy; for example, dy -300 lifts at y 0.
		for (int action : new int[] { 0, 2, 1 }) {
			r.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 50, action == 0 ? 300 : 300 + dy, 0));
		}
	}

	/** Opens the screen with the server down, then brings the server back and taps the retry the screen offers. */
	<T extends Activity> T failThenRetry(Class<T> c, Intent i) throws Exception {
		int port = server.port();
		server.stop();
		// The wait compares against the alert that was latest before the screen opened, so it ends
		// only when the failed load raises a new one. The server then restarts on the same port so
		// the retry reaches it.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		T a = open(c, i);
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
		server = ShopServer.start(port, "../stubs/server/data.json");
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		return a;
	}
}
