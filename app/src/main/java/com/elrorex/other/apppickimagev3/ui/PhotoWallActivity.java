/*
 * Photo picker screen that reads its launch extras once, in onCreate, to decide whether a goods
 * line is shown; its reply and click hooks do nothing.
 */
package com.elrorex.other.apppickimagev3.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ohs.cfqqbuy.R;
import com.elrorex.base.BaseActivity;

import org.json.JSONObject;

/**
 * 相册: ACTIVITY_BUNDLE_KEY 为 1 时是给商品(IK_GOODS_ID)晒图, 3 为不关联商品
 */
public class PhotoWallActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_photo_wall);
		setHeadTitle("选择图片");
		setBackVisible(true);
		TextView goodsText = findView(R.id.tv_photo_goods);
		// A missing extra counts as 3, so only an explicit 1 shows the goods line, and any other
		// value hides it.
		if (getIntent().getIntExtra("ACTIVITY_BUNDLE_KEY", 3) == 1) {
			goodsText.setText("晒图商品：" + getIntent().getStringExtra("IK_GOODS_ID"));
		} else {
			goodsText.setVisibility(View.GONE);
		}
	}

	@Override
	public void handleSuccess(JSONObject json, String tag) {
	}

	@Override
	public void handleFailure(JSONObject json, String tag) {
	}

	@Override
	public void onClick(View v) {
	}
}
