/*
 * One shown-off good together with the user who posted it. Every value, including the counts,
 * times, rate and date, stays a string exactly as sent, so callers must parse numbers themselves
 * before doing arithmetic. There are no setters.
 */
package com.elrorex.api.model;

/**
 * 晒货商品/用户.
 */
public class DisGoodModel extends BaseModel {

	private static final long serialVersionUID = 1L;
	private String goodsID;
	private String goodsName;
	private String goodsContent;
	private String goodsImage;
	private String goodsDisURL;
	private String goodsDisTimes;
	private String goodsDisRate;
	private String disDate;
	private String disUserName;
	private String disCount;

	public String getGoodsID() {
		return goodsID;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public String getGoodsContent() {
		return goodsContent;
	}

	public String getGoodsImage() {
		return goodsImage;
	}

	public String getGoodsDisURL() {
		return goodsDisURL;
	}

	public String getGoodsDisTimes() {
		return goodsDisTimes;
	}

	public String getGoodsDisRate() {
		return goodsDisRate;
	}

	public String getDisDate() {
		return disDate;
	}

	public String getDisUserName() {
		return disUserName;
	}

	public String getDisCount() {
		return disCount;
	}
}
