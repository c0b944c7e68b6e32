package com.elrorex.other.apppickimagev3.ui;

import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;

import com.ohs.cfqqbuy.R;
import com.elrorex.base.BaseActivity;

/**
 * 图片墙格子: 用图片加载器显示本机图片文件
 */
class PhotoWallAdapter extends SimpleCursorAdapter {
	private final BaseActivity activity;

	PhotoWallAdapter(BaseActivity activity, Cursor cursor) {
		super(activity, R.layout.item_photo_wall, cursor, new String[] { MediaStore.Images.Media.DATA },
				new int[] { R.id.iv_photo }, 0);
		this.activity = activity;
	}

	@Override
	public void setViewImage(ImageView v, String path) {
		activity.getImageLoader().displayImage("file://" + path, v, activity.getDisplayOptions());
	}
}
