/*
 * Holds one delivery address as the server sends it. It is Serializable through BaseModel, so
 * AddressEditActivity can receive it whole from an Intent extra and read every field back through
 * these getters.
 */
package com.elrorex.api.model;

/**
 * 收货地址. 字段名即服务器 JSON 键.
 */
public class AddressModel extends BaseModel {

	private static final long serialVersionUID = 1L;
	private String addressID;
	private String receiveName;
	private String receiveMobile;
	private String receivePro;
	private String receiveCity;
	private String receiveStreet;
	private String receiveDetail;
	/**
	 * Kept as the server's raw string, not a boolean, and this class gives it no meaning of its
	 * own.
	 */
	private String defDelFlg;

	public String getAddressID() {
		return addressID;
	}

	public String getReceiveName() {
		return receiveName;
	}

	public String getReceiveMobile() {
		return receiveMobile;
	}

	public String getReceivePro() {
		return receivePro;
	}

	public String getReceiveCity() {
		return receiveCity;
	}

	public String getReceiveStreet() {
		return receiveStreet;
	}

	public String getReceiveDetail() {
		return receiveDetail;
	}

	public String getDefDelFlg() {
		return defDelFlg;
	}
}
