/*
 * Builds request addresses from one server base plus relative paths. The base comes from the
 * shop.server system property, which is read again on every call, so a value set at runtime (the
 * tests point it at a local port) applies to every later URL. The paths have no leading slash and
 * the default base ends in one, so plain concatenation joins them. The last group holds tags that
 * only label replies and are never sent as paths.
 */
package com.elrorex.constant;

/**
 * 接口路径(相对服务器地址)及请求标记
 */
public final class ApiConstants {

	/** 服务器地址: 系统属性 shop.server */
	private static String server() {
		// Nothing is cached: each call looks the property up again and falls back to the local
		// default on port 8080 when it is unset or has been cleared.
		return System.getProperty("shop.server", "http://127.0.0.1:8080/");
	}

	/** 物流详情网页 */
	public static String expressDetailUrl(String number) {
		// The number is appended exactly as given, and a null number becomes the text null through
		// string concatenation.
		return server() + "express/page/detail?number=" + number;
	}

	/** 物流查询网页 */
	public static String expressQueryUrl(String number) {
		// This has the same shape as expressDetailUrl and differs only in the page segment, so
		// both follow any change to the base.
		return server() + "express/page/query?number=" + number;
	}

	// 用户
	public static final String UPDATE_USER_INFO = "user/update";
	public static final String SUBMIT_CART_CODE = "user/cartCode";
	public static final String SUBMIT_CART_OPEN_ID = "user/cartOpenId";
	public static final String SEARCH_KEYWORD = "search/keyword";
	public static final String PUBLIC_LIST = "misc/publicList";
	public static final String AUTHORIZED_LIST = "misc/authorizedList";
	public static final String UPLOAD_PICTURE = "picture/upload";
	public static final String UPLOAD_PICTURE_WITH_TOKEN = "picture/uploadWithToken";
	public static final String SHARE_QR_CODE = "share/qrCode";

	// 分类 / 专题 / 商品
	public static final String CATEGORY_PAGED_LIST = "category/list";
	public static final String GOODS_BY_CATEGORY = "category/goods";
	public static final String TOPIC_LIST = "topic/list";
	public static final String GOODS_MAP = "goods/map";
	public static final String GOODS_PAGE = "goods/page";
	public static final String GOODS_DETAIL = "goods/detail";
	public static final String PRODUCT_INFO = "goods/productInfo";
	public static final String GOODS_COLLECT = "goods/collect";
	public static final String GOODS_CART_STATUS = "goods/cartStatus";

	// 活动
	public static final String CAMPAIGNS_BY_STATUS = "campaign/byStatus";
	public static final String CAMPAIGN_BY_ID = "campaign/byId";
	public static final String CAMPAIGN_BY_TYPE = "campaign/byType";
	public static final String CAMPAIGNS_PENDING = "campaign/pending";
	public static final String CAMPAIGN_ACTION = "campaign/action";
	public static final String FIRST_CLASS_CAMPAIGNS = "campaign/firstClass";

	// 购物车
	public static final String CART_LIST = "cart/list";
	public static final String CART_ADD = "cart/add";
	public static final String ADD_TO_CART = "cart/addGoods";
	public static final String CART_ADD_GOODS_NUM = "cart/addGoodsNum";
	public static final String SHOPPING_CART_EDIT = "cart/edit";

	// 地址
	public static final String ADDRESS_LIST = "address/list";
	public static final String ADDRESS_FOR_GOODS = "address/forGoods";
	public static final String ADDRESS_WITH_PARAMS = "address/query";
	public static final String ADDRESS_DETAIL = "address/detail";
	public static final String DELETE_ADDRESS = "address/delete";

	// 订单 / 支付
	public static final String GET_ORDER_LIST = "order/list";
	public static final String ORDER_DETAIL = "order/detail";
	public static final String ORDER_CANCEL = "order/cancel";
	public static final String ORDER_RETURN = "order/return";
	public static final String ORDER_ACTION = "order/action";
	public static final String ORDER_CREATE_WITH_PRE_ID = "order/createWithPreId";
	public static final String ORDER_CREATE_FROM_CART = "order/createFromCart";
	public static final String ORDER_CREATE_BY_GOODS = "order/createByGoods";
	public static final String REALNAME_VERIFICATION = "order/realname";
	public static final String ORDER_TRADE = "order/trade";
	public static final String ORDER_SECURITY_TOKEN = "order/securityToken";
	public static final String PAY_ORDER = "pay/order";
	public static final String ALIPAY_RESULT = "pay/alipayResult";

	// 优惠券
	public static final String GET_COUPONS = "coupon/list";
	public static final String EXCHANGE_COUPON = "coupon/exchange";

	// 分享达人
	public static final String SHARE_STAR = "star/share";
	public static final String SHARE_STAR_APPLY = "star/apply";
	public static final String STAR_BASE_LIST = "star/baseList";
	public static final String STAR_PAGED_LIST = "star/pagedList";
	public static final String STAR_PAGED_LIST_CALLBACK = "star/pagedListCallback";
	public static final String STAR_PAGED_LIST_FLAG = "star/pagedListFlag";
	public static final String STAR_ACCOUNT = "star/account";
	public static final String STAR_CART_PAGED = "star/cartPaged";
	public static final String STAR_PENDING_LIST = "star/pendingList";

	// 请求标记(不作路径发送)
	public static final String ACTION_CAMPAIGN_INFO = CAMPAIGN_BY_TYPE;
	public static final String ACTION_PAGED_LIST = CAMPAIGN_BY_TYPE;
	/**
	 * No path above starts with tag., so these tags never equal a real request path when replies
	 * are compared.
	 */
	public static final String ACTION_SECONDARY_INFO = "tag.secondaryInfo";
	public static final String ACTION_EXPRESS_INFO = "tag.expressInfo";
	public static final String REQUEST_CAMPAIGN_LIST = "tag.campaignList";
	public static final String REQUEST_BRAND_LIST = "tag.brandList";
	public static final String REQUEST_TOPIC_LIST = "tag.topicList";
}
