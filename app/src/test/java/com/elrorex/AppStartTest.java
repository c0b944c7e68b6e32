/*
 * Checks that starting the application fills KPMApplication's static screen size and image loader,
 * that initPush prints a registration id, and that HomeActivity's entry grid holds its items.
 */
package com.elrorex;

import static org.junit.Assert.*;

import android.widget.GridView;

import com.elrorex.base.KPMApplication;
import com.elrorex.component.activity.HomeActivity;
import com.ohs.cfqqbuy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	@Test
	public void applicationStartsAndHomeShowsItsEntries() {
		assertTrue(KPMApplication.screenWidth > 0);
		assertTrue(KPMApplication.screenHeight > 0);
		assertNotNull(KPMApplication.imageLoader);
		assertTrue(KPMApplication.imageLoader.isInited());
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// initPush's output is captured by swapping System.out, and finally restores the original
		// so later output is kept even if initPush throws.
		System.setOut(new PrintStream(printed));
		try {
			((KPMApplication) RuntimeEnvironment.getApplication()).initPush();
		} finally {
			System.setOut(out);
		}
		// matches() requires the whole capture to be digits, a space, RegistrationId:, then 36 hex
		// digits or hyphens, followed only by whitespace.
		assertTrue(printed.toString().matches("(?s)\\d+ RegistrationId:[0-9a-f-]{36}\\s*"));
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		GridView entries = home.findViewById(R.id.gv_entry);
		assertEquals(17, entries.getAdapter().getCount());
		assertEquals("我的订单", entries.getAdapter().getItem(1));
	}
}
