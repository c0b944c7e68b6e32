/*
 * Order detail page. It fills the labels from the OrderListModel in IK_COMMON, adds a goods row
 * per item, and shows the pay button only for status 0. It also requests the order detail, and
 * only the agreement URL is taken from that reply for the payment popup. onClick treats view ids
 * -1 and -2 as the two payment choices and builds an OrderConfirmInfo and an ecommerce record from
 * the order. The identity popup leads to a real-name request, and success copies the name and id
 * card onto the order.
 */
package com.elrorex.component.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ohs.cfqqbuy.R;
import com.elrorex.api.model.EcommerceItemModel;
import com.elrorex.api.model.EcommerceOrderModel;
import com.elrorex.api.model.GoodsModel;
import com.elrorex.api.model.OrderConfirmInfo;
import com.elrorex.api.model.OrderListModel;
import com.elrorex.api.model.PaymentMethodInfo;
import com.elrorex.base.BaseActivity;
import com.elrorex.component.pop.BankPayPopup;
import com.elrorex.component.pop.IdentityPopup;
import com.elrorex.component.pop.OrderConfirmPopup;
import com.elrorex.constant.ApiConstants;
import com.elrorex.request.OrderRequests;
import com.elrorex.utils.PriceFormatter;
import com.elrorex.utils.ToastHelper;
import com.elrorex.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 订单详情: 显示 IK_COMMON 给的订单; 待付款订单可支付, 可填写实名信息
 */
public class OrderDetailsActivity extends BaseActivity {
	private OrderListModel order;
	/**
	 * The full receive address, joined once and reused for both the label and the confirmation
	 * info.
	 */
	private String address;
	/**
	 * Set when the identity popup opens; the submit branch and its reply both read the name and id
	 * card from it.
	 */
	private IdentityPopup identityPopup;
	/** 用户协议地址, 来自订单详情的回复 */
	private String agreementUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_order_details);
		setBackVisible(true);
		setHeadTitle(getString(R.string.order_details));
		order = (OrderListModel) getIntent().getSerializableExtra("IK_COMMON");
		address = order.getReceivePro() + order.getReceiveCity() + order.getReceiveStreet() + order.getReceiveDetail();
		setText(R.id.tv_order_id, getString(R.string.order_no_label, order.getOrderID()));
		setText(R.id.tv_status, order.getOrderStatusName());
		setText(R.id.tv_datetime, PriceFormatter.formatDateTime(order.getOrderDatetime()));
		setText(R.id.tv_receive_name, order.getReceiveName());
		setText(R.id.tv_receive_mobile, order.getReceiveMobile());
		setText(R.id.tv_receive_address, address);
		setText(R.id.tv_total, getString(R.string.order_total, PriceFormatter.formatPrice(order.getTotalPaid(), 1)));
		LinearLayout goodsLayout = findView(R.id.ll_goods);
		if (order.getGoodsInfo() != null) {
			for (GoodsModel goods : order.getGoodsInfo()) {
				addGoodsRow(this, goodsLayout, goods.getGoodsImage(), goods.getGoodsName(), goods.getGoodsSalePrice(),
						goods.getGoodsNum());
			}
		}
		View pay = findView(R.id.tv_pay);
		pay.setVisibility("0".equals(order.getOrderStatus()) ? View.VISIBLE : View.GONE);
		pay.setOnClickListener(this);
		findView(R.id.tv_identity).setOnClickListener(this);
		// The reply only fills agreementUrl, so the confirmation popup gets null if payment is
		// chosen before it arrives.
		OrderRequests.requestOrderDetail(this, order.getOrderID(), ApiConstants.ORDER_DETAIL);
	}

	private void setText(int id, String text) {
		((TextView) findView(id)).setText(text);
	}

	/** 订单确认页与本页共用的商品行 */
	static void addGoodsRow(BaseActivity activity, LinearLayout layout, String image, String name, String price,
			String count) {
		// Each row is inflated without a parent and appended, so calling this twice adds duplicate
		// rows. The old price is hidden and the count goes through formatCount.
		View row = activity.getLayoutInflater().inflate(R.layout.item_orderinfo_sub, null);
		activity.getImageLoader().displayImage(image, (ImageView) row.findViewById(R.id.iv_goodsimage),
				activity.getDisplayOptions());
		((TextView) row.findViewById(R.id.tv_goodsname)).setText(name);
		((TextView) row.findViewById(R.id.tv_nowprice)).setText(PriceFormatter.formatPrice(price, 0));
		ViewUtils.setGone(row.findViewById(R.id.tv_oldprice));
		((TextView) row.findViewById(R.id.tv_count)).setText(PriceFormatter.formatCount(count));
		layout.addView(row);
	}

	/** 金额文字转数值, 无法解析时为0 */
	public static double amount(String value) {
		try {
			return Double.parseDouble(value);
		} catch (Exception e) {
			// Catches every exception, so null or text such as 12.5元 both become 0, while 19.90
			// gives 19.9.
			return 0d;
		}
	}

	public static EcommerceItemModel ecommerceItem(String sku, String name, String price, String count) {
		EcommerceItemModel item = new EcommerceItemModel();
		item.sku = sku;
		item.productName = name;
		item.price = amount(price);
		// The count is parsed as a double and truncated, so 2.9 becomes 2 and unparseable text
		// becomes 0.
		item.quantity = (int) amount(count);
		return item;
	}

	/** 选了支付宝(-1)或微信(-2)后, 弹出该订单的支付确认 */
	private void showOrderConfirm(String method) {
		OrderConfirmInfo info = new OrderConfirmInfo();
		info.setOrderNo(order.getOrderID());
		info.setAddress(address);
		// The pay amount and all ecommerce totals come from the order passed in. grandTotal,
		// subTotal and shipping are parsed with amount, so bad text becomes 0.
		info.setPayAmount(order.getTotalPaid());
		info.setReceiveName(order.getReceiveName());
		info.setReceiveMobile(order.getReceiveMobile());
		PaymentMethodInfo payment = new PaymentMethodInfo();
		payment.paymentMethod = method;
		List<PaymentMethodInfo> methods = new ArrayList<PaymentMethodInfo>();
		methods.add(payment);
		info.setPaymentMethods(methods);
		EcommerceOrderModel ecommerce = new EcommerceOrderModel();
		ecommerce.grandTotal = amount(order.getTotalPaid());
		ecommerce.subTotal = amount(order.getGoodsAmount());
		ecommerce.shipping = amount(order.getOrderFreightAmount());
		ecommerce.itemList = new ArrayList<EcommerceItemModel>();
		if (order.getGoodsInfo() != null) {
			for (GoodsModel goods : order.getGoodsInfo()) {
				ecommerce.itemList.add(ecommerceItem(goods.getGoodsID(), goods.getGoodsName(),
						goods.getGoodsSalePrice(), goods.getGoodsNum()));
			}
		}
		OrderConfirmPopup popup = new OrderConfirmPopup(this, info, agreementUrl, ecommerce, false);
		// 选中用户所选的支付方式, 与点击该行相同
		popup.getContentView().findViewById("weixin".equals(method) ? R.id.ll_pay_wx : R.id.ll_pay_zfb).performClick();
		ViewUtils.showPopupWindow(popup, this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Negative ids are the payment choice clicks, not layout ids; each opens the confirmation
		// for its method.
		case -1:
			showOrderConfirm("zhifubao");
			break;
		case -2:
			showOrderConfirm("weixin");
			break;
		case R.id.tv_pay:
			ViewUtils.showPopupWindow(new BankPayPopup(this, new int[0], new String[0]), this);
			break;
		case R.id.tv_identity:
			identityPopup = new IdentityPopup(this, order, this);
			ViewUtils.showPopupWindow(identityPopup, this);
			break;
		case R.id.tv_submit:
			// identityPopup must already exist; it is created only in the tv_identity branch.
			OrderRequests.requestRealnameVerification(this, order.getOrderID(), identityPopup.getName(),
					identityPopup.getIdCard(), ApiConstants.REALNAME_VERIFICATION);
			break;
		default:
			break;
		}
	}

	@Override
	public void handleSuccess(JSONObject jsonObj, String tag) {
		dismissLoading();
		// Replies are told apart by tag. The detail reply sets the agreement URL, and the
		// verification reply updates the order in memory and closes the popup.
		if (ApiConstants.ORDER_DETAIL.equals(tag)) {
			agreementUrl = jsonObj.optJSONObject("result").optString("protocolHtmlUrl");
		} else if (ApiConstants.REALNAME_VERIFICATION.equals(tag)) {
			// Copies the submitted values onto the order held by this page so they stay with it
			// while the page lives.
			order.setRealname(identityPopup.getName());
			order.setIdcardNo(identityPopup.getIdCard());
			identityPopup.dismiss();
			ToastHelper.show(this, getString(R.string.identity_submitted));
		}
	}

	@Override
	public void handleFailure(JSONObject jsonObj, String tag) {
		dismissLoading();
	}
}
