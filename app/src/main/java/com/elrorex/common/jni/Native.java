// Stand-in for the JNI library (not to be had): each value comes from a system property.
package com.elrorex.common.jni;

/**
 * 本地配置值
 */
public final class Native {

	/** 统计服务地址, 未设置时为本机的替身统计服务 */
	public static String c() {
		// Reads the statistics address from a system property, falling back to a fixed local
		// address when the property is unset.
		return System.getProperty("native.c", "http://127.0.0.1:8080/piwik.php");
	}

	/**
	 * This getter and the two below return null when their property is unset.
	 */
	public static String wxid() {
		return System.getProperty("native.wxid");
	}

	public static String wxkey() {
		return System.getProperty("native.wxkey");
	}

	public static String qqid() {
		return System.getProperty("native.qqid");
	}
}
