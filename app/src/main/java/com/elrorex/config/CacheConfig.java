package com.elrorex.config;

/**
 * 缓存配置
 */
public final class CacheConfig {
	/** 图片缓存目录(应用缓存目录下) */
	public static final String cacheDir = "image_cache";
}
