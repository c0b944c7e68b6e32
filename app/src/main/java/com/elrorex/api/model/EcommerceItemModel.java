/*
 * One order line for statistics; unlike the server models, price and quantity are numeric public
 * fields.
 */
package com.elrorex.api.model;

/**
 * 统计用的订单商品行.
 */
public class EcommerceItemModel extends BaseModel {

	private static final long serialVersionUID = 1L;
	public String sku;
	public String productName;
	public String category;
	public double price;
	public int quantity;
}
