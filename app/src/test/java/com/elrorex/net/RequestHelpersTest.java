/*
 * Checks each request helper's form and reply against the stub server. Every call goes through
 * send, which waits for Probe to record a new success tag. It then returns the form the server
 * last received on that path, which is compared in full with form. The reply's result object is
 * read after each send. Before each test, the user is logged in and a cart ID is saved, which the
 * cart-related helpers send as cartID.
 */
package com.elrorex.net;

import static com.elrorex.constant.ApiConstants.*;
import static org.junit.Assert.*;

import com.elrorex.ServerSupport;
import com.elrorex.api.param.ShareStarParam;
import com.elrorex.request.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class RequestHelpersTest extends ServerSupport {
	private Probe p;

	@Before
	public void open() {
		login();
		// cart-0001 is the cartID that the cart, status and login helpers are expected to send.
		RuntimeEnvironment.getApplication().getSharedPreferences("SPFN_GLOBLE", 0).edit().putString("SPFK_CARID", "cart-0001").commit();
		p = Robolectric.buildActivity(Probe.class).setup().get();
	}

	private static HashMap<String, String> form(String... kv) {
		HashMap<String, String> m = new HashMap<String, String>();
		for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
		return m;
	}

	/** Makes the call, checks its reply came back as a success under tag; returns what path received. */
	private Map<String, String> send(String path, String tag, Runnable call) {
		// The tag count before the call marks where the new reply will land, so an earlier reply
		// cannot satisfy the wait. A failure would be recorded with a failed: prefix and break the
		// tag check.
		int n = p.tags.size();
		call.run();
		await(() -> p.tags.size() > n);
		assertEquals(tag, p.tags.get(n));
		return server.last(path);
	}

	private JSONObject result() {
		// The result object of the most recent reply, or null if the reply has none.
		return p.last.optJSONObject("result");
	}

	private int rows(String key) {
		// Throws NullPointerException if the result lacks the array.
		return result().optJSONArray(key).length();
	}

	@Test
	public void addressRequests() {
		assertEquals(form("accessToken", TOKEN, "getType", "1"), send(ADDRESS_LIST, "list", () -> AddressRequests.requestAddressList(p, "list")));
		assertEquals(2, rows("addressInfo"));
		// Arguments map in order: "1" to defDelFlg, "310000" to deliverAreaID and "101" to
		// goodsID.
		assertEquals(form("accessToken", TOKEN, "deliverAreaID", "310000", "goodsID", "101", "defDelFlg", "1"),
				send(ADDRESS_FOR_GOODS, "goods", () -> AddressRequests.requestAddressForGoods(p, "goods", "1", "310000", "101")));
		assertEquals("A1", result().optString("addressID"));
		HashMap<String, String> q = form("accessToken", TOKEN, "addressID", "A2");
		// A caller's map is sent as given.
		assertEquals(q, send(ADDRESS_WITH_PARAMS, "query", () -> AddressRequests.requestAddressWithParams(p, "query", q)));
		assertEquals("李四", result().optString("receiveName"));
	}

	@Test
	public void campaignRequests() {
		assertEquals(form("id", "5"), send(CAMPAIGN_BY_ID, "id", () -> CampaignRequests.requestCampaignById(p, "5", "id", p)));
		assertEquals("日本馆", result().optString("title"));
		// With no tag argument, the reply comes back tagged with the API path; CART_ADD and
		// PRODUCT_INFO below work the same way.
		assertEquals(form("campaignType", "020017"), send(CAMPAIGN_BY_TYPE, CAMPAIGN_BY_TYPE, () -> CampaignRequests.requestCampaignInfoTypes("020017", p)));
		assertEquals("韩国馆", result().optString("title"));
		assertEquals(form("accessToken", TOKEN, "doType", "4"), send(CAMPAIGN_ACTION, "act", () -> CampaignRequests.submitCampaignAction(p, "4", "act", p)));
		assertEquals("限时特惠", result().optString("title"));
		// This helper sends no parameters, not even the token.
		assertEquals(form(), send(CAMPAIGNS_PENDING, "pending", () -> CampaignRequests.requestCampaignsPending(p, "pending", p)));
		assertEquals(1, rows("campaignList"));
	}

	@Test
	public void cartRequests() {
		assertEquals(form("accessToken", TOKEN, "cartID", "cart-0001"), send(CART_LIST, "cart", () -> CartRequests.requestCartList(p, "cart")));
		assertEquals(3, rows("cartInfo"));
		// With a token, the add sends accessToken and no cartID. With an empty token, as below, it
		// sends cartID instead. Both replies report cartCount 4.
		assertEquals(form("accessToken", TOKEN, "doType", "1", "goodsID", "102", "buyCount", "2"),
				send(CART_ADD, CART_ADD, () -> CartRequests.addToCart("102", "2", TOKEN, "cart-0001", p)));
		assertEquals(4, result().optInt("cartCount"));
		assertEquals(form("cartID", "cart-0001", "doType", "1", "goodsID", "102", "buyCount", "1"),
				send(CART_ADD, CART_ADD, () -> CartRequests.addToCart("102", "1", "", "cart-0001", p)));
		assertEquals(4, result().optInt("cartCount"));
	}

	@Test
	public void categoryRequests() {
		assertEquals(form("pageCount", "1", "pageNumber", "1"), send(CATEGORY_PAGED_LIST, "paged", () -> CategoryRequests.requestPagedList(p, p, "paged", "1", "1")));
		assertEquals("0", result().optString("endFlg"));
		// The null last argument goes out as an empty ID, and the int 1 as pageCount "1".
		assertEquals(form("topID", "2", "pageCount", "1", "doType", "3", "ID", ""),
				send(TOPIC_LIST, "topic", () -> CategoryRequests.requestTopicList("2", "3", 1, p, p, "topic", null)));
		assertEquals("宝宝用品", result().optString("title"));
		assertEquals(form("firstClass", "01", "secondClass", "0101", "thirdClass", "010101"),
				send(GOODS_BY_CATEGORY, "goods", () -> CategoryRequests.requestGoodsByCategory("01", "0101", "010101", p, p, "goods")));
		assertEquals(2, rows("goodsList"));
	}

	@Test
	public void goodsCartRequests() {
		assertEquals(form("productId", "103"), send(PRODUCT_INFO, PRODUCT_INFO, () -> GoodsCartRequests.requestProductInfo("103", p)));
		assertEquals("103", result().optString("goodsID"));
		assertEquals(form("topID", "1", "doType", "4"), send(TOPIC_LIST, "topic", () -> GoodsCartRequests.requestTopicCartList("1", p, "topic")));
		assertEquals("春季美妆", result().optString("title"));
		assertEquals(form("accessToken", TOKEN, "goodsID", "104", "goodsNum", "3"),
				send(CART_ADD_GOODS_NUM, "num", () -> GoodsCartRequests.addGoodsNumToCart("104", "3", p, "num")));
		// Passing true sends doType 0, while the favorites screen's uncollect sends 1.
		assertEquals(form("accessToken", TOKEN, "goodsID", "102", "doType", "0"),
				send(GOODS_COLLECT, "collect", () -> GoodsCartRequests.updateGoodsCollect(TOKEN, "102", true, p, "collect")));
		assertEquals(form("accessToken", TOKEN, "goodsID", "102", "cartID", "cart-0001"),
				send(GOODS_CART_STATUS, "status", () -> GoodsCartRequests.requestGoodsCartStatus("102", p, "status")));
		assertEquals("1", result().optString("collectFlg"));
		// Only the reply is checked for goods 104: its goodsNum is 5.
		send(GOODS_CART_STATUS, "status", () -> GoodsCartRequests.requestGoodsCartStatus("104", p, "status"));
		assertEquals(5, result().optInt("goodsNum"));
	}

	@Test
	public void goodsRequests() {
		HashMap<String, String> q = form("brandID", "2");
		assertEquals(q, send(GOODS_MAP, "map", () -> GoodsRequests.requestGoodsMap(p, "map", q)));
		assertEquals(2, rows("goodsList"));
		// The form holds just goodsID and pageCount.
		assertEquals(form("goodsID", "105", "pageCount", "1"), send(GOODS_PAGE, "page", () -> GoodsRequests.requestGoodsPage("105", 2, TOKEN, p, "page")));
		assertEquals("105", result().optJSONArray("goodsList").optJSONObject(0).optString("goodsID"));
		// With a null goods ID, the callback variant leaves goodsID out and sends the token.
		assertEquals(form("accessToken", TOKEN, "pageCount", "1"),
				send(GOODS_PAGE, "fav", () -> GoodsRequests.requestGoodsPageWithCallback(null, 1, TOKEN, p, "fav", false, p)));
		assertEquals(3, rows("goodsList"));
	}

	@Test
	public void miscRequests() {
		assertEquals(form(), send(PUBLIC_LIST, "pub", () -> MiscRequests.requestPublicList(p, p, "pub")));
		assertEquals(2, rows("brandCategoryList"));
		assertEquals(form("accessToken", TOKEN), send(AUTHORIZED_LIST, "auth", () -> MiscRequests.requestAuthorizedList(p, p, "auth")));
		assertEquals(2, rows("brandCategoryList"));
	}

	@Test
	public void orderRequests() {
		assertEquals(form("accessToken", TOKEN, "orderID", "D202405051005"), send(ORDER_DETAIL, "detail", () -> OrderRequests.requestOrderDetail(p, "D202405051005", "detail")));
		assertEquals("顺丰速运", result().optString("company"));
		// Cart line numbers go out as JSON array text.
		assertEquals(form("accessToken", TOKEN, "cartDetailNo", "[\"C1\",\"C2\"]"),
				send(ORDER_CREATE_FROM_CART, "cart", () -> OrderRequests.requestOrderCreateFromCart(p, Arrays.asList("C1", "C2"), "cart")));
		// The new order number is reused by the realname and trade calls below.
		String id = result().optString("orderNo");
		assertEquals(form("accessToken", TOKEN, "goodsID", "102", "goodsNum", "2", "addressID", "A2", "delCompCode", "SF"),
				send(ORDER_CREATE_BY_GOODS, "goods", () -> OrderRequests.requestOrderCreateByGoods(p, "102", "2", null, "A2", "SF", "goods")));
		assertEquals("李四", result().optString("receiveName"));
		assertEquals(form("accessToken", TOKEN, "OrderSn", id, "realname", "张三", "idcardNo", "310101199001011234"),
				send(REALNAME_VERIFICATION, "name", () -> OrderRequests.requestRealnameVerification(p, id, "张三", "310101199001011234", "name")));
		assertEquals(form("accessToken", TOKEN, "securityToken", "sec-1", "orderID", id, "tradeType", "Android"),
				send(ORDER_TRADE, "trade", () -> OrderRequests.requestOrderTrade(p, "sec-1", id, p, "trade")));
		assertTrue(result().optString("payUrl").contains(id));
		// An empty list sends no request, so the server still holds only one order creation.
		OrderRequests.requestOrderCreateFromCart(p, Collections.<String>emptyList(), "none");
		assertEquals(1, server.received(ORDER_CREATE_FROM_CART).size());
	}

	@Test
	public void requestHelper() {
		assertEquals(form("accessToken", TOKEN, "userPetName", "新昵称", "userImage", "http://img/u.png"),
				send(UPDATE_USER_INFO, "user", () -> RequestHelper.updateUserInfo(p, "新昵称", "http://img/u.png", "user")));
		assertEquals("新昵称", result().optString("userPetName"));
		assertEquals(form("cartID", "cart-0001", "code", "demo-code", "type", "1", "channel", "Android"),
				send(SUBMIT_CART_CODE, "code", () -> RequestHelper.submitCartCode(p, "demo-code", "1", "code")));
		assertEquals(TOKEN, result().optString("accessToken"));
		assertEquals(form("cartID", "cart-0001", "token", "wx-token", "openID", "demo-openid"),
				send(SUBMIT_CART_OPEN_ID, "open", () -> RequestHelper.submitCartOpenId(p, "wx-token", "demo-openid", "open")));
		assertEquals(TOKEN, result().optString("accessToken"));
	}

	@Test
	public void shareHelper() throws Exception {
		File pic = File.createTempFile("pic", ".png");
		Files.write(pic.toPath(), new byte[] { 1, 2, 3 });
		// The file's bytes are Base64 encoded, so 0x01 0x02 0x03 give AQID; pictureType comes from
		// the .png extension.
		assertEquals(form("pictureType", "png", "pictureSrc", "AQID"), send(UPLOAD_PICTURE, "up", () -> ShareHelper.uploadPicture(p, "up", pic.getPath())));
		assertTrue(result().optString("pictureUrl").endsWith(".png"));
		assertEquals(form("pictureType", "png", "pictureSrc", "AQID", "token", "tk"),
				send(UPLOAD_PICTURE_WITH_TOKEN, "upt", () -> ShareHelper.uploadPictureWithToken(p, "upt", pic.getPath(), "tk")));
		assertEquals(form("accessToken", TOKEN, "qrCodeUrl", "http://x/qr"),
				send(SHARE_QR_CODE, "http://x/s?http://x/qr", () -> ShareHelper.shareQrCode(TOKEN, "http://x/qr", p, "http://x/s")));
		assertEquals("http://x/qr", result().optString("qrCodeUrl"));
		// A missing file sends nothing and shows one toast.
		ShareHelper.uploadPicture(p, "none", pic.getPath() + ".gone");
		assertEquals(1, server.received(UPLOAD_PICTURE).size());
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void starRequests() {
		ShareStarParam star = new ShareStarParam();
		star.setAccessToken("other");
		// The param's own accessToken is not sent; the logged-in TOKEN is.
		assertEquals(form("accessToken", TOKEN), send(SHARE_STAR, "share", () -> StarRequests.requestShareStar(p, star, "share")));
		assertEquals(2, rows("goodsList"));
		assertEquals(form("accessToken", TOKEN, "pageCount", "1"),
				send(STAR_PAGED_LIST_CALLBACK, "paged", () -> StarRequests.requestPagedParamListWithCallback(p, "paged", 1, p)));
		assertEquals(2, rows("goodsList"));
		assertEquals(form("accessToken", TOKEN, "bankKind", "1", "bankAccount", "6222000011112222", "bankName", "建设银行", "applyCount", "20"),
				send(SHARE_STAR_APPLY, "apply", () -> StarRequests.applyShareStar(p, "1", "6222000011112222", "建设银行", "20", "apply")));
		assertEquals(108.5, result().optDouble("balance"), 0);
		assertEquals(form("accessToken", TOKEN), send(STAR_PENDING_LIST, "pending", () -> StarRequests.requestPendingList(p, "pending")));
		assertEquals("建设银行", result().optJSONArray("applyList").optJSONObject(0).optString("bankName"));
	}
}
