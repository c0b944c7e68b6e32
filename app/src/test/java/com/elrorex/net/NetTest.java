/*
 * Exercises the shared request path of BaseActivity and BaseFragment through the stub server. Each
 * reply reaches only the screen or fragment that asked, on the main thread and under its tag.
 * Refusals toast the server's errMsg except for one state code. An unknown token clears the saved
 * preferences and offers login, and a refused connection offers a retry that sends the request
 * again.
 */
package com.elrorex.net;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elrorex.ServerSupport;
import com.elrorex.api.model.GoodsModel;
import com.elrorex.api.model.OrderListModel;
import com.elrorex.base.BaseFragment;
import com.elrorex.component.activity.ExpressDetailActivity;
import com.elrorex.component.activity.LoginActivity;
import com.elrorex.constant.ApiConstants;
import com.elrorex.request.AddressRequests;
import com.ohs.cfqqbuy.R;

import java.util.Collections;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

public class NetTest extends ServerSupport {

	/**
	 * Fragment that records the tag and reply, marking failures with a failed: prefix as Probe
	 * does.
	 */
	public static class Part extends BaseFragment {
		String tag;
		JSONObject json;

		@Override
		public void onSuccess(JSONObject object, String tag) {
			this.tag = tag;
			json = object;
		}

		@Override
		public void onFailure(JSONObject object, String tag) {
			this.tag = "failed:" + tag;
		}
	}

	private static Probe probe() {
		return Robolectric.buildActivity(Probe.class).setup().get();
	}

	/**
	 * Keys and values alternate: form("a", "1") gives {a=1}. An odd count throws on the missing
	 * value.
	 */
	private static HashMap<String, String> form(String... kv) {
		HashMap<String, String> m = new HashMap<String, String>();
		for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
		return m;
	}

	private static String text(View root) {
		return ((TextView) root.findViewById(R.id.content)).getText().toString();
	}

	@Test
	public void replyReachesTheScreenAndFragmentThatAskedWithTheirTags() {
		login();
		Probe p = probe();
		Part f = new Part();
		// The fragment is never attached, so its activity is set by hand for the request to go
		// through.
		f.baseActivity = p;
		p.requestData(ApiConstants.GOODS_DETAIL, form("goodsID", "102"), "detail");
		p.requestData(ApiConstants.CART_LIST, form("accessToken", TOKEN), "cart", f);
		await(() -> !p.tags.isEmpty() && f.tag != null);
		// The activity sees only its own reply, not the fragment's, and handles it on the main
		// looper thread.
		assertEquals(Collections.singletonList("detail"), p.tags);
		assertSame(Looper.getMainLooper().getThread(), p.thread);
		assertEquals("102", p.last.optJSONObject("result").optString("goodsID"));
		assertEquals("cart", f.tag);
		assertEquals(3, f.json.optJSONObject("result").optJSONArray("cartInfo").length());
	}

	@Test
	public void refusalShowsItsErrMsgAsToastOnlyWhenShowErr() throws Exception {
		Probe p = probe();
		// No login here, and the server refuses goods 999.
		p.requestData(ApiConstants.GOODS_DETAIL, form("goodsID", "999"), "gone");
		await(() -> p.tags.contains("failed:gone"));
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals("商品已下架", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText());
		// A reply fed straight in with stateCode E00012 still reaches the failure handler, yet the
		// toast count stays at 1.
		p.onResponse(new JSONObject("{state:false,stateCode:'E00012',errMsg:'无提示'}"), "quiet");
		assertEquals("failed:quiet", p.tags.get(1));
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void unknownTokenEndsTheSessionAndOkOpensLogin() {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("SPFN_GLOBLE", 0);
		prefs.edit().putString("SPFK_ACCESSTOKEN", "stale-token").putString("SPFK_NAME", "演示用户").commit();
		Probe p = probe();
		// The stale token makes the address list fail as an unknown session.
		AddressRequests.requestAddressList(p, "list");
		await(() -> p.tags.contains("failed:list"));
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(p.getString(R.string.token_time_out), text(d.getWindow().getDecorView()));
		// Ending the session empties the whole preference file, name included, and shows a dialog
		// rather than a toast.
		assertTrue(prefs.getAll().isEmpty());
		assertEquals(0, ShadowToast.shownToastCount());
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(p).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		// Login is opened with IK_COMMON set to 1.
		assertEquals(1, next.getIntExtra("IK_COMMON", 0));
	}

	@Test
	public void serverDownShowsConnectionRefusedAndRetrySendsAgain() throws Exception {
		login();
		int port = server.port();
		// The port is kept so a new server can be started on it before the retry.
		server.stop();
		OrderListModel order = new OrderListModel();
		order.setOrderID("D202405051005");
		order.setGoodsInfo(Collections.singletonList(new GoodsModel()));
		Intent in = new Intent(RuntimeEnvironment.getApplication(), ExpressDetailActivity.class).putExtra("IK_COMMON", order);
		ExpressDetailActivity a = Robolectric.buildActivity(ExpressDetailActivity.class, in).setup().get();
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(a.getString(R.string.messge_connect_refused), shadowOf(d).getMessage().toString());
		// The server is back before OK is tapped, so the resent order detail request finds it.
		server = ShopServer.start(port, "../stubs/server/data.json");
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TextView company = a.findViewById(R.id.tv_company);
		await(() -> company.getText().toString().contains("顺丰速运"));
		assertEquals("D202405051005", server.last(ApiConstants.ORDER_DETAIL).get("orderID"));
	}
}
