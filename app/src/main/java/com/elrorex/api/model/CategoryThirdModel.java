/*
 * Leaf of the category tree: an ID, a display name and an image URL, all strings and read-only
 * after parsing.
 */
package com.elrorex.api.model;

/**
 * 三级分类.
 */
public class CategoryThirdModel extends BaseModel {

	private static final long serialVersionUID = 1L;
	private String thirdClassID;
	private String thirdClassName;
	private String thirdClassImgUrl;

	public String getThirdClassID() {
		return thirdClassID;
	}

	public String getThirdClassName() {
		return thirdClassName;
	}

	public String getThirdClassImgUrl() {
		return thirdClassImgUrl;
	}
}
