package com.elrorex.constant;

/**
 * 存储路径
 */
public final class PathConstants {
	/** 图片目录(应用缓存目录下) */
	public static final String imagePath = "images";
}
