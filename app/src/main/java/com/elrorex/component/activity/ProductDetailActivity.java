/*
 * Loads product info for IK_GOODS_ID and binds the image, name and both prices with the same
 * binder the two-column goods rows use. Failures go to the shared error handling, and the dialog
 * listener reloads with the same id.
 */
package com.elrorex.component.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.ohs.cfqqbuy.R;
import com.elrorex.api.model.GoodsModel;
import com.elrorex.base.BaseActivity;
import com.elrorex.request.GoodsCartRequests;
import com.elrorex.utils.ViewUtils;

import org.json.JSONObject;

/**
 * 商品详情: 图片、名称、现价和原价(IK_GOODS_ID)
 */
public class ProductDetailActivity extends BaseActivity implements DialogInterface.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_product_detail);
		setHeadTitle("商品详情");
		setBackVisible(true);
		load();
	}

	private void load() {
		// Rereads the id from the intent on every call, so a retry requests the same product.
		GoodsCartRequests.requestProductInfo(getIntent().getStringExtra("IK_GOODS_ID"), this);
	}

	@Override
	public void handleSuccess(JSONObject json, String tag) {
		// Each successful reply rebinds the same views, so a repeated reply simply overwrites
		// them.
		GoodsModel goods = ViewUtils.parseJson(json.optJSONObject("result"), GoodsModel.class);
		GoodsCellBinder.bind(this, findView(R.id.iv_product), findView(R.id.tv_name), findView(R.id.tv_price),
				findView(R.id.tv_oldprice), goods.getGoodsImgUrl(), goods.getPdtName(), goods.getReferencePrice(),
				goods.getMarketPrice());
	}

	@Override
	public void handleFailure(JSONObject json, String tag) {
		handleErrorResponse(this, null, json, true);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		load();
	}

	@Override
	public void onClick(View v) {
	}
}
