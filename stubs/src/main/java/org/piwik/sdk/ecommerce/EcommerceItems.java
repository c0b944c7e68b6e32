// Stand-in for the Piwik analytics SDK: the items of an ecommerce order, kept for tests to read.
package org.piwik.sdk.ecommerce;

import java.util.ArrayList;
import java.util.List;

public class EcommerceItems {
	/** Each item as {sku, name, category, price in cents, quantity}. */
	public final List<Object[]> items = new ArrayList<Object[]>();

	public void addItem(String sku, String name, String category, int price, int quantity) {
		// The real class keys items by SKU, so a repeated SKU replaces the earlier item; here each
		// call appends a row.
		items.add(new Object[] { sku, name, category, price, quantity });
	}
}
