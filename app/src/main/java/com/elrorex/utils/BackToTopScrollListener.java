/*
 * Drives a back-to-top button from scroll offsets: the button appears once the view has moved down
 * and is hidden again at the top.
 */
package com.elrorex.utils;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.a_2;

class BackToTopScrollListener implements com.handmark.pulltorefresh.library.b {

	private final ImageButton backButton;
	private final a_2 scrollView;

	BackToTopScrollListener(ImageButton backButton, a_2 scrollView) {
		this.backButton = backButton;
		this.scrollView = scrollView;
	}

	@Override
	public void a(ScrollView scrollView, int x, int y, int oldx, int oldy) {
		if (backButton != null) {
			// GONE marks a button switched off for good; the listener then unregisters itself, so
			// later scrolls never show it.
			if (backButton.getVisibility() == View.GONE) {
				this.scrollView.setScrollViewListener(null);
			} else {
				if (y > 0) {
					if (backButton.getVisibility() == View.INVISIBLE) {
						backButton.setVisibility(View.VISIBLE);
					}
				} else {
					// Back at offset 0 the button becomes INVISIBLE, which is the state the branch
					// above turns visible again.
					backButton.setVisibility(View.INVISIBLE);
				}
			}
		}
	}
}
