/*
 * A popular product entry with market and reference prices kept as strings. BrandDetailActivity
 * parses its goods list into this type for the grid.
 */
package com.elrorex.api.model;

/**
 * 人气商品.
 */
public class PopularGoods extends BaseModel {

	private static final long serialVersionUID = 1L;
	private String productGoodsId;
	private String pdtName;
	private String goodsImgUrl;
	private String marketPrice;
	private String referencePrice;

	public String getProductGoodsId() {
		return productGoodsId;
	}

	public String getPdtName() {
		return pdtName;
	}

	public String getGoodsImgUrl() {
		return goodsImgUrl;
	}

	public String getMarketPrice() {
		return marketPrice;
	}

	public String getReferencePrice() {
		return referencePrice;
	}
}
