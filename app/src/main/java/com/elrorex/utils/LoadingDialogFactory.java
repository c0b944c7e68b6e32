/*
 * Builds a loading dialog from the loaddialog layout that fills its window, plays the loading
 * animation through GifView and cannot be dismissed with the back key.
 */
package com.elrorex.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ohs.cfqqbuy.R;
import com.elrorex.component.customview.GifView;

public final class LoadingDialogFactory {
	public static Dialog createLoadingDialog(Context context, String msg) {

		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.loaddialog, null);
		LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
		TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);

		GifView gifView = (GifView) v.findViewById(R.id.piv_loading);
		gifView.setMovieResource(R.drawable.loading);

		tipTextView.setText(msg);
		// The message is set but its view is hidden, so only the animation shows unless a caller
		// makes the text visible.
		tipTextView.setVisibility(View.GONE);

		// The loading_dialog style is given at construction, before any content is attached.
		Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
		loadingDialog.setCancelable(false);// 不可以用“返回键”取消
		loadingDialog.setContentView(layout,
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.FILL_PARENT));

		loadingDialog.setOnKeyListener(new LoadingDialogKeyListener());

		return loadingDialog;

	}
}
