/*
 * Shows a special campaign page whose URL is not known at start. onCreate only configures an
 * uncached WebView and reads the IK_COMMON string. Each onResume submits a campaign action with
 * that string. handleSuccess parses the result into a SpecialCampaignModel, builds share data when
 * sharing is allowed, and only then loads the model's jumpURL. Failures go to handleErrorResponse,
 * and both paths dismiss the loading indicator.
 */
package com.elrorex.component.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.ohs.cfqqbuy.R;
import com.elrorex.api.model.SharePopModel;
import com.elrorex.api.model.SpecialCampaignModel;
import com.elrorex.base.BaseActivity;
import com.elrorex.component.pop.SharePop;
import com.elrorex.constant.SpecialCampaignTags;
import com.elrorex.request.CampaignRequests;
import com.elrorex.utils.ViewUtils;

import org.json.JSONObject;

public class WebViewSpecialActivity extends BaseActivity {

	private WebView webView;
	TextView titleText;
	static String separator = "_";
	static String htmlSuffix = ".htm";

	SharePop sharePop;
	SharePopModel shareModel;
	SpecialCampaignModel campaignModel;
	String commonParam;

	@Override
	public void handleSuccess(JSONObject responseObject, String requestTag) {

		if (SpecialCampaignTags.CAMPAIGN.equals(requestTag) || SpecialCampaignTags.ACTIVITY.equals(requestTag)) {

		} else if (SpecialCampaignTags.EVENT.equals(requestTag)) {

		}
		// The result is parsed the same way for every request tag.
		campaignModel = ViewUtils.parseJson(responseObject.optJSONObject("result"), SpecialCampaignModel.class);

		// Share data is built only when isAllowShare is exactly "1"; for any other value
		// shareModel stays as it was.
		if ("1".equals(campaignModel.isAllowShare)) {
			shareModel = new SharePopModel();
			shareModel.shareImageURL = campaignModel.shareImgURL;
			shareModel.shareName = campaignModel.shareTitle;
			shareModel.shareDiscription = campaignModel.shareContent;
		}
		// The WebView stays blank until this point, because onCreate never loads a URL itself.
		webView.loadUrl(campaignModel.jumpURL);
		dismissLoading();
	}

	@Override
	public void handleFailure(JSONObject responseObject, String requestTag) {
		// Error responses go to handleErrorResponse with a SpecialResponseHandler bound to this
		// activity.
		handleErrorResponse(new SpecialResponseHandler(this), null, responseObject, true);
		dismissLoading();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentLayout(R.layout.activity_webview);

		super.setBackVisible(true);
		titleText = (TextView) findViewById(R.id.head_title_text);
		SpecialChromeClient specialWebChromeClient = new SpecialChromeClient(this);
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
		// LOAD_NO_CACHE fetches each page from the network, so the page is never taken from the
		// cache after a campaign change.
		webSet.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.setWebChromeClient(specialWebChromeClient); // 设置setWebChromeClient对象
		webView.setWebViewClient(new SpecialWebViewClient(this));
		// This is read in onCreate, which always runs before the first onResume that sends it.
		commonParam = getIntent().getStringExtra("IK_COMMON");
	}

	@Override
	protected void onResume() {

		// The same IK_COMMON string is passed as both of the first two arguments, and the action
		// is submitted again on every resume.
		CampaignRequests.submitCampaignAction(this, commonParam, commonParam, this);
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		}
	}
}
