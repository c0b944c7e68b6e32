/*
 * A second-level category holding its third-level entries, so the tree reads as this name, then
 * each CategoryThirdModel.
 */
package com.elrorex.api.model;

import java.util.List;

/**
 * 二级分类, 含其三级分类.
 */
public class CategorySecondModel extends BaseModel {

	private static final long serialVersionUID = 1L;
	private String secondClassName;
	private List<CategoryThirdModel> thirdClassInfo;

	public String getSecondClassName() {
		return secondClassName;
	}

	public List<CategoryThirdModel> getThirdClassInfo() {
		return thirdClassInfo;
	}
}
