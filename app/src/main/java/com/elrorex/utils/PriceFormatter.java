/*
 * Stateless string helpers; every method depends only on its arguments.
 */
package com.elrorex.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 价格、数量、时间的显示格式
 */
public final class PriceFormatter {

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/** mode 1: 千位分隔(合计金额), 其他: 普通; 均为 "¥" 加两位小数 */
	public static String formatPrice(String price, int mode) {
		// Null or empty input gives an empty string, and text that is not a number is returned
		// unchanged, without the currency sign.
		if (isEmpty(price)) {
			return "";
		}
		try {
			BigDecimal value = new BigDecimal(price.trim());
			// DecimalFormat rounds half-even by default: with mode 1, 1234.5 gives ¥1,234.50, and
			// 2.345 gives ¥2.34; any other mode gives ¥1234.50 for 1234.5.
			return "¥" + new DecimalFormat(mode == 1 ? "#,##0.00" : "0.00").format(value);
		} catch (NumberFormatException e) {
			return price;
		}
	}

	public static String format(String price, int mode) {
		return formatPrice(price, mode);
	}

	public static String formatCount(String count) {
		return "×" + count;
	}

	public static String formatSum(String count) {
		return "共" + count + "件商品";
	}

	/** yyyyMMddHHmmss → yyyy-MM-dd HH:mm:ss, 无法解析时原样返回 */
	public static String formatDateTime(String dateTime) {
		if (isEmpty(dateTime)) {
			return "";
		}
		try {
			// Both patterns use the default locale, and a parse failure returns the input
			// unchanged.
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(
					new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).parse(dateTime));
		} catch (ParseException e) {
			return dateTime;
		}
	}
}
