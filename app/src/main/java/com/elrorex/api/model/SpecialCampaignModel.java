/*
 * Campaign data in public string fields; the share fields matter only when sharing is allowed.
 */
package com.elrorex.api.model;

/**
 * 专题活动. isAllowShare 为 "1" 时可分享.
 */
public class SpecialCampaignModel extends BaseModel {

	private static final long serialVersionUID = 1L;
	public String isAllowShare;
	public String jumpURL;
	public String shareImgURL;
	public String shareTitle;
	public String shareContent;
}
