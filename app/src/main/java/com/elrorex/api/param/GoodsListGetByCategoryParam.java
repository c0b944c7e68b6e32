/*
 * Category filter of up to three levels. Each level is sent only if it was set to non-null, so a
 * query can filter by the first level alone.
 */
package com.elrorex.api.param;

/**
 * 按分类取商品的参数.
 */
public class GoodsListGetByCategoryParam extends BaseParam {

	private String firstClass;
	private String secondClass;
	private String thirdClass;

	public void setFirstClass(String firstClass) {
		this.firstClass = firstClass;
	}

	public void setSecondClass(String secondClass) {
		this.secondClass = secondClass;
	}

	public void setThirdClass(String thirdClass) {
		this.thirdClass = thirdClass;
	}
}
