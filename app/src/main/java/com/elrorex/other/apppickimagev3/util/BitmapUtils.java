/*
 * Decodes a resource id through the given context's resources with no decode options and returns
 * BitmapFactory's result unchanged.
 */
package com.elrorex.other.apppickimagev3.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 位图工具
 */
public final class BitmapUtils {

	public static Bitmap decodeResource(Context context, int resId) {
		return BitmapFactory.decodeResource(context.getResources(), resId);
	}
}
