/*
 * One shopping-cart line. The server fields are read-only except the quantity. checked is local
 * state that stays false after parsing unless the JSON carries it.
 */
package com.elrorex.api.model;

/**
 * 购物车中的一行商品. checked 是本地的选中状态.
 */
public class ShopCartInfoModel extends BaseModel {

	private static final long serialVersionUID = 1L;
	/** 商品状态: 已下架 */
	public static final String GOODS_STATUS_OFF = "0";
	private String cartDetailNo;
	private String goodsID;
	private String goodsName;
	private String goodsImage;
	/**
	 * The quantity is a string; its setter lets it be updated in place without reparsing the line.
	 */
	private String goodsNum;
	private String goodsSalePrice;
	private String marketPrice;
	private String goodsStatus;
	/**
	 * Stock is numeric, unlike the quantity, so goodsNum must be parsed before the two are
	 * compared; a missing stock reads as 0.
	 */
	private int goodsStock;
	/**
	 * Four separate badge fields, each kept as a string.
	 */
	private String cornerMark1;
	private String cornerMark2;
	private String cornerMark3;
	private String cornerMark4;
	private boolean checked;

	public String getCartDetailNo() {
		return cartDetailNo;
	}

	public String getGoodsID() {
		return goodsID;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public String getGoodsImage() {
		return goodsImage;
	}

	public String getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(String goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getGoodsSalePrice() {
		return goodsSalePrice;
	}

	public String getMarketPrice() {
		return marketPrice;
	}

	public String getGoodsStatus() {
		return goodsStatus;
	}

	public int getGoodsStock() {
		return goodsStock;
	}

	public String getCornerMark1() {
		return cornerMark1;
	}

	public String getCornerMark2() {
		return cornerMark2;
	}

	public String getCornerMark3() {
		return cornerMark3;
	}

	public String getCornerMark4() {
		return cornerMark4;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
