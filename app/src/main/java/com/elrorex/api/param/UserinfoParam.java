/*
 * Profile update fields; set only the ones to change, since unset fields are not sent.
 */
package com.elrorex.api.param;

/**
 * 用户信息更新参数.
 */
public class UserinfoParam extends BaseParam {

	private String userPetName;
	private String userImage;

	public void setUserPetName(String userPetName) {
		this.userPetName = userPetName;
	}

	public void setUserImage(String userImage) {
		this.userImage = userImage;
	}
}
