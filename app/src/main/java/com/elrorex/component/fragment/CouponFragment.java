/*
 * Displays one type of coupon, fetched from the server, as a pull-to-refresh list; for type 1 an
 * exchange row sits at the top for redeeming a code. The first onCreateView builds the list and
 * calls loadData, which reaches loadCoupons. loadCoupons registers this fragment as the activity
 * callback and requests GET_COUPONS, but only when userVisible, viewCreated and !loaded all hold.
 * onSuccess passes both GET_COUPONS and EXCHANGE_COUPON responses to showCoupons, which rebuilds
 * the whole list. A pull-down clears loaded so that loadCoupons fetches again.
 */
package com.elrorex.component.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ohs.cfqqbuy.R;
import com.elrorex.base.BaseFragment;
import com.elrorex.common.watcher.ClearButtonWatcher;
import com.elrorex.common.watcher.ExchangeButtonWatcher;
import com.elrorex.constant.ApiConstants;
import com.elrorex.utils.RefreshLayoutHelper;
import com.elrorex.utils.ViewFactory;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 优惠卷集合
 */
@SuppressLint("ValidFragment")
public class CouponFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ScrollView>{
	private View rootView;
	private RelativeLayout containerLayout;
	private LinearLayout couponList;
	private View netErrorView;
	private View emptyView;
	private int couponType;
	/**
	 * Set true only by a successful GET_COUPONS response, so a visible tab fetches once until a
	 * pull-down clears the flag.
	 */
	private boolean loaded = false;
	private TextView exchangeButton;
	/**
	 * Package-private because ExchangeClickListener reads its text; null until showCoupons has
	 * built an exchange row, which happens only for type 1.
	 */
	EditText codeInput;
	/**
	 * Set after the first onCreateView, because loadCoupons needs couponList, which exists only
	 * from that point.
	 */
	private boolean viewCreated = false;
	/**
	 * Read by ExchangeClickListener for its toast; onCreate replaces it with the hosting activity.
	 */
	Context context;

	/**
	 * 系统重建时用, 页型和context在onCreate里取回
	 */
	public CouponFragment() {
	}

	/**
	 * The type is also stored in the arguments under "IK_COMMON", so onCreate can restore it when
	 * the system rebuilds the fragment through the no-arg constructor.
	 */
	public CouponFragment(int couponType, Context context) {
		this.couponType = couponType;
		this.context = context;
		setArguments(new Bundle());
		getArguments().putInt("IK_COMMON", couponType);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Needs arguments to be present; Bundle.getInt gives 0 when the key is missing.
		couponType = getArguments().getInt("IK_COMMON");
		context = getActivity();
	}
	
	private void setupViews(RelativeLayout containerLayout){
		// The returned LinearLayout is where all rows go, and this fragment receives the pull
		// callbacks; only pull-from-start is enabled.
		couponList = RefreshLayoutHelper.createRefreshableLayout(containerLayout, null, this, PullToRefreshBase.Mode.PULL_FROM_START);
		View top = baseActivity.findView(containerLayout, R.id.backtotop);
		top.setVisibility(View.GONE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The cached view is detached from its old parent and reused, so creating the view again
		// neither rebuilds nor reloads it.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		} else {
			rootView = inflater.inflate(R.layout.fragment_base, container, false);
			containerLayout = (RelativeLayout) rootView.findViewById(R.id.meLayout);
			setupViews(containerLayout);
			viewCreated = true;
			// The first load happens only here; later loads come from pull-down.
			loadData();
		}
		return rootView;
	}
	
	/**
	 * Does not register a callback itself, so the EXCHANGE_COUPON response reaches onSuccess only
	 * through the callback that loadCoupons set.
	 */
	final void exchangeCoupon(){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("accessToken", baseActivity.getAccessToken());
		params.put("userPreCode", String.valueOf(codeInput.getText()));
		baseActivity.requestData(ApiConstants.EXCHANGE_COUPON, params, ApiConstants.EXCHANGE_COUPON);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// loadCoupons skips the request while loaded is true, so it must be cleared first.
		loaded = false;
		couponList.removeAllViews();
		loadCoupons();
		refreshView.k();
	}

	/**
	 * Reads result.preInfo and rebuilds couponList from scratch in both branches. Any exception,
	 * such as a missing "result", is caught, and the finally block dismisses the loading indicator
	 * whatever happens.
	 */
	public void showCoupons(JSONObject jsonObject){
		try {
			JSONArray jsonArray = jsonObject.optJSONObject("result").optJSONArray("preInfo");
			int amount = jsonArray.length();
			if (amount > 0) {
				couponList.removeAllViews();
				// The exchange row is inflated again on every call, so codeInput and
				// exchangeButton always point at the row currently on screen. One watcher drives
				// the clear button and the other drives the exchange button.
				if(couponType==1){
					View exchangeRow = getActivity().getLayoutInflater().inflate(R.layout.item_mycoupon_duihuang, null);
    				codeInput = (EditText)exchangeRow.findViewById(R.id.et_coupon);
    				codeInput.addTextChangedListener(new ClearButtonWatcher(exchangeRow.findViewById(R.id.ib_coupon), codeInput));
    				codeInput.addTextChangedListener(new ExchangeButtonWatcher(exchangeRow.findViewById(R.id.tv_exchange)));
    				exchangeButton = (TextView) exchangeRow.findViewById(R.id.tv_exchange);
    				exchangeButton.setOnClickListener(new ExchangeClickListener(this));
					couponList.addView(exchangeRow);
				}
				for (int i = 0; i < amount; i++) {
					View viewGroup = getActivity().getLayoutInflater().inflate(R.layout.item_commencoupon, null);
					RelativeLayout view = (RelativeLayout) findView(viewGroup, R.id.ll_all);
					// Type 1 picks the style from preDiscountType: "0" gives couponstyle2 and "1"
					// gives couponstyle1, while any other value keeps the layout's background.
					// Types 2 and 3 use fixed styles, and other types change nothing.
					if(this.couponType==1){
						if (jsonArray.optJSONObject(i).optString("preDiscountType").equals("0")) {
							view.setBackground(getResources().getDrawable(R.drawable.couponstyle2));
						} else if (jsonArray.optJSONObject(i).optString("preDiscountType").equals("1")) {
							view.setBackground(getResources().getDrawable(R.drawable.couponstyle1));
						}						
					}else if(couponType==2){
						view.setBackground(getResources().getDrawable(R.drawable.couponstyleused2));
					}else if(couponType==3){
						view.setBackground(getResources().getDrawable(R.drawable.couponstyleexpired));
					}
					TextView dateView = (TextView) findView(viewGroup, R.id.tv_coupon_expire);
					TextView amountView = (TextView) findView(viewGroup, R.id.tv_coupon_amount);
					amountView.setText(jsonArray.optJSONObject(i).optString("preAmount")); //総額
					dateView.setText(jsonArray.optJSONObject(i).optString("preDeadLine")); //期間
					((TextView) findView(viewGroup, R.id.tv_coupon_ma)).setText(jsonArray.optJSONObject(i).optString("preName")); //優惠券名字
					((TextView) findView(viewGroup, R.id.tv_coupon_detail)).setText(jsonArray.optJSONObject(i).optString("preExplain")); //優惠券明細
					((TextView) findView(viewGroup, R.id.tv_explain)).setText(jsonArray.optJSONObject(i).optString("preRole")); //使用規則
					couponList.addView(viewGroup);
				}
			} else {
				// Even with no coupons, type 1 still gets the exchange row, so a code can be
				// redeemed from an empty list.
				couponList.removeAllViews();
				if(couponType==1){
    				View exchangeRow = getActivity().getLayoutInflater().inflate(R.layout.item_mycoupon_duihuang, null);
    				codeInput = (EditText)exchangeRow.findViewById(R.id.et_coupon);
    				codeInput.addTextChangedListener(new ClearButtonWatcher(exchangeRow.findViewById(R.id.ib_coupon), codeInput));
    				codeInput.addTextChangedListener(new ExchangeButtonWatcher(exchangeRow.findViewById(R.id.tv_exchange)));
    				exchangeButton = (TextView) exchangeRow.findViewById(R.id.tv_exchange);
    				exchangeButton.setOnClickListener(new ExchangeClickListener(this));
					couponList.addView(exchangeRow);
    			}
				// Built once and then reused. The switch has only a default, so every type gets
				// the same empty view, and removeAllViews detaches it before it is added again.
				if (emptyView == null) {
					switch(this.couponType){
						default:
							emptyView = ViewFactory.createDatalessCouponView(baseActivity, R.drawable.less_coupon, R.string.no_same_species_coupon);
					}
				}
				couponList.addView(emptyView);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			baseActivity.dismissLoading();
		}
	}
	
	@Override
	public void onFailure(JSONObject jsonObject, String apiFlag) {
		// Created lazily and reused; every failure, whatever the apiFlag, replaces the list with
		// this view.
		if (netErrorView == null) {
			netErrorView = ViewFactory.createDatalessView(baseActivity, R.drawable.net_less, R.string.net_less_pull_reflash);
		}
		couponList.removeAllViews();
		couponList.addView(netErrorView);
		baseActivity.dismissLoading();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
	}
	
	@Override
	public void onSuccess(JSONObject jsonObject, String apiFlag) {
		try {
			// An exchange response is drawn as a coupon list directly and leaves loaded unchanged.
			if (ApiConstants.EXCHANGE_COUPON.equals(apiFlag)) {
				showCoupons(jsonObject);
			} else if (ApiConstants.GET_COUPONS.equals(apiFlag)) {
				loaded = true;
				couponList.removeView(netErrorView);
				couponList.removeView(emptyView);
				showCoupons(jsonObject);
			}
			baseActivity.dismissLoading();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void loadData() {
		loadCoupons();
	}
	
	public void loadCoupons(){
		if (userVisible && viewCreated && !loaded) {
			baseActivity.setCallback(this);
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("accessToken", baseActivity.getAccessToken());
			// The type is sent as a decimal string, for example couponType 2 becomes "2".
			params.put("getType", String.valueOf(this.couponType));
			baseActivity.requestData(ApiConstants.GET_COUPONS, params, ApiConstants.GET_COUPONS);
		}
	}
}
