/*
 * Caches the views of one two-cell goods row for DiscountBuyActivity10, found once from the row's
 * root view. Fields ending in 1 fill the first cell (ll_c1) and fields ending in 2 fill the second
 * (ll_c2). Compared with DiscountItemHolder, each cell also has a details text view.
 */
package com.elrorex.component.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ohs.cfqqbuy.R;
import com.elrorex.component.customview.JustifyTextView;

/**
 * 特卖ViewHolder
 */
class GoodsDetailHolder {
 LinearLayout layout1;
 ImageView goodsPic2;
 ImageView goodsPic1;
 JustifyTextView goodsName1;
 JustifyTextView goodsDetails1;
 TextView newPrice1;
 TextView oldPrice1;

 LinearLayout layout2;
 JustifyTextView goodsName2;
 JustifyTextView goodsDetails2;
 TextView newPrice2;
 TextView oldPrice2;
 /**
  * The stock labels are private, so no other class in the package can reach them through this
  * holder.
  */
 private TextView inStock1;
 private TextView inStock2;
 final DiscountBuyActivity10 activity;

 /**
  * Each cast assumes the layout declares that view type under the id: a wrong type throws
  * ClassCastException, and a missing id leaves the field null.
  */
 public GoodsDetailHolder(DiscountBuyActivity10 activity,View rootView) {
  this.activity = activity;


  layout1=(LinearLayout) rootView
    .findViewById(R.id.ll_c1);
  goodsPic1 = (ImageView) rootView.findViewById(R.id.iv_goodsPic1);
  goodsPic2 = (ImageView) rootView.findViewById(R.id.iv_goodsPic2);
  goodsName1 = (JustifyTextView) rootView.findViewById(R.id.tv_goodsName1);
  goodsDetails1 = (JustifyTextView) rootView
    .findViewById(R.id.tv_goodsdetails1);
  newPrice1=(TextView) rootView.findViewById(R.id.tv_newPrice1);
  oldPrice1=(TextView) rootView.findViewById(R.id.tv_oldPrice1);

  layout2=(LinearLayout) rootView
    .findViewById(R.id.ll_c2);
  goodsName2 = (JustifyTextView) rootView.findViewById(R.id.tv_goodsName2);
  goodsDetails2 = (JustifyTextView) rootView
    .findViewById(R.id.tv_goodsdetails2);
  newPrice2=(TextView) rootView.findViewById(R.id.tv_newPrice2);
  oldPrice2=(TextView) rootView.findViewById(R.id.tv_oldPrice2);
  inStock1 = (TextView) rootView.findViewById(R.id.iv_instock1);
  inStock2 = (TextView) rootView.findViewById(R.id.iv_instock2);
 }

}
