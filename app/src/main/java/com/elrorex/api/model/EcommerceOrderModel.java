/*
 * An order for statistics, filled through public fields: numeric totals plus its item lines.
 */
package com.elrorex.api.model;

import java.util.List;

/**
 * 统计用的订单.
 */
public class EcommerceOrderModel extends BaseModel {

	private static final long serialVersionUID = 1L;
	public String orderId;
	public double grandTotal;
	public double subTotal;
	public double tax;
	public double shipping;
	public double discount;
	public List<EcommerceItemModel> itemList;
}
