// Stand-in for the shop's back end: the in-memory shop data and what each request path does to it.
package shopserver;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class Store {
	private static final String[] STATUS = { "待付款", "已付款", "待发货", "已发货", "已完成", "已取消", "退货中", "已退货" };
	/** Order-list getType → the orderStatus values it shows ("01": all). */
	private static final String[][] ORDER_TYPES = { { "02", "0" }, { "03", "12" }, { "04", "3" }, { "05", "4" }, { "08", "67" } };
	private static final String USER_PATHS = "(coupon|order|address|pay|star)/.*|goods/collect|user/update|misc/authorizedList";

	private final JSONObject d;
	private final String base;
	private int seq = 100;

	Store(String json, String base) throws JSONException {
		// All shop data lives only in memory: changes last until the server stops, and the data
		// file is never written back.
		d = new JSONObject(json);
		this.base = base;
	}

	/** The reply to a form POST on path, or null for a path the shop does not serve. */
	synchronized JSONObject handle(String path, Map<String, String> p) {
		try {
			return route(path, p);
		} catch (Exception e) {
			e.printStackTrace();
			return fail("E00099", "请求参数有误");
		}
	}

	private JSONObject route(String path, Map<String, String> p) throws JSONException {
		String tok = p.get("accessToken");
		JSONObject user = empty(tok) ? null : find("users", "accessToken", tok);
		// Login in this stub is only a lookup of the token among the data file's users, and
		// sessions never time out, so the expiry error comes only from an unknown token or from a
		// user-only path sent without one.
		if (user == null && (!empty(tok) || path.matches(USER_PATHS))) return fail("E00005", "登录已过期，请重新登录");
		JSONObject r = new JSONObject();
		JSONObject row;
		switch (path) {
		case "search/keyword":
			return ok(r.put("keyWord", d.optString("keyWord")));
		case "user/update":
			copyParams(p, user, "userPetName", "userImage");
			return ok(user);
		case "user/cartCode":
		case "user/cartOpenId":
			row = find("users", p.containsKey("code") ? "loginCode" : "openID", p.containsKey("code") ? p.get("code") : p.get("openID"));
			if (row == null) return fail("E00011", "授权失败，请重试");
			if (!empty(p.get("cartID"))) row.put("cartID", p.get("cartID"));
			return ok(row);
		case "misc/publicList":
		case "misc/authorizedList":
			JSONArray bc = new JSONArray();
			for (int i = 0; i < arr("brandCategories").length(); i++) {
				row = arr("brandCategories").getJSONObject(i);
				JSONArray bl = new JSONArray();
				for (int j = 0; j < row.getJSONArray("brandIDs").length(); j++) {
					JSONObject b = copy(find("brands", "brandId", row.getJSONArray("brandIDs").optString(j)));
					bl.put(b.put("brandLogoUrl", b.optString("brandLogoUrl").replace(base, "")));
				}
				bc.put(new JSONObject().put("categoryInfoVo", new JSONObject().put("name", row.get("name"))).put("brandList", bl));
			}
			return ok(r.put("brandCategoryList", bc).put("imgUrl", base));
		case "picture/upload":
		case "picture/uploadWithToken":
			// Only a URL under img/ is made up here, with the counter and the given picture type;
			// the picture itself is not kept, and fetching the URL gives the placeholder PNG.
			return ok(r.put("pictureUrl", base + "img/upload" + next() + "." + p.get("pictureType")));
		case "share/qrCode":
			return ok(r.put("qrCodeUrl", p.get("qrCodeUrl")));

		case "goods/map":
			return ok(page(match("goods", p), p, "goodsList").put("brandList", arr("brands")));
		case "category/goods":
			return ok(page(match("goods", p), p, "goodsList"));
		case "goods/page":
			if (!empty(p.get("goodsID"))) return ok(page(match("goods", p), p, "goodsList"));
			JSONArray fav = new JSONArray();
			for (int i = 0; i < arr("collects").length(); i++) fav.put(find("goods", "goodsID", arr("collects").optString(i)));
			return ok(page(fav, p, "goodsList"));
		case "goods/detail":
		case "goods/productInfo":
			row = p.containsKey("productId") ? find("goods", "productGoodsId", p.get("productId")) : find("goods", "goodsID", p.get("goodsID"));
			if (row == null) return fail("E00012", "商品已下架");
			return ok(copy(row).put("collectFlg", collected(row.optString("goodsID")) < 0 ? "0" : "1"));
		case "goods/collect":
			if (find("goods", "goodsID", p.get("goodsID")) == null) return fail("E00012", "商品已下架");
			int at = collected(p.get("goodsID"));
			if ("0".equals(p.get("doType")) && at < 0) arr("collects").put(p.get("goodsID"));
			if ("1".equals(p.get("doType")) && at >= 0) arr("collects").remove(at);
			return ok(r.put("collectFlg", "0".equals(p.get("doType")) ? "1" : "0"));
		case "goods/cartStatus":
			row = cartLine("goodsID", p.get("goodsID"));
			return ok(r.put("collectFlg", collected(p.get("goodsID")) < 0 ? "0" : "1").put("cartCount", arr("cart").length())
					.put("goodsNum", row == null ? 0 : row.optInt("goodsNum")));

		case "category/list":
			return ok(page(arr("categories"), p, "secondClassList").put("title", d.optString("categoryTitle")).put("bannerUrl", d.optString("categoryBanner")));
		case "topic/list":
			return ok(first(match("topics", p), p, "topicList"));
		case "campaign/byStatus":
		case "campaign/byId":
		case "campaign/byType":
		case "campaign/firstClass":
			return ok(first(match("campaigns", p), p, "campaignList"));
		case "campaign/pending":
			return ok(first(select("campaigns", "status", "0"), p, "campaignList"));
		case "campaign/action":
			row = find("campaigns", "id", p.get("doType"));
			return row == null ? fail("E00013", "活动已结束") : ok(out(row));

		case "cart/list":
			return ok(page(arr("cart"), p, "cartInfo"));
		case "cart/add":
		case "cart/addGoods":
		case "cart/addGoodsNum":
			if (find("goods", "goodsID", p.get("goodsID")) == null) return fail("E00012", "商品已下架");
			String n = p.containsKey("goodsNum") ? p.get("goodsNum") : p.containsKey("buyCount") ? p.get("buyCount") : "1";
			row = cartLine("goodsID", p.get("goodsID"));
			if (row == null) arr("cart").put(row = new JSONObject().put("cartDetailNo", "C" + next()).put("goodsID", num(p.get("goodsID"))).put("goodsNum", 0));
			row.put("goodsNum", row.getInt("goodsNum") + Integer.parseInt(n));
			return ok(r.put("cartDetailNo", row.get("cartDetailNo")).put("cartCount", arr("cart").length()));
		case "cart/edit":
			row = cartLine("cartDetailNo", p.get("cartDetailNo"));
			if (row == null) return fail("E00014", "购物车中没有该商品");
			int num = row.getInt("goodsNum");
			if ("3".equals(p.get("doType"))) arr("cart").remove(indexOf(arr("cart"), row));
			else if ("2".equals(p.get("doType")) && num <= 1) return fail("E00015", "商品数量不能少于1件");
			else row.put("goodsNum", num + ("2".equals(p.get("doType")) ? -1 : 1));
			return ok(out(row));

		case "address/query":
			if (p.containsKey("receiveName")) {
				row = find("addresses", "addressID", p.get("addressID"));
				if (row == null) arr("addresses").put(row = new JSONObject().put("addressID", "A" + next()).put("defDelFlg", arr("addresses").length() == 0 ? "1" : "0"));
				copyParams(p, row, "receiveName", "receiveMobile", "receivePro", "receiveCity", "receiveStreet", "receiveDetail");
				return ok(copy(row));
			}
		case "address/list":
		case "address/detail":
		case "address/forGoods":
			JSONArray all = match("addresses", p), as = new JSONArray();
			for (int pass = 0; pass < 2; pass++)
				for (int i = 0; i < all.length(); i++)
					if ("1".equals(all.getJSONObject(i).optString("defDelFlg")) == (pass == 0)) as.put(all.get(i));
			return ok(first(as, p, "addressInfo"));
		case "address/delete":
			row = find("addresses", "addressID", p.get("addressID"));
			if (row == null) return fail("E00016", "地址不存在");
			arr("addresses").remove(indexOf(arr("addresses"), row));
			return ok(r);

		case "coupon/list":
			return ok(page(match("coupons", p), p, "preInfo"));
		case "coupon/exchange":
			row = find("couponCodes", "preCode", p.get("userPreCode"));
			if (row == null) return fail("E00031", "兑换码无效或已使用");
			arr("couponCodes").remove(indexOf(arr("couponCodes"), row));
			arr("coupons").put(row.put("getType", "1"));
			return ok(r.put("preInfo", select("coupons", "getType", "1")));

		case "order/list":
			JSONArray os = new JSONArray();
			String states = "01234567";
			for (String[] t : ORDER_TYPES) if (t[0].equals(p.get("getType"))) states = t[1];
			for (int i = 0; i < arr("orders").length(); i++)
				if (states.contains(arr("orders").getJSONObject(i).optString("orderStatus"))) os.put(arr("orders").get(i));
			return ok(page(os, p, "orderInfo").put("protocolHtmlUrl", d.optString("protocolHtmlUrl")));
		case "order/detail":
			row = order(p.get("orderID"));
			if (row == null) return fail("E00021", "订单不存在");
			JSONObject ex = row.optJSONObject("express");
			JSONObject detail = ex == null ? out(row).put("searchFailFlg", "1").put("flag", row.has("delCompName") ? "1" : "0").put("number", row.optString("expressID"))
					: merge(copy(ex), out(row)).put("searchFailFlg", "0");
			return ok(detail.put("protocolHtmlUrl", d.optString("protocolHtmlUrl")));
		case "order/cancel":
			return move(p.get("orderID"), "1".equals(p.get("cancleType")) ? "0" : "3", "1".equals(p.get("cancleType")) ? "5" : "4");
		case "order/return":
			return move(p.get("orderID"), "34", "6");
		case "order/action":
			if ("1".equals(p.get("doType"))) return move(p.get("orderID"), "6", "4");
			row = order(p.get("orderID"));
			if (row == null || !"12".contains(row.optString("orderStatus")) || !"0".equals(row.optString("orderDoStatus")))
				return fail("E00022", "订单状态已变更，请刷新");
			return ok(out(row.put("orderDoStatus", "1")));
		case "order/createFromCart":
		case "order/createWithPreId":
		case "order/createByGoods":
			JSONArray lines = new JSONArray();
			if (p.containsKey("goodsID")) {
				if (find("goods", "goodsID", p.get("goodsID")) == null) return fail("E00012", "商品已下架");
				lines.put(new JSONObject().put("goodsID", num(p.get("goodsID"))).put("goodsNum", Integer.parseInt(p.get("goodsNum"))));
			} else {
				JSONArray nos = new JSONArray(p.get("cartDetailNo"));
				for (int i = 0; i < nos.length(); i++) {
					row = cartLine("cartDetailNo", nos.optString(i));
					if (row == null) return fail("E00014", "购物车中没有该商品");
					lines.put(row);
				}
			}
			return createOrder(lines, p);
		case "order/realname":
			row = order(p.get("OrderSn"));
			if (row == null) return fail("E00021", "订单不存在");
			copyParams(p, row, "realname", "idcardNo");
			return ok(out(row));
		case "order/trade":
		case "order/securityToken":
		case "pay/order":
			return pay(p);
		case "pay/alipayResult":
			// The order is marked paid on the app's word alone, with no notice or signature from
			// Alipay checked, and only if it is still unpaid.
			return move(p.get("outTradeNo"), "0", "1");

		case "star/baseList":
			return ok(merge(page(arr("starGoods"), p, "goodsList"), d.getJSONObject("star")));
		case "star/share":
		case "star/pagedList":
		case "star/pagedListCallback":
		case "star/pagedListFlag":
		case "star/cartPaged":
			return ok(page(arr("myShares"), p, "goodsList"));
		case "star/account":
			return ok(merge(page(arr("starUsers"), p, "disList"), d.getJSONObject("star")));
		case "star/pendingList":
			return ok(page(arr("starApplies"), p, "applyList"));
		case "star/apply":
			JSONObject star = d.getJSONObject("star");
			double amount = Double.parseDouble(p.get("applyCount")), balance = star.getDouble("balance");
			if (amount <= 0 || amount > balance) return fail("E00041", "可提现金额不足");
			star.put("balance", money(balance - amount));
			prepend("starApplies", new JSONObject().put("applyCount", amount).put("bankName", p.get("bankName")).put("applyDate", now()).put("status", "0"));
			return ok(copy(star));
		default:
			return null;
		}
	}

	/** Moves the order from one of the listed statuses to status to. */
	private JSONObject move(String orderId, String from, String to) throws JSONException {
		JSONObject o = order(orderId);
		if (o == null) return fail("E00021", "订单不存在");
		if (!from.contains(o.optString("orderStatus"))) return fail("E00022", "订单状态已变更，请刷新");
		return ok(out(o.put("orderStatus", to).put("orderDoStatus", "0")));
	}

	private JSONObject createOrder(JSONArray lines, Map<String, String> p) throws JSONException {
		JSONObject addr = empty(p.get("addressID")) ? find("addresses", "defDelFlg", "1") : find("addresses", "addressID", p.get("addressID"));
		if (addr == null && arr("addresses").length() > 0) addr = arr("addresses").getJSONObject(0);
		if (addr == null) return fail("E00016", "请先添加收货地址");
		if (lines.length() == 0) return fail("E00014", "请选择要结算的商品");
		JSONArray goods = new JSONArray();
		double sum = 0;
		for (int i = 0; i < lines.length(); i++) {
			JSONObject l = lines.getJSONObject(i);
			goods.put(new JSONObject().put("goodsID", l.get("goodsID")).put("goodsNum", l.getInt("goodsNum")));
			sum += find("goods", "goodsID", l.optString("goodsID")).getDouble("goodsSalePrice") * l.getInt("goodsNum");
			if (l.has("cartDetailNo")) arr("cart").remove(indexOf(arr("cart"), l));
		}
		double pre = 0;
		JSONObject coupon = empty(p.get("preID")) ? null : find("coupons", "preID", p.get("preID"));
		if (coupon != null && "1".equals(coupon.optString("getType"))) {
			pre = Math.min(sum, coupon.getDouble("preAmount"));
			coupon.put("getType", "2");
		}
		double freight = sum >= d.optDouble("freeFreightFrom", 0) ? 0 : d.optDouble("freight", 0);
		String id = "D" + now() + next();
		JSONObject o = new JSONObject().put("orderID", id).put("orderStatus", "0").put("orderDoStatus", "0").put("orderDatetime", now())
				.put("goodsInfo", goods).put("goodsAmount", money(sum)).put("orderPreAmount", pre).put("orderFreightAmount", freight)
				.put("noFreightFlg", freight == 0 ? "1" : "0").put("totalPaid", money(sum - pre + freight)).put("delCompCode", p.get("delCompCode"));
		for (Iterator<String> k = addr.keys(); k.hasNext();) {
			String key = k.next();
			if (key.startsWith("receive")) o.put(key, addr.get(key));
		}
		prepend("orders", o);
		String where = o.optString("receivePro") + o.optString("receiveCity") + o.optString("receiveStreet") + o.optString("receiveDetail");
		return ok(out(o).put("orderNo", id).put("payAmount", o.get("totalPaid")).put("address", where)
				.put("protocolHtmlUrl", d.optString("protocolHtmlUrl")));
	}

	/** Pay request for one or more (comma-separated) unpaid orders: an Alipay payUrl and WeChat's pay fields. */
	private JSONObject pay(Map<String, String> p) throws JSONException {
		double total = 0;
		for (String id : String.valueOf(p.get("orderID")).split(",")) {
			JSONObject o = order(id);
			if (o == null) return fail("E00021", "订单不存在");
			if (!"0".equals(o.optString("orderStatus"))) return fail("E00023", "订单无需支付");
			total += o.getDouble("totalPaid");
		}
		JSONObject wx = d.getJSONObject("wechat");
		String nonce = Long.toHexString(Double.doubleToLongBits(Math.random()));
		String time = String.valueOf(System.currentTimeMillis() / 1000);
		// The prepay id is made up here and WeChat is never contacted, so it is not one WeChat
		// issued; only the sign follows WeChat's app-pay form of an MD5 over the fields with &key
		// appended, in upper-case hex.
		String prepay = "wx" + now() + next();
		String signed = "appid=" + wx.optString("appId") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + wx.optString("partnerId")
				+ "&prepayid=" + prepay + "&timestamp=" + time + "&key=" + wx.optString("key");
		// The payUrl points back at this server, not at Alipay; a GET on it only returns the page
		// text the data gives for pay/alipay.
		return ok(new JSONObject().put("payUrl", base + "pay/alipay?orderID=" + p.get("orderID") + "&amount=" + money(total)).put("appId", wx.optString("appId"))
				.put("partnerId", wx.optString("partnerId")).put("prepayId", prepay).put("nonceStr", nonce).put("timeStamp", time)
				.put("package", "Sign=WXPay").put("sign", md5(signed)));
	}

	/** A plain page for a GET: the express tracking page by number, else the page text the data gives the path. */
	synchronized String page(String path, Map<String, String> q) throws JSONException {
		StringBuilder b = new StringBuilder("<html><meta charset=\"utf-8\"><body>");
		for (int i = 0; i < arr("orders").length(); i++) {
			JSONObject ex = arr("orders").getJSONObject(i).optJSONObject("express");
			if (path.startsWith("express/") && ex != null && ex.optString("number").equals(q.get("number"))) {
				// Tracking text comes from the order's stored express data; no carrier is asked.
				b.append("<h3>").append(ex.optString("company")).append(' ').append(ex.optString("number")).append("</h3>");
				JSONArray l = ex.getJSONArray("logisticsInfo");
				for (int j = 0; j < l.length(); j++)
					b.append("<p>").append(l.getJSONObject(j).optString("dateTime")).append(' ').append(l.getJSONObject(j).optString("context")).append("</p>");
			}
		}
		JSONObject pages = d.optJSONObject("pages");
		return b.append(pages == null ? "" : pages.optString(path)).append("</body></html>").toString();
	}

	/** A page of rows: pageCount is the page number (from 1; none: all rows), pageNumber the page size when given. */
	private JSONObject page(JSONArray rows, Map<String, String> p, String key) throws JSONException {
		int no = toInt(p.get("pageCount"), 1);
		int size = p.containsKey("pageCount") ? toInt(p.get("pageNumber"), d.optInt("pageSize", 5)) : Math.max(1, rows.length());
		JSONArray part = new JSONArray();
		for (int i = (no - 1) * size; i >= 0 && i < rows.length() && i < no * size; i++) part.put(out(rows.getJSONObject(i)));
		return new JSONObject().put(key, part).put("endFlg", no * size >= rows.length() ? "1" : "0").put("pageCount", no)
				.put("totalCount", rows.length());
	}

	/** A page of rows that also carries the first row's own fields (for screens that read one item). */
	private JSONObject first(JSONArray rows, Map<String, String> p, String key) throws JSONException {
		JSONObject r = page(rows, p, key);
		if (r.getJSONArray(key).length() == 0) return r;
		return merge(r, r.getJSONArray(key).getJSONObject(0));
	}

	/** to with each field of from that it lacks. */
	private static JSONObject merge(JSONObject to, JSONObject from) throws JSONException {
		for (Iterator<String> k = from.keys(); k.hasNext();) {
			String n = k.next();
			if (!to.has(n)) to.put(n, from.get(n));
		}
		return to;
	}

	/** A row as sent: goods ids resolved into goodsList, order and cart lines merged with their goods, status names. */
	private JSONObject out(JSONObject row) throws JSONException {
		JSONObject o = copy(row);
		JSONArray ids = row.optJSONArray("goodsIDs");
		if (ids != null) {
			JSONArray g = new JSONArray();
			for (int i = 0; i < ids.length(); i++) g.put(find("goods", "goodsID", ids.optString(i)));
			o.put("goodsList", g);
		}
		JSONArray lines = row.optJSONArray("goodsInfo");
		if (lines != null) {
			JSONArray g = new JSONArray();
			for (int i = 0; i < lines.length(); i++) g.put(out(lines.getJSONObject(i)));
			o.put("goodsInfo", g);
		}
		if (row.has("orderStatus")) {
			boolean asked = "1".equals(row.optString("orderDoStatus"));
			o.put("orderStatusName", asked ? "取消审核中" : STATUS[row.getInt("orderStatus")]);
			if (!o.has("paymentMethodInfo")) o.put("paymentMethodInfo", arr("paymentMethodInfo"));
		}
		return row.has("goodsID") && !row.has("goodsName") ? line(o) : o;
	}

	private JSONObject line(JSONObject l) throws JSONException {
		JSONObject g = find("goods", "goodsID", l.optString("goodsID"));
		JSONObject o = g == null ? new JSONObject() : g;
		return merge(copy(l), o);
	}

	/** Rows whose fields equal every non-empty param that names one of their fields. */
	private JSONArray match(String coll, Map<String, String> p) throws JSONException {
		JSONArray all = arr(coll), r = new JSONArray();
		for (int i = 0; i < all.length(); i++) {
			JSONObject row = all.getJSONObject(i);
			boolean ok = true;
			for (Map.Entry<String, String> e : p.entrySet())
				if (!empty(e.getValue()) && row.has(e.getKey()) && !e.getValue().equals(row.optString(e.getKey()))) ok = false;
			if (ok) r.put(row);
		}
		return r;
	}

	private JSONArray select(String coll, String key, String val) throws JSONException {
		JSONArray all = arr(coll), r = new JSONArray();
		for (int i = 0; i < all.length(); i++)
			if (val.equals(all.getJSONObject(i).optString(key))) r.put(all.get(i));
		return r;
	}

	private JSONObject find(String coll, String key, String val) throws JSONException {
		JSONArray r = select(coll, key, String.valueOf(val));
		return r.length() == 0 ? null : r.getJSONObject(0);
	}

	private JSONObject order(String id) throws JSONException {
		return find("orders", "orderID", id);
	}

	private JSONObject cartLine(String key, String val) throws JSONException {
		return find("cart", key, val);
	}

	private int collected(String goodsId) throws JSONException {
		for (int i = 0; i < arr("collects").length(); i++)
			if (arr("collects").optString(i).equals(goodsId)) return i;
		return -1;
	}

	private JSONArray arr(String key) throws JSONException {
		JSONArray a = d.optJSONArray(key);
		if (a == null) d.put(key, a = new JSONArray());
		return a;
	}

	private void prepend(String key, JSONObject row) throws JSONException {
		JSONArray a = new JSONArray().put(row), old = arr(key);
		for (int i = 0; i < old.length(); i++) a.put(old.get(i));
		d.put(key, a);
	}

	private static double money(double x) {
		return Math.round(x * 100) / 100.0;
	}

	private static int indexOf(JSONArray a, JSONObject row) {
		for (int i = 0; i < a.length(); i++)
			if (a.opt(i) == row) return i;
		return -1;
	}

	private static void copyParams(Map<String, String> p, JSONObject to, String... keys) throws JSONException {
		for (String k : keys)
			if (p.containsKey(k)) to.put(k, p.get(k));
	}

	private static JSONObject copy(JSONObject o) throws JSONException {
		return new JSONObject(o.toString());
	}

	private static Object num(String s) {
		try {
			return Long.parseLong(s);
		} catch (NumberFormatException e) {
			return s;
		}
	}

	private static int toInt(String s, int dflt) {
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return dflt;
		}
	}

	private static boolean empty(String s) {
		return s == null || s.isEmpty();
	}

	private int next() {
		return ++seq;
	}

	private static String now() {
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
	}

	private static String md5(String s) {
		try {
			StringBuilder b = new StringBuilder();
			for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) b.append(String.format("%02X", x));
			return b.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static JSONObject ok(Object result) {
		try {
			return new JSONObject().put("state", true).put("stateCode", "0").put("result", result);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	private static JSONObject fail(String code, String msg) {
		try {
			return new JSONObject().put("state", false).put("stateCode", code).put("errMsg", msg).put("showErr", true);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
