/*
 * Shows the cart screen: layout, back button and title bar, then one ShoppingCartFragment placed
 * in fl_cart.
 */
package com.elrorex.component.activity;

import android.os.Bundle;

import com.ohs.cfqqbuy.R;
import com.elrorex.component.fragment.ShoppingCartFragment;

/**
 * 购物车页, 内容由ShoppingCartFragment提供
 */
public class ShoppingCartActivity extends FragmentHostActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_shopping_cart);
		setBackVisible(true);
		setHeadTitle(getString(R.string.shoppingcar));
		// On recreation the fragment manager restores the existing fragment, so adding it only on
		// a fresh start keeps a single copy in fl_cart.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.fl_cart, new ShoppingCartFragment()).commit();
		}
	}
}
