/*
 * Feeds permission results straight into HostScreen's onRequestPermissionsResult and checks what
 * each request code opens when granted and which toast it shows when refused.
 */
package com.elrorex.base;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.ContactsContract;

import com.elrorex.component.activity.DiscountBuyActivity1;
import com.elrorex.other.apppickimagev3.ui.PhotoWallActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PermissionResultTest {
	private static final int[] GRANTED = { PackageManager.PERMISSION_GRANTED };
	private HostScreen host;

	@Before
	public void open() {
		host = Robolectric.buildActivity(HostScreen.class).setup().get();
	}

	/**
	 * Only the code and the results array vary here; the return value is null when nothing was
	 * started.
	 */
	private Intent deliver(int code, int[] results) {
		host.onRequestPermissionsResult(code, new String[] { "p" }, results);
		return shadowOf(host).getNextStartedActivity();
	}

	private Intent photoWall(String goodsId) {
		host.openPhotoWall(goodsId);
		// Without granted permissions, openPhotoWall asks for them with code 103 instead of
		// starting the screen, and the granted reply then starts PhotoWallActivity.
		assertEquals(103, shadowOf(host).getLastRequestedPermission().requestCode);
		Intent i = deliver(103, GRANTED);
		assertEquals(PhotoWallActivity.class.getName(), i.getComponent().getClassName());
		return i;
	}

	@Test
	public void grantedResultsOpenTheirScreens() {
		// Code 100 opens DiscountBuyActivity1 with fixed IK_COMMON and IK_ID values, 102 picks a
		// contact, 103 opens the photo wall and 105 calls a fixed number.
		Intent i = deliver(100, GRANTED);
		assertEquals(DiscountBuyActivity1.class.getName(), i.getComponent().getClassName());
		assertEquals("020012", i.getStringExtra("IK_COMMON"));
		assertEquals("35", i.getStringExtra("IK_ID"));
		i = deliver(102, GRANTED);
		assertEquals(Intent.ACTION_PICK, i.getAction());
		assertEquals(ContactsContract.Contacts.CONTENT_URI, i.getData());
		i = photoWall("g9");
		// A goods id gives ACTIVITY_BUNDLE_KEY 1 plus IK_GOODS_ID, while null gives 3 and no id.
		assertEquals(1, i.getIntExtra("ACTIVITY_BUNDLE_KEY", 0));
		assertEquals("g9", i.getStringExtra("IK_GOODS_ID"));
		i = photoWall(null);
		assertEquals(3, i.getIntExtra("ACTIVITY_BUNDLE_KEY", 0));
		assertFalse(i.hasExtra("IK_GOODS_ID"));
		i = deliver(105, GRANTED);
		assertEquals(Intent.ACTION_CALL, i.getAction());
		assertEquals("tel:4000000000", i.getDataString());
		// Once camera and storage are granted, openPhotoWall starts the screen directly without
		// asking first.
		shadowOf(host.getApplication()).grantPermissions(Manifest.permission.CAMERA,
				Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		host.openPhotoWall("g1");
		assertEquals("g1", shadowOf(host).getNextStartedActivity().getStringExtra("IK_GOODS_ID"));
	}

	@Test
	public void eachRefusalShowsItsToastAndOpensNothing() {
		int[] codes = { 100, 102, 103, 105 };
		String[] toasts = { "获取位置权限失败，请手动开启", "获取通讯录权限失败，请手动开启", "请手动开启相机和存储权限", "获取拨打电话权限失败，请手动开启" };
		for (int n = 0; n < codes.length; n++) {
			// Even n sends PERMISSION_DENIED and odd n an empty results array, as Android delivers
			// for an interrupted request; both count as a refusal.
			assertNull(deliver(codes[n], n % 2 == 0 ? new int[] { PackageManager.PERMISSION_DENIED } : new int[0]));
			assertEquals(toasts[n], ShadowToast.getTextOfLatestToast());
		}
	}
}
