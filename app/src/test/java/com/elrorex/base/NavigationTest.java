/*
 * Checks BaseActivity's navigation helpers against the shared ActivityStack. It covers starting
 * screens with extras and a caller name, returning down the stack, back handling with and without
 * a confirm, closing every screen of one class, and the login check.
 */
package com.elrorex.base;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;

import com.elrorex.component.activity.LoginActivity;
import com.elrorex.component.activity.ProductDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
	@Before
	public void emptyStack() {
		// The stack is reached through a static getInstance, so screens from earlier tests would
		// otherwise change what goToActivity and isActivityOpen find.
		ActivityStack.getInstance().finishAllExceptClass(BaseActivity.class);
	}

	static <T extends BaseActivity> T open(Class<T> c) {
		return Robolectric.buildActivity(c).setup().get();
	}

	@Test
	public void jumpNamesTheCallerExceptForProductDetail() {
		HostScreen host = open(HostScreen.class);
		Bundle b = new Bundle();
		b.putString("IK_ID", "7");
		host.jumpActivity(LoginActivity.class, b);
		// The next started intent carries the bundle's extras, and a LoginActivity built from it
		// reports the caller's simple class name.
		Intent i = shadowOf(host).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("7", i.getStringExtra("IK_ID"));
		assertEquals("HostScreen", Robolectric.buildActivity(LoginActivity.class, i).setup().get().getFromActivity());
		host.jumpActivity(ProductDetailActivity.class, b);
		i = shadowOf(host).getNextStartedActivity();
		assertEquals(ProductDetailActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("7", i.getStringExtra("IK_ID"));
		// ProductDetailActivity is the exception: it receives the extras but no fromActivity
		// extra.
		assertFalse(i.hasExtra("fromActivity"));
	}

	@Test
	public void goToActivityReturnsDownTheStackWithTheBundle() {
		LoginActivity bottom = open(LoginActivity.class);
		HostScreen target = open(HostScreen.class);
		LoginActivity top = open(LoginActivity.class);
		Bundle b = new Bundle();
		// The stack is bottom Login, then HostScreen, then top Login: going to HostScreen finishes
		// top and hands b to target, going on to Login finishes target and hands b to bottom, and
		// bottom finds no HostScreen below it, so it returns false and stays open.
		assertTrue(top.goToActivity(HostScreen.class, b));
		assertTrue(top.isFinishing());
		assertFalse(target.isFinishing());
		assertSame(b, target.extras);
		assertTrue(target.goToActivity(LoginActivity.class, b));
		assertTrue(target.isFinishing());
		assertSame(b, bottom.extras);
		assertFalse(bottom.goToActivity(HostScreen.class, b));
		assertFalse(bottom.isFinishing());
	}

	@Test
	public void backFinishesOrAsksFirst() {
		LoginActivity last = open(LoginActivity.class);
		// With the stack emptied, the sole LoginActivity stays open after back(), while a plain
		// HostScreen finishes.
		last.back();
		assertFalse(last.isFinishing());
		HostScreen plain = open(HostScreen.class);
		plain.back();
		assertTrue(plain.isFinishing());
		HostScreen asking = open(HostScreen.class);
		asking.enableFinishConfirm();
		// After enableFinishConfirm the back key is consumed and a dialog appears, and only its
		// positive button finishes the screen.
		assertTrue(asking.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(asking.isFinishing());
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(asking.isFinishing());
	}

	@Test
	public void popActivityClosesEveryScreenOfTheClass() {
		LoginActivity first = open(LoginActivity.class);
		HostScreen host = open(HostScreen.class);
		LoginActivity second = open(LoginActivity.class);
		// Both LoginActivity instances finish wherever they sit in the stack, and isActivityOpen
		// then reports the class as gone.
		host.popActivity(LoginActivity.class);
		assertTrue(first.isFinishing());
		assertTrue(second.isFinishing());
		assertFalse(host.isFinishing());
		assertFalse(host.isActivityOpen(LoginActivity.class));
		assertTrue(host.isActivityOpen(HostScreen.class));
	}

	@Test
	public void checkLoginOpensLoginOnlyWithoutToken() {
		HostScreen host = open(HostScreen.class);
		// Without a token, checkLogin returns false and starts LoginActivity; once
		// SPFK_ACCESSTOKEN is stored, it returns true and starts nothing.
		assertFalse(host.checkLogin());
		assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
		host.prefs.edit().putString("SPFK_ACCESSTOKEN", "demo-token-0001").commit();
		assertTrue(host.checkLogin());
		assertNull(shadowOf(host).getNextStartedActivity());
	}
}
