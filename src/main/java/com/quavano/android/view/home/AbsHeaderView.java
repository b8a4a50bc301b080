/*
 * Base for home-list header views. fillView rejects null data or an empty list, keeps the entity,
 * and lets the subclass build and attach the header.
 */
package com.quavano.android.view.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.ListView;

import java.util.List;

/**
 * @Description 首页Headerview抽象父类
 */
public abstract class AbsHeaderView<T> {

    protected Activity mActivity;

    protected T mEntity;

    protected LayoutInflater mInflate;

    public AbsHeaderView(Activity activity) {
        mActivity = activity;
        mInflate = LayoutInflater.from(activity);
    }

    public boolean fillView(T entity, ListView listView) {

        // A false return means no header was added, for example when the list is empty.
        if (entity == null) {
            return false;
        }
        if (entity instanceof List) {
            if (((List) entity).size() == 0) {
                return false;
            }
        }
        // Stored before getView so subclasses can read mEntity.
        mEntity = entity;
        getView(entity, listView);
        return true;
    }

    /**
     * 组装布局
     *
     * @param entity
     * @param mListView
     */
    protected abstract void getView(T entity, ListView mListView);

}
