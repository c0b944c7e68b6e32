/*
 * One brand from the server. Only the logo URL has a setter, so it alone can be replaced after
 * parsing.
 */
package com.elrorex.api.model;

/**
 * 品牌.
 */
public class BrandModel extends BaseModel {

	private static final long serialVersionUID = 1L;
	private String brandId;
	private String brandName;
	private String brandLogoUrl;

	public String getBrandId() {
		return brandId;
	}

	public String getBrandName() {
		return brandName;
	}

	public String getBrandLogoUrl() {
		return brandLogoUrl;
	}

	public void setBrandLogoUrl(String brandLogoUrl) {
		this.brandLogoUrl = brandLogoUrl;
	}
}
