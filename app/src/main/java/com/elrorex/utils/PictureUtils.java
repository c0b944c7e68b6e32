/*
 * Reads a whole file into memory in 8 KB chunks and returns it as one unbroken Base64 line; the
 * stream is closed in finally even when a read fails, and the IOException still reaches the
 * caller.
 */
package com.elrorex.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片编码
 */
public final class PictureUtils {

	/** 文件内容的 Base64 文本; type 为图片类型(文件扩展名) */
	public static String encodePicture(String path, String type) throws IOException {
		InputStream in = new FileInputStream(path);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
		} finally {
			in.close();
		}
	}
}
