/*
 * Displays one tab of the user's orders as a paged pull-to-refresh list, with buttons on each
 * order that send order actions. The first onCreateView builds the views, sets created and calls
 * loadData. loadData goes through reloadOrders, which resets pageIndex to 1 and calls loadOrders
 * to request GET_ORDER_LIST. onSuccess clears the list for page 1, then showOrders appends one
 * card per order through addOrderItem and advances pageIndex. A pull-up fetches the next page
 * while endFlag is 0. Cancel, return, receive and action requests share the activity callback, and
 * a successful response to any of them calls reloadOrders.
 */
package com.elrorex.component.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ohs.cfqqbuy.R;
import com.elrorex.api.model.GoodsModel;
import com.elrorex.api.model.OrderListModel;
import com.elrorex.component.activity.ExpressDetailActivity;
import com.elrorex.component.pop.OrderConfirmPopup;
import com.elrorex.utils.PriceFormatter;
import com.elrorex.utils.RefreshLayoutHelper;
import com.elrorex.utils.ViewFactory;
import com.elrorex.utils.ViewUtils;
import com.elrorex.constant.ApiConstants;
import com.elrorex.constants.OrderStatus;
import com.elrorex.base.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单列表页面
 */
@SuppressLint("ValidFragment")
public class OrderListFragment extends BaseFragment implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ScrollView> {
	private View rootView;
	private RelativeLayout containerLayout;
	/**
	 * Package-private view container. Inside showOrders a local List of the same name shadows it,
	 * so the view is reached there as this.orderList.
	 */
	LinearLayout orderList;
	/**
	 * Gets setNeedFootLoaing(false) once the data runs out, and gets it back as true on every
	 * reload.
	 */
	private PullToRefreshScrollView refreshLayout;
	private View emptyView;
	View netErrorView;
	private int orderType;
	private int offset = 0;
	/**
	 * One-based page number sent as pageCount. It advances only after a non-empty page: after the
	 * first page with orders it is 2, so the next pull-up requests "2".
	 */
	private int pageIndex = 1;
	/**
	 * Copied from result.endFlg, with 0 when the key is absent. Pull-up loads another page only
	 * while it is 0.
	 */
	private int endFlag = 0;
	/**
	 * Set on the first onCreateView; loadOrders and reloadOrders do nothing until then.
	 */
	private boolean created = false;
	OrderConfirmPopup orderPopup;
	/**
	 * The order that onIndexChanged applies the chosen action to.
	 */
	String pendingOrderId = "";
	/**
	 * Saved on the first onCreateView; addOrderItem inflates goods rows with it, so rows cannot be
	 * built before that.
	 */
	private LayoutInflater goodsInflater;
	
	/**
	 * 系统重建时用, 订单类型在onCreate里从arguments取回
	 */
	public OrderListFragment() {
	}

	/**
	 * @param orderType 订单类型,决定请求时的getType
	 */
	@SuppressLint("ValidFragment")
	public OrderListFragment(int orderType) {
		super();
		this.orderType = orderType;
		setArguments(new Bundle());
		// Stored under "IK_COMMON" so onCreate can restore the type after the system rebuilds the
		// fragment with the no-arg constructor.
		getArguments().putInt("IK_COMMON", orderType);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Expects arguments to exist; a missing key gives type 0.
		orderType = getArguments().getInt("IK_COMMON");
	}

	/**
	 * Parses result.orderInfo into models and appends one card per order to dataLayout. Leftover
	 * empty and error views are removed first. An exception is only logged, so the orders already
	 * added stay and pageIndex is not advanced.
	 */
	private void showOrders(LinearLayout dataLayout,JSONObject jsonObject) {
		try {
			this.orderList.removeView(emptyView);
			this.orderList.removeView(netErrorView);
			this.endFlag = jsonObject.optJSONObject("result").optInt("endFlg", 0);
			JSONArray jsonArray = jsonObject.optJSONObject("result").optJSONArray("orderInfo");
			List<OrderListModel> orderList = ViewUtils.parseJsonList(jsonArray, OrderListModel.class);
			int amount = orderList.size();
			if (amount > 0) {
				for(int i=0;i<amount;i++){
					addOrderItem(dataLayout, jsonObject, jsonArray, orderList,
						amount, i);
				}
				this.pageIndex++;
			} else {
				// An empty first page shows the empty view. An empty later page appends an
				// item_orderinfo row with its order body hidden and only tv_nomoreorder shown.
				// Either way footer loading is switched off.
				if (this.pageIndex <= 1) {
					if (emptyView == null) {
						emptyView = ViewFactory.createDatalessOrderView(this.baseActivity, R.drawable.product_less, R.string.myorder_no_order);
					}
					this.orderList.addView(this.emptyView);
					refreshLayout.setNeedFootLoaing(false);
				} else {
					View noMore = View.inflate(getActivity(), R.layout.item_orderinfo, null);
					LinearLayout view =(LinearLayout)noMore.findViewById(R.id.ll_order_item);
					view.setVisibility(View.GONE);
					TextView tv=(TextView)noMore.findViewById(R.id.tv_nomoreorder);
					tv.setVisibility(View.VISIBLE);
					dataLayout.addView(noMore);
					
					refreshLayout.setNeedFootLoaing(false);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}

	/**
	 * Builds one order card. The raw jsonArray and the parsed models are read at the same index
	 * listPos, so both must list the orders in the same order.
	 */
	private void addOrderItem(LinearLayout dataLayout, JSONObject jsonObject,
			JSONArray jsonArray, List<OrderListModel> orderList, int amount,
			final Integer listPos) throws JSONException {
		LinearLayout orderLayout = (LinearLayout) View.inflate(getActivity(), R.layout.item_orderinfo, null); //訂單
		TextView orderCode = (TextView) orderLayout.findViewById(R.id.tv_order_id);
		orderCode.setText(orderList.get(listPos).getOrderID());
		final LinearLayout orderItem = (LinearLayout) orderLayout.findViewById(R.id.ll_order_content);
		((TextView)orderLayout.findViewById(R.id.tv_datetime)).setText(PriceFormatter.formatDateTime(orderList.get(listPos).getOrderDatetime()));
		((TextView)orderLayout.findViewById(R.id.tv_status)).setText(orderList.get(listPos).getOrderStatusName());
		// Tapping the order content opens its details through OrderItemClickListener.
		orderItem.setOnClickListener(new OrderItemClickListener(this, orderList, listPos));
		LinearLayout content = (LinearLayout) orderLayout.findViewById(R.id.ll_content); //商品列表
		List<GoodsModel> goodsList = ViewUtils.parseJsonList(jsonArray.optJSONObject(listPos).optJSONArray("goodsInfo"), GoodsModel.class);
		int goodsCount=goodsList.size();
		int goodsAmount=0;
		for(int j=0;j<goodsCount;j++){
			final RelativeLayout goodsLayout = (RelativeLayout) this.goodsInflater.inflate(R.layout.item_orderinfo_sub, null); //商品
			final ImageView goodsImageView = (ImageView) goodsLayout.findViewById(R.id.iv_goodsimage);
			// The image is a square a quarter of the screen width, for example 270 by 270 on a
			// 1080 px wide screen.
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(baseActivity.getScreenWidth() / 4, baseActivity.getScreenWidth() / 4);
	        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
	        goodsImageView.setLayoutParams(layoutParams);
	        goodsLayout.setOnClickListener(new OrderGoodsClickListener(this, orderList, listPos));
	        baseActivity.getImageLoader().displayImage(goodsList.get(j).getGoodsImage(), goodsImageView, baseActivity.getDisplayOptions());
			((TextView)goodsLayout.findViewById(R.id.tv_goodsname)).setText(goodsList.get(j).getGoodsName());
			((TextView)goodsLayout.findViewById(R.id.tv_nowprice)).setText(PriceFormatter.formatPrice(goodsList.get(j).getGoodsSalePrice(),0));
			TextView tvOldPrice = (TextView)baseActivity.findView(goodsLayout, R.id.tv_oldprice);
			baseActivity.setStrikethrough(tvOldPrice);
			tvOldPrice.setText(PriceFormatter.formatPrice(goodsList.get(j).getMarketPrice(),0));
			((TextView)goodsLayout.findViewById(R.id.tv_count)).setText(PriceFormatter.formatCount(goodsList.get(j).getGoodsNum()));
			// Sums the counts for the total line, for example counts 2 and 3 give 5. A non-numeric
			// count throws out of this method into showOrders' catch, so the rest of that page is
			// not added.
			goodsAmount+=Integer.parseInt(goodsList.get(j).getGoodsNum());
			content.addView(goodsLayout);
		}
		((TextView)orderLayout.findViewById(R.id.tv_sum)).setText(PriceFormatter.formatSum(String.valueOf(goodsAmount)));
		((TextView)orderLayout.findViewById(R.id.tv_price)).setText(PriceFormatter.formatPrice(orderList.get(listPos).getTotalPaid(),1));
		TextView tv_fare=(TextView)orderLayout.findViewById(R.id.tv_fare);
		// A flag of "1" shows the R.string.by text; anything else fills myorder_fare with the
		// freight formatted with mode 1.
		if("1".equals(orderList.get(listPos).getNoFreightFlg())){
			tv_fare.setText(R.string.by);
		}else{
			tv_fare.setText(String.format(getResources().getString(R.string.myorder_fare),PriceFormatter.formatPrice(orderList
					.get(listPos).getOrderFreightAmount(),1)));
		}
		
		// The four receive fields are joined in this order with no separator.
		final String address=orderList.get(listPos).getReceivePro()+orderList.get(listPos).getReceiveCity()+orderList.get(listPos).getReceiveStreet()+orderList.get(listPos).getReceiveDetail();
		final String price=orderList.get(listPos).getTotalPaid();
		final String name=orderList.get(listPos).getReceiveName();
		final String phoneNo=orderList.get(listPos).getReceiveMobile();
		final String orderNo=orderList.get(listPos).getOrderID();
		// Uses getJSONObject, so a missing "result" throws JSONException, which is declared on
		// this method.
		final String agreementUrl=jsonObject.getJSONObject("result").optString("protocolHtmlUrl");
		final OrderListModel order=orderList.get(listPos);
		
		TextView myorder_list_pay=(TextView)orderLayout.findViewById(R.id.tv_myorder_list_pay);
		myorder_list_pay.setOnClickListener(new OrderPayClickListener(this, address, orderNo, price,
				order, name, phoneNo, agreementUrl));
		TextView myorder_list_cancel=(TextView)orderLayout.findViewById(R.id.tv_myorder_list_cancel);
		myorder_list_cancel.setOnClickListener(new OrderCancelClickListener(this, orderCode));
		TextView myorder_list_request_cancel=(TextView)orderLayout.findViewById(R.id.tv_myorder_list_request_cancel);
		myorder_list_request_cancel.setOnClickListener(new OrderRequestCancelClickListener(this, orderCode));
		TextView myorder_list_express=(TextView)orderLayout.findViewById(R.id.tv_myorder_list_express);
		// Hidden when ExpressID is empty; the status block below runs afterwards and can set it
		// visible again.
		if(PriceFormatter.isEmpty(order.getExpressID())){
			myorder_list_express.setVisibility(View.GONE);
		}else{
			myorder_list_express.setOnClickListener(new OrderExpressClickListener(this, order));
		}
		TextView myorder_list_detail=(TextView)orderLayout.findViewById(R.id.tv_myorder_list_detail);
		myorder_list_detail.setOnClickListener(new OrderDetailClickListener(this, orderList, listPos));
		TextView myorder_list_receive=(TextView)orderLayout.findViewById(R.id.tv_myorder_list_receive);
		myorder_list_receive.setOnClickListener(new OrderReceiveClickListener(this, orderCode));
		TextView myorder_list_return=(TextView)orderLayout.findViewById(R.id.tv_myorder_list_return);
		myorder_list_return.setOnClickListener(new OrderReturnClickListener(this, orderCode));
		TextView myorder_list_cancelreturn=(TextView)orderLayout.findViewById(R.id.tv_myorder_list_cancelreturn);
		myorder_list_cancelreturn.setOnClickListener(new OrderCancelReturnClickListener(this, orderCode));
		TextView myorder_list_comment=(TextView)orderLayout.findViewById(R.id.tv_myorder_list_comment);
		myorder_list_comment.setOnClickListener(new OrderCommentClickListener(this, orderList, listPos));
		// This block only ever sets buttons VISIBLE, so a button not named for a status keeps its
		// earlier visibility. For example, status "0" shows pay, cancel and detail. Status "2"
		// adds request-cancel only when OrderDoStatus is "0". A status outside "0" to "7" changes
		// none of them.
		String orderStatus=orderList.get(listPos).getOrderStatus();
		if("0".equals(orderStatus)){
			myorder_list_pay.setVisibility(View.VISIBLE);
			myorder_list_cancel.setVisibility(View.VISIBLE);
			myorder_list_detail.setVisibility(View.VISIBLE);
		}else if("1".equals(orderStatus)){
			myorder_list_detail.setVisibility(View.VISIBLE);
		}else if("2".equals(orderStatus)){
			myorder_list_detail.setVisibility(View.VISIBLE);
			if("0".equals(orderList.get(listPos).getOrderDoStatus())){
				myorder_list_request_cancel.setVisibility(View.VISIBLE);
			}
		}else if("3".equals(orderStatus)){
			myorder_list_receive.setVisibility(View.VISIBLE);
			myorder_list_express.setVisibility(View.VISIBLE);
			myorder_list_detail.setVisibility(View.VISIBLE);
		}else if("4".equals(orderStatus)){
			myorder_list_detail.setVisibility(View.VISIBLE);
		}else if("5".equals(orderStatus)){
			myorder_list_detail.setVisibility(View.VISIBLE);
		}else if("6".equals(orderStatus)){
			myorder_list_cancelreturn.setVisibility(View.VISIBLE);
			myorder_list_detail.setVisibility(View.VISIBLE);
		}else if("7".equals(orderStatus)){
			myorder_list_detail.setVisibility(View.VISIBLE);
		}
		// Only the last card of the final page shows the no-more text and switches footer loading
		// off. For example, with endFlag 1 and 5 orders, only listPos 4 does so.
		if(this.endFlag==1&&listPos==amount-1){
			TextView tv=(TextView)orderLayout.findViewById(R.id.tv_nomoreorder);
			tv.setVisibility(View.VISIBLE);
			refreshLayout.setNeedFootLoaing(false);
		
		} 
		dataLayout.addView(orderLayout);
	}
	
	@SuppressLint("ResourceAsColor") private void setupViews(RelativeLayout containerLayout){
		this.orderList = RefreshLayoutHelper.createRefreshableLayout(containerLayout, null, this, PullToRefreshBase.Mode.PULL_FROM_START);
		View top = baseActivity.findView(containerLayout, R.id.backtotop);
		top.setVisibility(View.GONE);
		// Looked up by id inside containerLayout after createRefreshableLayout has run, so it must
		// follow that call.
		refreshLayout=(PullToRefreshScrollView) containerLayout.findViewById(R.id.custom_scrollview);
		refreshLayout.setNeedFootLoaing(true);
		this.orderList.setBackgroundColor(getResources().getColor(R.color.white));
		refreshLayout.getRefreshableView().setBackgroundColor(getResources().getColor(R.color.white));
		containerLayout.setBackgroundColor(getResources().getColor(R.color.white));
	}

	/**
	 * Passes the whole order under "IK_COMMON" to ExpressDetailActivity.
	 */
	void openExpress(OrderListModel orderListObj) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("IK_COMMON", orderListObj);
		baseActivity.jumpActivity(ExpressDetailActivity.class, bundle);
	}

	/**
	 * Each branch sends one request, and when it succeeds onSuccess answers it with reloadOrders.
	 */
	@Override
	public void onIndexChanged(int option) {
		// option picks the action applied to pendingOrderId: 0 return, 1 and 2 order action with
		// doType 0 or 1, 3 confirm receipt, 4 cancel. Any other value only stops the refresh.
		refreshLayout.l();
		if (option == 0) {
			requestReturn(pendingOrderId);
		} else if (option == 1) {
			handleOrderAction(pendingOrderId, 0);
		} else if (option == 2) {
			handleOrderAction(pendingOrderId, 1);
		} else if (option == 3) {
			confirmReceive(pendingOrderId);
		} else if (option == 4) {
			cancelOrder(pendingOrderId);
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// Starts again from page 1 instead of appending.
		reloadOrders();
	}

	/**
	 * Uses the ORDER_CANCEL endpoint like cancelOrder; the only difference is that this request
	 * sends no cancleType.
	 */
	public void confirmReceive(String orderId) {
		baseActivity.setCallback(this);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("accessToken", baseActivity.getAccessToken());
		params.put("orderID", orderId);
		baseActivity.requestData(ApiConstants.ORDER_CANCEL, params, ApiConstants.ORDER_CANCEL);
	}

	public void handleOrderAction(String orderId, int doType) {
		baseActivity.setCallback(this);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("accessToken", baseActivity.getAccessToken());
		params.put("orderID", orderId);
		params.put("doType", String.valueOf(doType));
		baseActivity.requestData(ApiConstants.ORDER_ACTION, params, ApiConstants.ORDER_ACTION);
	}

	@Override
	public void onFailure(JSONObject jsonObject, String apiFlag) {
		// Only a list failure on page 1 replaces the list with the network error view. On later
		// pages the rows already loaded stay, and other flags only stop the loading.
		if (ApiConstants.GET_ORDER_LIST.equals(apiFlag)) {
			if (this.pageIndex == 1) {
				orderList.removeAllViews();
				if (netErrorView == null) {
					netErrorView = ViewFactory.createDatalessView(this.baseActivity, R.drawable.net_less, R.string.net_less_pull_reflash);
				}
				orderList.addView(netErrorView);
				refreshLayout.setNeedFootLoaing(false);
			}
		}
		refreshLayout.k();
		baseActivity.dismissLoading();
	}

	/**
	 * @param isRefresh 是否是刷新操作,否则为底部加载更多
	 */
	public void loadOrders(boolean isRefresh) {
		if (userVisible && this.created) {
			baseActivity.setCallback(this);
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("accessToken", baseActivity.getAccessToken());
			// The tabs ALL to FINISHED map to getType "01" to "05", and RETURNED maps to "08". Any
			// other type sends no getType.
			if (this.orderType == OrderStatus.ALL.ordinal()) {
				params.put("getType", "01");
			} else if (this.orderType == OrderStatus.UNPAID.ordinal()) {
				params.put("getType", "02");
			} else if (this.orderType == OrderStatus.UNSHIPPED.ordinal()) {
				params.put("getType", "03");
			} else if (this.orderType == OrderStatus.UNRECEIVED.ordinal()) {
				params.put("getType", "04");
			} else if (this.orderType == OrderStatus.FINISHED.ordinal()) {
				params.put("getType", "05");
			} else if (this.orderType == OrderStatus.RETURNED.ordinal()) {
				params.put("getType", "08");
			}
			String dataTime=new SimpleDateFormat("yyyyMMddHHmmss",Locale.getDefault()).format(new Date());
			params.put("searchDataTime",dataTime);
			// Requests the page held in pageIndex, which showOrders advances.
			params.put("pageCount",String.valueOf(this.pageIndex));
			baseActivity.requestData(ApiConstants.GET_ORDER_LIST, params, ApiConstants.GET_ORDER_LIST, this, isRefresh);
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// Once the server reports endFlg 1, pull-ups send nothing until a reload resets the flag.
		if (this.endFlag == 0) {
			loadOrders(false);
		}
	}

	public void cancelOrder(String orderId) {
		baseActivity.setCallback(this);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("accessToken", baseActivity.getAccessToken());
		params.put("orderID", orderId);
		// This cancleType is the only thing that separates it from confirmReceive on the same
		// endpoint.
		params.put("cancleType", "1");
		baseActivity.requestData(ApiConstants.ORDER_CANCEL, params, ApiConstants.ORDER_CANCEL);
	}

	@Override
	public void onSuccess(JSONObject jsonObject, String apiFlag) {
		try {
			if (ApiConstants.GET_ORDER_LIST.equals(apiFlag)) {
				// Page 1 replaces the rows and later pages append to them.
				if (this.pageIndex == 1) {
					orderList.removeAllViews();
				}
				showOrders(orderList,jsonObject);
				baseActivity.dismissLoading();
			} else if (ApiConstants.ORDER_CANCEL.equals(apiFlag)) {
				// A successful action reloads the list from page 1 to show the new status.
				reloadOrders();
			} else if (ApiConstants.ORDER_RETURN.equals(apiFlag)) {
				reloadOrders();
			} else if (ApiConstants.ORDER_ACTION.equals(apiFlag)) {
				reloadOrders();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Loading is otherwise dismissed only on the list path, so an exception here must
			// dismiss it too.
			baseActivity.dismissLoading();
		} finally {
			refreshLayout.k();
		}
	}

	@Override
	protected void loadData() {
		reloadOrders();
	}

	public void requestReturn(String orderId) {
		baseActivity.setCallback(this);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("accessToken", baseActivity.getAccessToken());
		params.put("orderID", orderId);
		baseActivity.requestData(ApiConstants.ORDER_RETURN, params, ApiConstants.ORDER_RETURN);
	}

	public void reloadOrders() {
		if (userVisible && this.created) {
			// Going back to page 1 makes onSuccess clear the old rows before the new ones are
			// added.
			this.offset = 0;
			this.pageIndex = 1;
			// Turned on again because a previous end of data switched it off.
			refreshLayout.setNeedFootLoaing(true);
			loadOrders(true);
		}
	}

	public void stopRefresh() {
		refreshLayout.l();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
			if (this.refreshLayout != null) {
				// A reused view gets footer loading back, but no data is reloaded.
				this.refreshLayout.setNeedFootLoaing(true);
			}
		} else {
			this.goodsInflater=inflater;
			rootView = inflater.inflate(R.layout.fragment_base, container, false);
			containerLayout = (RelativeLayout) rootView.findViewById(R.id.meLayout);
			
			setupViews(containerLayout);
			// The id is derived from the class name, so every OrderListFragment root gets the same
			// id.
			rootView.setId(this.getClass().getName().hashCode());
			this.created = true;
			loadData();
			// Shown after loadData whether or not a request was actually sent.
			baseActivity.showLoading();
		}
		return rootView;
	}
}
