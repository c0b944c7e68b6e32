/*
 * Fills ranking rows with goods data: distribution count, name, rate and image, plus the share and
 * detail listeners. Row views are recycled through a RankViewHolder stored in each view's tag. A
 * rank icon is shown only on the first three positions.
 */
package com.elrorex.component.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.ohs.cfqqbuy.R;
import com.elrorex.api.model.DisGoodModel;
import com.elrorex.base.BaseActivity;
import com.elrorex.base.BaseListAdapter;
import com.elrorex.utils.ViewUtils;

import java.util.List;

/**
 * 晒货达人排行版
 */
public class ShareRankAdapter extends BaseListAdapter<DisGoodModel>{

	public ShareRankAdapter(BaseActivity activity, List<DisGoodModel> items) {
		super(activity, items);
	}
	
	@Override
	public long getItemId(int position) {
		// The row position doubles as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		DisGoodModel item = items.get(position);
		RankViewHolder holder;
		
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_share_star, null);
			holder = new RankViewHolder(this, convertView);
			convertView.setTag(holder);
		}else{
			holder = (RankViewHolder)convertView.getTag();
		}
		
		ViewUtils.setTextString(holder.countView, item.getGoodsDisTimes());
		ViewUtils.setTextString(holder.nameView, item.getGoodsName());
		ViewUtils.setTextString(holder.rateView, item.getGoodsDisRate());
		
		// Listeners are replaced on each bind so a recycled row shares and opens the item it now
		// shows.
		holder.shareButton.setOnClickListener(new RankShareClickListener(this, item, convertView));
		
		ViewUtils.loadImage(holder.productImage, item.getGoodsImage());
		holder.productImage.setOnClickListener(new RankDetailClickListener(this, item));

		// 前三名显示排名图标
		switch (position) {
		case 0:
			ViewUtils.setImageRes(holder.rankView, R.drawable.rank1);
			ViewUtils.setVisible(holder.rankView);
			break;
		case 1:
			ViewUtils.setImageRes(holder.rankView, R.drawable.rank2);
			ViewUtils.setVisible(holder.rankView);
			break;
		case 2:
			ViewUtils.setImageRes(holder.rankView, R.drawable.rank3);
			ViewUtils.setVisible(holder.rankView);
			break;
		// Hiding the icon here is required because a recycled row may still show an icon. For
		// example, the view last used at position 1 keeps rank2 visible when reused for position 5
		// unless it is hidden.
		default:
			ViewUtils.setGone(holder.rankView);
			break;
		}
		
		return convertView;
	}

}
