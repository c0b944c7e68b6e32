/*
 * Ties a clear button to an EditText. The constructor sets the starting visibility and the click
 * handler, and afterTextChanged keeps the visibility in step with the text.
 */
package com.elrorex.common.watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * 输入框有内容时显示清除按钮, 点击清除按钮清空输入框
 */
public class ClearButtonWatcher implements TextWatcher, View.OnClickListener {

	private final View clearButton;
	private final EditText edit;

	public ClearButtonWatcher(View clearButton, EditText edit) {
		this.clearButton = clearButton;
		this.edit = edit;
		// Only the click is wired here; the caller must also add this object as the EditText's
		// text watcher.
		clearButton.setOnClickListener(this);
		clearButton.setVisibility(edit.length() > 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		// Emptying the text fires afterTextChanged, which hides the button.
		edit.setText("");
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
	}
}
