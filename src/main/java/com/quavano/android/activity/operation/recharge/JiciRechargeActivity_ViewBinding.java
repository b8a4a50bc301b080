/*
 * Wires each view field of JiciRechargeActivity to the view with the matching id under a root
 * view, and clears those fields again on unbind. Lookups fail fast if a view is missing or has the
 * wrong type.
 */
package com.quavano.android.activity.operation.recharge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.google.android.material.tabs.TabLayout;
import com.quavano.android.R;

public class JiciRechargeActivity_ViewBinding implements Unbinder {
    private JiciRechargeActivity target;

    public JiciRechargeActivity_ViewBinding(JiciRechargeActivity target) {
        // The single-argument form uses the window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    public JiciRechargeActivity_ViewBinding(JiciRechargeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view cannot be cast, and the
        // message names the field.
        target.idEdtSearch = Utils.findRequiredViewAsType(source, R.id.id_edt_search, "field 'idEdtSearch'", TextView.class);
        target.idLlayoutQr = Utils.findRequiredViewAsType(source, R.id.id_llayout_qr, "field 'idLlayoutQr'", LinearLayout.class);
        target.idListViewLeft = Utils.findRequiredViewAsType(source, R.id.id_listView_left, "field 'idListViewLeft'", ListView.class);
        target.idTabLayout = Utils.findRequiredViewAsType(source, R.id.id_tabLayout, "field 'idTabLayout'", TabLayout.class);
        target.idViewPager = Utils.findRequiredViewAsType(source, R.id.id_viewPager, "field 'idViewPager'", ViewPager.class);
        target.idTvAllPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_all_price, "field 'idTvAllPrice'", TextView.class);
        target.idTvCheckout = Utils.findRequiredViewAsType(source, R.id.id_tv_checkout, "field 'idTvCheckout'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
        target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
        target.idTvBuyNum = Utils.findRequiredViewAsType(source, R.id.id_tv_buy_num, "field 'idTvBuyNum'", TextView.class);
    }

    @Override
    public void unbind() {
        JiciRechargeActivity target = this.target;
        // A second call to unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.idEdtSearch = null;
        target.idLlayoutQr = null;
        target.idListViewLeft = null;
        target.idTabLayout = null;
        target.idViewPager = null;
        target.idTvAllPrice = null;
        target.idTvCheckout = null;
        target.contentView = null;
        target.idMultipleStatusView = null;
        target.idTvBuyNum = null;
    }
}
