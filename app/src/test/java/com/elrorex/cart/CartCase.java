package com.elrorex.cart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elrorex.ServerSupport;
import com.elrorex.base.ActivityStack;
import com.elrorex.utils.ToastHelper;
import com.ohs.cfqqbuy.R;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.List;

import shopserver.ShopServer;

/** Helpers of the cart, checkout and favorites tests. */
abstract class CartCase extends ServerSupport {

	/** Each test starts as a fresh app: logged in, no activities on the stack, no toast pending. */
	@Before
	public void freshApp() throws Exception {
		login();
		Field f = ActivityStack.class.getDeclaredField("activities");
		f.setAccessible(true);
		((List<?>) f.get(null)).clear();
		f = ToastHelper.class.getDeclaredField("instance");
		f.setAccessible(true);
		Object helper = f.get(null);
		f = helper.getClass().getDeclaredField("pendingMessages");
		f.setAccessible(true);
		((Collection<?>) f.get(helper)).clear();
	}

	/** Restarts the server over the sample data with one text replaced. */
	void data(String from, String to) throws Exception {
		Path p = Files.createTempFile("data", ".json");
		String text = new String(Files.readAllBytes(Paths.get("../stubs/server/data.json")), StandardCharsets.UTF_8);
		Files.write(p, text.replace(from, to).getBytes(StandardCharsets.UTF_8));
		server.stop();
		server = ShopServer.start(0, p.toString());
		System.setProperty("shop.server", "http://127.0.0.1:" + server.port() + "/");
	}

	static <T extends Activity> T open(Class<T> c, Intent i) {
		return Robolectric.buildActivity(c, i).setup().get();
	}

	static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	static String screen(Intent i) {
		return i.getComponent().getShortClassName().replaceAll(".*\\.", "");
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static String toast() {
		return ShadowToast.getLatestToast() == null ? null : text(ShadowToast.getLatestToast().getView(), R.id.toast_message);
	}

	static void awaitToast(String s) {
		await(() -> s.equals(toast()));
	}

	static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	static View row(ListView l, int i) {
		l.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
		l.layout(0, 0, 480, 3000);
		return l.getChildAt(i);
	}

	/** Taps the OK of the confirm dialog now showing. */
	static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
