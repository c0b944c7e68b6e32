/*
 * Base for full-screen popups that slide in from the bottom. Subclasses pass their layout to
 * setupContentView, which applies the size, focus, animation and dimmed background. The popup is
 * dismissed by a release above the layout's pop_layout view or by a view wired to dismissListener.
 */
package com.elrorex.base;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ohs.cfqqbuy.R;
import com.elrorex.utils.ViewUtils;

/**
 * 底部弹出框基类
 * @see android.widget.PopupWindow
 */
public class BottomPopupWindow extends PopupWindow {
    public static ViewUtils sharedUtils;

    protected View.OnClickListener dismissListener = new PopupDismissClickListener(this);

    /**
     * 从底部弹出
     *
     * @param contentView view
     */
    protected void setupContentView(View contentView) {
        setContentView(contentView);
        // Both dimensions fill the screen, so touches above the visible panel still land on
        // contentView and reach the touch listener.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可获取焦点
        setFocusable(true);
        // 设置弹出窗体动画效果
        setAnimationStyle(R.style.AnimBottom);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        setBackgroundDrawable(dw);
        // contentView must contain a view with id pop_layout, which PopupTouchDismissListener
        // looks up on every touch.
        contentView.setOnTouchListener(new PopupTouchDismissListener(this));
    }
}
