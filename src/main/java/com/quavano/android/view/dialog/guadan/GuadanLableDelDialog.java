/*
 * Confirms deleting a label by id. onCreateView inflates a shared confirm layout and writes the
 * warning text into it, setUiBeforShow wires the cancel and delete buttons, and initHttp posts the
 * id to Api.GUADAN_DEL_LABLE. On an accepted reply the SimpleInterface callback runs and the
 * dialog closes.
 */
package com.quavano.android.view.dialog.guadan;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.quavano.android.R;
import com.quavano.android.constants.Api;
import com.quavano.android.interfaces.SimpleInterface;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.Utils;

public class GuadanLableDelDialog extends BaseDialog<GuadanLableDelDialog> {

    TextView idTvDel;
    TextView idTvClose;
    private ImageView idImgClose;
    private TextView idEdtTypeName;
    private String type;
    private Context context;
    private SimpleInterface simpleInterface;
    private String id;

    /**
     * id is the label to delete and is sent as given; the caller's SimpleInterface is told only
     * after the server accepts.
     */
    public GuadanLableDelDialog(Context context, SimpleInterface simpleInterface, String id) {
        super(context);
        this.context = context;
        this.simpleInterface = simpleInterface;
        this.id = id;
    }

    @Override
    public View onCreateView() {
        widthScale(0);
        View inflate = View.inflate(mContext, R.layout.dialog_del_confirm, null);
        idTvDel = (TextView) inflate.findViewById(R.id.id_tv_del);
        idTvClose = (TextView) inflate.findViewById(R.id.id_tv_close);
        idImgClose = (ImageView) inflate.findViewById(R.id.id_img_close);
        // Looked up as a TextView and used only to show the fixed warning message.
        idEdtTypeName = (TextView) inflate.findViewById(R.id.id_edt_type_name);

        idEdtTypeName.setText("请确认删除，删除后数据不可恢复！");

        // Uses the same rounded light-grey background with 10 dp corners as the other BaseDialog
        // dialogs here.
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#f8f9fa"), dp2px(10)));
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        idTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        idTvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete sends the request at once; the dialog stays up until the reply decides
                // whether it closes.
                initHttp();
            }
        });
    }

    private void initHttp() {
        HttpRequest.postUrl(Api.GUADAN_DEL_LABLE)
                .addParams("id", id)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        // A rejected reply leaves the dialog open and skips nothing(), so the
                        // caller is not notified.
                        if (Utils.checkCode(mContext, response)) {
                            simpleInterface.nothing();
                            dismiss();
                        }
                    }

                    // Network errors are reported to the user; the dialog stays open.
                    @Override
                    public void onError(Exception e) {
                        Toast.makeText(mContext, "删除失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
