/*
 * Base class for the app's screens, which builds the shared frame, navigation, dialogs, requests
 * and stored session data that subclasses reuse. onCreate locks portrait, pushes the activity onto
 * a static ActivityStack that every instance shares, inflates the base layout, and prepares the
 * global preferences and image loader. Network requests go through requestData, which can show a
 * loading dialog and hands a RequestTask a ResponseCallback; when this activity is the callback,
 * onResponse runs handleResponse and then calls the abstract handleSuccess or handleFailure. The
 * AlertDialog helpers share one alertDialog field, and each one skips building a new dialog while
 * that one is visible. The permission callback acts on four request codes; openPhotoWall is the
 * one that issues 103.
 */
package com.elrorex.base;

import android.Manifest;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ohs.cfqqbuy.R;
import com.elrorex.config.CacheConfig;
import com.elrorex.common.net.RequestTask;
import com.elrorex.common.watcher.ClearButtonWatcher;
import com.elrorex.common.callback.ResponseCallback;
import com.elrorex.common.image.ImageLoaderConfig;
import com.elrorex.component.activity.DiscountBuyActivity1;
import com.elrorex.component.activity.LoginActivity;
import com.elrorex.component.activity.ProductDetailActivity;
import com.elrorex.other.apppickimagev3.util.BitmapUtils;
import com.elrorex.other.apppickimagev3.ui.PhotoWallActivity;
import com.elrorex.utils.LoadingDialogFactory;
import com.elrorex.utils.PriceFormatter;
import com.elrorex.utils.ToastHelper;
import com.elrorex.utils.ViewUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 说明:Activity基类
 * 
 * 主要功能
 * 1.处理Activity跳转和压栈
 * 2.统一初始化应用共同部分UI
 * 3.统一请求数据，回调数据
 * 4.提供各种跳转Activity的API
 * 5.管理ImageLoader，管理Prefs，管理Display
 * 
 */

public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener,ResponseCallback {

	//切换内容的View，显示在页面中间的主要页面
	protected View contentView;
	/**
	 * The ll_content container from base_activity_layout; it stays null until setContentLayout
	 * runs.
	 */
	protected LinearLayout contentLayout;
	//全局上下文
	public Context appContext;
	//全局的SharedPreferences
	public SharedPreferences prefs;
	//全局的ActivityStack
	static ActivityStack activityStack = ActivityStack.getInstance();
	//全局图片加载器
	public ImageLoader imageLoader;
	/**
	 * Built in onCreate with ImageLoaderConfig.initDisplayOptions(0) and used as the default
	 * options the first time the image loader is configured; getRoundDisplayOptions uses argument
	 * 1 instead.
	 */
	protected DisplayImageOptions displayOptions;
	//全局获得传入数据
	public Bundle extras;
	public ViewUtils utils;
	protected BaseFragment callback;
	//对话框
	private Dialog loadingDialog;
	/**
	 * The one AlertDialog that showDialog, showHtmlDialog and handleErrorResponse all write to.
	 * Each checks isShowing before building, so a second dialog is never stacked over a visible
	 * one. onDestroy dismisses it.
	 */
	private AlertDialog alertDialog;
	//单独开启退出校验
	public boolean finishConfirmEnabled = false;
	/**
	 * Static, so every BaseActivity instance shares it. openPhotoWall stores it before it may ask
	 * for permissions, and case 103 of onRequestPermissionsResult reads it again when the grant
	 * arrives.
	 */
	private static String goodsId;

	/**
     * @init 初始化界面
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate, so the orientation request is made before the base class
		// sets up the activity.
		lockPortrait();
		super.onCreate(savedInstanceState);
		// The push happens before the task-root check, so an activity that finishes below has
		// already been pushed.
		activityStack.push(this);
		//非任务栈根部时，从桌面启动则直接结束
		if (!isTaskRoot()) {
			Intent intent = getIntent();
			String action = intent.getAction();
			if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
					&& action.equals(Intent.ACTION_MAIN)) {
				finish();
				return;
			}
		}
		
		//加载内容View
		setContentView(R.layout.base_activity_layout);

		// The activity itself, not the application context. The image loader setup and the toasts
		// use it.
		appContext = this;

		// SPFN_GLOBLE holds the session values (token, mobile, email, name, cart, head image). The
		// E00005 path in resolveErrorMessage clears this whole file. The default phone and the
		// first-load mark live in SPFN_UNCLEAR, which that clear does not touch.
		prefs = getSharedPreferences("SPFN_GLOBLE", Context.MODE_PRIVATE);
		initDisplayOptions();
		// initImageLoader reads appContext and displayOptions, so it must stay after the two lines
		// above.
		initImageLoader(ImageLoader.getInstance());

	}
	//竖屏不旋转
	protected void lockPortrait() {
		// Any exception from the orientation request is printed and ignored, so the activity still
		// starts.
		try {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	protected void onDialogCancel(int option){
	}
	//选项对话框点确定时调用，子类按需实现
	public void onDialogConfirm(int option){		
	}
	private void initDisplayOptions() {
		// Style 0 is used for ordinary images; loadImage uses style 1 through
		// getRoundDisplayOptions.
		displayOptions = ImageLoaderConfig.initDisplayOptions(0);
	}

	/**
	 * @proxy 设置内容View
	 * @param layoutResId
	 */
	public void setContentLayout(int layoutResId) {
		// Must be called after onCreate, because ll_content exists only once base_activity_layout
		// is set. Each call adds another child rather than replacing the old one, and contentView
		// then points at the newest page. The view is inflated without a parent, so these params
		// make it match_parent in both directions. If inflation fails, the error is printed and
		// contentView keeps its old value.
		contentLayout = (LinearLayout) findViewById(R.id.ll_content);
		try {
			contentView = View.inflate(this, layoutResId, null);
			ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
			contentLayout.addView(contentView, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 查找View
	 * 
	 * @param id
	 * @return
	 */
	public <T extends View> T findView(int id) {
		// The cast is unchecked. If the requested type is wrong, ClassCastException is thrown at
		// the caller's assignment, not inside this method.
		return (T) findViewById(id);
	}

	/**
	 * 查找ContentView中的控件
	 * 
	 * @param contentView
	 * @param id
	 * @return
	 */
	public <T extends View> T findView(View contentView, int id) {
		return (T) contentView.findViewById(id);
	}

	/** 返回按钮点击事件 */
	public View back(View view) {
		// The keyboard is hidden before leaving so it does not stay open over the previous screen.
		// The passed view is returned unchanged.
		hideKeyboard();
		back();
		return view;
	}

	private void launchWithSource(Intent intent) {
		// With SINGLE_TOP and REORDER_TO_FRONT, a target instance already in the task is brought
		// forward instead of a new one being created. That existing instance receives the extras
		// in onNewIntent, not in getIntent. The fromActivity extra carries the caller's simple
		// class name, and getFromActivity reads it.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		intent.putExtra("fromActivity", getClass().getSimpleName());
		startActivity(intent);
	}

	public void back() {
		//当前activity是否开启退出验证
		if (finishConfirmEnabled) {
			// With confirmation enabled, leaving is handed to the dialog's BackConfirmListener.
			// Otherwise the shared stack's back is called directly.
			showConfirm(R.string.tip,R.string.is_finish, new BackConfirmListener(this));
		} else {
			if (activityStack != null) {
				activityStack.back(this);
			}
		}
	}

	/**
	 * 设置返回按钮是否显示
	 *
	 * @param visible
	 */
	public void setBackVisible(boolean visible) {
		if (visible)
			findViewById(R.id.head_back).setVisibility(View.VISIBLE);
		else
			findViewById(R.id.head_back).setVisibility(View.GONE);
	}

	public Button setRightButton(boolean visible, String text, int bgResId) {
		Button rightButton = findView(R.id.btn_title_right);
		rightButton.setOnClickListener(this);
		// A bgResId of 0 keeps the button's current background. Clicks on the button go to this
		// activity's onClick.
		if(bgResId != 0){
			rightButton.setBackgroundResource(bgResId);
		}
		rightButton.setText(text);
		if (visible)
			rightButton.setVisibility(View.VISIBLE);
		else
			rightButton.setVisibility(View.GONE);
		return rightButton;
	}

	/**
	 * 获取保存的预览图片
	 */
	public String getPreImage() {
		return prefs.getString("SPFK_PREIMAGE", "");
	}

	public boolean isActivityOpen(Class<? extends  BaseActivity> clazz){
		return activityStack.hasActivity(clazz);
	}

	/**
	 * 清空保存的预览图片
	 */
	public void clearPreImage() {
		// Stores "" instead of removing the key, so getPreImage returns "" in both cases.
		prefs.edit().putString("SPFK_PREIMAGE", "").commit();
	}

	/**
	 * 统一界面跳转，商品详情页直接启动，其他页面带上来源启动
	 * 
	 * @param clazz
	 */
	public final void jumpActivity(Class<? extends BaseActivity> clazz, Bundle bundle) {
		// ProductDetailActivity goes through startActivityNoCheck: a plain intent with no flags
		// and no fromActivity extra, so each call opens a new detail screen. Every other class
		// goes through launchWithSource.
		if((clazz == ProductDetailActivity.class)) {
			startActivityNoCheck(clazz, bundle);
		}else {
			Intent intent = new Intent();
			intent.setClass(this, clazz);
			if (bundle != null) {
				intent.putExtras(bundle);
			}
			launchWithSource(intent);
		}
	}

	public final boolean goToActivity(Class<? extends BaseActivity> clazz, Bundle bundle) {
		return activityStack.popToClassWithBundle(clazz, bundle);
	}

	public final boolean isActivityStarted(Class<? extends BaseActivity> clazz) {
		return activityStack.popToClass(clazz);
	}

	public final void jumpWithEmptyBundle(Class<? extends BaseActivity> clazz) {
		// Passes an empty Bundle instead of null, so putExtras runs but adds no keys.
		jumpActivity(clazz, new Bundle());
	}

	public void popActivity(Class<? extends BaseActivity> clazz) {
		if (activityStack != null) {
			// Same call as removeActivity; the two methods behave the same.
			activityStack.finishAllOfClass(clazz);
		}
	}

	public void removeActivity(Class<? extends BaseActivity> clazz) {
		if (activityStack != null) {
			activityStack.finishAllOfClass(clazz);
		}
	}

	public boolean isLogin() {
		// A missing token reads as "", so isLogin is false and nothing is launched. checkLogin
		// does the same test but also opens the login screen.
		return !ViewUtils.isEmpty(getAccessToken());
	}

	//未登录时跳转登录页
	public boolean checkLogin() {
		String token = getAccessToken();
		boolean logged;
		// Example: with no SPFK_ACCESSTOKEN stored, token is "" and its length is 0. LoginActivity
		// is then opened through jumpActivity and false is returned, so the caller should stop its
		// own action.
		if (token != null && token.length() != 0) {
			logged = true;
		} else {
			jumpWithEmptyBundle(LoginActivity.class);
			logged = false;
		}
		return logged;
	}

	public void setCategory(String category) {
		prefs.edit().putString("CATEGORY", category).commit();
	}

	public String getCategory() {
		// Defaults to null when unset, unlike most getters here, which default to "".
		return prefs.getString("CATEGORY", null);
	}

	protected void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// getCurrentFocus is null when no view has focus, and the window token is null for a view
		// not attached to a window. Either case skips the hide call.
		if (imm.isActive() && getCurrentFocus() != null) {
			if (getCurrentFocus().getWindowToken() != null) {
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	/**
	 * 默认请求数据方法
	 *
	 * @param reqUrl
	 * @param params
	 * @param tag
	 */
	@Deprecated
	public void requestData(String reqUrl, HashMap<String, String> params, String tag) {
		// This overload shows the loading dialog and makes this activity the callback, so the
		// result reaches onResponse.
		requestData(reqUrl, params, tag, true);
	}

	public void requestData(String reqUrl, HashMap<String, String> params, String tag, ResponseCallback callback) {
		// No loading dialog is shown; the result goes to the given callback instead of onResponse.
		requestData(reqUrl, params, tag, callback, false);
	}

	/**
	 * 加载Loading提示的请求数据
	 *
	 * @param reqUrl
	 * @param params
	 * @param tag
	 */
	public void requestData(String reqUrl, HashMap<String, String> params, String tag, ResponseCallback callback, boolean loading) {
		if (loading)
			showLoading();

		// The task is not kept; constructing it is all this method does with it. A loading dialog
		// opened above stays up until dismissLoading is called.
		new RequestTask(this, reqUrl, params, callback, tag);
	}

	//默认的请求
	@Deprecated
	public void requestData(String reqUrl, HashMap<String, String> params, String tag, boolean loading) {
		if (loading) {
			showLoading();
		}
		new RequestTask(this, reqUrl, params, this, tag);
	}

	/**
	 * 加載動畫
	 */
	public void showLoading() {
		// The dialog is created lazily. dismissLoading sets the field to null, so the next call
		// builds a fresh dialog.
		if (loadingDialog == null) {
			loadingDialog = LoadingDialogFactory.createLoadingDialog(this, getString(R.string.loading));
			if (!loadingDialog.isShowing()) {
				loadingDialog.show();
			}
		} else {
			if (!loadingDialog.isShowing()) {
				loadingDialog.show();
			}
		}
	}

	public void setBold(TextView textView) {
		TextPaint tp = textView.getPaint();
		// Fake bold is drawn by the paint itself, so it works even for fonts that have no bold
		// face.
		tp.setFakeBoldText(true);
	}

	public void setStrikethrough(TextView textView) {
		TextPaint tp = textView.getPaint();
		// Strike-through is added to the paint's other flags, such as anti-aliasing.
		tp.setFlags(tp.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
	}

	public void dismissLoading() {
		try {
			if (loadingDialog != null) {
				loadingDialog.dismiss();
				// Set to null so showLoading creates a new dialog next time. An exception from
				// dismiss is printed and ignored.
				loadingDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void enableFinishConfirm() {
		finishConfirmEnabled = true;
	}

	public void setHeadTitle(String headTitle) {
		((TextView) this.findView(R.id.head_title_text)).setText(headTitle);
	}

	protected void setHeadColor(int res) {
		// res is a color resource id, resolved here through getColor, not an ARGB value.
		findView(R.id.base_head).setBackgroundColor(getResources().getColor(res));
	}

	/**
	 * 处理返回数据的基本判断
	 * 
	 * @param jsonObject
	 * @return
	 */
	public Boolean handleResponse(JSONObject jsonObject) {
		// A response without a stateCode key counts as a success.
		boolean checkResult = true;

		if (jsonObject.has("stateCode")) {
			String message = jsonObject.optString("errMsg");
			String stateCode = jsonObject.optString("stateCode");
			// A missing state reads as false. Example:
			// {"stateCode":"-1","state":false,"errMsg":""} gets the unreachable-connection text,
			// which is toasted only if showErr is true. The method then returns false, so
			// onResponse calls handleFailure.
			boolean state = jsonObject.optBoolean("state");
			checkResult = state;
			if (!state) {
				message = resolveErrorMessage(message, stateCode);

				// null comes only from the E00005 path, which has already shown its own dialog.
				if (message != null) {
					if (jsonObject.optBoolean("showErr")) {
						ToastHelper.show(this, message);
					}
				}
			}
		}

		return checkResult;
	}

	private String resolveErrorMessage(String message, String stateCode) {
		// For E00005 the method shows the token-timeout dialog, whose confirm button uses
		// LoginRedirectListener. It then clears all of SPFN_GLOBLE, so isLogin turns false, and
		// returns null so callers show nothing more.
		if ("E00005".equals(stateCode)) {
			showMessageWithListener(
					getString(R.string.tip),
					getString(R.string.token_time_out),
					new LoginRedirectListener(this));
			prefs.edit().clear().commit();
			message = null;
		} else if (PriceFormatter.isEmpty(message)) {

			// These fallbacks apply only when errMsg is empty; a message from the server is kept
			// as it is. Codes "200" and "0" both map to the timeout text, and any other code gets
			// the unknown-error text.
			if (stateCode.equals("-2")) {
				message = getString(R.string.messge_connect_refused);
			} else if (stateCode.equals("-1")) {
				message = getString(R.string.messge_connect_unreachable);
			} else if (stateCode.equals("200") || stateCode.equals("0")) {
				message = getString(R.string.messge_connect_timeout);
			} else {
				message = getString(R.string.message_unknow_error);
			}

		}
		return message;
	}

	public void showConfirm(int titleId, int messageId, DialogInterface.OnClickListener listener) {
		// Two buttons. The given listener handles confirm; cancel falls back to
		// DismissAndRunListener with option 0.
		showDialog(getString(titleId), getString(messageId), false, getString(R.string.confirm), getString(R.string.cancel), 0, listener, null);
	}

	/**
	 * 对话框
	 * 
	 * @param TipMessage
	 * @param resultListener
	 */
	public void showTipDialog(Context mContext, String TipMessage, DialogResultListener resultListener) {
		// Uses a separate CommonDialog, not alertDialog, so the one-dialog-at-a-time check does
		// not apply to it.
		CommonDialog pd = new CommonDialog(mContext, R.style.dialog, "", resultListener);
		pd.setTitleText(TipMessage).show();
	}

	private AlertDialog.Builder createDialogBuilder(String title, String message) {
		// Not cancelable: the back key and outside taps do not close the dialog, so the user must
		// press a button.
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(title).setCancelable(false).setMessage(message);
		return builder;
	}

	public void handleErrorResponse(DialogInterface.OnClickListener retry, DialogInterface.OnClickListener back, JSONObject resObj,
									boolean finishWhenClick) {

		String message = resObj.optString("errMsg");
		String stateCode = resObj.optString("stateCode");

		// When stateCode equals the E0018 string resource, no dialog is shown at all.
		if (getString(R.string.E0018).equals(stateCode)) {

		} else {
			message = resolveErrorMessage(message, stateCode);

			if (message != null && (alertDialog == null || !alertDialog.isShowing())) {
				AlertDialog.Builder builder = createDialogBuilder(getString(R.string.system_tip), message);

				builder.setPositiveButton(getString(R.string.request_retry), retry);
				// The default back listener is used only when finishWhenClick adds the negative
				// button. Otherwise the dialog offers retry alone.
				if (back == null) {
					back = new BackDialogListener(this);
				}

				if (finishWhenClick) {
					builder.setNegativeButton(getString(R.string.request_back), back);
				}
				if (alertDialog == null || !alertDialog.isShowing()) {
					alertDialog = builder.show();
				}
			}

		}

	}

	public String getText(EditText editText) {
		return editText.getText().toString();
	}

	public void observeLayout(ViewGroup view) {
		ViewTreeObserver vto = view.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new LayoutReadyListener(this, vto));
	}

	protected void bindTextWatcher(EditText editView, int clearButtonId) {
		// The watcher gets the clear button found in this activity's views together with the edit
		// field.
		editView.addTextChangedListener(new ClearButtonWatcher(findViewById(clearButtonId), editView));
	}

	@Override
	protected void onDestroy() {
		// Dismissed before destruction so the windows do not outlive the activity.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		if (alertDialog != null && alertDialog.isShowing()) {
			alertDialog.dismiss();
		}
		super.onDestroy();
	}

	public void loadImage(ImageView iv, String imgUrl) {
		// Visibility follows the negated ViewUtils.isEmpty, the same test used by isLogin and
		// saveHeadImage.
		if (!ViewUtils.isEmpty(imgUrl)) {
			// Uses the round style 1 options, not displayOptions.
			getImageLoader().displayImage(imgUrl, iv, getRoundDisplayOptions());
			ViewUtils.setVisible(iv);
		} else {
			ViewUtils.setGone(iv);
		}
	}

	/**
	 * 四角的图片加载
	 * <p>
	 * 使用四角布局来统一图片容器
	 * 图片操作包含了非空判断
	 *
	 * @param iv
	 * @param ltImage
	 * @param rtImage
	 * @param lbImage
	 * @param rbImage
	 */
	@SuppressWarnings("unchecked")
	public void loadCornerImages(ImageView iv, String ltImage, String rtImage,
								 String lbImage, String rbImage) {
		// The tag on iv must already hold a Map keyed by the four corner view ids; with no tag at
		// all, the next line throws NullPointerException.
		Map<Integer, ImageView> imgs = (Map<Integer, ImageView>) iv.getTag();
		loadImage(imgs.get(R.id.iv_left_top), ltImage);
		loadImage(imgs.get(R.id.iv_right_top), rtImage);
		loadImage(imgs.get(R.id.iv_left_bottom), lbImage);
		loadImage(imgs.get(R.id.iv_right_bottom), rbImage);
	}

	public ImageLoader getImageLoader() {
		return imageLoader;
	}

	public DisplayImageOptions getDisplayOptions() {
		return displayOptions;
	}

	public DisplayImageOptions getRoundDisplayOptions() {
		// Builds a new options object on every call.
		return ImageLoaderConfig.initDisplayOptions(1);
	}

	public void clearImageCache() {
		// Both caches belong to the shared loader, so every screen loses its cached images.
		imageLoader.clearMemoryCache();
		imageLoader.clearDiskCache();
	}

	/**
	 * 文字加粗、大小、颜色格式化
	 */
	public void setStyledText(TextView textView, String text, int start, int stop,
							  boolean bold, boolean relative, float proportion, boolean colored, int colorId) {
		// A stop of 0 means "to the end of the text", and a stop of -1 returns without touching
		// the TextView. Example: for text "¥99.00" with start 1 and stop 0, stop becomes 6 and the
		// span covers "99.00". Otherwise 0 <= start <= stop <= length must hold, or setSpan
		// throws.
		if (stop == 0) {
			stop = text.length();
		}
		
		if (stop == -1) {
			return;
		}
		
		Spannable sp = new SpannableString(text);
		if (bold) {
			sp.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, stop, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		if (relative) {
			// proportion scales the span's text size; 1.5f makes it half again as large.
			sp.setSpan(new RelativeSizeSpan(proportion), start, stop, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		if (colored) {
			// colorId is used directly as the color value, so pass a resolved ARGB int, not a
			// resource id.
			sp.setSpan(new ForegroundColorSpan(colorId), start, stop, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		textView.setText(sp);
	}
	
	public void initImageLoader(ImageLoader imageLoader) {
		// The check is made on the singleton, not on the parameter. Only the first activity
		// configures it, using its own displayOptions, and every activity stores the loader it was
		// given.
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoaderConfig.initImageLoader(appContext, CacheConfig.cacheDir, getDisplayOptions());
		}
		this.imageLoader = imageLoader;
	}

	public abstract void handleSuccess(JSONObject jsonObj, String tag);

	public abstract void handleFailure(JSONObject jsonObj, String tag);

	public void setCallback(BaseFragment callback) {
		this.callback = callback;
	}

	@Deprecated
	public final void clearActivity(Class<? extends BaseActivity> clazz) {
		activityStack.popToClassAndFinish(clazz);
	}

	/**
	 * A plain intent with no flags and no fromActivity extra, so a new instance is always created.
	 */
	public final void startActivityNoCheck(Class<? extends BaseActivity> clazz,Bundle bundle) {
		Intent intent = new Intent();
		intent.setClass(this, clazz);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

	public void showConfirmWithOption(String title,String message,int option){
		showOptionDialog(title,message,getString(R.string.confirm),getString(R.string.cancel), option);
	}
	public void showMessage(String title, String message) {
		// Single-button dialog whose confirm button gets the default ActivityItemClickListener
		// with option 0.
		showDialog(title, message, true, getString(R.string.confirm), null, 0, null, null);
	}

	public void showMessageWithListener(String title, String message, DialogInterface.OnClickListener ok) {
		showDialog(title, message, true, getString(R.string.confirm), null, 0, ok, null);
	}

	public void showMessageWithButton(String title, String message, String button) {
		showDialog(title, message, true, button, null, 0, null, null);
	}

	public void showOptionDialog(String title, String message, String ok, String cancel, int option) {
		showDialog(title, message, false, ok, cancel, option, null, null);
	}

	public void saveDefaultPhone(String phone) {
		// Kept in SPFN_UNCLEAR so the clear done on token timeout does not erase it.
		getSharedPreferences("SPFN_UNCLEAR", Context.MODE_PRIVATE).edit().putString("SPFK_DEFAULT_PHONE", phone).commit();
	}

	public String getDefaultPhone() {
		return getSharedPreferences("SPFN_UNCLEAR", Context.MODE_PRIVATE).getString("SPFK_DEFAULT_PHONE", "");
	}

	public void markFirstLoaded() {
		getSharedPreferences("SPFN_UNCLEAR", Context.MODE_PRIVATE).edit().putString("SPFK_ISFIRST", "LOADED").commit();
	}

	/**
	 * Returns "LOADED" once markFirstLoaded has run, and "" before that.
	 */
	public String getFirstLoadedMark() {
		return getSharedPreferences("SPFN_UNCLEAR", Context.MODE_PRIVATE).getString("SPFK_ISFIRST", "");
	}

	public String getMobile() {
		return prefs.getString("SPFK_MOBILE", "");
	}

	public String getEmail() {
		return prefs.getString("SPFK_EMAIL", "");
	}

	//优先返回手机号，没有时返回邮箱
	public String getAccount() {
		String mobile = getMobile();
		// Example: with mobile "" and a stored email, the email is returned. Both getters default
		// to "", so the result is "" when neither is stored.
		return mobile == null || mobile.length() == 0 ? getEmail() : mobile;
	}

	public String getAccessToken() {
		return prefs.getString("SPFK_ACCESSTOKEN", "");
	}

	public String getUserName() {
		return prefs.getString("SPFK_NAME", "");
	}

	public String getCartId() {
		return prefs.getString("SPFK_CARID", "");
	}

	public void saveHeadImage(String imagePath) {
		// Empty paths are ignored, so an earlier head image is never overwritten with a blank one.
		if (!ViewUtils.isEmpty(imagePath)) {
			prefs.edit().putString("HEADIMAGE", imagePath).commit();
		}
	}

	public String getHeadImage() {
		return prefs.getString("HEADIMAGE", "");
	}

	public int getLoginType() {
		return prefs.getInt("LOGINTYPE", 0);
	}

	public String getMobileBinding() {
		return prefs.getString("MOBILEBINDING", "");
	}

	public void saveShareStar(int star) {
		prefs.edit().putInt("SPFK_SHARE_STAR", star).commit();
	}

	public int getShareStar() {
		// -1 means no star count has been saved yet.
		return prefs.getInt("SPFK_SHARE_STAR", -1);
	}

	public int getScreenWidth() {
		// Reads static fields of KPMApplication rather than measuring the display.
		return KPMApplication.screenWidth;
	}

	public int getScreenHeight() {
		return KPMApplication.screenHeight;
	}

	//显示对话框
	private void showDialog(String title, String message, boolean onlyConfirm, String ok, String cancel, int option,
							DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {

		// A request that arrives while another dialog is showing is dropped, not queued.
		if (alertDialog != null && alertDialog.isShowing()) {
			return;
		}

		// 自定义对话框
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		View dialogView = View.inflate(getApplicationContext(), R.layout.dialog_commom1, null);

		TextView titleView = (TextView) dialogView.findViewById(R.id.title);
		TextView contentView = (TextView) dialogView.findViewById(R.id.content);
		titleView.setText(title);
		contentView.setText(message);

		builder.setView(dialogView);
		// option reaches only the default listeners; a listener passed in by the caller ignores it.
		builder.setPositiveButton(ok, (okListener == null) ? new ActivityItemClickListener(this, option) : okListener);

		if (!onlyConfirm) {
			builder.setNegativeButton(cancel, (cancelListener == null) ? new DismissAndRunListener(this, option) : cancelListener);
		}

		if (alertDialog == null || !alertDialog.isShowing()) {
			alertDialog = builder.show();
			// Two-button dialogs color the confirm button btn_bye; single-button dialogs, which
			// pass cancel as null, color it gray.
			if (cancel != null){
				alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.btn_bye));
			}else{
				alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.gray_dark_bg));
			}
			alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.gray_dark_bg));

			// The buttons exist only after show(), so the styling has to stay after
			// builder.show().
			alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(16);
			alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(16);
		}
	}

	protected String getFromActivity() {
		Bundle bundle = getIntent().getExtras();

		// Returns "" when the key is absent. Screens opened through launchWithSource carry the
		// caller's simple class name here; screens opened by startActivityNoCheck do not.
		return bundle.getString("fromActivity", "");
	}

	private void showHtmlDialog(String title, String message, boolean onlyConfirm, String ok, String cancel, int option,
			DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
		
		if (alertDialog != null && alertDialog.isShowing()) {
			return;
		}
		
		// 自定义对话框
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		View dialogView = View.inflate(getApplicationContext(), R.layout.dialog_commom1, null);

		TextView titleView = (TextView) dialogView.findViewById(R.id.title);
		TextView contentView = (TextView) dialogView.findViewById(R.id.content);
		titleView.setText(title);
		// The message is parsed as HTML, and LinkMovementMethod makes its links tappable. Apart
		// from that, this works like showDialog.
		contentView.setText(Html.fromHtml(message));
		contentView.setMovementMethod(LinkMovementMethod.getInstance());
		builder.setView(dialogView);
		builder.setPositiveButton(ok, (okListener == null) ? new ActivityItemClickListener(this, option) : okListener);

		if (!onlyConfirm) {
			builder.setNegativeButton(cancel, (cancelListener == null) ? new DismissAndRunListener(this, option) : cancelListener);
		}

		if (alertDialog == null || !alertDialog.isShowing()) {
			alertDialog = builder.show();
			if (cancel != null){
				alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.btn_bye));
			}else{
				alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.gray_dark_bg));
			}
			alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.gray_dark_bg));
			
			alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(16);
			alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(16);
		}
	}

	public void showHtmlOptionDialog(String title, String message, String ok, String cancel, int option) {
		showHtmlDialog(title, message, false, ok, cancel, option, null, null);
	}

	public void copyToClipboard(String text) {
		// The copied string is used as both the clip label and the clip text.
		ClipData cd = ClipData.newPlainText(text, text);
		ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(cd);

		ToastHelper.show(appContext, getString(R.string.message_copy_success));
	}

	@Override
	public void onResponse(JSONObject json, String tag) {
		try {
			// handleResponse chooses the branch. Exceptions from either subclass handler are
			// printed and swallowed here.
			if (handleResponse(json)) {
				handleSuccess(json, tag);
			} else {
				handleFailure(json, tag);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void cSetFocus(View view) {
		if (view != null) {
			view.setFocusable(true);
			// Focusable in touch mode is needed for requestFocus to succeed while the device is in
			// touch mode.
			view.setFocusableInTouchMode(true);
			view.requestFocus();
			view.requestFocusFromTouch();
		}
	}

	/**
	 * 请求数据，不显示Loading
	 *
	 * @param reqUrl
	 * @param params
	 * @param tag
	 */
	@Deprecated
	public void requestDataSilently(String reqUrl, HashMap<String, String> params, String tag, boolean loading) {
		// This activity is the callback, so the result reaches onResponse.
		new RequestTask(this, reqUrl, params, this, tag, false);
	}

	public void cSetViewGone(View view) {
		view.setVisibility(View.GONE);
	}

	public void cSetViewInVis(View view) {
		view.setVisibility(View.INVISIBLE);
	}

	public void cSetViewShow(View view) {
		view.setVisibility(View.VISIBLE);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed and routed to back(), so finishConfirmEnabled and the stack's
		// back apply to it, and the default finish never runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public Bitmap loadBitmap(int resId){
		return BitmapUtils.decodeResource(appContext, resId);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Each case checks only grantResults[0]. For 103 that is the CAMERA entry, the first in
		// openPhotoWall's array.
		switch (requestCode) {
			case 100:
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					Bundle bundle = new Bundle();
					bundle.putString("IK_TITLE", "TEST");
					bundle.putString("IK_ID", "35");
					bundle.putString("imagePath","http://203.0.113.10/fdfsimg//g1/M00/00/03/rBO4E1rwHEyALR55AAzodQCbVVc081.jpg");
					bundle.putString("IK_COMMON","020012");
					// Opens DiscountBuyActivity1 with the fixed extras set above.
					jumpActivity(DiscountBuyActivity1.class,bundle);
				} else {
					Toast.makeText(this.getApplicationContext(), "获取位置权限失败，请手动开启", Toast.LENGTH_SHORT).show();
				}
				break;
			case 102:
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
					// Opens the contacts picker with request code 0; the chosen contact comes back
					// through onActivityResult.
					startActivityForResult(intent, 0);
				} else {
					Toast.makeText(this.getApplicationContext(), "获取通讯录权限失败，请手动开启", Toast.LENGTH_SHORT).show();
				}
				break;
			case 103:
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					Bundle bundle = new Bundle();
					// Mode 3 is used when there is no goods id, and mode 1 when there is one. This
					// matches the branch in openPhotoWall.
					bundle.putInt("ACTIVITY_BUNDLE_KEY", 3);
					if (goodsId != null) {
						bundle.putInt("ACTIVITY_BUNDLE_KEY", 1);
						bundle.putString("IK_GOODS_ID", goodsId);
					}
					jumpActivity(PhotoWallActivity.class, bundle);
				} else {
					Toast.makeText(this.getApplicationContext(), "请手动开启相机和存储权限", Toast.LENGTH_SHORT).show();
				}
				break;
			case 105:
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					// ACTION_CALL places the call to the number from the kpm_customer_service
					// string right away, rather than opening the dialer.
					Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(getString(R.string.kpm_customer_service)));
					startActivity(intent);
				} else {
					Toast.makeText(this.getApplicationContext(), "获取拨打电话权限失败，请手动开启", Toast.LENGTH_SHORT).show();
				}
				break;
			default:

				break;


		}
	}

	public void openPhotoWall(String spuId){
		// Always stores spuId, null included, before any permission request, so case 103 reads the
		// matching value.
		if (spuId == null){
			goodsId = null;
		}else{
			goodsId = spuId;
		}
		// If any of the three permissions is missing, all three are requested with code 103, and
		// the flow continues in onRequestPermissionsResult.
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
				ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
				ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
					Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 103);
		} else {
			Bundle bundle = new Bundle();
			bundle.putInt("ACTIVITY_BUNDLE_KEY", 3);
			if (goodsId != null) {
				bundle.putInt("ACTIVITY_BUNDLE_KEY", 1);
				bundle.putString("IK_GOODS_ID", goodsId);
			}
			jumpActivity(PhotoWallActivity.class, bundle);
		}
	}

	/**
	 * Link span that keeps the link color but removes the underline. super runs first, so the
	 * underline setting it applies is switched off afterwards.
	 */
	static class URLSpanNoUnderline extends URLSpan {

		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			ds.setUnderlineText(false);
		}
		
		protected URLSpanNoUnderline(String url) { super(url); }
	}
}
