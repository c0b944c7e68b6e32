/*
 * One product as the server sends it. All prices and counts are plain strings. The name, image,
 * content and share link have setters, so a caller can fill or override them after parsing.
 */
package com.elrorex.api.model;

/**
 * 商品.
 */
public class GoodsModel extends BaseModel {

	private static final long serialVersionUID = 1L;
	private String goodsID;
	private String productGoodsId;
	private String goodsNum;
	/**
	 * Prices are strings, so compare or sum them only after parsing; an absent price stays null.
	 */
	private String goodsSalePrice;
	private String referencePrice;
	private String marketPrice;
	private String goodsImgUrl;
	private String pdtName;
	private String pdtEname;
	/**
	 * Kept as one string; this class does not parse it.
	 */
	private String goodsDisStockDetail;
	private String goodsName;
	private String goodsImage;
	private String goodsContent;
	private String shareLink;

	public String getGoodsID() {
		return goodsID;
	}

	public String getProductGoodsId() {
		return productGoodsId;
	}

	public String getGoodsNum() {
		return goodsNum;
	}

	public String getGoodsSalePrice() {
		return goodsSalePrice;
	}

	public String getReferencePrice() {
		return referencePrice;
	}

	public String getMarketPrice() {
		return marketPrice;
	}

	public String getGoodsImgUrl() {
		return goodsImgUrl;
	}

	public String getPdtName() {
		return pdtName;
	}

	public String getPdtEname() {
		return pdtEname;
	}

	public String getGoodsDisStockDetail() {
		return goodsDisStockDetail;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsImage() {
		return goodsImage;
	}

	public void setGoodsImage(String goodsImage) {
		this.goodsImage = goodsImage;
	}

	public String getGoodsContent() {
		return goodsContent;
	}

	public void setGoodsContent(String goodsContent) {
		this.goodsContent = goodsContent;
	}

	public String getShareLink() {
		return shareLink;
	}

	public void setShareLink(String shareLink) {
		this.shareLink = shareLink;
	}
}
