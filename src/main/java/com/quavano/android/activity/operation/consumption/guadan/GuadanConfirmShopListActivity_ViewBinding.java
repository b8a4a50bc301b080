/*
 * Binds each of the six @BindView fields of GuadanConfirmShopListActivity to its view by id under
 * a root view, and sets them all back to null on unbind.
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

public class GuadanConfirmShopListActivity_ViewBinding implements Unbinder {
    private GuadanConfirmShopListActivity target;

    public GuadanConfirmShopListActivity_ViewBinding(GuadanConfirmShopListActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set, as onCreate does before calling ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public GuadanConfirmShopListActivity_ViewBinding(GuadanConfirmShopListActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when the id is missing or the view
        // has another type.
        target.idListview = Utils.findRequiredViewAsType(source, R.id.id_listview, "field 'idListview'", ListView.class);
        target.idTvAllPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_all_price, "field 'idTvAllPrice'", TextView.class);
        target.idTvGuadan = Utils.findRequiredViewAsType(source, R.id.id_tv_guadan, "field 'idTvGuadan'", TextView.class);
        target.idTvCheckout = Utils.findRequiredViewAsType(source, R.id.id_tv_checkout, "field 'idTvCheckout'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
        target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
    }

    @Override
    public void unbind() {
        GuadanConfirmShopListActivity target = this.target;
        // Nulling target first makes a second unbind throw instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields are null, which its network callbacks check
        // before touching the status view.
        target.idListview = null;
        target.idTvAllPrice = null;
        target.idTvGuadan = null;
        target.idTvCheckout = null;
        target.contentView = null;
        target.idMultipleStatusView = null;
    }
}
