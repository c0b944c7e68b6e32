/*
 * Covers order confirmation and payment against the stub server. An order is created from cart
 * lines passed in IK_LIST, and the pay popup offers only the methods the server allows. Alipay and
 * WeChat Pay answers come from static hooks on PayTask and WXAPIFactory, which the @After method
 * resets. It also checks address deletes, picking an address for checkout, and paying or sending
 * identity details from an unpaid order's detail screen. Each openCheckout call replaces the
 * checkout field, so it always holds the latest confirmation screen.
 */
package com.elrorex.cart;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alipay.sdk.app.PayTask;
import com.elrorex.api.model.OrderListModel;
import com.elrorex.api.model.ShopCartInfoModel;
import com.elrorex.base.KPMApplication;
import com.elrorex.component.activity.AddressEditActivity;
import com.elrorex.component.activity.AddressListActivity;
import com.elrorex.component.activity.OrderConfrimActivity;
import com.elrorex.component.activity.OrderDetailsActivity;
import com.elrorex.component.activity.PaySuccessActivity;
import com.elrorex.constants.OrderStatus;
import com.elrorex.utils.ViewUtils;
import com.ohs.cfqqbuy.R;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class CheckoutTest extends CartCase {
	/**
	 * Cart lines are written in the lenient syntax org.json accepts, with unquoted keys and
	 * values; C2 is 228 × 2.
	 */
	private static final String C1 = "{cartDetailNo:C1,goodsID:'101',goodsName:水润保湿面膜,goodsSalePrice:'89',goodsNum:'1'}";
	private static final String C2 = "{cartDetailNo:C2,goodsID:'104',goodsName:婴儿配方奶粉,goodsSalePrice:'228',goodsNum:'2'}";
	/**
	 * Kept so a test can pause and resume the confirmation screen and make it reload.
	 */
	private ActivityController<OrderConfrimActivity> controller;
	private OrderConfrimActivity checkout;

	@After
	public void unpaid() {
		// These hooks are static, so without this reset one test's answer, installed flag or sent
		// requests would carry into the next.
		PayTask.setAnswer(null);
		WXAPIFactory.setWXAppInstalled(false);
		WXAPIFactory.sentRequests.clear();
	}

	private String name() {
		return text(checkout.getWindow().getDecorView(), R.id.tv_receive_name);
	}

	private void openCheckout(String line) throws Exception {
		// The parsed lines are copied into an ArrayList because putExtra needs a Serializable
		// value.
		Intent i = new Intent().putExtra("IK_LIST",
				new ArrayList<ShopCartInfoModel>(ViewUtils.parseJsonList(new JSONArray("[" + line + "]"), ShopCartInfoModel.class)));
		controller = Robolectric.buildActivity(OrderConfrimActivity.class, i).setup();
		checkout = controller.get();
		// A non-empty receiver name shows that the default address has loaded, after which the
		// order can be submitted.
		await(() -> name().length() > 0);
	}

	/** Submits the order in checkout and gives the pay popup's content. */
	private View submitOrder() {
		// The popup showing before the click is kept, so the wait below passes only for a newly
		// opened popup, not one left on screen.
		PopupWindow before = popup();
		checkout.findViewById(R.id.tv_submit_order).performClick();
		await(() -> popup() != before && popup().isShowing());
		return popup().getContentView();
	}

	private View checkout(String line) throws Exception {
		openCheckout(line);
		return submitOrder();
	}

	private static void pay(View pop, String toast) {
		pop.findViewById(R.id.tv_submit).performClick();
		awaitToast(toast);
	}

	@Test
	public void checkoutCreatesTheOrderAndAnUnpaidAlipayLeadsToTheUnpaidOrders() throws Exception {
		View pop = checkout(C1);
		Map<String, String> form = server.last("order/createWithPreId");
		// The cart line numbers go to the server as JSON array text, and the default address A1 is
		// used.
		assertEquals("[\"C1\"]", form.get("cartDetailNo"));
		assertEquals("A1", form.get("addressID"));
		String no = text(pop, R.id.tv_orderno);
		assertTrue(no.startsWith("D"));
		assertEquals("上海市上海市浦东新区世纪大道100号", text(pop, R.id.tv_address));
		assertEquals("¥99.00", text(pop, R.id.tv_pay_amount));
		// With no Alipay answer set, payment fails. The screen then finishes, closes the popup and
		// opens the order list at the unpaid orders for this order.
		pay(pop, "支付失败");
		assertEquals(no, server.last("pay/order").get("orderID"));
		assertTrue(checkout.isFinishing());
		assertFalse(popup().isShowing());
		Intent i = next(checkout);
		assertEquals("MyOrderActivity", screen(i));
		assertEquals(no, i.getStringExtra("ORDER_ID"));
		assertEquals(OrderStatus.UNPAID.ordinal(), i.getIntExtra("ORDER_STATUS", -1));
	}

	@Test
	public void payPopupShowsOnlyOfferedMethodsAndGuardsSubmitAndClosing() throws Exception {
		// Dropping the zhifubao entry from the server's methods hides the ll_pay_zfb row, while
		// cb_zhifubao still starts checked.
		data("{\"paymentMethod\":\"zhifubao\"},", "");
		View pop = checkout(C1);
		assertEquals(View.GONE, pop.findViewById(R.id.ll_pay_zfb).getVisibility());
		assertEquals(View.VISIBLE, pop.findViewById(R.id.ll_pay_wx).getVisibility());
		CheckBox ali = pop.findViewById(R.id.cb_zhifubao), wx = pop.findViewById(R.id.cb_wx), agree = pop.findViewById(R.id.cb_xy);
		assertTrue(ali.isChecked());
		// The two method checkboxes are exclusive: choosing one clears the other, whether its row
		// or the box itself is tapped.
		pop.findViewById(R.id.ll_pay_wx).performClick();
		assertTrue(wx.isChecked() && !ali.isChecked());
		ali.performClick();
		assertTrue(ali.isChecked() && !wx.isChecked());
		View submit = pop.findViewById(R.id.tv_submit);
		// Submit is enabled only while the agreement box is ticked.
		agree.performClick();
		assertFalse(submit.isEnabled());
		agree.performClick();
		assertTrue(submit.isEnabled());
		pop.findViewById(R.id.tv_xy).performClick();
		Intent web = next(checkout);
		assertEquals("AlipayWebViewActivity", screen(web));
		// The agreement opens a web screen on the server's protocol page, built from the server's
		// port.
		assertEquals("http://127.0.0.1:" + server.port() + "/html/protocol.html", web.getStringExtra("IK_URL"));
		// Closing asks for confirmation first, so the popup stays up until OK. Confirming closes
		// only the popup, not the screen.
		pop.findViewById(R.id.tv_close).performClick();
		assertTrue(popup().isShowing());
		assertEquals("确定要放弃支付吗？", text(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView(), R.id.content));
		confirm();
		assertFalse(popup().isShowing());
		assertFalse(checkout.isFinishing());
	}

	@Test
	public void alipayConfirmingAndPaidAnswers() throws Exception {
		// resultStatus 8000 gets the confirming toast and leads to the order list, as an unpaid
		// order does.
		PayTask.setAnswer(Collections.singletonMap("resultStatus", "8000"));
		pay(checkout(C1), "支付结果确认中");
		assertEquals("MyOrderActivity", screen(next(checkout)));
		PayTask.setAnswer(Collections.singletonMap("resultStatus", "9000"));
		// A second checkout replaces the checkout field, so the next calls below read the new
		// screen.
		View pop = checkout(C2);
		String no = text(pop, R.id.tv_orderno);
		pay(pop, "支付成功");
		// The success report reaches the server only after the toast, hence the wait.
		await(() -> server.last("pay/alipayResult") != null);
		assertEquals(no, server.last("pay/alipayResult").get("outTradeNo"));
		// Index 0 holding this order shows that the 8000 payment added no tracker entry.
		Object[] order = ((KPMApplication) checkout.getApplication()).getTracker().orders.get(0);
		assertEquals(no, order[0]);
		assertTrue(checkout.isFinishing());
		PaySuccessActivity done = open(PaySuccessActivity.class, next(checkout));
		assertEquals("订单编号：" + no, text(done.getWindow().getDecorView(), R.id.tv_order_no));
		assertEquals("支付方式：支付宝", text(done.getWindow().getDecorView(), R.id.tv_pay_type));
	}

	@Test
	public void wechatPaysOnlyWithTheAppAndSendsTheServersPayRequest() throws Exception {
		View pop = checkout(C1);
		pop.findViewById(R.id.ll_pay_wx).performClick();
		// Without the WeChat app, the submit stops at a toast and sends no pay request. The order
		// still reaches pay/order, as the count of 2 below shows.
		pay(pop, "未安装微信，无法使用微信支付");
		assertTrue(WXAPIFactory.sentRequests.isEmpty());
		WXAPIFactory.setWXAppInstalled(true);
		pop.findViewById(R.id.tv_submit).performClick();
		await(() -> !WXAPIFactory.sentRequests.isEmpty());
		// The request carries the pay fields from the server's reply, and extData names this
		// screen.
		PayReq req = (PayReq) WXAPIFactory.sentRequests.get(0);
		assertEquals("wx00000000stand1n", req.appId);
		assertEquals("1900000109", req.partnerId);
		assertEquals("Sign=WXPay", req.packageValue);
		assertTrue(req.prepayId.startsWith("wx"));
		assertEquals("OrderConfrimActivity", req.extData);
		assertEquals(2, server.received("pay/order").size());
		// After handing off to WeChat, the popup stays open.
		assertTrue(popup().isShowing());
	}

	@Test
	public void addressesDeleteOnlyWhenTheServerAgrees() {
		AddressListActivity a = open(AddressListActivity.class, null);
		ListView l = a.findViewById(R.id.lv_address);
		await(() -> l.getCount() == 2);
		assertEquals("张三", text(row(l, 0), R.id.tv_address_name));
		assertEquals(View.VISIBLE, row(l, 0).findViewById(R.id.tv_address_choosed).getVisibility());
		// Deleting asks first, and nothing reaches the server before the dialog is confirmed.
		row(l, 1).findViewById(R.id.shoppingcar_button_delete).performClick();
		assertNull(server.last("address/delete"));
		confirm();
		await(() -> l.getAdapter().getCount() == 1);
		assertEquals("A2", server.last("address/delete").get("addressID"));
		row(l, 0).findViewById(R.id.rl_img_addr).performClick();
		AddressEditActivity edit = open(AddressEditActivity.class, next(a));
		assertEquals("世纪大道100号", ((EditText) edit.findViewById(R.id.et_receive_detail)).getText().toString());
		// The edit screen deletes A1 itself and finishes after the confirm.
		edit.findViewById(R.id.tv_delete).performClick();
		confirm();
		await(edit::isFinishing);
		assertEquals("A1", server.last("address/delete").get("addressID"));
		// A1 is already gone on the server, so this delete is refused with the server's message
		// and the row stays.
		row(l, 0).findViewById(R.id.shoppingcar_button_delete).performClick();
		confirm();
		awaitToast("地址不存在");
		assertEquals(1, l.getAdapter().getCount());
	}

	@Test
	public void anAddressTappedFromCheckoutIsHandedBack() throws Exception {
		openCheckout(C1);
		assertEquals("张三", name());
		checkout.findViewById(R.id.ll_address).performClick();
		AddressListActivity a = open(AddressListActivity.class, next(checkout));
		ListView l = a.findViewById(R.id.lv_address);
		await(() -> l.getCount() == 2);
		// Tapping a row when the list was opened from checkout hands that address back and
		// finishes the list.
		row(l, 1).findViewById(R.id.id_front).performClick();
		assertTrue(a.isFinishing());
		// The confirmation screen picks up the chosen address when it resumes, and the new order
		// then uses A2.
		controller.pause().resume();
		assertEquals("李四", name());
		assertEquals("浙江省杭州市西湖区文三路200号", text(submitOrder(), R.id.tv_address));
		assertEquals("A2", server.last("order/createWithPreId").get("addressID"));
	}

	@Test
	public void unpaidOrderDetailPaysThroughTheBankPopupAndSendsTheIdentity() throws Exception {
		OrderListModel o = ViewUtils.parseJson(new JSONObject("{orderID:D202405011001,orderStatus:'0',totalPaid:'178',"
				+ "receiveName:张三,realname:王五,idcardNo:'110101199001011234'}"), OrderListModel.class);
		OrderDetailsActivity d = open(OrderDetailsActivity.class, new Intent().putExtra("IK_COMMON", o));
		// id runs -1 then -2, so -1 - id picks bank popup child 0, then child 1. Child 0 leaves
		// only the Alipay row visible, and child 1 only the WeChat row.
		for (int id = -1; id >= -2; id--) {
			d.findViewById(R.id.tv_pay).performClick();
			PopupWindow bank = popup();
			((ViewGroup) bank.getContentView().findViewById(R.id.gl_shot_pay)).getChildAt(-1 - id).performClick();
			// Choosing a bank closes its popup and opens the pay popup for the same order.
			assertFalse(bank.isShowing());
			View pop = popup().getContentView();
			assertEquals("D202405011001", text(pop, R.id.tv_orderno));
			assertEquals(id == -1, pop.findViewById(R.id.ll_pay_zfb).getVisibility() == View.VISIBLE);
			assertEquals(id == -2, pop.findViewById(R.id.ll_pay_wx).getVisibility() == View.VISIBLE);
		}
		popup().getContentView().findViewById(R.id.ll_pay_wx).performClick();
		pay(popup().getContentView(), "未安装微信，无法使用微信支付");
		// A WeChat payment stopped for the missing app still closes the popup and reaches
		// pay/order.
		assertFalse(popup().isShowing());
		assertEquals("D202405011001", server.last("pay/order").get("orderID"));
		d.findViewById(R.id.tv_identity).performClick();
		View id = popup().getContentView();
		// The identity popup starts filled with the order's realname; only the card number is
		// changed before submit.
		assertEquals("王五", text(id, R.id.et_name));
		((EditText) id.findViewById(R.id.et_idcard)).setText("310101198001012345");
		id.findViewById(R.id.tv_submit).performClick();
		awaitToast("实名信息已提交");
		assertFalse(popup().isShowing());
		Map<String, String> form = server.last("order/realname");
		// The order ID goes out under the key OrderSn.
		assertEquals("D202405011001", form.get("OrderSn"));
		assertEquals("王五", form.get("realname"));
		assertEquals("310101198001012345", form.get("idcardNo"));
	}

	@Test
	public void orderDetailPaysByTheChosenMethodOpensTheAgreementAndClosesTheIdentityPopup() throws Exception {
		OrderListModel o = ViewUtils.parseJson(new JSONObject("{orderID:D202405011001,orderStatus:'0',totalPaid:'178'}"), OrderListModel.class);
		OrderDetailsActivity d = open(OrderDetailsActivity.class, new Intent().putExtra("IK_COMMON", o));
		// The detail screen shows a loading dialog first, so taps wait until it has closed.
		await(() -> !ShadowDialog.getLatestDialog().isShowing());
		d.findViewById(R.id.tv_pay).performClick();
		((ViewGroup) popup().getContentView().findViewById(R.id.gl_shot_pay)).getChildAt(1).performClick();
		View pop = popup().getContentView();
		pop.findViewById(R.id.tv_xy).performClick();
		assertEquals("http://127.0.0.1:" + server.port() + "/html/protocol.html", next(d).getStringExtra("IK_URL"));
		pay(pop, "未安装微信，无法使用微信支付");
		d.findViewById(R.id.tv_identity).performClick();
		PopupWindow identity = popup();
		// The identity popup's close control dismisses it with no confirmation.
		identity.getContentView().findViewById(R.id.tv_close).performClick();
		assertFalse(identity.isShowing());
	}
}
