/*
 * Holds the views of one shopping-cart row for ShopCartAdapter. Each view is looked up by ID on
 * the given row view in the constructor. The fields are public so the adapter can bind prices,
 * count, checkbox and delete controls directly.
 */
package com.elrorex.component.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ohs.cfqqbuy.R;
import com.elrorex.component.customview.JustifyTextView;
import com.elrorex.component.customview.ShoppingImageLoader;

/**
 * 购物车 视图容器对象
 */
class ShoppingCartHolder {
	/**
	 * The adapter passed in at construction, fixed for the holder's whole life.
	 */
	final ShopCartAdapter adapter;
	public TextView sqLabel;
	public TextView singlePriceView; // 价格
	public TextView oldPriceView; // 原价
	public JustifyTextView goodsNameView; // 商品名称
	public TextView countView; // 数量
	public ImageView deleteIcon; // 删除
	public TextView minusView; // 减号
	public TextView plusView; // 加号
	public CheckBox checkBox; // checkbox
	public ImageView goodsImageView; // 图片
	public Button deleteButton; // 删除按钮
	public LinearLayout checkLayout; // 点击区域
	public LinearLayout frontLayout; // 点击区域
	public LinearLayout backLayout; // 点击区域
	public LinearLayout countLayout;
	public TextView tagView;

	public ShoppingCartHolder(ShopCartAdapter adapter, View view) {
		super();
		this.adapter = adapter;
		this.sqLabel = (TextView) view.findViewById(R.id.tv_sq);
		this.tagView = (TextView) view.findViewById(R.id.tv_qh);
		this.singlePriceView = (TextView) view
				.findViewById(R.id.shoppingcar_text_singleprice);
		this.oldPriceView = (TextView) view
				.findViewById(R.id.shoppingcar_text_oldprice);
		this.goodsNameView = (JustifyTextView) view
				.findViewById(R.id.shoppingcar_text_goodsname);
		this.countView = (TextView) view
				.findViewById(R.id.shoppingcar_text_count);
		// This is the same ID that GoodsHolder and AddressHolder read as a Button, but here it is
		// cast to ImageView, so each layout must give that ID the matching widget type.
		this.deleteIcon = (ImageView) view
				.findViewById(R.id.shoppingcar_button_delete);
		this.minusView = (TextView) view.findViewById(R.id.btn_sub);
		this.plusView = (TextView) view.findViewById(R.id.btn_add);
		this.checkBox = (CheckBox) view.findViewById(R.id.shoppingcar_checkbox);
		this.goodsImageView = (ImageView) view
				.findViewById(R.id.shoppingcar_image);
		new ShoppingImageLoader(view.getContext(), goodsImageView);
		deleteButton = (Button) view.findViewById(R.id.btnDelete);
		checkLayout = (LinearLayout) view.findViewById(R.id.ll_cb);
		// findViewById returns null when the layout lacks an ID, and the cast keeps that null, so
		// a missing view only fails later, when it is used.
		frontLayout = (LinearLayout) view.findViewById(R.id.id_front);
		backLayout = (LinearLayout) view.findViewById(R.id.id_back);
		countLayout = (LinearLayout) view
				.findViewById(R.id.shoppingcar_layout_count);
	}

}
