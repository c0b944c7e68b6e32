/*
 * Content for the share popup, set and read through public fields.
 */
package com.elrorex.api.model;

/**
 * 分享弹窗的内容.
 */
public class SharePopModel extends BaseModel {

	private static final long serialVersionUID = 1L;
	public String shareLink;
	public String shareImageURL;
	public String shareName;
	public String shareDiscription;
}
