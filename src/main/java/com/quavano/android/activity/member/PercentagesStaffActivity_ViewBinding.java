/*
 * Binds the staff list and status view of a PercentagesStaffActivity, searching the window's decor
 * view unless another root is given. unbind clears both fields, and a second unbind throws
 * IllegalStateException.
 */
package com.quavano.android.activity.member;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.quavano.android.R;

public class PercentagesStaffActivity_ViewBinding implements Unbinder {
    private PercentagesStaffActivity target;

    public PercentagesStaffActivity_ViewBinding(PercentagesStaffActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PercentagesStaffActivity_ViewBinding(PercentagesStaffActivity target, View source) {
        this.target = target;

        // Both views are required: a missing id, or a view of another type, throws an error that
        // names the field.
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", ListView.class);
        target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
    }

    @Override
    public void unbind() {
        PercentagesStaffActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.contentView = null;
        target.idMultipleStatusView = null;
    }
}
