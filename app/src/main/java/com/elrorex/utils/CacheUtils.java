/*
 * Empties and measures app storage. Clearing deletes the direct children of the internal cache,
 * external cache and files directories and of any extra paths; sizing sums the two cache
 * directories recursively and renders the total with a B to TB unit. The external cache is touched
 * only while storage reports MEDIA_MOUNTED.
 */
package com.elrorex.utils;

import android.content.Context;
import android.os.Environment;

import com.elrorex.base.BaseActivity;

import java.io.File;
import java.math.BigDecimal;

public final class CacheUtils {

	// 清空缓存
	/**
	 * 本方法只能清除系统目录和外部存存储的缓存
	 * 
	 * @param context
	 * @param paths
	 *            手动清除路径
	 */
	public static void clearAllCache(Context context, String... paths) {
		((BaseActivity) context).clearImageCache();
		// The cast just above needs a BaseActivity context; anything else throws before a single
		// file is removed.
		clearInternalCache(context);
		clearExternalCache(context);
		clearFilesDir(context);
		// An explicit null array skips the extra paths instead of failing.
		if (paths != null) {
			for (String path : paths) {
				clearPath(path);
			}
		}
	}

	public static void clearPath(String path) {
		File file = new File(path);
		deleteChildFiles(file);

	}
		public static void clearFilesDir(Context context) {
			 File file = context.getFilesDir();
			 deleteChildFiles(file);
		}
	public static void clearInternalCache(Context context) {
		File file = context.getCacheDir();
		deleteChildFiles(file);
	}

	private static void deleteChildFiles(File file) {
		if (file != null && file.exists() && file.isDirectory()) {
			// Only direct children go; File.delete does not remove a non-empty directory, so
			// nested folders that hold files stay.
			for (File item : file.listFiles()) {
				item.delete();
			}
		}
	}

	public static void clearExternalCache(Context context) {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File file = context.getExternalCacheDir();
			deleteChildFiles(file);
		}
	}

	// 获取Cache大小
	public static String getCacheSize(Context context) {
		// The files directory that clearAllCache empties is not part of this total.
		long cacheSize = getFolderSize(context.getCacheDir());
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			cacheSize += getFolderSize(context.getExternalCacheDir());
		}

		return formatFileSize(cacheSize);
	}

	// 单位换算
	/**
	 * 转换文件大小
	 * 
	 * @param fileS
	 * @return B/KB/MB/GB/TB
	 */
	public static String formatFileSize(double fileS) {
		String fileSizeString = "";
		if (fileS < 1024) {
			// Below 1024 the raw double is printed, so 512 bytes reads 512.0B.
			fileSizeString = String.valueOf(fileS) + "B";
		} else if (fileS < 1048576) {
			// 1536 bytes gives 1.5, rounded half up to two places as 1.50KB.
			BigDecimal bd = new BigDecimal(Double.toString(fileS / (double) 1024));
			fileSizeString = bd.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
		} else if (fileS < 1073741824) {
			BigDecimal bd = new BigDecimal(Double.toString(fileS / (double) 1048576));
			fileSizeString = bd.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
		} else if (fileS < 1099511627776L) {
			BigDecimal bd = new BigDecimal(Double.toString(fileS / (double) 1073741824));
			fileSizeString = bd.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
		} else {
			BigDecimal bd = new BigDecimal(fileS / (double) 1099511627776L);
			fileSizeString = bd.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
		}
		return fileSizeString;
	}

	// 递归
	public static long getFolderSize(File file) {
		long size = 0;
		try {
			// listFiles returns null for a missing or unreadable directory, and a null file throws
			// here; both land in the catch, so that branch adds 0 while its parent keeps counting.
			File[] fileList = file.listFiles();
			for (int i = 0; i < fileList.length; i++) {
				if (fileList[i].isDirectory()) {
					size = size + getFolderSize(fileList[i]);
				} else {
					size = size + fileList[i].length();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return size;
	}
}
