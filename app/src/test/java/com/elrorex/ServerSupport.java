package com.elrorex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.elrorex.utils.ToastHelper;

import java.lang.reflect.Field;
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

	/** Runs the main looper until the condition holds (replies arrive from request threads). */
	protected static void await(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 15000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
