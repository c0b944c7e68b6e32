/*
 * Opens OrderDetailsActivity when an order row is tapped, passing the order at the stored position
 * under "IK_COMMON"; that list element must be Serializable for the cast to succeed.
 */
package com.elrorex.component.fragment;

import android.os.Bundle;
import android.view.View;

import com.elrorex.component.activity.OrderDetailsActivity;

import java.io.Serializable;
import java.util.List;

class OrderItemClickListener implements View.OnClickListener {
    private final Integer position;
    private final List orders;
    
    OrderItemClickListener(OrderListFragment owner, List orders, Integer position) {
        this.owner = owner;
        this.orders = orders;
        this.position = position;
    }

    final OrderListFragment owner;

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("IK_COMMON", (Serializable) this.orders.get(this.position));
        this.owner.baseActivity.jumpActivity(OrderDetailsActivity.class, bundle);
    }
}
