/*
 * Fills a grid of popular goods, one cell per list entry, with the product image, name,
 * struck-through market price and formatted reference price. The list passed in is held by
 * reference and read on every getCount, getItem and getView call, so changes to it appear on the
 * next redraw.
 */
package com.elrorex.component.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ohs.cfqqbuy.R;
import com.elrorex.api.model.PopularGoods;
import com.elrorex.base.KPMApplication;
import com.elrorex.utils.PriceFormatter;
import com.elrorex.utils.ViewUtils;

import java.util.List;

/**
 * 人气商品适配器.
 * 
 */
public class PopularGoodsAdapter extends BaseAdapter {

	List<PopularGoods> goodsList;
	Context context;
	/**
	 * This is a boxed Boolean, so setShowFlag can store null and getShowFlag returns it unchanged.
	 */
	private Boolean showFlag = true;

	public Boolean getShowFlag() {
		return showFlag;
	}

	public void setShowFlag(Boolean showFlag) {
		this.showFlag = showFlag;
	}

	/**
	 * Keeps the caller's list and context as given and copies neither.
	 */
	public PopularGoodsAdapter(Context context, List<PopularGoods> goodsList) {
		this.goodsList = goodsList;
		this.context = context;
	}

	@Override
	public int getCount() {
		return goodsList.size();
	}

	@Override
	public Object getItem(int position) {
		return goodsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh view is inflated on every call and convertView is ignored, so no state from a
		// recycled row carries over.
		View v = LayoutInflater.from(context).inflate(
				R.layout.activity_home_characteristic_grid_item_view, null);
		// The position indexes the list directly, so the list must not shrink between getCount and
		// getView calls.
		PopularGoods popGoods = goodsList.get(position);
		String url = popGoods.getGoodsImgUrl();
		ImageView productImage = (ImageView) v
				.findViewById(R.id.iv_characteristic_product);
		// Image backgrounds alternate by position: even positions get the first color, odd
		// positions the second.
		if (position % 2 == 0) {
			productImage.setBackgroundColor(context.getResources().getColor(
					R.color.goods_background1));
		} else {
			productImage.setBackgroundColor(context.getResources().getColor(
					R.color.goods_background2));
		}
		// The image goes through the application-wide loader, and no display options are passed.
		KPMApplication.imageLoader.displayImage(url, productImage);
		((TextView) v.findViewById(R.id.tv_characteristic_product_name))
				.setText(popGoods.getPdtName());

		TextView oldPriceView = (TextView) v.findViewById(R.id.tv_old_price);
		TextView newPriceView = (TextView) v.findViewById(R.id.tv_new_price);
		// The market price is drawn struck through and the reference price is shown as plain
		// formatted text, both taken from the same model entry.
		oldPriceView.setText(ViewUtils.createStrikethroughText(popGoods.getMarketPrice(), 1.0F, true, 0));
		newPriceView.setText(PriceFormatter.format(popGoods.getReferencePrice(), 0));

		popGoods.getProductGoodsId();

		return v;
	}

}
