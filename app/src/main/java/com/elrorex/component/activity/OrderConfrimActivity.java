/*
 * Order confirmation page. It adds a goods row for each cart line from IK_LIST and sums price
 * times quantity, then loads the address list to preselect an address. An address picked on the
 * address list page arrives through extras on resume and overrides that preselection. Submitting
 * requires an address and sends every cart detail number with the address id. The creation reply
 * becomes a payment confirmation popup carrying ecommerce totals and items.
 */
package com.elrorex.component.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ohs.cfqqbuy.R;
import com.elrorex.api.model.AddressModel;
import com.elrorex.api.model.EcommerceItemModel;
import com.elrorex.api.model.EcommerceOrderModel;
import com.elrorex.api.model.OrderConfirmInfo;
import com.elrorex.api.model.ShopCartInfoModel;
import com.elrorex.base.BaseActivity;
import com.elrorex.component.pop.OrderConfirmPopup;
import com.elrorex.constant.ApiConstants;
import com.elrorex.request.AddressRequests;
import com.elrorex.request.OrderRequests;
import com.elrorex.utils.PriceFormatter;
import com.elrorex.utils.ToastHelper;
import com.elrorex.utils.ViewUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 确认订单: IK_LIST 的购物车商品行和收货地址(默认地址, 或地址列表页经 extras 交回的地址), 提交后弹出支付确认
 */
public class OrderConfrimActivity extends BaseActivity {
	/**
	 * Cart lines from IK_LIST; the extra must be present, since onCreate iterates over it at once.
	 */
	private List<ShopCartInfoModel> lines;
	private AddressModel address;
	/**
	 * Exact sum of sale price times quantity over all lines, built with BigDecimal. For example,
	 * lines of 19.90 x 2 and 5.00 x 1 give 39.80 + 5.00 = 44.80.
	 */
	private BigDecimal subTotal = BigDecimal.ZERO;

	@Override
	@SuppressWarnings("unchecked")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_order_confrim);
		setBackVisible(true);
		setHeadTitle(getString(R.string.order_confirm));
		lines = (List<ShopCartInfoModel>) getIntent().getSerializableExtra("IK_LIST");
		LinearLayout goodsLayout = findView(R.id.ll_goods);
		for (ShopCartInfoModel line : lines) {
			OrderDetailsActivity.addGoodsRow(this, goodsLayout, line.getGoodsImage(), line.getGoodsName(),
					line.getGoodsSalePrice(), line.getGoodsNum());
			// new BigDecimal throws NumberFormatException when a price or count is not numeric
			// text.
			subTotal = subTotal.add(new BigDecimal(line.getGoodsSalePrice()).multiply(new BigDecimal(line.getGoodsNum())));
		}
		((TextView) findView(R.id.tv_total)).setText(getString(R.string.goods_total,
				PriceFormatter.formatPrice(subTotal.toPlainString(), 1)));
		findView(R.id.ll_address).setOnClickListener(this);
		findView(R.id.tv_submit_order).setOnClickListener(this);
		AddressRequests.requestAddressList(this, ApiConstants.ADDRESS_LIST);
	}

	/** 地址列表页选中的地址经 goToActivity 放在 extras 的 IK_COMMON 下 */
	@Override
	protected void onResume() {
		super.onResume();
		if (extras != null && extras.getSerializable("IK_COMMON") != null) {
			showAddress((AddressModel) extras.getSerializable("IK_COMMON"));
			// Cleared so that the same picked address is not applied again on every later resume.
			extras = null;
		}
	}

	/**
	 * Stores the address used on submit. It hides the choose prompt and shows the name, the
	 * mobile, and province, city, street and detail joined without separators.
	 */
	private void showAddress(AddressModel picked) {
		address = picked;
		ViewUtils.setGone(findView(R.id.tv_choose_address));
		((TextView) findView(R.id.tv_receive_name)).setText(picked.getReceiveName());
		((TextView) findView(R.id.tv_receive_mobile)).setText(picked.getReceiveMobile());
		((TextView) findView(R.id.tv_receive_address)).setText(picked.getReceivePro() + picked.getReceiveCity()
				+ picked.getReceiveStreet() + picked.getReceiveDetail());
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ll_address) {
			jumpWithEmptyBundle(AddressListActivity.class);
		} else if (v.getId() == R.id.tv_submit_order) {
			// Submitting stays blocked until an address is set, either by the list reply or by a
			// pick.
			if (address == null) {
				ToastHelper.show(this, getString(R.string.choose_address));
				return;
			}
			List<String> cartDetailNo = new ArrayList<String>();
			for (ShopCartInfoModel line : lines) {
				cartDetailNo.add(line.getCartDetailNo());
			}
			// All lines are ordered at once, identified by their cart detail numbers.
			OrderRequests.requestOrderCreateWithPreId(this, cartDetailNo, null, address.getAddressID(), null,
					ApiConstants.ORDER_CREATE_WITH_PRE_ID);
		}
	}

	@Override
	public void handleSuccess(JSONObject jsonObj, String tag) {
		dismissLoading();
		JSONObject result = jsonObj.optJSONObject("result");
		if (ApiConstants.ADDRESS_LIST.equals(tag)) {
			List<AddressModel> list = ViewUtils.parseJsonList(result.optJSONArray("addressInfo"), AddressModel.class);
			// Picks the last entry whose default flag is 1, otherwise the first entry, otherwise
			// none. For example, flags 0, 1, 0 choose the second entry.
			AddressModel chosen = list.isEmpty() ? null : list.get(0);
			for (AddressModel item : list) {
				if ("1".equals(item.getDefDelFlg())) {
					chosen = item;
				}
			}
			// If the user already picked an address before this reply arrived, the pick is kept.
			if (address == null && chosen != null) {
				showAddress(chosen);
			}
		} else if (ApiConstants.ORDER_CREATE_WITH_PRE_ID.equals(tag)) {
			OrderConfirmInfo info = ViewUtils.parseJson(result, OrderConfirmInfo.class);
			EcommerceOrderModel ecommerce = new EcommerceOrderModel();
			// The grand total comes from the server's pay amount, while subTotal is the local sum;
			// an unparseable pay amount becomes 0.
			ecommerce.grandTotal = OrderDetailsActivity.amount(info.getPayAmount());
			ecommerce.subTotal = subTotal.doubleValue();
			ecommerce.itemList = new ArrayList<EcommerceItemModel>();
			for (ShopCartInfoModel line : lines) {
				ecommerce.itemList.add(OrderDetailsActivity.ecommerceItem(line.getGoodsID(), line.getGoodsName(),
						line.getGoodsSalePrice(), line.getGoodsNum()));
			}
			OrderConfirmPopup popup = new OrderConfirmPopup(this, info, result.optString("protocolHtmlUrl"), ecommerce,
					true);
			// 不经 showPopupWindow: 它先调 dismiss, 在本页会弹出放弃支付的询问
			ViewUtils.showPopupAtBottom(popup, getWindow().getDecorView());
		}
	}

	@Override
	public void handleFailure(JSONObject jsonObj, String tag) {
		dismissLoading();
	}
}
