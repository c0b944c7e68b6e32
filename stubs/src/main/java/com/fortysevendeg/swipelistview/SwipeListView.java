// Stand-in for the swipe list view library: a ListView whose row (front view "id_front") slides aside to show its back view ("id_back") on a horizontal swipe.
package com.fortysevendeg.swipelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class SwipeListView extends ListView implements AbsListView.RecyclerListener {
	private final int frontId;
	private final int backId;
	private final int touchSlop;
	private final List<View> openFronts = new ArrayList<View>();
	private View front;
	private View back;
	private float downX;
	private float downY;
	private float startOffset;
	private boolean swiping;

	public SwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		String pkg = context.getPackageName();
		// Front and back ids come only from the resource names id_front and id_back, while the
		// library reads them from its swipeFrontView and swipeBackView layout attributes.
		frontId = getResources().getIdentifier("id_front", "id", pkg);
		backId = getResources().getIdentifier("id_back", "id", pkg);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		setRecyclerListener(this);
	}

	/** Closes the open rows. */
	public void g() {
		for (View v : openFronts) {
			v.setTranslationX(0);
		}
		openFronts.clear();
	}

	@Override
	public void onMovedToScrapHeap(View view) {
		View v = frontId == 0 ? null : view.findViewById(frontId);
		if (v != null) {
			v.setTranslationX(0);
			openFronts.remove(v);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		return swipe(e) || super.onInterceptTouchEvent(e);
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		return swipe(e) || super.onTouchEvent(e);
	}

	private boolean swipe(MotionEvent e) {
		float dx = e.getX() - downX;
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = e.getX();
			downY = e.getY();
			pickRow((int) downX, (int) downY);
			if (front == null || !openFronts.contains(front)) {
				g();
			}
			return false;
		case MotionEvent.ACTION_MOVE:
			if (!swiping && front != null && back != null && Math.abs(dx) > touchSlop
					&& Math.abs(dx) > Math.abs(e.getY() - downY)) {
				swiping = true;
				startOffset = front.getTranslationX();
				requestDisallowInterceptTouchEvent(true);
			}
			if (swiping) {
				front.setTranslationX(Math.max(-openWidth(), Math.min(0, startOffset + dx)));
			}
			return swiping;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (!swiping) {
				return false;
			}
			swiping = false;
			boolean open = front.getTranslationX() < -openWidth() / 2;
			// The row jumps straight to open or closed, where the library animates it there.
			front.setTranslationX(open ? -openWidth() : 0);
			openFronts.remove(front);
			if (open) {
				openFronts.add(front);
			}
			return true;
		}
		return swiping;
	}

	private void pickRow(int x, int y) {
		front = null;
		back = null;
		int pos = pointToPosition(x, y);
		View row = pos == INVALID_POSITION ? null : getChildAt(pos - getFirstVisiblePosition());
		if (row != null && frontId != 0 && backId != 0) {
			front = row.findViewById(frontId);
			back = row.findViewById(backId);
		}
	}

	private float openWidth() {
		return back.getWidth() > 0 ? back.getWidth() : front.getWidth() / 3f;
	}
}
