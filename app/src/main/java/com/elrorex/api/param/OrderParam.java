/*
 * Holds the parameters of order requests. A request helper creates one, fills only the fields its
 * call needs through setters, and turns it into a request map with toParam(), which comes from
 * BaseParam along with setAccessToken. Fields that are not set stay null. For example, a cart
 * order fills cartDetailNo, while a direct order fills goodsID and goodsNum.
 */
package com.elrorex.api.param;

import java.util.List;

public class OrderParam extends BaseParam{

    private  String orderID;
    /**
     * Unlike the other fields this one is capitalised, and its accessors are getOrderSn and
     * setOrderSn. The real-name verification request stores its order id here.
     */
    private  String OrderSn;
    private  String delCompCode;
    private  String addressID;
    private  String getType;
    private  String goodsID;
    private  String goodsNum;
    private  String preID;
    private  String cancleType;
    private  String realname;
    private  String idcardNo;
    private String shareUserID;
    /**
     * These are two separate lists. OrderRequests fills only cartDetailNo, through
     * setCartDetailNo, and cartDetailNos is reached only through its own accessors.
     */
    private List<String> cartDetailNo;
    private List<String> cartDetailNos;
    /**
     * Its accessors are getpOrderNo and setpOrderNo, with a lower-case p after get and set.
     */
    private String pOrderNo;
    
    private String spbillCreateIP;//网络ip地址
    private String tradeType;//交易类型
    private String channel;//交易渠道
    
	public String getAddressID() {
		return addressID;
	}
	public String getCancleType() {
		return cancleType;
	}
	/**
	 * The list getters return the stored reference and the list setters keep the caller's list, so
	 * editing that list later changes what this parameter holds.
	 */
	public List<String> getCartDetailNo() {
		return cartDetailNo;
	}
	public List<String> getCartDetailNos() {
		return cartDetailNos;
	}
	public String getChannel() {
		return channel;
	}
	public String getDelCompCode() {
		return delCompCode;
	}
	public String getGetType() {
		return getType;
	}
	public String getGoodsID() {
		return goodsID;
	}
	public String getGoodsNum() {
		return goodsNum;
	}
	public String getIdcardNo() {
		return idcardNo;
	}
	public String getOrderID() {
		return orderID;
	}
	public String getOrderSn() {
		return OrderSn;
	}
	public String getPreID() {
		return preID;
	}
	public String getRealname() {
		return realname;
	}
	public String getShareUserID() {
		return shareUserID;
	}
	public String getSpbillCreateIP() {
		return spbillCreateIP;
	}
	public String getTradeType() {
		return tradeType;
	}
	public String getpOrderNo() {
		return pOrderNo;
	}
	public void setAddressID(String addressID) {
		this.addressID = addressID;
	}
	public void setCancleType(String cancleType) {
		this.cancleType = cancleType;
	}
	public void setCartDetailNo(List<String> cartDetailNo) {
		this.cartDetailNo = cartDetailNo;
	}
	public void setCartDetailNos(List<String> cartDetailNos) {
		this.cartDetailNos = cartDetailNos;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
	public void setDelCompCode(String delCompCode) {
		this.delCompCode = delCompCode;
	}
	public void setGetType(String getType) {
		this.getType = getType;
	}
	public void setGoodsID(String goodsID) {
		this.goodsID = goodsID;
	}
	public void setGoodsNum(String goodsNum) {
		this.goodsNum = goodsNum;
	}
	public void setIdcardNo(String idcardNo) {
		this.idcardNo = idcardNo;
	}
	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}
	public void setOrderSn(String orderSn) {
		this.OrderSn = orderSn;
	}
	public void setPreID(String preID) {
		this.preID = preID;
	}
	public void setRealname(String realname) {
		this.realname = realname;
	}
	public void setShareUserID(String shareUserID) {
		this.shareUserID = shareUserID;
	}
	public void setSpbillCreateIP(String spbillCreateIP) {
		this.spbillCreateIP = spbillCreateIP;
	}
	public void setTradeType(String tradeType) {
		this.tradeType = tradeType;
	}
	public void setpOrderNo(String pOrderNo) {
		this.pOrderNo = pOrderNo;
	}
    
    
}
