/* Stand-in for com.zhy:base-adapter (abslistview, not served here): only the members this app calls. */
package com.zhy.adapter.abslistview.base;

import com.zhy.adapter.abslistview.ViewHolder;

/**
 * One row type of a {@link com.zhy.adapter.abslistview.MultiItemTypeAdapter}: the layout it
 * inflates, the items it takes, and how it fills a row.
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
