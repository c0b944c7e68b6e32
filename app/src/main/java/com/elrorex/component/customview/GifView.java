/*
 * Plays an animated GIF from a raw resource with android.graphics.Movie. setMovieResource decodes
 * the file and resets the clock, onMeasure sizes the view to the frame, and onDraw picks the frame
 * from elapsed time.
 */
package com.elrorex.component.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * 播放 GIF 资源的控件
 */
public class GifView extends View {

	private Movie movie;
	private long start;

	public GifView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMovieResource(int resId) {
		try {
			movie = Movie.decodeStream(getResources().openRawResource(resId));
		} catch (Throwable e) {
			// 无法解码时不显示动画
			movie = null;
		}
		// Zero marks the clock as not started, so the next onDraw restarts playback from the first
		// frame.
		start = 0;
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (movie == null) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else {
			setMeasuredDimension(resolveSize(movie.width(), widthMeasureSpec),
					resolveSize(movie.height(), heightMeasureSpec));
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (movie == null) {
			return;
		}
		long now = SystemClock.uptimeMillis();
		if (start == 0) {
			start = now;
		}
		int duration = movie.duration();
		// Loops by taking elapsed time modulo duration: 2500 ms elapsed on a 1000 ms GIF gives
		// frame time 500. A zero duration pins frame 0.
		movie.setTime(duration > 0 ? (int) ((now - start) % duration) : 0);
		movie.draw(canvas, 0, 0);
		invalidate();
	}
}
