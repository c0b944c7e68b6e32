/*
 * One payment-method name, held in a public string field.
 */
package com.elrorex.api.model;

/**
 * 支付方式: zhifubao 或 weixin.
 */
public class PaymentMethodInfo extends BaseModel {

	private static final long serialVersionUID = 1L;
	public String paymentMethod;
}
