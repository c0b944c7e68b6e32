/*
 * Enables the exchange button only while the watched text is non-empty.
 */
package com.elrorex.common.watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 兑换码输入框有内容时兑换按钮才可用
 */
public class ExchangeButtonWatcher implements TextWatcher {

	private final View button;

	public ExchangeButtonWatcher(View button) {
		this.button = button;
		// Starts disabled whatever the field already holds, until the first text change.
		button.setEnabled(false);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		button.setEnabled(s.length() > 0);
	}
}
