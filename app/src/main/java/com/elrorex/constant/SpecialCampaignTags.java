/*
 * Campaign operation types, sent as the numeric strings 1 to 3.
 */
package com.elrorex.constant;

/**
 * 专题活动请求标记(即活动操作类型)
 */
public final class SpecialCampaignTags {
	public static final String CAMPAIGN = "1";
	public static final String ACTIVITY = "2";
	public static final String EVENT = "3";
}
