/*
 * Base fragment that binds to its host BaseActivity in onCreateView and routes network responses
 * through the host's handleResponse to the abstract onSuccess or onFailure. It also drives a
 * periodic onTick through a handler and fires onShow or onHide from the visibility hint.
 * baseActivity is set only in onCreateView, so onResponse, onHiddenChanged and addTopBar depend on
 * that call having run. For the timer, onResume clears and posts message 1 so the first tick comes
 * at once, BaseFragmentHandler reposts it every 4000 ms, onPause removes the pending message, and
 * onDestroy removes it and nulls the handler.
 */
package com.elrorex.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ohs.cfqqbuy.R;
import com.elrorex.common.callback.ResponseCallback;
import com.elrorex.constant.ApiConstants;
import com.elrorex.constant.TabType;
import com.elrorex.utils.ViewUtils;

import org.json.JSONObject;

/**
 * Fragment基类
 * @see {@link android.support.v4.app.Fragment}
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener, ResponseCallback {
    /**
     * Assigned by casting the host in onCreateView, so hosting this fragment in anything other
     * than a BaseActivity throws ClassCastException there.
     */
    public BaseActivity baseActivity;//父级activity
    public Context hostContext; //父级上下文环境
    protected LayoutInflater inflater;

    /**
     * 定时Handler,可见期间每隔四秒调用一次onTick
     */
    @SuppressLint("HandlerLeak")
    protected Handler handler = new BaseFragmentHandler(this);

    //搜索栏
    AutoCompleteTextView searchField;

    /**
     * 此Fragment是否可见
     */
    protected boolean userVisible;

    /**
     * 寻找指定的view
     *
     * @param parent viewTree的某个节点或整个viewTree
     * @param id     view的唯一关键id
     * @param <T>    View的子类
     * @return 对应的view
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(View parent, int id) {
        return ViewUtils.findView(parent, id);
    }

    /**
     * 在互动时添加顶部的搜索栏
     *
     * @param root 根view
     * @param type 要添加的view类型
     * @return 添加成功的顶栏
     */
    @Deprecated
    protected RelativeLayout addTopBar(RelativeLayout root, int type, Context context) {
        int iconSize;
        int leftIconWidth;
        // Inflated with no parent, so the bar's size comes from the params built below.
        RelativeLayout topbar = (RelativeLayout) ((Activity) context).getLayoutInflater().inflate(R.layout.base_fragment_topbar, null);
        // Full width with a height of 50 dp converted to pixels.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(50.0F));
        searchField = (AutoCompleteTextView) topbar.findViewById(R.id.topbar_button_right);
        // At a screen width of 1080 px the field is 1026 px wide, and the icons below are 43 px
        // square, with the left icon's right edge at 97 px.
        searchField.setWidth((int) (KPMApplication.screenWidth * .95));
        iconSize = (int) (KPMApplication.screenWidth * .04);
        leftIconWidth = (int) (KPMApplication.screenWidth * .09);
        Drawable searchIcon = getResources().getDrawable(R.drawable.search_icon);
        searchIcon.setBounds(0, 0, iconSize, iconSize);
        Drawable searchIconLeft = getResources().getDrawable(R.drawable.search_icon_left);
        // The left icon starts 20 px in, so its width is leftIconWidth - 20, for example 77 px at
        // 1080 px.
        searchIconLeft.setBounds(20, 0, leftIconWidth, iconSize);
        searchField.setCompoundDrawables(searchIconLeft, null, searchIcon, null);
        searchField.setOnClickListener(this);

        // The keyword request completes later; SearchKeywordCallback writes into searchField,
        // which was assigned just above, and the request is sent for every tab type, including
        // those that hide the field.
        baseActivity.requestData(ApiConstants.SEARCH_KEYWORD, null, ApiConstants.SEARCH_KEYWORD, new SearchKeywordCallback(this));

        // type is compared with TabType ordinals, so callers pass ordinal(); any other value keeps
        // the default search bar. The COMMUNITY tab drops the left icon and narrows the field to
        // 90% of the width, which is 972 px at 1080 px.
        if (type == TabType.COMMUNITY.ordinal()) {
            searchField.setCompoundDrawables(null, null, searchIcon, null);
            searchField.setWidth((int) (KPMApplication.screenWidth * .9));
            searchField.setBackgroundColor(getResources().getColor(com.ohs.cfqqbuy.R.color.lightgray2));
            searchField.setGravity(Gravity.LEFT);
        } else if (type == TabType.SHOPPINGCAR.ordinal()) {
            searchField.setVisibility(View.GONE);
            TextView topBarText = (TextView) topbar.findViewById(R.id.topbar_text_name);
            topBarText.setVisibility(View.VISIBLE);
            topBarText.setText(R.string.shoppingcar);
        } else if (type == TabType.CENTER.ordinal()) {
            // The whole bar is hidden, but it is still added to root.
            topbar.setVisibility(View.GONE);
        } else if (type == TabType.SPECIAL.ordinal()) {
            searchField.setVisibility(View.GONE);
            TextView topBarText = (TextView) topbar.findViewById(R.id.topbar_text_name);
            topBarText.setVisibility(View.VISIBLE);
            topBarText.setText(R.string.special);
        }

        // Pins the bar to the top of root.
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        root.addView(topbar, params);
        return topbar;
    }

    /**
     * 需要显示的时候会被调用.可以在这里面加载本fragment要显示的数据
     */
    protected void onShow() {
        // The default onShow only calls loadData, so subclasses can override either method.
        loadData();
    }

    /**
     * 在当前fragment隐藏的时候会被调用。
     */
    protected void onHide() {

    }

    /**
     * 当加载数据时,可以重载此函数以执行统一的数据加载过程
     */
    protected void loadData() {

    }

    /**
     * 请求返回结果有效时调用
     *
     * @param object
     * @param apiFlag
     */
    public abstract void onSuccess(JSONObject object, String apiFlag);

    /**
     * 请求返回结果无效时调用
     */
    public abstract void onFailure(JSONObject object, String apiFlag);

    public void onIndexChanged(int index) {

    }

    /**
     * 当定时器到时
     */
    public void onTick() {

    }

    /**
     * 根据返回结果是否有效,分发到onSuccess或onFailure
     */
    @Override
    public void onResponse(JSONObject object, String apiFlag) {
        try {
            // The host's handleResponse decides validity. Any exception from it or from a subclass
            // handler is printed and does not propagate.
            if (baseActivity.handleResponse(object)) {
                onSuccess(object, apiFlag);
            } else {
                onFailure(object, apiFlag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 当view被点击时，子类应实现这个接口
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.inflater = inflater;
        // Keeps the soft keyboard hidden when the host window gains focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        hostContext = getActivity();
        baseActivity = (BaseActivity) hostContext;
        // Returns whatever Fragment.onCreateView gives, so subclasses supply their own view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The pending tick is removed and the handler nulled, so a tick already being handled does
        // not repost.
        if (handler != null && handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
        handler = null;
        super.onDestroy();
    }

    /**
     * 当fragment的对用户可见程度更改时调用。此方法为父Activity更多的用于发现子Fragment显示还是隐藏
     *
     * @param hidden 是否被隐藏
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Re-registers this fragment as the host's callback each time it is shown; hiding it
            // does not unregister it.
            baseActivity.setCallback(this);
        }
    }

    @Override
    public void onPause() {
        if (handler != null && handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Clearing the message before posting keeps a single tick chain, so repeated resumes do
        // not double the rate.
        if (handler != null && handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
        if (handler != null) {
            handler.sendEmptyMessage(1);
        }
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The framework can set the hint apart from the view lifecycle, so onShow and onHide may
        // run before onCreateView has set baseActivity.
        if (getUserVisibleHint()) {
            userVisible = true;
            onShow();
        } else {
            userVisible = false;
            onHide();
        }
    }
}
