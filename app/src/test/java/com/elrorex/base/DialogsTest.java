/*
 * Drives BaseActivity's dialog helpers on a HostScreen and reads each dialog back through
 * Robolectric's record of the latest one. The tests cover the one-dialog-at-a-time rule, the
 * option hooks, the HTML body, the tip dialog with submit and cancel, and how the loading dialog
 * handles the back key.
 */
package com.elrorex.base;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.elrorex.component.customview.GifView;
import com.ohs.cfqqbuy.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
	private HostScreen host;

	@Before
	public void open() {
		host = Robolectric.buildActivity(HostScreen.class).setup().get();
	}

	/**
	 * Clicks a button of the latest alert dialog and idles the main looper, so posted dismissals
	 * and hook calls have run before the caller checks anything.
	 */
	private static AlertDialog tap(int which) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		d.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return d;
	}

	private static TextView view(Dialog d, int id) {
		return (TextView) d.findViewById(id);
	}

	@Test
	public void messageShowsAndOnlyOneDialogAtATime() {
		host.showMessage("提示", "已保存");
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("提示", view(d, R.id.title).getText().toString());
		assertEquals("已保存", view(d, R.id.content).getText().toString());
		assertEquals(View.GONE, d.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
		// A confirm requested while the message is still showing is dropped, so the latest dialog
		// stays the same one.
		host.showConfirm(R.string.tip, R.string.is_finish, null);
		assertSame(d, ShadowAlertDialog.getLatestAlertDialog());
		tap(AlertDialog.BUTTON_POSITIVE);
		assertFalse(d.isShowing());
		// Once the first dialog has closed, a new confirm is shown with the text of
		// R.string.is_finish.
		host.showConfirm(R.string.tip, R.string.is_finish, null);
		assertEquals("确定要离开当前页面吗？", view(ShadowAlertDialog.getLatestAlertDialog(), R.id.content).getText().toString());
	}

	@Test
	public void okAndCancelReachTheDialogOptionHooks() {
		// Each option number reaches onDialogConfirm or onDialogCancel unchanged, and HostScreen
		// records the calls in order.
		host.showConfirmWithOption("提示", "确认收货？", 3);
		tap(AlertDialog.BUTTON_POSITIVE);
		host.showOptionDialog("提示", "取消订单？", "是", "否", 4);
		assertFalse(tap(AlertDialog.BUTTON_NEGATIVE).isShowing());
		// The HTML body is shown without its tag, keeps the link as a URLSpan and gets
		// LinkMovementMethod, so the link can be clicked.
		host.showHtmlOptionDialog("协议", "请阅读<a href=\"http://shop.test/rule\">规则</a>", "同意", "拒绝", 5);
		TextView content = view(ShadowAlertDialog.getLatestAlertDialog(), R.id.content);
		assertEquals("请阅读规则", content.getText().toString());
		URLSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), URLSpan.class);
		assertEquals("http://shop.test/rule", links[0].getURL());
		assertTrue(content.getMovementMethod() instanceof LinkMovementMethod);
		tap(AlertDialog.BUTTON_POSITIVE);
		host.showHtmlOptionDialog("协议", "规则", "同意", "拒绝", 6);
		tap(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(Arrays.asList("ok3", "cancel4", "ok5", "cancel6"), host.calls);
	}

	@Test
	public void tipDialogSubmitStaysAndCancelCloses() {
		final List<Boolean> answers = new ArrayList<Boolean>();
		host.showTipDialog(host, "输入兑换码", new DialogResultListener() {
			@Override
			public void onClick(Dialog dialog, boolean isConfirm) {
				answers.add(isConfirm);
			}
		});
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals("输入兑换码", view(d, R.id.title).getText().toString());
		// Submit reports true and leaves the dialog open, while cancel reports false and dismisses
		// it.
		d.findViewById(R.id.submit).performClick();
		assertTrue(d.isShowing());
		d.findViewById(R.id.cancel).performClick();
		assertFalse(d.isShowing());
		assertEquals(Arrays.asList(true, false), answers);
	}

	@Test
	public void loadingDialogShowsItsGifUntilDismissed() {
		host.showLoading();
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		assertTrue(d.findViewById(R.id.piv_loading) instanceof GifView);
		assertEquals(View.GONE, d.findViewById(R.id.tipTextView).getVisibility());
		// A back key event leaves the loading dialog showing, and a second showLoading reuses the
		// same dialog instead of adding another.
		d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(d.isShowing());
		host.showLoading();
		assertSame(d, ShadowDialog.getLatestDialog());
		host.dismissLoading();
		assertFalse(d.isShowing());
	}
}
