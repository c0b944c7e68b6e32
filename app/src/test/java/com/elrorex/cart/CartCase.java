/*
 * Shared base of the cart, checkout and favorites tests. It clears the static activity stack after
 * logging in, and lays out list views so their rows exist. It also waits for a given toast, and
 * taps OK on the latest alert dialog, then idles the main looper so work posted by that click runs
 * before the test goes on.
 */
package com.elrorex.cart;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.elrorex.ServerSupport;
import com.elrorex.base.ActivityStack;

import org.junit.Before;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.List;

/** Helpers of the cart, checkout and favorites tests. */
abstract class CartCase extends ServerSupport {

	/** Each test starts as a fresh app: logged in, no activities on the stack. */
	@Before
	public void freshApp() throws Exception {
		login();
		// The field is read with a null receiver, so it is static and keeps earlier tests'
		// activities unless cleared here.
		Field f = ActivityStack.class.getDeclaredField("activities");
		f.setAccessible(true);
		((List<?>) f.get(null)).clear();
	}

	static void awaitToast(String s) {
		await(() -> s.equals(toast()));
	}

	static View row(ListView l, int i) {
		// Rows exist only after a layout pass. A fixed 480 by 3000 box lays out from position 0,
		// so child i is row i, and getChildAt gives null for any row outside that box.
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
