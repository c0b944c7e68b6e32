/*
 * Reports e-commerce orders and screen views to the Piwik tracker held by KPMApplication, which is
 * reached through the activity's application object. trackOrder builds the item list first, then
 * sends every money amount as whole cents through cents. Both public methods print and swallow any
 * exception, so a tracking failure is never passed to the caller and, for an order, nothing is
 * sent.
 */
package com.elrorex.utils;

import com.elrorex.api.model.EcommerceItemModel;
import com.elrorex.api.model.EcommerceOrderModel;
import com.elrorex.base.BaseActivity;
import com.elrorex.base.KPMApplication;

import org.piwik.sdk.Tracker;
import org.piwik.sdk.ecommerce.EcommerceItems;

import java.math.BigDecimal;

public final class AnalyticsHelper {
	public static void trackOrder(BaseActivity activity, EcommerceOrderModel order) {
		try {
			KPMApplication app = (KPMApplication) activity.getApplication();
			Tracker piwikTracker = app.getTracker();

			EcommerceItems items = new EcommerceItems();
			for (EcommerceItemModel item : order.itemList) {
				items.addItem(item.sku, item.productName, item.category, cents(item.price),
						item.quantity);
			}

			// report non-positive tax and shipping fee as zero
			if(order.tax<=0){
				// This writes back into the caller's order, so a tax at or below zero stays 0.0 on
				// the model after the call and not only in the report.
				order.tax = 0d;
			}
			if(order.shipping<=0){
				order.shipping = 0d;
			}
			
			// Totals and discount go out without clamping; each passes through cents, so 12.5 is
			// sent as 1250.
			piwikTracker.trackEcommerceOrder(order.orderId, cents(order.grandTotal),
					cents(order.subTotal), cents(order.tax),
					cents(order.shipping),cents(order.discount), items);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/** 元转分, 舍去不足一分的部分; 按十进制计算, 19.99 得 1999 而非 1998 */
	private static int cents(double yuan) {
		return new BigDecimal(String.valueOf(yuan)).movePointRight(2).intValue();
	}

	public static void trackScreen(BaseActivity activity, String screenName, String path) {
		try {
			KPMApplication app = (KPMApplication) activity.getApplication();
			Tracker tracker = app.getTracker();

			// A path of "home" is tracked as "/home", and screenName goes in as the second
			// argument.
			tracker.trackScreenView("/" + path, screenName);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
