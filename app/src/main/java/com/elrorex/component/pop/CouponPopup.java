/*
 * Shows a full-width bottom popup holding one coupon image, loaded from the given URL through the
 * activity's image loader. Tapping the image closes the popup and opens the coupon list via
 * CouponClickListener. The popup is focusable and animates with the bottom style.
 */
package com.elrorex.component.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.ohs.cfqqbuy.R;
import com.elrorex.base.BaseActivity;
import com.elrorex.common.image.ImageLoaderConfig;

public class CouponPopup extends PopupWindow {
	private View contentView;
	private ImageView couponImage;
	BaseActivity activity;

	public CouponPopup(Activity activity, String url) {
		super(activity);
		// The cast requires a BaseActivity; the image loader and the jump in CouponClickListener
		// both go through this field.
		this.activity = (BaseActivity) activity;
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.pop_coupon, null);
		couponImage = (ImageView) contentView.findViewById(R.id.iv_coupon);
		this.activity.getImageLoader().displayImage(
				url,
				couponImage,
				ImageLoaderConfig
						.initDisplayOptions(1));

		couponImage.setOnClickListener(new CouponClickListener(this));
		setContentView(contentView);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setAnimationStyle(R.style.AnimBottom);
		setBackgroundDrawable(new ColorDrawable(0xb0000000));

	}

}
