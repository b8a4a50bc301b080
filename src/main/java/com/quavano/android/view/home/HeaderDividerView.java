package com.quavano.android.view.home;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.quavano.android.R;

/**
 * Grey gap between the home headers and the recent orders below them.
 */
public class HeaderDividerView extends AbsHeaderView<String> {

    public HeaderDividerView(Activity activity) {
        super(activity);
    }

    @Override
    protected void getView(String entity, ListView listView) {
        View view = mInflate.inflate(R.layout.header_divider_home, listView, false);
        listView.addHeaderView(view, null, false);
    }
}
