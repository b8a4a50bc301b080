/*
 * Binds ShopGuadanActivity's ten layout views into its fields from a given root view and fails if
 * any id is missing. unbind clears them again and may run only once. No click listeners are
 * attached here; the activity sets its own in initClick.
 */
package com.quavano.android.activity.operation.consumption.guadan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.quavano.android.R;

public class ShopGuadanActivity_ViewBinding implements Unbinder {
    private ShopGuadanActivity target;

    /**
     * Uses the window's decor view as the root, so setContentView must come before binding, as
     * onCreate does.
     */
    public ShopGuadanActivity_ViewBinding(ShopGuadanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShopGuadanActivity_ViewBinding(ShopGuadanActivity target, View source) {
        this.target = target;

        target.idTvTime = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'idTvTime'", TextView.class);
        target.idTvPerson = Utils.findRequiredViewAsType(source, R.id.id_tv_person, "field 'idTvPerson'", TextView.class);
        target.idTvMoney = Utils.findRequiredViewAsType(source, R.id.id_tv_money, "field 'idTvMoney'", TextView.class);
        target.idTvRemarks = Utils.findRequiredViewAsType(source, R.id.id_tv_remarks, "field 'idTvRemarks'", TextView.class);
        target.idListview = Utils.findRequiredViewAsType(source, R.id.id_listview, "field 'idListview'", ListView.class);
        target.idBtnOrder = Utils.findRequiredViewAsType(source, R.id.id_btn_order, "field 'idBtnOrder'", TextView.class);
        target.idBtnCheckout = Utils.findRequiredViewAsType(source, R.id.id_btn_checkout, "field 'idBtnCheckout'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
        // The status view is looked up and type-checked like the others, so the layout must hold a
        // MultipleStatusView under this id.
        target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
        target.idTvRemarksUpdate = Utils.findRequiredViewAsType(source, R.id.id_tv_remarks_update, "field 'idTvRemarksUpdate'", TextView.class);
    }

    @Override
    public void unbind() {
        ShopGuadanActivity target = this.target;
        // A second call throws because the first call already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's bound fields are null, which the null checks in its network
        // callbacks allow for.
        target.idTvTime = null;
        target.idTvPerson = null;
        target.idTvMoney = null;
        target.idTvRemarks = null;
        target.idListview = null;
        target.idBtnOrder = null;
        target.idBtnCheckout = null;
        target.contentView = null;
        target.idMultipleStatusView = null;
        target.idTvRemarksUpdate = null;
    }
}
