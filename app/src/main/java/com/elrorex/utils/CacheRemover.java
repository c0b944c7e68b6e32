/*
 * Sleeps for TOAST_TIME on whatever thread runs it, then removes the text from ToastHelper's
 * pendingMessages; an interrupt only ends the wait early, and the removal still happens.
 */
package com.elrorex.utils;

/**
 * 提示显示完后把文字移出待显示集合, 之后同样的提示可再次显示
 */
class CacheRemover implements Runnable {

	private static final long TOAST_TIME = 2000;

	private final ToastHelper helper;
	private final String message;

	CacheRemover(ToastHelper helper, String message) {
		this.helper = helper;
		this.message = message;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(TOAST_TIME);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		helper.pendingMessages.remove(message);
	}
}
