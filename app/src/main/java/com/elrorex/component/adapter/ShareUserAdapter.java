/*
 * Fills the user list rows with each entry's date, user name and count. Row views are recycled
 * through a UserViewHolder kept in the view's tag.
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
 * 晒货用户列表
 */
public class ShareUserAdapter extends BaseListAdapter<DisGoodModel>{

	public ShareUserAdapter(BaseActivity activity, List<DisGoodModel> items) {
		super(activity, items);
	}
	
	@Override
	public long getItemId(int position) {
		// Row positions serve as ids.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		DisGoodModel item = items.get(position);
		UserViewHolder holder;
		
		// Inflation and view lookup happen only for a fresh row, and recycled rows reuse the
		// tagged holder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_share_star_right, null);
			holder = new UserViewHolder(this, convertView);
			convertView.setTag(holder);
		}else{
			holder = (UserViewHolder)convertView.getTag();
		}
		
		ViewUtils.setTextString(holder.dateView, item.getDisDate());		
		ViewUtils.setTextString(holder.userNameView, item.getDisUserName());
		ViewUtils.setTextString(holder.pointView, item.getDisCount());
		
		return convertView;
	}

}
