/*
 * Backs the shopping cart list. It draws each item according to its status and stock, wires the
 * per-row delete, quantity, check and image listeners, and keeps the select-all box and the
 * running total in step. Row callbacks reach back into the package-visible cartItems, listView and
 * footerLayout to remove rows and redraw after the server accepts a change. refreshTotal runs at
 * the end of every getView and reports through totalListener, so that listener has to be set
 * before the list is first drawn.
 */
package com.elrorex.component.adapter;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fortysevendeg.swipelistview.SwipeListView;
import com.ohs.cfqqbuy.R;
import com.elrorex.api.model.ShopCartInfoModel;
import com.elrorex.base.BaseActivity;
import com.elrorex.base.BaseListAdapter;
import com.elrorex.component.fragment.CartTotalListener;
import com.elrorex.utils.PriceFormatter;

import java.math.BigDecimal;
import java.util.List;

public class ShopCartAdapter extends BaseListAdapter<ShopCartInfoModel> {

	/**
	 * The same list passed to the base adapter. Callbacks remove entries from it, so getCount
	 * shrinks with it.
	 */
	List<ShopCartInfoModel> cartItems;
	private int grayColor;
	private int whiteColor;
	SwipeListView listView;
	LinearLayout footerLayout;
	
	private CheckBox selectAllBox;
	private TextView totalPriceView;
	private Button settleButton;
	private BigDecimal total;
	/**
	 * Public and read by refreshTotal without a null check, so it must be assigned before the
	 * first getView or refreshTotal call.
	 */
	public CartTotalListener totalListener;
	/**
	 * Passed unchanged to the total listener with every new total.
	 */
	private int type;
	

	public ShopCartAdapter(List<ShopCartInfoModel> items,
			SwipeListView listView, BaseActivity activity,
			CheckBox selectAllBox, TextView totalPriceView,
			Button settleButton, int type,LinearLayout footerLayout) {
		super(activity, items);
		this.grayColor = activity.getResources().getColor(R.color.shopCar_ysw_bg);
		this.whiteColor = activity.getResources().getColor(R.color.white);
		this.listView = listView;
		this.cartItems = items;
		this.selectAllBox = selectAllBox;
		this.totalPriceView = totalPriceView;
		this.settleButton = settleButton;
		this.type = type;
		this.footerLayout = footerLayout;
		// Select-all taps go to SelectAllClickListener, which is given both this adapter and the
		// box.
		this.selectAllBox.setOnClickListener(new SelectAllClickListener(this, selectAllBox));
	}

	/**
	 * 根据商品选中状态，更新全选状态
	 */
	final void updateSelectAllState() {
		// Select-all is checked only when every in-stock item that is not off is checked. Items
		// that refreshTotal unticks (stock <= 0, off) are ignored, and an empty cart leaves the
		// box checked.
		for (int i = 0; i < cartItems.size(); i++) {
			if (cartItems.get(i).getGoodsStock() > 0
					&& !ShopCartInfoModel.GOODS_STATUS_OFF.equals(cartItems.get(i).getGoodsStatus())
					&& !cartItems.get(i).isChecked()) {
				selectAllBox.setChecked(false);
				return;
			}
		}
		selectAllBox.setChecked(true);
	}

	/**
	 * 根据所选择的商品和数量，算出总价格
	 */
	final void refreshTotal() {
		// Prices are summed as BigDecimal parsed from the price strings. A string that is not a
		// number makes the constructor throw NumberFormatException.
		BigDecimal total = new BigDecimal("0.00");
		int totalCount = 0;
		// Unticking here changes the models themselves, so ticks that setAllChecked put on
		// sold-out or off items are cleared on the next pass.
		for (ShopCartInfoModel goods : cartItems) {
		
			//商品库存<=0，则取消选中
			if (goods.getGoodsStock() <= 0) {
				goods.setChecked(false);
			}
			
			//商品已失效，则取消选中
			if (ShopCartInfoModel.GOODS_STATUS_OFF.equals(goods.getGoodsStatus())) {
				goods.setChecked(false);
			}
			
			// Example: checked items priced "12.50" with quantity "2" and "3.00" with quantity "1"
			// give a total of 28.00 and a count of 3.
			if (goods.isChecked()) {
				BigDecimal price = new BigDecimal(goods.getGoodsSalePrice());
				BigDecimal count = new BigDecimal(goods.getGoodsNum());
				total = total.add(price.multiply(count));
				totalCount += Integer.parseInt(goods.getGoodsNum());
			}
		}
		this.total = total;
		this.totalListener.onTotalChanged(total, type, totalCount);
		// The settle button label is reset to the same text on every recalculation.
		settleButton.setText("结算");
	}

	/**
	 * 设置 全选
	 * 
	 * @param isChecked
	 */
	public void setAllChecked(boolean isChecked) {
		// Marks every item, including off and sold-out ones. Redrawing then calls refreshTotal,
		// which unticks those again.
		for (ShopCartInfoModel goods : cartItems) {
			goods.setChecked(isChecked);
		}
		// Redrawing the rows is what runs refreshTotal, since getView calls it.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return cartItems.size();
	}

	@Override
	public Object getItem(int position) {
		return cartItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ShoppingCartHolder holder = null;
		// The holder is kept as the view's tag so recycled rows skip the view lookups.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_shoppingcar_subitem, null);
			holder = new ShoppingCartHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ShoppingCartHolder) convertView.getTag();
		}
		
		final ShopCartInfoModel curGoods = cartItems.get(position);
		
		// The delete icon is hidden on every bind, whatever the item.
		holder.deleteIcon.setVisibility(View.GONE);
		
		//商品状态为已失效，则背景图，标签、和CheckBox都是灰色
		if (ShopCartInfoModel.GOODS_STATUS_OFF.equals(curGoods.getGoodsStatus())) {
			holder.frontLayout.setBackgroundColor(grayColor);//商品背景图
			holder.tagView.setVisibility(View.VISIBLE);
			holder.tagView.setBackgroundResource(R.drawable.corner_gray);//角标
			holder.tagView.setText(R.string.wx);//角标
			holder.backLayout.setBackgroundColor(grayColor);//包括删除按钮背景图
			holder.countLayout.setVisibility(View.GONE);
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.checkBox.setBackgroundResource(R.drawable.shopcargray);//checkbox
			holder.sqLabel.setVisibility(View.GONE);//售完标签
		} else if (curGoods.getGoodsStock() <= 0) {//售完
			holder.frontLayout.setBackgroundColor(grayColor);
			holder.backLayout.setBackgroundColor(grayColor);
			holder.tagView.setVisibility(View.VISIBLE);
			holder.tagView.setBackgroundResource(R.drawable.corner_gray);
			holder.tagView.setText(R.string.sq);
			holder.countLayout.setVisibility(View.GONE);//商品编辑布局
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.checkBox.setBackgroundResource(R.drawable.shopcargray);
			holder.sqLabel.setVisibility(View.GONE);
		} else if (curGoods.getGoodsStock() > 0 && curGoods.getGoodsStock() < 10) {//库存紧张
			holder.frontLayout.setBackgroundColor(whiteColor);
			holder.backLayout.setBackgroundColor(whiteColor);
			holder.tagView.setVisibility(View.VISIBLE);
			holder.tagView.setBackgroundResource(R.drawable.corner_shopkcjz);
			holder.tagView.setText(R.string.tightstock);
			holder.countLayout.setVisibility(View.VISIBLE);
			holder.checkBox.setBackgroundResource(R.drawable.selector_checkbox_shoppingcar);
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.sqLabel.setVisibility(View.GONE);
		} else {//剩余数量>=10，正常显示
			holder.frontLayout.setBackgroundColor(whiteColor);
			holder.backLayout.setBackgroundColor(whiteColor);
			holder.tagView.setVisibility(View.VISIBLE);
			holder.tagView.setBackgroundResource(R.color.white);
			holder.tagView.setText("");
			holder.countLayout.setVisibility(View.VISIBLE);
			holder.checkBox.setBackgroundResource(R.drawable.selector_checkbox_shoppingcar);
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.sqLabel.setVisibility(View.GONE);
		}
		
		//商品标题
		holder.goodsNameView.setText(curGoods.getGoodsName());
		//商品单价（销售价格）
		holder.singlePriceView.setText(PriceFormatter.format(curGoods.getGoodsSalePrice(), 0));
		//商品原价 (市场价格)
		holder.oldPriceView.setText(PriceFormatter.format(curGoods.getMarketPrice(), 0));		
		// Strike-through is added to the paint's other flags, such as anti-aliasing.
		holder.oldPriceView.getPaint().setFlags(holder.oldPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		
		//商品编辑
		holder.countView.setText(curGoods.getGoodsNum());
		// A quantity of "2" gets the normal minus background, and "1" gets the single-unit one,
		// matching CartMinusClickListener's refusal to go below 1.
		if (Integer.parseInt(curGoods.getGoodsNum()) > 1) {//“-”按钮存在 和不存在背景图片
			holder.minusView.setBackgroundResource(R.drawable.border_backtrans);
		}else {
			holder.minusView.setBackgroundResource(R.drawable.border_backtrans_one);
		}
		
		//删除按钮
		holder.deleteButton.setOnClickListener(new CartDeleteClickListener(this, curGoods, position));
		holder.deleteIcon.setOnClickListener(new CartRemoveClickListener(this, curGoods, position));
		
		//商品编辑相关按钮
		holder.minusView.setOnClickListener(new CartMinusClickListener(this, curGoods, holder));
		holder.plusView.setOnClickListener(new CartPlusClickListener(this, curGoods, holder));
		
		//商品checkbox
		holder.checkBox.setChecked(curGoods.isChecked());
		holder.checkLayout.setOnClickListener(new CartCheckClickListener(this, holder.checkBox, curGoods));
		// The box itself does not take taps, so checking goes only through checkLayout's listener,
		// which receives the box and the item.
		holder.checkBox.setClickable(false);
		
		holder.goodsImageView.setOnClickListener(new GoodsImageClickListener(this, curGoods));
		activity.getImageLoader().displayImage(curGoods.getGoodsImage(), holder.goodsImageView,activity.getDisplayOptions());
		activity.loadCornerImages(holder.goodsImageView, curGoods.getCornerMark1(), curGoods.getCornerMark2(), curGoods.getCornerMark3(), curGoods.getCornerMark4());
		// Recomputing here means every row bind walks the whole cart and notifies totalListener.
		refreshTotal();
		return convertView;
	}
}
