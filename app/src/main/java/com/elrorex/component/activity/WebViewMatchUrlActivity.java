/*
 * Shows a campaign web page with its own chrome and web view clients. The page script can call
 * into a HomeActivity instance registered under the name "HomeActivity". The URL comes from a
 * CommonParamModel when IK_FLAG is "0", otherwise from IK_URL. Each time the screen resumes, it
 * shows the loading indicator and requests the campaign by id. Success and failure callbacks both
 * dismiss the indicator, and failures go to handleErrorResponse.
 */
package com.elrorex.component.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ohs.cfqqbuy.R;
import com.elrorex.api.model.CategoryInfo;
import com.elrorex.api.model.CommonParamModel;
import com.elrorex.api.model.SharePopModel;
import com.elrorex.base.BaseActivity;
import com.elrorex.common.callback.ResponseCallback;
import com.elrorex.component.pop.SharePop;
import com.elrorex.constant.ApiConstants;
import com.elrorex.request.CampaignRequests;
import com.elrorex.utils.PriceFormatter;
import com.elrorex.utils.ViewUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebViewMatchUrlActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {

	private WebView webView;
	private String url;

	SharePopModel shareModel;
	SharePop sharePop;
	String campaignId;
	String shareH5Path = "resources/app/h5/event/share";

	@Override
	public void handleSuccess(JSONObject responseObject, String requestTag) {
		// The loading indicator is dismissed before parsing, so a parse error cannot leave it on
		// screen.
		dismissLoading();
		try {
			// Only REQUEST_BRAND_LIST responses are parsed. A missing result, an empty category
			// list (get(0) throws) or a parse error ends in the catch, and the screen stays as it
			// is.
			if (requestTag.equals(ApiConstants.REQUEST_BRAND_LIST)) {
				JSONArray data = responseObject.optJSONObject("result").optJSONArray("categoryInfo");
				ViewUtils.parseJsonList(data, CategoryInfo.class).get(0).getAppBrandList();
			}
		} catch (Exception e) {

		}
	}

	@Override
	public void handleFailure(JSONObject responseObject, String requestTag) {
		// Error responses go to handleErrorResponse with a MatchUrlResponseHandler bound to this
		// activity.
		handleErrorResponse(new MatchUrlResponseHandler(this), null, responseObject, true);
		dismissLoading();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentLayout(R.layout.activity_webview_botton);

		setBackVisible(true);
		// The right header button is switched off, with no text and no icon.
		setRightButton(false, "", 0);

		if ("0".equals(getIntent().getStringExtra("IK_FLAG"))) {
			CommonParamModel commonParam = (CommonParamModel) getIntent().getSerializableExtra("IK_COMMON");
			shareModel = new SharePopModel();
			// campaignId is only set on this branch. When the URL comes from IK_URL it stays null
			// and onResume requests the campaign with a null id.
			campaignId = commonParam.id;
			shareModel.shareImageURL = PriceFormatter.isEmpty(commonParam.imageUrl) ? "" : commonParam.imageUrl;
			shareModel.shareName = PriceFormatter.isEmpty(commonParam.title) ? "" : commonParam.title;
			shareModel.shareDiscription = PriceFormatter.isEmpty(commonParam.description) ? "" : commonParam.description;

			url = commonParam.getUrl();
		} else {
			url = getIntent().getStringExtra("IK_URL");
		}

		MatchUrlChromeClient titleChromeClient = new MatchUrlChromeClient(this);
		webView = (WebView) this.findViewById(R.id.wb);
		webView.getSettings().setDomStorageEnabled(true);
		webView.setVerticalScrollbarOverlay(true);
		CookieManager.getInstance().setAcceptCookie(true);
		WebSettings webSet = webView.getSettings();
		webSet.setJavaScriptEnabled(true); // 开启JavaScript支持
		webSet.setAllowFileAccess(true);
		webSet.setBuiltInZoomControls(true);
		webSet.setUseWideViewPort(true);
		webSet.setLoadWithOverviewMode(true);
		webSet.setBuiltInZoomControls(true);
		webSet.setSupportZoom(true);
		// A new HomeActivity instance is exposed to page JavaScript as window.HomeActivity. Page
		// scripts can call only its JavascriptInterface methods through it.
		webView.addJavascriptInterface(new HomeActivity(), "HomeActivity");
		webView.setWebChromeClient(titleChromeClient); // 设置setWebChromeClient对象
		webView.setWebViewClient(new MatchUrlWebViewClient(this));
		webView.loadUrl(url);

	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onDestroy() {
		// The share popup, if one exists, is dismissed before the activity goes away, so it is not
		// left attached to a finished window.
		if (sharePop != null) {
			sharePop.dismiss();
		}
		super.onDestroy();
	}


	@Override
	protected void onResume() {
		// onResume runs after onCreate and on every return to the screen, so the campaign is
		// re-requested each time. The loading indicator stays up until handleSuccess or
		// handleFailure dismisses it.
		showLoading();
		CampaignRequests.requestCampaignById(this, campaignId, ApiConstants.REQUEST_BRAND_LIST, this);
		super.onResume();
	}

}
