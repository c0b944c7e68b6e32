// Stand-in for the pull-to-refresh library: a LinearLayout around a refreshable view; a vertical drag past a threshold at an edge calls the listener.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
	public enum Mode implements l {
		/**
		 * Only two modes exist in this stub; the library also has DISABLED, PULL_FROM_END and
		 * MANUAL_REFRESH_ONLY.
		 */
		PULL_FROM_START, BOTH
	}

	public interface OnRefreshListener<V extends View> extends p<V> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnRefreshListener2<V extends View> extends p<V> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private final T refreshableView;
	private final int touchSlop;
	private final int threshold;
	private l mode = Mode.PULL_FROM_START;
	private p<T> listener;
	private View footLoading;
	private boolean needFootLoading = true;
	private float downX;
	private float downY;
	/** 1 while pulling down at the top, -1 while pulling up at the bottom, 0 otherwise. */
	private int pulling;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		refreshableView = createRefreshableView(context);
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		threshold = (int) (60 * getResources().getDisplayMetrics().density);
	}

	protected abstract T createRefreshableView(Context context);

	protected abstract boolean atStart();

	protected abstract boolean atEnd();

	public T getRefreshableView() {
		return refreshableView;
	}

	public void setMode(l mode) {
		this.mode = mode;
	}

	public void setOnRefreshListener(p<T> listener) {
		this.listener = listener;
	}

	public void setFootLoading(View view) {
		if (footLoading != null) {
			removeView(footLoading);
		}
		footLoading = view;
		if (view != null) {
			view.setVisibility(GONE);
			addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
	}

	public void setNeedFootLoaing(boolean need) {
		needFootLoading = need;
		if (!need && footLoading != null) {
			footLoading.setVisibility(GONE);
		}
	}

	/** Ends a refresh: the content goes back in place and the footer row hides. */
	public void k() {
		pulling = 0;
		scrollTo(0, 0);
		if (footLoading != null) {
			footLoading.setVisibility(GONE);
		}
	}

	public void l() {
		k();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent e) {
		int from = pulling;
		float dy = e.getY() - downY;
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = e.getX();
			downY = e.getY();
			pulling = 0;
			super.dispatchTouchEvent(e);
			return true;
		case MotionEvent.ACTION_MOVE:
			if (from == 0 && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(e.getX() - downX)) {
				if (dy > 0 && atStart()) {
					pulling = 1;
				} else if (dy < 0 && (mode == Mode.BOTH || needFootLoading && footLoading != null) && atEnd()) {
					pulling = -1;
				}
				if (pulling != 0) {
					MotionEvent cancel = MotionEvent.obtain(e);
					cancel.setAction(MotionEvent.ACTION_CANCEL);
					super.dispatchTouchEvent(cancel);
					cancel.recycle();
				}
			}
			if (pulling != 0) {
				// Only the whole layout moves, by half the drag; the library shows a header or
				// footer loading layout with its labels instead.
				scrollTo(0, (int) (-dy / 2));
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			pulling = 0;
			if (from != 0) {
				// The content springs back at once on release, unlike the library, which keeps a
				// refreshing state with its header shown until the refresh is completed.
				scrollTo(0, 0);
				if (e.getActionMasked() == MotionEvent.ACTION_UP && dy * from >= threshold) {
					refresh(from);
				}
				return true;
			}
			break;
		}
		return super.dispatchTouchEvent(e);
	}

	@SuppressWarnings("unchecked")
	private void refresh(int from) {
		if (from < 0 && needFootLoading && footLoading != null) {
			footLoading.setVisibility(VISIBLE);
		}
		if (listener instanceof OnRefreshListener2) {
			OnRefreshListener2<T> l2 = (OnRefreshListener2<T>) listener;
			if (from > 0) {
				l2.onPullDownToRefresh(this);
			} else {
				l2.onPullUpToRefresh(this);
			}
		} else if (listener instanceof OnRefreshListener) {
			((OnRefreshListener<T>) listener).onRefresh(this);
		}
	}
}
