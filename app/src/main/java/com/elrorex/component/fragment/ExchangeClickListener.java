package com.elrorex.component.fragment;

import android.view.View;

import com.ohs.cfqqbuy.R;
import com.elrorex.utils.PriceFormatter;
import com.elrorex.utils.ToastHelper;

/**
 * Handles taps on the exchange button, whether coupons are listed or not. A code that
 * PriceFormatter.isEmpty rejects shows the hint toast and sends no request.
 */
class ExchangeClickListener implements View.OnClickListener {
    final CouponFragment fragment;

    ExchangeClickListener(CouponFragment fragment) {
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
