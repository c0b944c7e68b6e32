/*
 * Cart change request. The doType codes in the class comment select the action. toParam sends
 * every field that has been set, so goodsNum, buyCount and cartDetailNo go only when a caller sets
 * them.
 */
package com.elrorex.api.param;

/**
 * 购物车增减参数. doType: 1 加一, 2 减一, 3 删除.
 */
public class ShoppingCartAddParam extends BaseParam {

	private String cartID;
	private String doType;
	private String goodsID;
	private String goodsNum;
	private String buyCount;
	private String cartDetailNo;

	public void setCartID(String cartID) {
		this.cartID = cartID;
	}

	public void setDoType(String doType) {
		this.doType = doType;
	}

	public void setGoodsID(String goodsID) {
		this.goodsID = goodsID;
	}

	public void setGoodsNum(String goodsNum) {
		this.goodsNum = goodsNum;
	}

	public void setBuyCount(String buyCount) {
		this.buyCount = buyCount;
	}

	public void setCartDetailNo(String cartDetailNo) {
		this.cartDetailNo = cartDetailNo;
	}
}
