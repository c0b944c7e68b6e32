/*
 * Share popup for a web link, fed either from a SharePopModel or from a GoodsModel plus extras.
 * Both public constructors end in the private one, which stores the share fields and wires the two
 * share buttons. A tap dismisses the popup and hands everything to WeChatHelper.share.
 */
package com.elrorex.component.pop;

import android.os.Bundle;
import android.view.View;

import com.ohs.cfqqbuy.R;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.elrorex.api.model.GoodsModel;
import com.elrorex.api.model.SharePopModel;
import com.elrorex.base.BaseActivity;
import com.elrorex.utils.WeChatHelper;

/**
 * 分享弹框: 分享网页给微信好友或朋友圈
 */
public class SharePop extends PopupDialog implements View.OnClickListener {
	private final String imageUrl;
	private final String link;
	private final String description;
	private final String title;
	private final Bundle extras;
	private IWXAPI wxApi;

	public SharePop(BaseActivity activity, SharePopModel model) {
		// Shares built from the model carry no extras.
		this(activity, model.shareImageURL, model.shareLink, model.shareDiscription, model.shareName, null);
	}

	/** extras 带 IK_GOODS_ID, 作为分享请求的标记 */
	public SharePop(BaseActivity activity, GoodsModel goods, Bundle extras) {
		this(activity, goods.getGoodsImage(), goods.getShareLink(), goods.getGoodsContent(), goods.getGoodsName(), extras);
	}

	private SharePop(BaseActivity activity, String imageUrl, String link, String description, String title,
			Bundle extras) {
		super(activity, R.layout.pop_share);
		this.imageUrl = imageUrl;
		this.link = link;
		this.description = description;
		this.title = title;
		this.extras = extras;
		contentView.findViewById(R.id.btn_share_session).setOnClickListener(this);
		contentView.findViewById(R.id.btn_share_timeline).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		dismiss();
		// Posts to the timeline only for btn_share_timeline and to a session otherwise. The
		// returned IWXAPI replaces the field and is passed back on the next tap.
		wxApi = WeChatHelper.share(activity, imageUrl, wxApi, link, description, title,
				v.getId() == R.id.btn_share_timeline, extras);
	}
}
