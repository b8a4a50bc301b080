/*
 * Connects each annotated view field of PtShopPandianActivity to its view in the layout, and
 * releases those fields later. The one-argument constructor searches the activity's window decor
 * view. Each lookup uses findRequiredViewAsType, which fails with the quoted field description
 * when an id is missing or has the wrong view type. unbind nulls every field and drops the target,
 * so a second call throws IllegalStateException.
 */
package com.quavano.android.activity.shop;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavano.android.R;

public class PtShopPandianActivity_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind. It becomes null once unbind has run.
     */
    private PtShopPandianActivity target;

    public PtShopPandianActivity_ViewBinding(PtShopPandianActivity target) {
        // Uses the decor view as the search root, so the content view must already be set.
        // onCreate binds right after setContentView for this reason.
        this(target, target.getWindow().getDecorView());
    }

    public PtShopPandianActivity_ViewBinding(PtShopPandianActivity target, View source) {
        this.target = target;

        // Each field is looked up independently, so the order does not matter. A missing id stops
        // binding at that line with an error naming the field.
        target.idShopImg = Utils.findRequiredViewAsType(source, R.id.id_shop_img, "field 'idShopImg'", ImageView.class);
        target.idTvShopName = Utils.findRequiredViewAsType(source, R.id.id_tv_shop_name, "field 'idTvShopName'", TextView.class);
        target.idTvShopType = Utils.findRequiredViewAsType(source, R.id.id_tv_shop_type, "field 'idTvShopType'", TextView.class);
        target.idTvShopNum = Utils.findRequiredViewAsType(source, R.id.id_tv_shop_num, "field 'idTvShopNum'", TextView.class);
        target.lineadd = Utils.findRequiredViewAsType(source, R.id.line_add, "field 'lineadd'", LinearLayout.class);
        target.lineout = Utils.findRequiredViewAsType(source, R.id.line_out, "field 'lineout'", LinearLayout.class);
        target.linechange = Utils.findRequiredViewAsType(source, R.id.line_change, "field 'linechange'", LinearLayout.class);
        target.idETRKnum = Utils.findRequiredViewAsType(source, R.id.id_tv_ruku_num, "field 'idETRKnum'", EditText.class);
        target.idETRKmoney = Utils.findRequiredViewAsType(source, R.id.id_tv_ruku_money, "field 'idETRKmoney'", EditText.class);
        target.idTVRKtime = Utils.findRequiredViewAsType(source, R.id.id_ruku_time, "field 'idTVRKtime'", TextView.class);
        target.idETRKremark = Utils.findRequiredViewAsType(source, R.id.id_tv_ruku_remark, "field 'idETRKremark'", EditText.class);
        target.idETCKnum = Utils.findRequiredViewAsType(source, R.id.id_tv_chuku_num, "field 'idETCKnum'", EditText.class);
        target.idETCKmoney = Utils.findRequiredViewAsType(source, R.id.id_tv_chuku_money, "field 'idETCKmoney'", EditText.class);
        target.idTVCKtime = Utils.findRequiredViewAsType(source, R.id.id_chuku_time, "field 'idTVCKtime'", TextView.class);
        target.idETCKremark = Utils.findRequiredViewAsType(source, R.id.id_tv_chuku_remark, "field 'idETCKremark'", EditText.class);
        target.idTVCKtype = Utils.findRequiredViewAsType(source, R.id.id_chuku_type, "field 'idTVCKtype'", TextView.class);
        target.idETCHANGEnum = Utils.findRequiredViewAsType(source, R.id.id_tv_change_num, "field 'idETCHANGEnum'", EditText.class);
        target.idETCHANGEremark = Utils.findRequiredViewAsType(source, R.id.id_tv_change_remark, "field 'idETCHANGEremark'", EditText.class);
        target.idBTNright = Utils.findRequiredViewAsType(source, R.id.id_btn_right, "field 'idBTNright'", Button.class);
    }

    @Override
    public void unbind() {
        PtShopPandianActivity target = this.target;
        // Guards against a double unbind. It runs before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so a failure partway through still counts as
        // unbound.
        this.target = null;

        // Nulling the fields releases the views along with the activity. Later code must not read
        // them after unbind.
        target.idShopImg = null;
        target.idTvShopName = null;
        target.idTvShopType = null;
        target.idTvShopNum = null;
        target.lineadd = null;
        target.lineout = null;
        target.linechange = null;
        target.idETRKnum = null;
        target.idETRKmoney = null;
        target.idTVRKtime = null;
        target.idETRKremark = null;
        target.idETCKnum = null;
        target.idETCKmoney = null;
        target.idTVCKtime = null;
        target.idETCKremark = null;
        target.idTVCKtype = null;
        target.idETCHANGEnum = null;
        target.idETCHANGEremark = null;
        target.idBTNright = null;
    }
}
