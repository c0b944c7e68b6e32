// Stand-in for the pull-to-refresh library: a ScrollView that reports its scrolls to a listener.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.widget.ScrollView;

public class a_2 extends ScrollView {
	private b listener;

	public a_2(Context context) {
		super(context);
	}

	public void setScrollViewListener(b listener) {
		this.listener = listener;
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy) {
		super.onScrollChanged(x, y, oldx, oldy);
		if (listener != null) {
			listener.a(this, x, y, oldx, oldy);
		}
	}
}
