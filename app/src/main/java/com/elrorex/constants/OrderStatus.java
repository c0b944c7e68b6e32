/*
 * Reordering these constants moves the tabs, because each ordinal picks a tab position.
 */
package com.elrorex.constants;

/**
 * 订单列表标签页(序号即标签页位置): 全部、待付款、待发货、待收货、已完成、退货
 */
public enum OrderStatus {
	ALL, UNPAID, UNSHIPPED, UNRECEIVED, FINISHED, RETURNED
}
