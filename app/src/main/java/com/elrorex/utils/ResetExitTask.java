/*
 * Timer callback that clears BackPressHelper's static exitPending flag when it fires.
 */
package com.elrorex.utils;

import java.util.TimerTask;

/**
 * 再按一次退出的等待时间结束
 */
class ResetExitTask extends TimerTask {

	ResetExitTask(BackPressHelper helper) {
	}

	@Override
	public void run() {
		BackPressHelper.exitPending = false;
	}
}
