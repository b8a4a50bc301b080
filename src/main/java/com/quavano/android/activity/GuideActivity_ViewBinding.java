/*
 * Fills GuideActivity's four annotated view fields from a root view and sends next-button clicks
 * to onViewClicked. The constructor throws when a required view is missing or has the wrong type.
 * The button is also kept in idBtnNextView so that unbind can detach its listener. unbind clears
 * the fields and the listener, and a second call throws.
 */
package com.quavano.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavano.android.R;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    private View idBtnNextView;

    public GuideActivity_ViewBinding(GuideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GuideActivity_ViewBinding(final GuideActivity target, View source) {
        this.target = target;
        target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", ViewPager.class);
        target.llIndexContainer = Utils.findRequiredViewAsType(source, R.id.ll_index_container, "field 'llIndexContainer'", LinearLayout.class);
        target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
        // The button is looked up once as a plain View and stored, then cast. The message names
        // both the field and the method because both depend on this view.
        target.idBtnNext = Utils.castView(idBtnNextView = Utils.findRequiredView(source, R.id.id_btn_next, "field 'idBtnNext' and method 'onViewClicked'"), R.id.id_btn_next, "field 'idBtnNext'", Button.class);
        // The debouncing listener ignores clicks that arrive in quick succession, so onViewClicked
        // does not start the login screen twice.
        idBtnNextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        GuideActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.vpBanner = null;
        target.llIndexContainer = null;
        target.rlBanner = null;
        target.idBtnNext = null;

        // Detaching the listener drops its reference to the activity held through target.
        idBtnNextView.setOnClickListener(null);
        idBtnNextView = null;
    }
}
