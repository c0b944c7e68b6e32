/*
 * Reordering these constants changes their ordinals and every ordinal comparison.
 */
package com.elrorex.constant;

/**
 * 顶部栏类型(按序号比较)
 */
public enum TabType {
	COMMUNITY, SHOPPINGCAR, CENTER, SPECIAL
}
