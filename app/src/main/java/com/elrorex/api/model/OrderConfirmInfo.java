/*
 * Confirmation data for an unpaid order: order number, address, amount, receiver and the allowed
 * payment methods. Every value has a setter, so the object can be built or edited locally.
 */
package com.elrorex.api.model;

import java.util.List;

/**
 * 待支付订单的确认信息.
 */
public class OrderConfirmInfo extends BaseModel {

	private static final long serialVersionUID = 1L;
	private String orderNo;
	private String address;
	/**
	 * The amount is a string, passed on as sent.
	 */
	private String payAmount;
	private String receiveName;
	private String receiveMobile;
	private List<PaymentMethodInfo> paymentMethodInfo;

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(String payAmount) {
		this.payAmount = payAmount;
	}

	public String getReceiveName() {
		return receiveName;
	}

	public void setReceiveName(String receiveName) {
		this.receiveName = receiveName;
	}

	public String getReceiveMobile() {
		return receiveMobile;
	}

	public void setReceiveMobile(String receiveMobile) {
		this.receiveMobile = receiveMobile;
	}

	/**
	 * The field is named paymentMethodInfo while the accessors say PaymentMethods, so a
	 * field-based JSON mapping uses the field's name, not the accessor's.
	 */
	public List<PaymentMethodInfo> getPaymentMethods() {
		return paymentMethodInfo;
	}

	public void setPaymentMethods(List<PaymentMethodInfo> paymentMethodInfo) {
		this.paymentMethodInfo = paymentMethodInfo;
	}
}
