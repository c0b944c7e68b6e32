/*
 * Base for tests that use a local shop server. Before each test it clears remembered toasts and
 * starts the server over the sample data. After each test it stops the server and clears the
 * property, so the app falls back to its default base. The static helpers open screens, read
 * started intents, toasts and popups, perform a pull gesture and pump the main looper until
 * replies posted from request threads have arrived.
 */
package com.elrorex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.elrorex.utils.ToastHelper;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ohs.cfqqbuy.R;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Set;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/** Starts the stand-in shop server with its sample data on a free port and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerSupport {
	protected static final String TOKEN = "demo-token-0001";
	protected ShopServer server;

	@Before
	public void startServer() throws Exception {
		forgetToasts();
		// Port 0 lets the system choose a free port; the data path is relative, so the working
		// directory must sit beside the stubs folder.
		server = ShopServer.start(0, "../stubs/server/data.json");
		System.setProperty("shop.server", "http://127.0.0.1:" + server.port() + "/");
	}

	@After
	public void stopServer() {
		server.stop();
		System.clearProperty("shop.server");
	}

	/** ToastHelper shows a text once per two seconds, and its memory outlives a test. */
	protected static void forgetToasts() throws Exception {
		// Reads the static instance field and clears its pendingMessages set, so a text shown in
		// an earlier test is not held back; both field names must match ToastHelper.
		Field instance = ToastHelper.class.getDeclaredField("instance");
		instance.setAccessible(true);
		Field pending = ToastHelper.class.getDeclaredField("pendingMessages");
		pending.setAccessible(true);
		((Set<?>) pending.get(instance.get(null))).clear();
	}

	protected static void login() {
		RuntimeEnvironment.getApplication().getSharedPreferences("SPFN_GLOBLE", 0).edit()
				.putString("SPFK_ACCESSTOKEN", TOKEN).commit();
	}

	/** Restarts the server over the sample data with one text replaced. */
	protected void data(String from, String to) throws Exception {
		// Every occurrence of from is replaced, and because the restarted server gets a new port,
		// the property has to be set again.
		Path p = Files.createTempFile("data", ".json");
		String text = new String(Files.readAllBytes(Paths.get("../stubs/server/data.json")), StandardCharsets.UTF_8);
		Files.write(p, text.replace(from, to).getBytes(StandardCharsets.UTF_8));
		server.stop();
		server = ShopServer.start(0, p.toString());
		System.setProperty("shop.server", "http://127.0.0.1:" + server.port() + "/");
	}

	protected static <T extends Activity> T open(Class<T> c, Intent i) {
		return Robolectric.buildActivity(c, i).setup().get();
	}

	protected static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	protected static String screen(Intent i) {
		// Removes everything up to the last dot, so a short name such as
		// .component.activity.LoginActivity becomes LoginActivity.
		return i.getComponent().getShortClassName().replaceAll(".*\\.", "");
	}

	protected static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	protected static String toast() {
		// Returns null when no toast was shown; otherwise the text is read from
		// R.id.toast_message, so this works only for toasts built with that custom view.
		return ShadowToast.getLatestToast() == null ? null : text(ShadowToast.getLatestToast().getView(), R.id.toast_message);
	}

	protected static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** A finger drag down by 400 px over the refresh view. */
	protected static void pullDown(PullToRefreshScrollView r) {
		long t = SystemClock.uptimeMillis();
		// Actions 0, 2 and 1 are down, move and up; down is at y 300 and the other two at 700.
		for (int action : new int[] { 0, 2, 1 }) {
			r.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 50, action == 0 ? 300 : 700, 0));
		}
	}

	/** Runs the main looper until the condition holds (replies arrive from request threads). */
	protected static void await(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 15000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			// Idling runs the tasks that request threads posted to the main looper, the short
			// sleep gives those threads time to work, and after 15 s the wait fails.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		// A final idle drains work posted during the same pass that made the condition true.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
