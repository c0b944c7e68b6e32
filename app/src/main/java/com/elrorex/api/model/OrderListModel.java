/*
 * Carries one order as a list entry: identifiers, amounts, status text, shipping details,
 * recipient fields, and nested lists of goods, payment methods and coupons. Every scalar value is
 * a String, money amounts and flags included, so callers parse or compare the text themselves.
 * Each field stays null until its setter runs. The getters and setters only read and write fields,
 * with no checks or conversion.
 */
package com.elrorex.api.model;

import java.util.List;

public class OrderListModel extends BaseModel {

	/**
	 * If instances are serialized, Java serialization compares this fixed value when reading one
	 * back, and changing it makes earlier serialized forms fail to load.
	 */
	private static final long serialVersionUID = 1L;
	private String orderID;
	/**
	 * goodsAmount and totalPaid, like rateAmount and the freight and coupon amounts below, are
	 * text. Nothing here parses or sums them, so a value such as "12.50" reaches callers exactly
	 * as it was set.
	 */
	private String goodsAmount;
	private String totalPaid;
	private String orderDoStatus;
	private String orderStatusName;
	private String orderDatetime;
	private String expressID;
	private String delCompName;
	private String orderStatus;
	/**
	 * Both flag fields are strings, so any check against them is a text comparison, not a boolean
	 * test.
	 */
	private String noRateFlg;
	private String noFreightFlg;
	private String rateAmount;
	private String idcardNo;
	private String realname;
	private String expContent;
	private String orderFreightAmount;//运费
	private String orderPreAmount;//优惠金额(券)
	private String receiveName;
	private String receiveMobile;
	private String receivePro;
	private String receiveCity;
	private String receiveStreet;
	private String receiveDetail;
	/**
	 * The three list fields are stored by reference. The setters keep the caller's list and the
	 * getters return that same list, so a change made through either side shows up in this model.
	 */
	private List<GoodsModel> goodsInfo;
	private List<PaymentMethodInfo> paymentMethodInfo ;
	private List<CouponModel> preInfo;
	
	
	
	public List<CouponModel> getPreInfo() {
		return preInfo;
	}
	public void setPreInfo(List<CouponModel> preInfo) {
		this.preInfo = preInfo;
	}
	public String getRealname() {
		return realname;
	}
	public void setRealname(String realname) {
		this.realname = realname;
	}
	/**
	 * The receive* fields keep the recipient's name, mobile and each address part separately, and
	 * nothing in this class joins them into one line.
	 */
	public String getReceiveName() {
		return receiveName;
	}
	public void setReceiveName(String receiveName) {
		this.receiveName = receiveName;
	}
	public String getIdcardNo() {
		return idcardNo;
	}
	public void setIdcardNo(String idcardNo) {
		this.idcardNo = idcardNo;
	}
	public String getReceiveMobile() {
		return receiveMobile;
	}
	public void setReceiveMobile(String receiveMobile) {
		this.receiveMobile = receiveMobile;
	}
	public String getReceivePro() {
		return receivePro;
	}
	public void setReceivePro(String receivePro) {
		this.receivePro = receivePro;
	}
	public String getReceiveCity() {
		return receiveCity;
	}
	public void setReceiveCity(String receiveCity) {
		this.receiveCity = receiveCity;
	}
	public String getReceiveStreet() {
		return receiveStreet;
	}
	public void setReceiveStreet(String receiveStreet) {
		this.receiveStreet = receiveStreet;
	}
	public String getReceiveDetail() {
		return receiveDetail;
	}
	public void setReceiveDetail(String receiveDetail) {
		this.receiveDetail = receiveDetail;
	}
	/**
	 * Returns the stored list itself, not a copy, or null if it was never set.
	 */
	public List<PaymentMethodInfo> getPaymentMethodInfo() {
		return paymentMethodInfo;
	}
	public void setPaymentMethodInfo(List<PaymentMethodInfo> paymentMethodInfo) {
		this.paymentMethodInfo = paymentMethodInfo;
	}
	public String getExpressID() {
		return expressID;
	}
	public void setExpressID(String expressID) {
		this.expressID = expressID;
	}
	public String getDelCompName() {
		return delCompName;
	}
	public void setDelCompName(String delCompName) {
		this.delCompName = delCompName;
	}
	public String getExpContent() {
		return expContent;
	}
	public void setExpContent(String expContent) {
		this.expContent = expContent;
	}
	public String getOrderPreAmount() {
		return orderPreAmount;
	}
	public void setOrderPreAmount(String orderPreAmount) {
		this.orderPreAmount = orderPreAmount;
	}
	public String getOrderFreightAmount() {
		return orderFreightAmount;
	}
	public void setOrderFreightAmount(String orderFreightAmount) {
		this.orderFreightAmount = orderFreightAmount;
	}
	public String getNoRateFlg() {
		return noRateFlg;
	}
	public void setNoRateFlg(String noRateFlg) {
		this.noRateFlg = noRateFlg;
	}
	public String getNoFreightFlg() {
		return noFreightFlg;
	}
	public void setNoFreightFlg(String noFreightFlg) {
		this.noFreightFlg = noFreightFlg;
	}
	public String getOrderStatus() {
		return orderStatus;
	}
	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}
	public String getOrderID() {
		return orderID;
	}
	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}
	public String getGoodsAmount() {
		return goodsAmount;
	}
	public void setGoodsAmount(String goodsAmount) {
		this.goodsAmount = goodsAmount;
	}
	public String getTotalPaid() {
		return totalPaid;
	}
	public void setTotalPaid(String totalPaid) {
		this.totalPaid = totalPaid;
	}
	public String getOrderDoStatus() {
		return orderDoStatus;
	}
	public void setOrderDoStatus(String orderDoStatus) {
		this.orderDoStatus = orderDoStatus;
	}
	public String getOrderStatusName() {
		return orderStatusName;
	}
	public void setOrderStatusName(String orderStatusName) {
		this.orderStatusName = orderStatusName;
	}
	public String getOrderDatetime() {
		return orderDatetime;
	}
	public void setOrderDatetime(String orderDatetime) {
		this.orderDatetime = orderDatetime;
	}
	public List<GoodsModel> getGoodsInfo() {
		return goodsInfo;
	}
	public void setGoodsInfo(List<GoodsModel> goodsInfo) {
		this.goodsInfo = goodsInfo;
	}
	public String getRateAmount() {
		return rateAmount;
	}
	public void setRateAmount(String rateAmount) {
		this.rateAmount = rateAmount;
	}
	
	
	
	
}
