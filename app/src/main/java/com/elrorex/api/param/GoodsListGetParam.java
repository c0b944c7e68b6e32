/*
 * Cart or list query fields; like every BaseParam, unset ones are left out of toParam's map.
 */
package com.elrorex.api.param;

/**
 * 商品/购物车列表参数.
 */
public class GoodsListGetParam extends BaseParam {

	private String cartID;
	private String doType;
	private String topID;

	public void setCartID(String cartID) {
		this.cartID = cartID;
	}

	public void setDoType(String doType) {
		this.doType = doType;
	}

	public void setTopID(String topID) {
		this.topID = topID;
	}
}
