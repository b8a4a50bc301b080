/*
 * Binds GuadanFragment's three view fields to the views with matching ids in the inflated root,
 * and clears them on unbind. Each lookup is required, so a missing id or a view of another type
 * fails at bind time. unbind nulls the fields and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.quavano.android.fragment.guadan;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.classic.common.MultipleStatusView;
import com.quavano.android.R;

public class GuadanFragment_ViewBinding implements Unbinder {
    private GuadanFragment target;

    public GuadanFragment_ViewBinding(GuadanFragment target, View source) {
        this.target = target;

        target.idListView = Utils.findRequiredViewAsType(source, R.id.id_listView, "field 'idListView'", ListView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", BGARefreshLayout.class);
        target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
    }

    @Override
    public void unbind() {
        GuadanFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.idListView = null;
        target.contentView = null;
        target.idMultipleStatusView = null;
    }
}
