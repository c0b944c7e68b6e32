/*
 * List adapter for saved delivery addresses shown in a SwipeListView. Each row gets edit and
 * delete listeners bound to its address. When the screen was opened with a fromActivity extra
 * naming OrderConfrimActivity, tapping the front of a row also attaches an AddressClickListener.
 * Rows are recycled through an AddressHolder kept in the view tag.
 */
package com.elrorex.component.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.fortysevendeg.swipelistview.SwipeListView;
import com.ohs.cfqqbuy.R;
import com.elrorex.api.model.AddressModel;
import com.elrorex.base.BaseActivity;
import com.elrorex.base.BaseListAdapter;
import com.elrorex.component.activity.OrderConfrimActivity;

import java.util.List;

/**
 * 收货地址适配器. 从订单确认页打开时, 点地址即把它交回订单确认页.
 */
public class ActivityHost extends BaseListAdapter<AddressModel> {
	SwipeListView listView;
	private final boolean fromOrderConfirm;

	public ActivityHost(BaseActivity activity, List<AddressModel> items, SwipeListView listView) {
		super(activity, items);
		this.listView = listView;
		// Read once here, so the flag stays fixed for the adapter's lifetime; a missing extra
		// gives null and therefore false.
		fromOrderConfirm = OrderConfrimActivity.class.getSimpleName().equals(
				activity.getIntent().getStringExtra("fromActivity"));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AddressHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_address, null);
			holder = new AddressHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (AddressHolder) convertView.getTag();
		}
		AddressModel address = items.get(position);
		// Putting the literal first keeps a null flag from throwing; only the value "1" shows the
		// marker.
		holder.chosenText.setVisibility("1".equals(address.getDefDelFlg()) ? View.VISIBLE : View.GONE);
		holder.nameText.setText(address.getReceiveName());
		holder.phoneText.setText(address.getReceiveMobile());
		holder.detailText.setText(address.getReceivePro() + address.getReceiveCity() + address.getReceiveStreet());
		holder.detailText2.setText(address.getReceiveDetail());
		// Set again on every bind because a recycled row would otherwise keep listeners for the
		// address it showed before.
		holder.imageLayout.setOnClickListener(new AddressEditClickListener(this, address));
		holder.deleteButton.setOnClickListener(new AddressDeleteClickListener(this, address));
		if (fromOrderConfirm) {
			convertView.findViewById(R.id.id_front).setOnClickListener(new AddressClickListener(this, address));
		}
		return convertView;
	}
}
