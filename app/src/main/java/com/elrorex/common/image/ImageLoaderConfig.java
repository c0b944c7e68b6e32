/*
 * Builds display options and sets up the shared Universal Image Loader once, with an unlimited
 * disk cache under the app's cache directory.
 */
package com.elrorex.common.image;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.File;

/**
 * 图片加载器配置
 */
public final class ImageLoaderConfig {

	/** type: 0 普通, 1 圆角 */
	public static DisplayImageOptions initDisplayOptions(int type) {
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true);
		// Any type other than 1 gives the plain cached options; type 1 rounds corners with a
		// radius of 10.
		if (type == 1) {
			builder.displayer(new RoundedBitmapDisplayer(10));
		}
		return builder.build();
	}

	/** 配置全局图片加载器(只配置一次), 缓存目录在应用自己的缓存目录下 */
	public static void initImageLoader(Context context, String cacheDir, DisplayImageOptions options) {
		// The loader is a process-wide singleton. A later call changes nothing, even with other
		// options or another directory.
		if (ImageLoader.getInstance().isInited()) {
			return;
		}
		File dir = new File(context.getCacheDir(), cacheDir);
		dir.mkdirs();
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.defaultDisplayImageOptions(options)
				.diskCache(new UnlimitedDiskCache(dir))
				.build();
		ImageLoader.getInstance().init(config);
	}
}
