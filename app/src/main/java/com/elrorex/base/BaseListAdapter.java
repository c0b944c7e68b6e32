/*
 * Base list adapter that keeps the given list by reference together with the activity's inflater.
 * The count and items come straight from the list, the position serves as the id, and getView is
 * left to subclasses.
 */
package com.elrorex.base;

import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * adapter基类
 *
 * @see android.widget.BaseAdapter
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    public List<T> items;  //数据集
    public BaseActivity activity; //父级activity

    protected LayoutInflater inflater;

    /**
     * 构造函数
     *
     * @param activity 父级activity
     * @param items    数据集
     */
    public BaseListAdapter(BaseActivity activity, List<T> items) {
        this.activity = activity;
        this.items = items;
        inflater = activity.getLayoutInflater();
    }

    @Override
    public int getCount() {
        // items must be non-null; changes to the list show up once the adapter is notified.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
