/*
 * Product request fields for goods, cart and action type, each sent only when set.
 */
package com.elrorex.api.param;

/**
 * 商品请求参数.
 */
public class GoodsParam extends BaseParam {

	private String goodsID;
	private String cartID;
	private String doType;

	public void setGoodsID(String goodsID) {
		this.goodsID = goodsID;
	}

	public void setCartID(String cartID) {
		this.cartID = cartID;
	}

	public void setDoType(String doType) {
		this.doType = doType;
	}
}
