/*
 * Shows a full-width bottom popup of payment choices: two fixed shortcut items in one grid, then
 * one item per supplied bank icon in a second grid. Every item's click comes back to this popup,
 * which tags the view with "POP", hands it to the hosting activity's onClick and then dismisses.
 * The close control, a click on the panel background and a touch released above the panel each
 * dismiss with no further action.
 */
package com.elrorex.component.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ohs.cfqqbuy.R;
import com.elrorex.base.BaseActivity;
import com.elrorex.base.KPMApplication;
import com.elrorex.component.customview.PayItemView;

public class BankPayPopup extends PopupWindow implements OnClickListener {
	private BaseActivity activity;
	private int[] iconIds;
	private String[] labels;
	View contentView;

	public BankPayPopup(Activity activity, int[] iconIds, String[] labels) {
		super(activity);

		this.iconIds = iconIds;
		this.labels = labels;
		// The cast means the caller must be a BaseActivity; the popup relies on its findView and
		// onClick.
		this.activity = (BaseActivity) activity;
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.pop_bank, null);
		contentView.setOnTouchListener(new BankPopupTouchListener(this));
		contentView.findViewById(R.id.tv_close).setOnClickListener(new BankPopupCloseListener(this));

		setContentView(contentView);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setAnimationStyle(R.style.AnimBottom);
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
		
		contentView.findViewById(R.id.pop_layout).setOnClickListener(new BankPopupCloseListener(this));
		GridLayout layout = (GridLayout) this.activity.findView(contentView,R.id.gl_shot_pay);
		PayItemView view = new PayItemView(this.activity);
		view.setOrientation(LinearLayout.VERTICAL);
		view.setText(this.activity.getString(R.string.zhifubao));
		view.setImage(R.drawable.zhifubao);
		// The negative ids -1 and -2 mark the two shortcut items, so the activity can tell them
		// from bank items, which get ids 0 up to iconIds.length - 1.
		view.setId(-1);
		view.setPadding(0, 10, 0, 10);
		view.setClickable(true);
		view.setOnClickListener(this);
		// Each item is a square a quarter of the screen wide; a 1080 px screen gives 270 x 270.
		// The bank loop reuses this width.
		int width = KPMApplication.screenWidth / 4;
		layout.addView(view, width, width);
		
		view = new PayItemView(this.activity);
		view.setOrientation(LinearLayout.VERTICAL);
		view.setText(this.activity.getString(R.string.weixin));
		view.setImage(R.drawable.weixin);
		view.setId(-2);
		view.setPadding(0, 10, 0, 10);
		view.setClickable(true);
		view.setOnClickListener(this);
		width = KPMApplication.screenWidth / 4;
		layout.addView(view, width, width);
		
		layout = (GridLayout) this.activity.findView(contentView,R.id.gl_bank_pay);
		// The length of iconIds sets the item count, so labels must be at least as long as iconIds
		// or labels[i] throws.
		for (int i = 0; i < iconIds.length; i++) {
			view = new PayItemView(this.activity);
			view.setId(i);
			view.setGravity(Gravity.CENTER);
		 	view.setOrientation(LinearLayout.VERTICAL);
			view.setText(labels[i]);
			view.setImage(iconIds[i]);
			view.setClickable(true);
			view.setOnClickListener(this);
			view.setPadding(0, 10, 0, 10);
			layout.addView(view, width, width);
		}
	}

	@Override
	public void onClick(View v) {
		// The tag marks the view before the activity's onClick sees it, and dismiss follows so the
		// popup closes whatever the activity does with the click.
		v.setTag("POP");
		activity.onClick(v);
		dismiss();
	}
}
