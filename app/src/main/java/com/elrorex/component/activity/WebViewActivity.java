/*
 * Shows a web page in a WebView under the app's header bar. In onCreate it picks the layout from
 * the fromActivity extra and takes the URL either from a CommonParamModel (IK_FLAG "0", with a
 * share button) or from IK_URL. It then configures the WebView and loads that URL. Page file
 * inputs reach the system image picker through openImageChooser. The picked Uri comes back through
 * onActivityResult under request code 2, and is delivered once to the stored callback.
 */
package com.elrorex.component.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.ohs.cfqqbuy.R;
import com.elrorex.api.model.CommonParamModel;
import com.elrorex.api.model.SharePopModel;
import com.elrorex.base.BaseActivity;
import com.elrorex.component.pop.SharePop;
import com.elrorex.utils.PriceFormatter;
import com.elrorex.utils.ViewUtils;

import org.json.JSONObject;

public class WebViewActivity extends BaseActivity {

	private WebView webView;
	TextView titleText;
	static String separator = "_";
	static String htmlSuffix = ".htm";
	private String title, url;
	private SharePop sharePop;
	SharePopModel shareModel;
	/**
	 * This is the WebView's pending file-chooser callback, kept from startImageChooser until the
	 * request-code-2 result arrives, then cleared.
	 */
	private ValueCallback<Uri[]> filePathCallback;
	private ActivityResultHandler activityResultHandler;

	@Override
	public void handleSuccess(JSONObject responseObject, String requestTag) {

	}

	@Override
	public void handleFailure(JSONObject responseObject, String requestTag) {
	}

	@Override
	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Screens opened from ShareStarActivity get the colored layout with a red header; every
		// other caller gets the plain layout.
		if (getIntent().getStringExtra("fromActivity").equals(ShareStarActivity.class.getSimpleName())) {
			setContentLayout(R.layout.activity_webview_color);
			findView(R.id.base_head).setBackgroundColor(getResources().getColor(R.color.share_start_red));
		} else {
			setContentLayout(R.layout.activity_webview);
		}
		titleText = (TextView) findViewById(R.id.head_title_text);
		title = getIntent().getStringExtra("IK_TITLE");
		// With flag "0" the intent carries a CommonParamModel: its link becomes both the page URL
		// and the share link, and a share button is added to the header.
		if ("0".equals(getIntent().getStringExtra("IK_FLAG"))) {
			CommonParamModel commonParam = (CommonParamModel) getIntent().getSerializableExtra("IK_COMMON");
			setRightButton(true, null, R.drawable.share1);
			shareModel = new SharePopModel();
			shareModel.shareLink = commonParam.link;
			// Fields that PriceFormatter.isEmpty rejects become empty strings, so the length check
			// below always works on a non-null string.
			shareModel.shareImageURL = PriceFormatter.isEmpty(commonParam.imageUrl) ? "" : commonParam.imageUrl;
			shareModel.shareName = PriceFormatter.isEmpty(commonParam.title) ? "" : commonParam.title;
			shareModel.shareDiscription = PriceFormatter.isEmpty(commonParam.description) ? "" : commonParam.description;

			// Without a share image the share button is hidden, so onClick cannot build a SharePop
			// for this page.
			if (shareModel.shareImageURL.length() == 0) {
				ViewUtils.setGone(ViewUtils.findView(this, R.id.btn_title_right));
			}
			url = commonParam.link;
		} else {
			url = getIntent().getStringExtra("IK_URL");
		}

		TitleChromeClient titleChromeClient = new TitleChromeClient(this);
		titleText.setText(title);
		super.setBackVisible(true);
		findViewById(R.id.head_back).setOnClickListener(this);
		webView = (WebView) this.findViewById(R.id.wb);
		webView.getSettings().setDomStorageEnabled(true);
		webView.setVerticalScrollbarOverlay(true);
		CookieManager.getInstance().setAcceptCookie(true);
		WebSettings webSet = webView.getSettings();
		// setMixedContentMode exists only from API 21; older devices skip it.
		if (android.os.Build.VERSION.SDK_INT >= 21) {
			webSet.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		webSet.setJavaScriptEnabled(true); // 开启JavaScript支持
		webSet.setAllowFileAccess(true);
		webSet.setBuiltInZoomControls(true);
		webSet.setUseWideViewPort(true);
		webSet.setLoadWithOverviewMode(true);
		webSet.setBuiltInZoomControls(true);
		webSet.setSupportZoom(true);
		webView.setWebChromeClient(webChromeClient); // 设置setWebChromeClient对象

		// A WebView keeps one chrome client, so when no title was passed this later call replaces
		// webChromeClient for the page.
		if (PriceFormatter.isEmpty(title)) {
			webView.setWebChromeClient(titleChromeClient);
		}
		webView.setWebViewClient(new WebViewClientImpl(this));
		webView.loadUrl(url);

	}

	/**
	 * As a field initializer this runs when the activity is constructed, before onCreate, so it is
	 * already set when onCreate hands it to the WebView.
	 */
	private WebChromeClientImpl webChromeClient = new WebChromeClientImpl(this);

	// 供外部打开图片选择器
	static void openImageChooser(WebViewActivity activity, ValueCallback callback) {
		activity.startImageChooser(callback);
	}

	private void startImageChooser(ValueCallback<Uri[]> filePathCallback) {

		this.filePathCallback = filePathCallback;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
		chooserIntent.putExtra(Intent.EXTRA_INTENT, i);
		chooserIntent.putExtra(Intent.EXTRA_TITLE, "选择图片");
		System.out.println("-----------调用");
		startActivityForResult(chooserIntent, 2);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 4 is passed on only when an activityResultHandler has been set; otherwise
		// the result is dropped.
		if (requestCode == 4) {
			if (activityResultHandler != null) {
				activityResultHandler.onResult(resultCode, data);
			}
		} else if (requestCode == 2) {
			// A result with no pending callback is ignored, because there is nothing to deliver it
			// to.
			if (filePathCallback == null) {
				return;
			}
			Uri result = null;
			if (data != null && resultCode == RESULT_OK) {
				result = data.getData();
			}

			System.out.println("-----------界面执行了回调" + (result == null));

			// The callback always gets an array: one Uri when a picture came back with RESULT_OK,
			// or an empty array on cancel or missing data. It is then nulled so a later result
			// cannot be delivered twice.
			if (result != null) {
				filePathCallback.onReceiveValue(new Uri[] { result });
			} else {
				filePathCallback.onReceiveValue(new Uri[] {});
			}
			filePathCallback = null;
		}
		// The superclass sees every result, whichever branch ran.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_back:
			back();
			break;
		case R.id.btn_title_right:
			// The popup is built on the first tap and reused afterwards, so later taps show the
			// same SharePop with the same share model.
			if (sharePop == null) {
				sharePop = new SharePop(this, shareModel);
			}
			ViewUtils.showPopupWindow(sharePop, this);
			break;
		}

	}
}
