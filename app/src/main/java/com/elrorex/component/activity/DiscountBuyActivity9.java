/*
 * Shows one campaign's goods as a two-column grid inside a pull-to-refresh scroll view. onCreate
 * builds the scroll view, places the vertical goodsLayout inside it and calls load, which requests
 * campaign type "020019" with this activity as the callback. handleSuccess passes a campaign-info
 * reply through handleData to renderGoodsList. renderGoodsList splits the goods list into pairs,
 * and addProductRow inflates one row per pair into goodsLayout. Every success or failure callback
 * ends by dismissing the loading indicator.
 */
package com.elrorex.component.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ohs.cfqqbuy.R;
import com.elrorex.api.model.GoodsModel;
import com.elrorex.base.BaseActivity;
import com.elrorex.constant.ApiConstants;
import com.elrorex.request.CampaignRequests;
import com.elrorex.utils.PriceFormatter;
import com.elrorex.utils.ViewFactory;
import com.elrorex.utils.ViewUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * 优惠购主页
 */
public final class DiscountBuyActivity9 extends BaseActivity implements View.OnClickListener{
	/**
	 * Pull-to-refresh wrapper, taken from the tag of the view ViewFactory creates; its refreshable
	 * child is what hosts goodsLayout.
	 */
	PullToRefreshScrollView refreshView;
	
	
	String itemId;
	/**
	 * Page counter read by handleFailure: a paged-list failure is reported only while it is 1.
	 */
	int pageIndex = 1;
	
	private String title; 
	private String imagePath;
	
	/**
	 * Vertical container that receives one inflated row per product pair, appended in list order.
	 */
	LinearLayout goodsLayout;
	/**
	 * commonParam holds the "IK_COMMON" extra. When rowBackgroundColor is non-null, addProductRow
	 * passes it to Color.parseColor, so it must be a color string that method accepts, or building
	 * the row throws.
	 */
	private String commonParam , rowBackgroundColor;
	
	/**
	 * Requests the campaign with type code "020019". A success reply is rendered in handleSuccess.
	 * A failed one only dismisses the loading indicator, because handleFailure reports nothing for the
	 * campaign action.
	 */
	final void load() {
		CampaignRequests.requestCampaignInfoTypes("020019", this);
	}
	
	/**
	 * Builds one grid row from a left product, which must be non-null, and an optional right
	 * product. index is the list position of the left product; it is always even when
	 * renderGoodsList calls this, and it picks the background pattern.
	 */
	private void addProductRow(GoodsModel product,GoodsModel product2,int index){
    	View v = View.inflate(this, R.layout.item_product_list3, null);  	
    	DiscountItemViewHolder9 holder = new DiscountItemViewHolder9(this, v);
    	LinearLayout.LayoutParams params;
    	// Runs only when a row color is set. Both halves get zero width and weight 1, so they
    	// split the row equally. With padding = 4dp, the left item gets margins 8/0/4/8dp and the
    	// right 4/0/8/8dp: 8dp at both outer edges and 4 + 4 = 8dp between the items.
    	if (null != rowBackgroundColor) {
    		v.setBackgroundColor(Color.parseColor(rowBackgroundColor));
    		
    		params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        	int padding = ViewUtils.dpToPx(4);
        	params.setMargins(2*padding,0,padding,2*padding);
        	holder.leftItem.setLayoutParams(params);
        	
        	params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        	params.setMargins(padding,0,2*padding,2*padding);
        	holder.rightItem.setLayoutParams(params);
		}
    	
    	Display display = getWindowManager().getDefaultDisplay();  
    	// The square image side is half the display width minus 33 pixels, so a 1080-pixel-wide
    	// display gives 540 - 33 = 507. The params object is changed in place before the row is
    	// added to goodsLayout, so the row's first layout uses the new size.
    	ViewGroup.LayoutParams layoutParams = holder.leftImage.getLayoutParams();
    	layoutParams.width = display.getWidth() / 2 - 33;
    	layoutParams.height = display.getWidth() / 2 - 33;
    	holder.leftItem.setTag(product.getGoodsID());
		getImageLoader().displayImage(product.getGoodsImgUrl(), holder.leftImage);
        holder.leftName.setText(Html.fromHtml(product.getPdtName()));
        holder.leftEnName.setText(Html.fromHtml(product.getPdtEname()));
		holder.leftReferencePrice.setText(PriceFormatter.formatPrice(product.getReferencePrice(),0));
		
		// Backgrounds alternate by row. Index 0 (row one) and index 4 (row three) give the left
		// image background1 and the right background2; index 2 and index 6 swap them, forming a
		// checkerboard. On an index%4==2 row with no right product, only the left image is
		// colored.
		if(index%4==0){//单数行，偶数列
			holder.leftImage.setBackgroundColor(getResources().getColor(R.color.goods_background1));
			holder.rightImage.setBackgroundColor(getResources().getColor(R.color.goods_background2));
		}else if(index%4==2 && product2 != null){//双数行，左单右双
			holder.leftImage.setBackgroundColor(getResources().getColor(R.color.goods_background2));
			holder.rightImage.setBackgroundColor(getResources().getColor(R.color.goods_background1));
		}else if(index%4==2 && product2 ==null){//双数行，双的一方隐藏
			holder.leftImage.setBackgroundColor(getResources().getColor(R.color.goods_background2));
		}
		holder.leftMarketPrice.setText(PriceFormatter.formatPrice(product.getMarketPrice(),0));
		holder.leftItem.setOnClickListener(new DiscountBuy9GoodsClickListener(this, product));
		
		setStrikethrough(holder.leftMarketPrice);
		
		// A null right product comes from the padding in renderGoodsList. Its slot is made
		// INVISIBLE rather than GONE, so the slot still takes up its space in the row layout.
		if(product2 !=null){
			getImageLoader().displayImage(product2.getGoodsImgUrl(), holder.rightImage);
	        holder.rightName.setText(Html.fromHtml(product2.getPdtName()));
	        holder.rightEnName.setText(Html.fromHtml(product2.getPdtEname()));
			
			holder.rightReferencePrice.setText(PriceFormatter.formatPrice(product2.getReferencePrice(),0));
			holder.rightMarketPrice.setText(PriceFormatter.formatPrice(product2.getMarketPrice(),0));
			setStrikethrough(holder.rightMarketPrice);
			holder.rightItem.setTag(product2.getProductGoodsId());
			holder.rightItem.setOnClickListener(new DiscountBuy9GoodsClickListener(this, product2));
			
	    	// Applies the same half-width-minus-33 sizing as the left image, but only when a right
	    	// product exists.
	    	ViewGroup.LayoutParams layoutParam = holder.rightImage.getLayoutParams();
	    	layoutParam.width = display.getWidth() / 2 - 33;
	    	layoutParam.height = display.getWidth() / 2 - 33;
		}else {
			holder.rightItem.setVisibility(View.INVISIBLE);
		}
		goodsLayout.addView(v);
    }
	
	private void handleData(JSONObject response) {
		renderGoodsList(response);
	}
	
	/**
	 * Reads result.goodsList, parses it into GoodsModel objects and adds rows two at a time. An
	 * empty list adds no rows. Any exception, for example from a missing "result" object, is
	 * printed and stops rendering, and rows already added stay in place.
	 */
	@SuppressWarnings("unchecked")
	private void renderGoodsList(JSONObject response) {
		try {			
			JSONObject result = response.optJSONObject("result");
			List<GoodsModel> products = ViewUtils.parseJsonList(result.optJSONArray("goodsList"), GoodsModel.class);
			int size = products.size();
			// pad to an even count so every row has two slots
			if(size%2 ==1)products.add(null);
			// The bound is the size taken before padding. For example, 5 goods are padded to 6, so
			// i runs 0, 2, 4 and the last row pairs item 4 with the null; i + 1 never passes the
			// padded last index.
			for (int i = 0; i < size; i+=2) {
				addProductRow(products.get(i), products.get(i + 1),i);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only campaign-info replies are rendered; other actions are ignored. The finally block
	 * dismisses the loading indicator for every action, even when rendering throws.
	 */
	@Override
	public void handleSuccess(JSONObject response, String action) {
		try {
			if(action.equals(ApiConstants.ACTION_CAMPAIGN_INFO)){
				handleData(response);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dismissLoading();
		}
	}

	/**
	 * Paged-list failures are reported only for the first page, while secondary-info failures are
	 * always reported. The loading indicator is dismissed afterwards whether or not anything was
	 * reported.
	 */
	@Override
	public void handleFailure(JSONObject response, String action) {
		if (action.equals(ApiConstants.ACTION_PAGED_LIST)) {
			if(pageIndex == 1){
				handleErrorResponse(new DiscountBuy9ListErrorHandler(this), null, response, true);
			}
		}else if(action.equals(ApiConstants.ACTION_SECONDARY_INFO)){
			handleErrorResponse(new DiscountBuy9InfoErrorHandler(this), null, response, true);
		}
		dismissLoading();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_discountbuy);
		setBackVisible(true);
		LinearLayout ll = findView(R.id.ll_content1);
		View view = ViewFactory.createScrollViewWithoutTop(this);
		ll.addView(view);
		goodsLayout = new LinearLayout(appContext);
		goodsLayout.setOrientation(LinearLayout.VERTICAL);
		refreshView = (PullToRefreshScrollView) view.getTag();
		refreshView.setNeedFootLoaing(false);
		// Mode BOTH lets the user pull from the top and from the bottom, and both gestures go to
		// DiscountBuy9RefreshListener.
		refreshView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshView.setOnRefreshListener(new DiscountBuy9RefreshListener(this));
		
		setHeadTitle("蒙古馆");
		// Each extra is stored in its field; a missing extra leaves the field null.
		itemId = getIntent().getStringExtra("IK_ID");
		title = getIntent().getStringExtra("IK_TITLE");
		imagePath = getIntent().getStringExtra("imagePath");

		// goodsLayout must be inside the refreshable view before load runs, because rows built
		// from the reply are added to it.
		refreshView.getRefreshableView().addView(goodsLayout);
		commonParam = getIntent().getStringExtra("IK_COMMON");
		load();
	}






}
