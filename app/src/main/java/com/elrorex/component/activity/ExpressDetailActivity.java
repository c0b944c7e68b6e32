/*
 * Shows the shipping status and tracking history of an order passed in the "IK_COMMON" extra.
 * onCreate shows the order's first goods image and its goods count, then requests the order detail
 * with the express-info action. On success, a reply flagged as a failed search sends the user to a
 * web page, and this activity is cleared. Any other reply fills in the company, number and status,
 * and adds one timeline node per logistics entry through addLogisticsNode.
 */
package com.elrorex.component.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ohs.cfqqbuy.R;
import com.elrorex.api.model.ExpressModel;
import com.elrorex.api.model.OrderListModel;
import com.elrorex.base.BaseActivity;
import com.elrorex.constant.ApiConstants;
import com.elrorex.request.OrderRequests;
import com.elrorex.utils.ViewUtils;

import java.util.Map;

import org.json.JSONObject;

public class ExpressDetailActivity extends BaseActivity {
	/**
	 * Timeline container; addLogisticsNode appends one inflated node to it per logistics entry, in
	 * reply order.
	 */
	private LinearLayout logisticsContainer;
	private TextView statusView;
	/**
	 * Color for the first (index 0) node's text, loaded at the end of onCreate.
	 */
	private int completedColor;
	OrderListModel order;
	private TextView companyView;
	private TextView expressNoView;
	/**
	 * Tracking number used by the copy button; it stays null until a non-redirect reply has been
	 * shown.
	 */
	private String expressNumber;
	
	/**
	 * Builds one timeline node from a map with "context" and "dateTime" keys. Index 0 gets the
	 * current-node icon, bold green text and no top connector. The last node loses its bottom
	 * connector and uses the passed icon. For example, with 3 nodes: node 0 is current with only a
	 * bottom line, node 1 keeps both lines, and node 2 has only a top line.
	 */
	private void addLogisticsNode(Map<String,String> node, final int index, int size) {
		RelativeLayout rl = (RelativeLayout) getLayoutInflater().inflate(R.layout.item_express, null);
		TextView contentView = (TextView) rl.findViewById(R.id.tv_content);
		contentView.setText(node.get("context"));
		contentView.setTextColor(Color.GRAY);
		
		TextView dateView = (TextView) rl.findViewById(R.id.tv_date);
		dateView.setText(node.get("dateTime"));
		
		ImageView ivPic = (ImageView) rl.findViewById(R.id.iv_pic);
		switch (index) {
		case 0:
			ViewUtils.setGone(findView(rl, R.id.tv_top));
			ivPic.setImageResource(R.drawable.node_current);
			contentView.setTextColor(completedColor);
			setBold(contentView);
			
			dateView.setTextColor(completedColor);
			setBold(dateView);
			
			ivPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
			break;

		default:
			ivPic.setImageResource(R.drawable.node_pass);
			break;
		}
		// With a single node, both connectors are hidden. Because the last-node branch is an
		// else-if, that lone node keeps the current-node icon instead of being switched to the
		// passed one.
		if(size==1){
			ViewUtils.setGone(findView(rl, R.id.tv_top));
			ViewUtils.setGone(findView(rl, R.id.tv_bottom));
		}else if(index == size -1){
			ViewUtils.setGone(findView(rl, R.id.tv_bottom));
			ivPic.setImageResource(R.drawable.node_pass);
		}
		logisticsContainer.addView(rl);
	}

	@Override
	public void handleSuccess(JSONObject response, String action) {
		dismissLoading();
		JSONObject jo = response.optJSONObject("result");
		// When searchFailFlg is "1", no timeline is built; a web page opens instead, with flag "1"
		// choosing the detail URL (the number plus "&place=app") and any other flag choosing the
		// query URL.
		if("1".equals(jo.optString("searchFailFlg"))){
			Bundle extras = new Bundle();
			if("1".equals(jo.optString("flag"))){
				extras.putString("IK_URL", ApiConstants.expressDetailUrl(jo.optString("number") +"&place=app"));
			}else{
				extras.putString("IK_URL", ApiConstants.expressQueryUrl(jo.optString("number") ));
			}
			extras.putString("IK_TITLE", getString(R.string.wlxq));
			jumpActivity(WebViewActivity.class, extras);
			// Clears this activity after the jump, so going back from the web page does not return
			// to an empty detail screen.
			clearActivity(getClass());
		}else{
			ExpressModel express = ViewUtils.parseJson(jo, ExpressModel.class);
			companyView.setText(String.format(getString(R.string.express_company), express.getCompany()));
			expressNoView.setText(String.format(getString(R.string.express_no), express.getNumber()));
			expressNumber = express.getNumber();
			
			String status = String.format(getString(R.string.express_status), express.getCurrentState());
			// Styles the text from where the current state starts to the end of the formatted
			// status, passing Color.RED.
			statusView.setText(ViewUtils.createStyledText(status,  status.indexOf(express.getCurrentState()), status.length(), false, false, 1, true, Color.RED));
			int size = express.getLogisticsInfo().size();
			for(int index = 0; index < size; index ++){
				addLogisticsNode(express.getLogisticsInfo().get(index),index,size);
			}
		}
	}

	@Override
	public void handleFailure(JSONObject response, String action) {
		dismissLoading();
		handleErrorResponse(new ExpressDetailErrorHandler(this) , null, response,true);
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.tv_copy:
			copyToClipboard(expressNumber );
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_express_detail);
		super.setBackVisible(true);
		setHeadTitle(getString(R.string.wlxq));
		// The extra must hold a serialized OrderListModel with at least one goods entry, because
		// the first entry's image is read below.
		order = (OrderListModel) getIntent().getExtras().getSerializable("IK_COMMON");
		statusView = findView(R.id.tv_status);
		
		companyView = (TextView) findViewById(R.id.tv_company);
		expressNoView = (TextView) findViewById(R.id.tv_expressno);
		
		ImageView ivGoodsImage = (ImageView) findViewById(R.id.iv_goodsimage);
		imageLoader.displayImage(order.getGoodsInfo().get(0).getGoodsImage(), ivGoodsImage);
		TextView tvCount = findView(R.id.tv_count);
		tvCount.setText(String.format(getString(R.string.count_product), order.getGoodsInfo().size()));
		
		// The reply arrives in handleSuccess or handleFailure under
		// ApiConstants.ACTION_EXPRESS_INFO, and building the timeline there uses
		// logisticsContainer and completedColor, which are set below.
		OrderRequests.requestOrderDetail(this, order.getOrderID(), ApiConstants.ACTION_EXPRESS_INFO);
		logisticsContainer =  (LinearLayout) findViewById(R.id.ll_content2);
		
		completedColor = getResources().getColor(R.color.darkgreen_express);
	}

}
