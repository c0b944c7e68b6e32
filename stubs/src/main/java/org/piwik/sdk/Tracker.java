// Stand-in for the Piwik analytics SDK: a tracker that keeps what it is given (for tests to read) and sends nothing.
package org.piwik.sdk;

import org.piwik.sdk.ecommerce.EcommerceItems;

import java.util.ArrayList;
import java.util.List;

public class Tracker {
	/** Each screen view as {path, title}. */
	public final List<String[]> screenViews = new ArrayList<String[]>();
	/** Each order as {orderId, grandTotal, subTotal, tax, shipping, discount, items}. */
	public final List<Object[]> orders = new ArrayList<Object[]>();

	public synchronized void trackScreenView(String path, String title) {
		screenViews.add(new String[] { path, title });
	}

	public synchronized void trackEcommerceOrder(String orderId, int grandTotal, int subTotal, int tax,
			int shipping, int discount, EcommerceItems items) {
		orders.add(new Object[] { orderId, grandTotal, subTotal, tax, shipping, discount, items });
	}
}
