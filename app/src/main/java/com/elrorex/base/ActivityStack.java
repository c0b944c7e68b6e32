/*
 * Keeps a process-wide list of BaseActivity instances in push order, with the last entry as the
 * top of the stack. Its methods finish and remove entries to return to a given class, to close one
 * activity, or to clear activities by class. The list is a static field, so every caller shares it
 * whichever instance getInstance hands out. Entries are added only through push, and each removal
 * here also calls finish on the removed activity.
 */
package com.elrorex.base;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * activity堆栈类
 */
public final class ActivityStack{
    private static ActivityStack instance;
    private static List<BaseActivity> activities = new ArrayList<BaseActivity>();

    private ActivityStack(){}

    /**
     * 得到唯一实例
     * @return 唯一实例
     */
    public static ActivityStack getInstance(){
        if(instance == null){
            instance = new ActivityStack();
        }
        return instance;
    }

    /**
     * 结束最顶上的那个Activity
     */
    @Deprecated
    private void back(){
        // The bottom entry is kept: with one entry or none, nothing is finished.
        if(activities.size() > 1){
            BaseActivity activity = activities.get(activities.size() - 1);
            if (activity != null) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * 把新的Activity压入栈
     * @param activity 到压入的activity
     */
    public void push(BaseActivity activity){
        if(activities == null){
            activities = new ArrayList<BaseActivity>();
        }
        activities.add(activity);
    }

    /**
     * 返回到指定的activity,再结束栈顶的activity
     * @param activityClass 指定的activity类型
     */
    public void popToClassAndFinish(Class<? extends BaseActivity> activityClass){
        // For a stack [A, B, C] with target B, popToClass removes C and then back removes B,
        // leaving [A]; when the target is the bottom entry, back finds a single entry and does
        // nothing.
        popToClass(activityClass);
        back();
    }

    /**
     * 返回指定activity,并传递相应的bundle数据
     *
     * @param activityClass 指定的activity类型
     * @param bundle 相关bundle包数据
     * @return 是否返回成功
     */
    public boolean popToClassWithBundle(Class<? extends BaseActivity> activityClass, Bundle bundle){
        if (activities.size() > 0) {
            BaseActivity activity;
            // Classes are matched exactly, never by subclass, and the bottom entry is tested
            // first; both loops stop at index 1, so the bottom activity is never finished.
            if (activities.get(0).getClass() == activityClass) {
                for (int i = activities.size() - 1; i > 0; i--) {
                    activity = activities.get(i);
                    activity.finish();
                    activities.remove(i);
                }
                activities.get(0).extras = bundle;
                return true;
            } else {
                // For [A, B, C, D] with target B, D and C are finished and removed, B receives the
                // bundle and true is returned; with no match every entry above the bottom is
                // removed and false is returned.
                for (int i = activities.size() - 1; i > 0; i--) {
                    activity = activities.get(i);
                    if (activity.getClass() == activityClass) {
                        activity.extras = bundle;
                        return true;
                    } else {
                        activity.finish();
                        activities.remove(i);
                    }
                }
            }
        }
        return false;
    }

    /**
     * 返回到指定的activity,结束其上的activity
     * @param activityClass 指定的activity类型
     * @return 是否跳转成功
     */
    public boolean popToClass(Class<? extends BaseActivity> activityClass){
        // The target's extras are overwritten with null.
        return popToClassWithBundle(activityClass, null);
    }

    /**
     * 返回
     * @param currentActivity 现在的activity
     */
    public void back(BaseActivity currentActivity){
        if(activities.size() > 1){
            // Scans from the top and finishes and removes every entry equal to currentActivity,
            // but only while more than one activity is held.
            for(int i = activities.size() - 1; i >= 0; i--){
                BaseActivity activity = activities.get(i);
                if(activity.equals(currentActivity)){
                    activity.finish();
                    activities.remove(activity);
                }
            }
        }
    }

    /**
     * 结束堆栈中指定类名的所有Activity
     * @param cls 指定的需要取消的Activity类名
     */
    public void finishAllOfClass(Class<? extends BaseActivity> cls) {
        if (activities == null)
            return;
        // Walking downward means a removal never shifts the indices still to be visited; exact
        // class equality leaves subclasses in place.
        for(int i = activities.size() - 1; i >= 0; i--){
            BaseActivity activity = activities.get(i);
            if (activity.getClass().equals(cls)) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }
    /**
     * 结束堆栈中Activity，除去某种类外
     * @param cls 不能取消的Activity类名
     */
    public void finishAllExceptClass(Class<? extends BaseActivity> cls) {
        if (activities == null)
            return;
        for(int i = activities.size() - 1; i >= 0; i--){
            BaseActivity activity = activities.get(i);
            if (!activity.getClass().equals(cls)) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }

    public boolean hasActivity(Class<? extends BaseActivity> targetClass){
        for(BaseActivity activity : activities){
            // Exact class comparison, so an instance of a subclass does not count.
            if(activity.getClass() == targetClass){
                return true;
            }
        }
        return false;
    }

}
