/*
 * Binds the views of the ShopConsumptionActivity layout to the activity's fields, and routes
 * clicks on the search text and the QR layout to its onViewClicked method. The constructor finds
 * each view by resource id with Butter Knife helpers, which throw if a required view is missing.
 * It keeps the two clickable views so that unbind can detach their listeners. unbind clears every
 * bound field on the target along with those listeners, and a second call throws.
 */
package com.quavano.android.activity.operation.consumption.shops;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavano.android.R;

public class ShopConsumptionActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that is how a repeated unbind is
     * detected.
     */
    private ShopConsumptionActivity target;

    /**
     * The two clickable views are held here so that unbind can remove their listeners after the
     * activity fields are cleared.
     */
    private View view7f0900cb;
    private View view7f090125;

    public ShopConsumptionActivity_ViewBinding(ShopConsumptionActivity activity) {
        // Uses the window's decor view as the root, so lookups search the activity's whole view
        // tree. The content view must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    public ShopConsumptionActivity_ViewBinding(final ShopConsumptionActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the error message thrown when the id is not found
        // under source.
        view = Utils.findRequiredView(source, R.id.id_edt_search, "field 'idEdtSearch' and method 'onViewClicked'");
        target.idEdtSearch = Utils.castView(view, R.id.id_edt_search, "field 'idEdtSearch'", TextView.class);
        view7f0900cb = view;
        // Both clickable views share one handler, onViewClicked, which has to tell them apart by
        // the view it is passed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_llayout_qr, "field 'idLlayoutQr' and method 'onViewClicked'");
        target.idLlayoutQr = Utils.castView(view, R.id.id_llayout_qr, "field 'idLlayoutQr'", LinearLayout.class);
        view7f090125 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining views get no listeners. findRequiredViewAsType looks up and casts in one
        // step, and throws if the view is missing or of another type.
        target.idRbtn1 = Utils.findRequiredViewAsType(source, R.id.id_rbtn_1, "field 'idRbtn1'", RadioButton.class);
        target.idRbtn2 = Utils.findRequiredViewAsType(source, R.id.id_rbtn_2, "field 'idRbtn2'", RadioButton.class);
        target.idGroup = Utils.findRequiredViewAsType(source, R.id.id_group, "field 'idGroup'", RadioGroup.class);
        target.idShopContainer = Utils.findRequiredViewAsType(source, R.id.id_shop_container, "field 'idShopContainer'", FrameLayout.class);
        target.idShopLlayout = Utils.findRequiredViewAsType(source, R.id.id_shop_llayout, "field 'idShopLlayout'", LinearLayout.class);
        // idView1 and idView2 are kept as plain View, so no cast is made.
        target.idView1 = Utils.findRequiredView(source, R.id.id_view1, "field 'idView1'");
        target.idView2 = Utils.findRequiredView(source, R.id.id_view2, "field 'idView2'");
    }

    @Override
    public void unbind() {
        ShopConsumptionActivity target = this.target;
        // A repeated unbind fails here instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.idEdtSearch = null;
        target.idLlayoutQr = null;
        target.idRbtn1 = null;
        target.idRbtn2 = null;
        target.idGroup = null;
        target.idShopContainer = null;
        target.idShopLlayout = null;
        target.idView1 = null;
        target.idView2 = null;

        // The listeners are removed last so that the held views no longer reference the anonymous
        // listeners, which capture target.
        view7f0900cb.setOnClickListener(null);
        view7f0900cb = null;
        view7f090125.setOnClickListener(null);
        view7f090125 = null;
    }
}
