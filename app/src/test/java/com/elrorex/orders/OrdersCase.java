package com.elrorex.orders;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrorex.ServerSupport;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ohs.cfqqbuy.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import shopserver.ShopServer;

/** Helpers of the coupon, order, express and web page tests. */
abstract class OrdersCase extends ServerSupport {

	static <T extends Activity> T open(Class<T> c, Intent i) {
		return Robolectric.buildActivity(c, i).setup().get();
	}

	static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static String toast() {
		return text(ShadowToast.getLatestToast().getView(), R.id.toast_message);
	}

	static int res(Drawable d) {
		return shadowOf(d).getCreatedFromResId();
	}

	static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/** A pager page's pull-to-refresh view. */
	static PullToRefreshScrollView refresh(ViewPager vp, int page) {
		return ((FragmentPagerAdapter) vp.getAdapter()).getItem(page).getView().findViewById(R.id.custom_scrollview);
	}

	/** The rows a pager page lists. */
	static ViewGroup rows(ViewPager vp, int page) {
		return (ViewGroup) refresh(vp, page).getRefreshableView().getChildAt(0);
	}

	/** A finger drag down by 400 px over the refresh view. */
	static void pullDown(PullToRefreshScrollView r) {
		long t = SystemClock.uptimeMillis();
		for (int action : new int[] { 0, 2, 1 }) {
			r.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 50, action == 0 ? 300 : 700, 0));
		}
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
}
