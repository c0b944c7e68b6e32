package com.elrorex.base;

import android.app.Dialog;

/**
 * Dialog选择结果监听
 */
public interface DialogResultListener {

    /**
     * Dialog点击某一项
     *
     * @param dialog    当前Dialog
     * @param isConfirm 点中确定是true,点中取消是false
     */
    void onClick(Dialog dialog, boolean isConfirm);
}
