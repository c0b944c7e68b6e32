/*
 * Application entry point: onCreate fills the static screen metrics, the ids supplied by Native
 * and the image loader, then starts the push service. Other code reads these statics directly, so
 * their values are set only after onCreate has run. The Piwik tracker is built lazily on the first
 * getTracker call and cached.
 */
package com.elrorex.base;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.mob.MobApplication;
import com.mob.MobSDK;
import com.mob.pushsdk.MobPush;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elrorex.common.image.ImageLoaderConfig;
import com.elrorex.common.jni.Native;
import com.elrorex.constant.PathConstants;

import java.net.MalformedURLException;

import org.json.JSONObject;
import org.piwik.sdk.Piwik;
import org.piwik.sdk.Tracker;

/**
 * 应用入口类
 */
public class KPMApplication extends MobApplication {
    public static int screenWidth;  //屏幕宽度
    public static int screenHeight; //屏幕高度
    public static ImageLoader imageLoader;//图片加载器
    public static float density;    //显示密度
    public static String trackerSiteId;//Piwik追踪地址
    public static JSONObject appConfig;

    public static String appId;
    public static String qqId = null;   //QQ的ID
    public static String wxId = null;   //微信的ID
    public static String wxKey = null;  //微信Key
    public static String extraKey = null;

    private Tracker tracker;

    private Handler handler;

    /**
     * 得到Piwik统计追踪器
     * @return 追踪器,创建失败时为null
     */
    public synchronized Tracker getTracker() {
        // Once created, the tracker is reused; if creation fails the field stays null and the next
        // call tries again.
        if (tracker != null) return tracker;
        // A trackerSiteId assigned before the first call is used as is.
        if (trackerSiteId == null) {
            trackerSiteId = Native.c();
        }
        try {
            tracker = Piwik.getInstance(this).newTracker(trackerSiteId, 1);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tracker;
    }

    /**
     * 配置屏幕相关参数及图片加载器
     */
    public void initScreenAndConfig() {
        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Values are in physical pixels, for example 1080 by 1920, and are read once at startup.
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
        wxId = Native.wxid();
        wxKey = Native.wxkey();
        density = dm.density;
        // The loader must be initialized before ImageLoader.getInstance is used for loading.
        ImageLoaderConfig.initImageLoader(getApplicationContext(), PathConstants.imagePath, ImageLoaderConfig.initDisplayOptions(0));
        imageLoader = ImageLoader.getInstance();

        qqId = Native.qqid();
    }

    /**
     * 配置推送服务
     */
    public void initPush() {
        MobSDK.init(this);

        //设置别名: 登录用户的手机号, 推送只到这个用户
        MobPush.setAlias(getSharedPreferences("SPFN_GLOBLE", MODE_PRIVATE).getString("SPFK_MOBILE", ""));
        //显示角标
        MobPush.setShowBadge(true);
        //回调方式添加接收对象,获取regisId
        MobPush.getRegistrationId(new RegistrationIdCallback(this));
        //事件回调和自定义消息事件回调
        MobPush.addPushReceiver(new MobPushEventReceiver(this));

        // Messages with what equal to 1 sent to this handler are printed by DebugMessageCallback.
        handler = new Handler(new DebugMessageCallback(this));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Screen and config setup runs before push setup.
        initScreenAndConfig();
        initPush();
    }
}
