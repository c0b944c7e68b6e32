/*
 * Share data for a web page, set directly through public fields by callers; only url also has a
 * getter.
 */
package com.elrorex.api.model;

/**
 * 网页页面的共通参数(分享用), 经 Bundle 传递.
 */
public class CommonParamModel extends BaseModel {

	private static final long serialVersionUID = 1L;
	public String id;
	public String link;
	public String imageUrl;
	public String title;
	public String description;
	public String url;

	public String getUrl() {
		return url;
	}
}
