/*
 * Adds campaignType to the base parameters; left unset, it is omitted from toParam.
 */
package com.elrorex.api.param;

/**
 * 按类型取活动的参数.
 */
public class CampaignInfoTypeParam extends BaseParam {

	private String campaignType;

	public void setCampaignType(String campaignType) {
		this.campaignType = campaignType;
	}
}
