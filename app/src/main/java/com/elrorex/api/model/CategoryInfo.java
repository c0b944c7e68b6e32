/*
 * A category name plus its own brand list, nested inside CategoryBrandModel as categoryInfoVo;
 * read-only after parsing.
 */
package com.elrorex.api.model;

import java.util.List;

/**
 * 分类信息.
 */
public class CategoryInfo extends BaseModel {

	private static final long serialVersionUID = 1L;
	private String name;
	private List<BrandModel> appBrandList;

	public String getName() {
		return name;
	}

	public List<BrandModel> getAppBrandList() {
		return appBrandList;
	}
}
