// Stand-in for the pull-to-refresh library: listener told of each scroll of an a_2.
package com.handmark.pulltorefresh.library;

import android.widget.ScrollView;

public interface b {
	void a(ScrollView scrollView, int x, int y, int oldx, int oldy);
}
