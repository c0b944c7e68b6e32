/*
 * Thin subclass of the library's PauseOnScrollListener; its two flags choose whether loading
 * pauses while scrolling and while flinging.
 */
package com.elrorex.common.listener;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

/**
 * 列表滚动时暂停图片加载, 停止后恢复
 */
public class ImageScrollListener extends PauseOnScrollListener {

	public ImageScrollListener(ImageLoader loader, boolean pauseOnScroll, boolean pauseOnFling) {
		super(loader, pauseOnScroll, pauseOnFling);
	}
}
