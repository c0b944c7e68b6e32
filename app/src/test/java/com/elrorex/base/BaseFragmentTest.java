/*
 * Checks BaseFragment's tick timer against the main looper's fake clock, and checks that a cart
 * screen fills its search field from the keyword reply.
 */
package com.elrorex.base;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elrorex.ServerSupport;
import com.elrorex.component.activity.LoginActivity;
import com.elrorex.component.activity.ShoppingCartActivity;
import com.ohs.cfqqbuy.R;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

public class BaseFragmentTest extends ServerSupport {
	/**
	 * Counts onTick calls; its reply hooks do nothing.
	 */
	public static class TickFragment extends BaseFragment {
		int ticks;

		@Override
		public void onTick() {
			ticks++;
		}

		@Override
		public void onSuccess(JSONObject object, String apiFlag) {
		}

		@Override
		public void onFailure(JSONObject object, String apiFlag) {
		}
	}

	@Test
	public void onTickEveryFourSecondsWhileResumed() {
		ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
		TickFragment f = new TickFragment();
		screen.get().getSupportFragmentManager().beginTransaction().add(f, "tick").commitNow();
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// A tick comes on resume and then every 4000 ms: at 3999 ms the count is still 1, by 8999
		// ms it is 3, a 12 s pause adds nothing, and after resume one tick at once and one at 4 s
		// give 5.
		looper.idle();
		assertEquals(1, f.ticks);
		looper.idleFor(Duration.ofMillis(3999));
		assertEquals(1, f.ticks);
		looper.idleFor(Duration.ofSeconds(5));
		assertEquals(3, f.ticks);
		screen.pause();
		looper.idleFor(Duration.ofSeconds(12));
		assertEquals(3, f.ticks);
		screen.resume();
		looper.idleFor(Duration.ofSeconds(4));
		assertEquals(5, f.ticks);
	}

	@Test
	public void hotWordsReplyFillsTheSearchField() {
		// Stores the token before the cart screen is built, so the screen finds it on creation.
		login();
		ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
		final BaseFragment f = (BaseFragment) cart.getSupportFragmentManager().findFragmentById(R.id.fl_cart);
		// The hot words arrive joined with a spaced bar, and exactly one keyword request must have
		// reached the server.
		await(() -> "面膜 | 口红 | 奶粉".equals(f.searchField.getText().toString()));
		assertEquals(1, server.received("search/keyword").size());
	}
}
