/*
 * Dismisses a PopupDialog when a touch ends above the top of pop_layout, which is looked up inside
 * the touched view itself. Touches at or below that edge are ignored, and every touch is consumed.
 */
package com.elrorex.component.pop;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.ohs.cfqqbuy.R;

class OutsideTouchDismissListener implements OnTouchListener{
	final PopupDialog popup;
	OutsideTouchDismissListener(PopupDialog popupDialog){
		this.popup = popupDialog;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		View layout = v.findViewById(R.id.pop_layout);
		int layoutTop = layout.getTop();
		int touchY = (int)event.getY();
		if(event.getAction() == MotionEvent.ACTION_UP){
			if(touchY < layoutTop){
				popup.dismiss();
			}
		}
		return true;
	}
}
