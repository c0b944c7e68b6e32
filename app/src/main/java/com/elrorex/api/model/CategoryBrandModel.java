/*
 * Pairs a category's info with its brands. Either value stays null when the JSON omits it.
 */
package com.elrorex.api.model;

import java.util.List;

/**
 * 品牌分类: 分类信息和其下的品牌.
 */
public class CategoryBrandModel extends BaseModel {

	private static final long serialVersionUID = 1L;
	private CategoryInfo categoryInfoVo;
	private List<BrandModel> brandList;

	public CategoryInfo getCategoryInfoVo() {
		return categoryInfoVo;
	}

	public List<BrandModel> getBrandList() {
		return brandList;
	}
}
