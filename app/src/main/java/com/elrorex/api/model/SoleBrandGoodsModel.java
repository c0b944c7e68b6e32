/*
 * A product tied to one brand, with the same ID, image, name and two price fields as PopularGoods
 * but as its own type; all are read-only strings.
 */
package com.elrorex.api.model;

/**
 * 品牌独家商品.
 */
public class SoleBrandGoodsModel extends BaseModel {

	private static final long serialVersionUID = 1L;
	private String productGoodsId;
	private String goodsImgUrl;
	private String pdtName;
	private String referencePrice;
	private String marketPrice;

	public String getProductGoodsId() {
		return productGoodsId;
	}

	public String getGoodsImgUrl() {
		return goodsImgUrl;
	}

	public String getPdtName() {
		return pdtName;
	}

	public String getReferencePrice() {
		return referencePrice;
	}

	public String getMarketPrice() {
		return marketPrice;
	}
}
