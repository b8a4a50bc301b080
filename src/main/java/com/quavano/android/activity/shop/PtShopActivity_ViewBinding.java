/*
 * Connects the views of a PtShopActivity screen to the activity's fields and sends clicks from
 * seven of those views to the activity's single onViewClicked(View) handler. The constructor finds
 * each view by id under a root view, checks its type and stores it on the activity. It keeps the
 * clickable views in its own fields so unbind can later detach their listeners. Build one instance
 * per screen and call unbind once; after that the activity's view fields are null and a second
 * unbind throws.
 */
package com.quavano.android.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.quavano.android.R;

/**
 * Implements Unbinder so the owner can release every view reference and click listener through one
 * unbind call.
 */
public class PtShopActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null value marks the bindings as cleared and makes
     * a second unbind fail.
     */
    private PtShopActivity target;

    /**
     * Each of these seven fields holds a view that got a click listener, so unbind can remove it;
     * three of them are kept nowhere else.
     */
    private View view7f090320;
    private View view7f090325;
    private View view7f090162;
    private View view7f090111;
    private View view7f09008d;
    private View view7f09008e;
    private View view7f090085;

    /**
     * Uses the window's decor view as the root, so the lookups search the whole activity window;
     * the layout must already be set, or the required lookups throw.
     */
    public PtShopActivity_ViewBinding(PtShopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The order of lookups only changes which missing view is reported first, because the first
     * lookup that fails throws and stops the rest.
     */
    public PtShopActivity_ViewBinding(final PtShopActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if no view with this id exists under
        // source; the quoted text names the field and method in that message.
        view = Utils.findRequiredView(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView, so a layout change of this view's
        // type fails here rather than later.
        target.titlebarIvLeft = Utils.castView(view, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
        view7f090320 = view;
        // The debouncing listener ignores a second click that arrives before the first one
        // finishes, so a double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every listener calls the same handler with the clicked view, so the handler must
                // tell the sources apart itself.
                target.onViewClicked(clicked);
            }
        });
        // Views with no click handler use findRequiredViewAsType, which does the lookup and the
        // type check in one call.
        target.titlebarTvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_left, "field 'titlebarTvLeft'", TextView.class);
        target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
        target.titlebarIvRight2 = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right_2, "field 'titlebarIvRight2'", ImageView.class);
        target.titlebarIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.titlebar_tv_right, "field 'titlebarTvRight' and method 'onViewClicked'");
        target.titlebarTvRight = Utils.castView(view, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
        view7f090325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views bound as plain View need no cast, so the untyped lookup is enough.
        target.idViewUnderline = Utils.findRequiredView(source, R.id.id_view_underline, "field 'idViewUnderline'");
        target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.id_shop_img, "field 'idShopImg' and method 'onViewClicked'");
        target.idShopImg = Utils.castView(view, R.id.id_shop_img, "field 'idShopImg'", ImageView.class);
        view7f090162 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.idTvShopName = Utils.findRequiredViewAsType(source, R.id.id_tv_shop_name, "field 'idTvShopName'", TextView.class);
        target.idTvShopType = Utils.findRequiredViewAsType(source, R.id.id_tv_shop_type, "field 'idTvShopType'", TextView.class);
        target.idTvShopNum = Utils.findRequiredViewAsType(source, R.id.id_tv_shop_num, "field 'idTvShopNum'", TextView.class);
        target.idTvAbbreviationLeft = Utils.findRequiredViewAsType(source, R.id.id_tv_abbreviation_left, "field 'idTvAbbreviationLeft'", TextView.class);
        target.idTvAbbreviation = Utils.findRequiredViewAsType(source, R.id.id_tv_abbreviation, "field 'idTvAbbreviation'", TextView.class);
        target.idTvCompanyLeft = Utils.findRequiredViewAsType(source, R.id.id_tv_company_left, "field 'idTvCompanyLeft'", TextView.class);
        target.idTvCompany = Utils.findRequiredViewAsType(source, R.id.id_tv_company, "field 'idTvCompany'", TextView.class);
        target.idLlayoutDiy = Utils.findRequiredViewAsType(source, R.id.id_llayout_diy, "field 'idLlayoutDiy'", LinearLayout.class);
        target.idTvSellPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_sell_price, "field 'idTvSellPrice'", TextView.class);
        target.idTvPurchasePrice = Utils.findRequiredViewAsType(source, R.id.id_tv_purchase_price, "field 'idTvPurchasePrice'", TextView.class);
        target.idLlayoutPurchase = Utils.findRequiredViewAsType(source, R.id.id_llayout_purchase, "field 'idLlayoutPurchase'", LinearLayout.class);
        target.idViewPurchase = Utils.findRequiredView(source, R.id.id_view_purchase, "field 'idViewPurchase'");
        target.idTvKucun = Utils.findRequiredViewAsType(source, R.id.id_tv_kucun, "field 'idTvKucun'", TextView.class);
        target.idLlayoutStock = Utils.findRequiredViewAsType(source, R.id.id_llayout_stock, "field 'idLlayoutStock'", LinearLayout.class);
        target.idViewKucun = Utils.findRequiredView(source, R.id.id_view_kucun, "field 'idViewKucun'");
        target.idTvWarning = Utils.findRequiredViewAsType(source, R.id.id_tv_warning, "field 'idTvWarning'", TextView.class);
        target.idLlayoutWarning = Utils.findRequiredViewAsType(source, R.id.id_llayout_warning, "field 'idLlayoutWarning'", LinearLayout.class);
        target.idViewWarning = Utils.findRequiredView(source, R.id.id_view_warning, "field 'idViewWarning'");
        target.idTvCommission = Utils.findRequiredViewAsType(source, R.id.id_tv_commission, "field 'idTvCommission'", TextView.class);
        target.idLlayoutCommission = Utils.findRequiredViewAsType(source, R.id.id_llayout_commission, "field 'idLlayoutCommission'", LinearLayout.class);
        target.idTvRemarks = Utils.findRequiredViewAsType(source, R.id.id_tv_remarks, "field 'idTvRemarks'", TextView.class);
        target.idLlayoutRemark = Utils.findRequiredViewAsType(source, R.id.id_llayout_remark, "field 'idLlayoutRemark'", LinearLayout.class);
        target.idViewRemark = Utils.findRequiredView(source, R.id.id_view_remark, "field 'idViewRemark'");
        view = Utils.findRequiredView(source, R.id.id_llayout_del, "field 'idLlayoutDel' and method 'onViewClicked'");
        // This view is bound as a TextView, so the view at this id in the layout must be a
        // TextView or the cast throws.
        target.idLlayoutDel = Utils.castView(view, R.id.id_llayout_del, "field 'idLlayoutDel'", TextView.class);
        view7f090111 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // contentView and idMultipleStatusView are bound with the same required lookup, so both
        // ids must be present in the layout.
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", ScrollView.class);
        target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
        target.lineOut = Utils.findRequiredViewAsType(source, R.id.id_line_out, "field 'lineOut'", LinearLayout.class);
        // This button is not stored on the activity; the quoted text names only the method, and
        // this binding keeps the view only so unbind can clear its listener.
        view = Utils.findRequiredView(source, R.id.id_btn_out, "method 'onViewClicked'");
        view7f09008d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_btn_put, "method 'onViewClicked'");
        view7f09008e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_btn_change, "method 'onViewClicked'");
        view7f090085 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Releases what the constructor set up: the activity's view fields first, then the click
     * listeners.
     */
    @Override
    public void unbind() {
        PtShopActivity target = this.target;
        // A second call finds target already null and throws, so each instance can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field first means a call that fails partway through still counts as
        // unbound.
        this.target = null;

        // Nulling every bound field stops the activity from holding the view tree after unbind;
        // code that reads these fields afterwards gets null.
        target.titlebarIvLeft = null;
        target.titlebarTvLeft = null;
        target.titlebarTv = null;
        target.titlebarIvRight2 = null;
        target.titlebarIvRight = null;
        target.titlebarTvRight = null;
        target.idViewUnderline = null;
        target.rlTitlebar = null;
        target.idShopImg = null;
        target.idTvShopName = null;
        target.idTvShopType = null;
        target.idTvShopNum = null;
        target.idTvAbbreviationLeft = null;
        target.idTvAbbreviation = null;
        target.idTvCompanyLeft = null;
        target.idTvCompany = null;
        target.idLlayoutDiy = null;
        target.idTvSellPrice = null;
        target.idTvPurchasePrice = null;
        target.idLlayoutPurchase = null;
        target.idViewPurchase = null;
        target.idTvKucun = null;
        target.idLlayoutStock = null;
        target.idViewKucun = null;
        target.idTvWarning = null;
        target.idLlayoutWarning = null;
        target.idViewWarning = null;
        target.idTvCommission = null;
        target.idLlayoutCommission = null;
        target.idTvRemarks = null;
        target.idLlayoutRemark = null;
        target.idViewRemark = null;
        target.idLlayoutDel = null;
        target.contentView = null;
        target.idMultipleStatusView = null;
        target.lineOut = null;

        // The anonymous listeners capture target, so removing them stops a view that outlives the
        // activity from keeping it reachable or calling onViewClicked on it.
        view7f090320.setOnClickListener(null);
        view7f090320 = null;
        view7f090325.setOnClickListener(null);
        view7f090325 = null;
        view7f090162.setOnClickListener(null);
        view7f090162 = null;
        view7f090111.setOnClickListener(null);
        view7f090111 = null;
        view7f09008d.setOnClickListener(null);
        view7f09008d = null;
        view7f09008e.setOnClickListener(null);
        view7f09008e = null;
        view7f090085.setOnClickListener(null);
        view7f090085 = null;
    }
}
