// Stand-in for the WeChat SDK: a shared message with title, description and media object (the thumbnail is not kept).
package com.tencent.mm.sdk.modelmsg;

import android.graphics.Bitmap;

public class WXMediaMessage {
	public interface IMediaObject {
	}

	public String title;
	public String description;
	public IMediaObject mediaObject;

	/**
	 * The real SDK keeps the bitmap as compressed thumbData bytes; this stub drops it.
	 */
	public void setThumbImage(Bitmap bitmap) {
	}
}
