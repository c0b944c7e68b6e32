/*
 * Click handler for the back-to-top button that calls fullScroll(View.FOCUS_UP) on the view it was
 * given, jumping to the top.
 */
package com.elrorex.utils;

import android.view.View;

import com.handmark.pulltorefresh.library.a_2;

class ScrollToTopListener implements View.OnClickListener {

	private final a_2 scrollView;

	ScrollToTopListener(a_2 scrollView) {
		this.scrollView = scrollView;
	}

	@Override
	public void onClick(View v) {
		scrollView.fullScroll(View.FOCUS_UP);
	}

}
