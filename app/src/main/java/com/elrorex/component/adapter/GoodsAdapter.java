/*
 * Binds goods to rows showing an image, name, price and optional stock note, with controls to add
 * the item to the cart and to delete it. Every bind attaches new listeners that capture that row's
 * GoodsModel. The add-to-cart listener reaches the activity and the swipe list through this
 * adapter's package fields.
 */
package com.elrorex.component.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.fortysevendeg.swipelistview.SwipeListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ohs.cfqqbuy.R;
import com.elrorex.api.model.GoodsModel;
import com.elrorex.base.BaseActivity;
import com.elrorex.base.BaseListAdapter;
import com.elrorex.component.activity.FavoriteActivity2;
import com.elrorex.component.pop.SharePop;
import com.elrorex.utils.PriceFormatter;

import java.util.List;

/**
 * 商品适配器.
 * 
 */
public class GoodsAdapter extends BaseListAdapter<GoodsModel> {
	FavoriteActivity2 favoriteActivity;
	PullToRefreshScrollView pullRefresh;
	SwipeListView swipeList;

	private boolean fromOrderConfirm = false;

	public GoodsAdapter(BaseActivity activity, List<GoodsModel> items,
			SwipeListView swipeList, FavoriteActivity2 favoriteActivity,
			PullToRefreshScrollView pullRefresh) {
		super(activity, items);
		// fromOrderConfirm is set only when the launching intent's fromActivity extra exactly
		// equals this literal, so the sender must use the same spelling.
		if ("OrderConfrimActivity".equals(activity.getIntent().getStringExtra(
				"fromActivity"))) {
			fromOrderConfirm = true;
		}
		this.favoriteActivity = favoriteActivity;
		this.pullRefresh = pullRefresh;
		this.swipeList = swipeList;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	SharePop sharePop;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodsModel item = items.get(position);

		GoodsHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_favorite, null);
			holder = new GoodsHolder(this, convertView);

			convertView.setTag(holder);
		} else {
			holder = (GoodsHolder) convertView.getTag();
		}

		// The row view's ID comes from the goods ID, so that ID must be a decimal integer within
		// int range; otherwise parseInt throws a NumberFormatException.
		convertView.setId(Integer.parseInt(item.getGoodsID()));
		holder.cartButton.setTag(item.getGoodsID());

		activity.getImageLoader().displayImage(item.getGoodsImage(),
				holder.imageView, activity.getDisplayOptions());
		holder.imageView.setOnClickListener(new GoodsDetailClickListener(this,
				item));
		holder.nameText.setText(item.getGoodsName());
		holder.priceText.setText(PriceFormatter.format(
				item.getGoodsSalePrice(), 0));

		// A null, empty or whitespace-only stock note hides the view. Visibility is reset on every
		// bind because rows are recycled.
		boolean hasStockText = item.getGoodsDisStockDetail() != null
				&& !item.getGoodsDisStockDetail().trim().equals("");
		if (hasStockText) {
			holder.stockText.setVisibility(View.VISIBLE);
			holder.stockText.setText(item.getGoodsDisStockDetail());
		} else {
			holder.stockText.setVisibility(View.GONE);
		}

		holder.popupText.setOnClickListener(new ShoppingCartAddClickListener(
				this, item));
		holder.deleteButton2.setOnClickListener(new GoodsDeleteClickListener(
				this, item));

		return convertView;
	}
}
