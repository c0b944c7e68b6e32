package com.elrorex.component.fragment;

import android.view.View;

import com.ohs.cfqqbuy.R;
import com.elrorex.utils.PriceFormatter;
import com.elrorex.utils.ToastHelper;

/**
 * Runs the same check as ExchangeClickListener, on the exchange row shown when the coupon list is
 * empty.
 */
class EmptyExchangeClickListener implements View.OnClickListener {
    final CouponFragment fragment;

    EmptyExchangeClickListener(CouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String code = String.valueOf(this.fragment.codeInput.getText());
        if (!PriceFormatter.isEmpty(code)) {
            this.fragment.exchangeCoupon();
        } else {
            ToastHelper.show(this.fragment.context, this.fragment.getString(R.string.coupon_hint));
        }
    }
}
