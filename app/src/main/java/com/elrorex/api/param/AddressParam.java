/*
 * Address request parameters; toParam sends getType and addressID only when set, plus the
 * inherited token and page.
 */
package com.elrorex.api.param;

/**
 * 地址请求参数.
 */
public class AddressParam extends BaseParam {

	private String getType;
	private String addressID;

	public void setGetType(String getType) {
		this.getType = getType;
	}

	public void setAddressID(String addressID) {
		this.addressID = addressID;
	}
}
