package com.elrorex.base;

import android.text.TextPaint;
import android.text.style.URLSpan;

class URLSpanNoUnderline extends URLSpan {

		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			// Runs after super, so URLSpan's link color stays and its underline is switched off.
			ds.setUnderlineText(false);
		}
		
		protected URLSpanNoUnderline() { super((String) null); }
	}
