/*
 * Callback that receives the cart's new total amount, a type value and an item count.
 */
package com.elrorex.component.fragment;

import java.math.BigDecimal;

/**
 * 购物车合计变化时由ShopCartAdapter通知
 */
public interface CartTotalListener {
	void onTotalChanged(BigDecimal total, int type, int count);
}
