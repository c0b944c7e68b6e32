/*
 * Loads the cart list each time the screen resumes and shows it through a ShopCartAdapter that
 * shares the cartItems list. The adapter reports total changes back through onTotalChanged. The
 * settle button sends the checked lines onward. onSuccess refills the list in place, hides it when
 * the cart is empty, and resets the total and the select-all box.
 */
package com.elrorex.component.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fortysevendeg.swipelistview.SwipeListView;
import com.ohs.cfqqbuy.R;
import com.elrorex.api.model.ShopCartInfoModel;
import com.elrorex.base.BaseFragment;
import com.elrorex.component.activity.OrderConfrimActivity;
import com.elrorex.component.adapter.ShopCartAdapter;
import com.elrorex.constant.ApiConstants;
import com.elrorex.constant.TabType;
import com.elrorex.request.CartRequests;
import com.elrorex.utils.PriceFormatter;
import com.elrorex.utils.ToastHelper;
import com.elrorex.utils.ViewUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 购物车: 商品行、合计和结算
 */
public class ShoppingCartFragment extends BaseFragment implements CartTotalListener {
	/**
	 * The same list instance is handed to the adapter, so it is cleared and refilled but never
	 * replaced.
	 */
	private final List<ShopCartInfoModel> cartItems = new ArrayList<ShopCartInfoModel>();
	private View rootView;
	private LinearLayout listLayout;
	private SwipeListView listView;
	private TextView totalView;
	private ShopCartAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The inflated view is cached, so later onCreateView calls return the same tree with its
		// adapter and listeners.
		if (rootView == null) {
			RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.fragment_shopping_cart, container, false);
			addTopBar(root, TabType.SHOPPINGCAR.ordinal(), hostContext);
			listLayout = findView(root, R.id.ll_cart_list);
			listView = findView(root, R.id.lv_cart);
			totalView = findView(root, R.id.tv_cart_total);
			Button settle = findView(root, R.id.btn_settle);
			settle.setOnClickListener(this);
			adapter = new ShopCartAdapter(cartItems, listView, baseActivity, (CheckBox) findView(root, R.id.cb_select_all),
					totalView, settle, 0, listLayout);
			// Set after construction, so any total the adapter reports from here on reaches
			// onTotalChanged.
			adapter.totalListener = this;
			listView.setAdapter(adapter);
			rootView = root;
		}
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on every resume, so changes made on other screens show up on return.
		loadData();
	}

	@Override
	protected void loadData() {
		if (baseActivity != null) {
			baseActivity.setCallback(this);
			CartRequests.requestCartList(baseActivity, ApiConstants.CART_LIST);
		}
	}

	@Override
	public void onTotalChanged(BigDecimal total, int type, int count) {
		totalView.setText(getString(R.string.cart_total, PriceFormatter.format(total.toPlainString(), 0), count));
	}

	/** 结算: 带着选中的商品行进入订单确认页 */
	@Override
	public void onClick(View v) {
		if (v.getId() != R.id.btn_settle) {
			return;
		}
		// Collects the checked lines in cart order; an ArrayList is used so the result can go into
		// the Bundle as Serializable.
		ArrayList<ShopCartInfoModel> checked = new ArrayList<ShopCartInfoModel>();
		for (ShopCartInfoModel item : cartItems) {
			if (item.isChecked()) {
				checked.add(item);
			}
		}
		// With nothing checked a toast is shown; otherwise checkLogin must pass before the order
		// confirmation page opens.
		if (checked.isEmpty()) {
			ToastHelper.show(hostContext, getString(R.string.cart_choose_goods));
		} else if (baseActivity.checkLogin()) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("IK_LIST", checked);
			baseActivity.jumpActivity(OrderConfrimActivity.class, bundle);
		}
	}

	@Override
	public void onSuccess(JSONObject object, String apiFlag) {
		if (ApiConstants.CART_LIST.equals(apiFlag)) {
			cartItems.clear();
			cartItems.addAll(ViewUtils.parseJsonList(object.optJSONObject("result").optJSONArray("cartInfo"),
					ShopCartInfoModel.class));
			// The list is removed first and re-added at index 0 only for a non-empty cart, which
			// hides it when the cart is empty. removeView on a non-child does nothing, so this
			// works whether or not the list is currently shown.
			listLayout.removeView(listView);
			if (!cartItems.isEmpty()) {
				listLayout.addView(listView, 0);
			}
			adapter.notifyDataSetChanged();
			// Reset to zero with a count of 0, so the label shows a zero amount and 0 items until
			// lines are checked again.
			onTotalChanged(BigDecimal.ZERO, 0, 0);
			// 重新加载的商品行都未选中, 全选框随之取消
			((CheckBox) findView(rootView, R.id.cb_select_all)).setChecked(false);
		}
	}

	@Override
	public void onFailure(JSONObject object, String apiFlag) {
	}
}
