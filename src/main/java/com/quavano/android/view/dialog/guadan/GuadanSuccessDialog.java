/*
 * Shows the gid with a label and offers two ways to move on. Both buttons close the dialog, finish
 * the ConfirmShopListActivity that showed it and clear the shared selection in
 * BaseApplication.getSelectedMaps(). Then the right button opens ShopConsumptionActivity and the
 * close button opens GuadanListActivity.
 */
package com.quavano.android.view.dialog.guadan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.quavano.android.R;
import com.quavano.android.activity.operation.consumption.guadan.GuadanListActivity;
import com.quavano.android.activity.operation.consumption.shops.ConfirmShopListActivity;
import com.quavano.android.activity.operation.consumption.shops.ShopConsumptionActivity;
import com.quavano.android.base.BaseApplication;

public class GuadanSuccessDialog extends BaseDialog<GuadanSuccessDialog> {
    private TextView idTvContent;
    private TextView idTvCardNo;
    TextView idTvRight;
    private TextView idTvClose;
    private Context context;
    private String gid;

    /**
     * context must be the ConfirmShopListActivity itself, since both buttons cast it to that
     * class; any other context makes the click throw ClassCastException.
     */
    public GuadanSuccessDialog(Context context, String gid) {
        super(context);
        this.context = context;
        this.gid = gid;
    }

    @Override
    public View onCreateView() {
        widthScale(0);
        View inflate = View.inflate(mContext, R.layout.dialog_guadan_success, null);
        idTvRight = (TextView) inflate.findViewById(R.id.id_tv_right);
        idTvCardNo = (TextView) inflate.findViewById(R.id.id_tv_order_no);
        idTvClose = (TextView) inflate.findViewById(R.id.id_tv_close);
        idTvCardNo.setText("挂单号：" + gid);

        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#f8f9fa"), dp2px(10)));
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

        idTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss comes first so the dialog is not left on the finishing activity's
                // window. The selection is cleared before the next screen starts, so that screen
                // sees an empty map.
                dismiss();
                ((ConfirmShopListActivity) context).finish();
                BaseApplication.getSelectedMaps().clear();
                context.startActivity(new Intent(context, ShopConsumptionActivity.class));
            }
        });

        idTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps in the same order as the right button; only the target screen
                // differs.
                dismiss();
                ((ConfirmShopListActivity) context).finish();
                BaseApplication.getSelectedMaps().clear();
                context.startActivity(new Intent(context, GuadanListActivity.class));
            }
        });

    }
}
