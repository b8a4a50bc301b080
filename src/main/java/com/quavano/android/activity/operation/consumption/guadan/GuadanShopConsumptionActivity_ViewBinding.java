/*
 * Wires the views of GuadanShopConsumptionActivity's layout into that activity's fields and sends
 * clicks on the search box and the QR layout to its onViewClicked method. The constructor looks up
 * each id under the given root view and fails on any id the layout lacks. It keeps the two
 * clickable views so that unbind can detach their listeners. unbind then clears every bound field
 * and may run only once.
 */
package com.quavano.android.activity.operation.consumption.guadan;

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

public class GuadanShopConsumptionActivity_ViewBinding implements Unbinder {
    private GuadanShopConsumptionActivity target;
    
    private View idEdtSearchClickView;
    
    private View idLlayoutQrClickView;
    
    /**
     * Binds against the window's decor view, so the activity's content view must already be set
     * before this runs.
     */
    public GuadanShopConsumptionActivity_ViewBinding(GuadanShopConsumptionActivity target) {
        this(target, target.getWindow().getDecorView());
    
    }
    
    public GuadanShopConsumptionActivity_ViewBinding(final GuadanShopConsumptionActivity target, View source) {
        this.target = target;
        
        View view;
        // A required lookup throws if the layout has no view with this id; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.id_edt_search, "field 'idEdtSearch' and method 'onViewClicked'");
        target.idEdtSearch = Utils.castView(view, R.id.id_edt_search, "field 'idEdtSearch'", TextView.class);
        idEdtSearchClickView = view;
        // The debouncing listener ignores a second click that arrives in quick succession. Both
        // clickable views share onViewClicked, which gets the clicked view so it can tell them
        // apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_llayout_qr, "field 'idLlayoutQr' and method 'onViewClicked'");
        target.idLlayoutQr = Utils.castView(view, R.id.id_llayout_qr, "field 'idLlayoutQr'", LinearLayout.class);
        idLlayoutQrClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.idRbtn1 = Utils.findRequiredViewAsType(source, R.id.id_rbtn_1, "field 'idRbtn1'", RadioButton.class);
        target.idRbtn2 = Utils.findRequiredViewAsType(source, R.id.id_rbtn_2, "field 'idRbtn2'", RadioButton.class);
        target.idGroup = Utils.findRequiredViewAsType(source, R.id.id_group, "field 'idGroup'", RadioGroup.class);
        target.idShopContainer = Utils.findRequiredViewAsType(source, R.id.id_shop_container, "field 'idShopContainer'", FrameLayout.class);
        target.idShopLlayout = Utils.findRequiredViewAsType(source, R.id.id_shop_llayout, "field 'idShopLlayout'", LinearLayout.class);
        // These two are bound as plain View, so any view type with the id fits and no cast check
        // applies.
        target.idView1 = Utils.findRequiredView(source, R.id.id_view1, "field 'idView1'");
        target.idView2 = Utils.findRequiredView(source, R.id.id_view2, "field 'idView2'");
    }
    
    @Override
    public void unbind() {
        GuadanShopConsumptionActivity target = this.target;
        // A second unbind call fails here, because the first call already set the target to null.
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
        
        // Removing the listeners drops the anonymous listeners' hold on the target activity.
        idEdtSearchClickView.setOnClickListener(null);
        idEdtSearchClickView = null;
        idLlayoutQrClickView.setOnClickListener(null);
        idLlayoutQrClickView = null;
    }
}
