/*
 * Serializable model that declares no fields, so it carries nothing beyond its type.
 */
package com.elrorex.api.model;

/**
 * 优惠券.
 */
public class CouponModel extends BaseModel {

	private static final long serialVersionUID = 1L;
}
