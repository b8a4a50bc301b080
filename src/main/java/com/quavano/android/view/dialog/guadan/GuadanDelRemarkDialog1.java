/*
 * Collects a required remark and posts it to Api.CANCLE_GUADAN, along with the gid and group_id
 * passed to the constructor. onCreate binds the views, shows typeName as a heading and hands off
 * to initClick, which wires the close icon and the confirm button. The confirm button checks that
 * the remark is not empty before initHttp runs. On an accepted reply the dialog opens
 * GuadanListActivity and closes itself.
 */
package com.quavano.android.view.dialog.guadan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.fenlaza.util.StringUtils;
import com.quavano.android.R;
import com.quavano.android.activity.operation.consumption.guadan.GuadanListActivity;
import com.quavano.android.constants.Api;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.MyToast;

public class GuadanDelRemarkDialog1 extends Dialog {

    private String gid;
    private String typeName;
    private String group_id;
    private ImageView idImgClose;
    private TextView idTvRigth;
    private EditText idEdtRemark;
    private TextView idEdtTypeName;
    private TextView idTvType;
    private String type;

    /**
     * gid and group_id are sent unchanged in the request; typeName is only displayed.
     */
    public GuadanDelRemarkDialog1(Context context, String gid, String typeName, String group_id) {
        super(context, R.style.dialog);
        this.gid = gid;
        this.typeName = typeName;
        this.group_id = group_id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guadan_del_remark);
        idTvRigth = (TextView) findViewById(R.id.id_tv_right);
        idEdtRemark = (EditText) findViewById(R.id.id_edt_remark);
        idImgClose = (ImageView) findViewById(R.id.id_img_close);
        idTvType = (TextView) findViewById(R.id.id_tv_max_type);
        idTvType.setText(typeName);
        initClick();
    }

    /**
     * Closing with the icon sends nothing; the confirm button is the only path to the request.
     */
    private void initClick() {
        idImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        idTvRigth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty remark stops here with a toast, so no request is sent without one.
                if (StringUtils.isEmpty(idEdtRemark.getText().toString())) {
                    MyToast.showShortToast(getContext(), "备注不能为空");
                    return;
                }
                initHttp();
            }
        });

    }

    /**
     * Reads the remark again while building the request. initHttp is called right after the
     * emptiness check, so the text sent is the text that was checked.
     */
    private void initHttp() {
        HttpRequest.postUrl(Api.CANCLE_GUADAN)
                .addParams("GuadanRemark", idEdtRemark.getText().toString())
                .addParams("gid", gid)
                .addParams("group_id", group_id)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        // Only an accepted reply moves on: the list activity is started from the
                        // dialog's context before dismiss. A rejected reply leaves the dialog open
                        // with its remark intact.
                        if (Utils.checkCode(getContext(), response)) {
                            MyToast.showShortToast(getContext(), "操作成功");
                            getContext().startActivity(new Intent(getContext(), GuadanListActivity.class));
                            dismiss();
                        }
                    }

                    // Errors show a message, and the dialog stays open for
                    // another try.
                    @Override
                    public void onError(Exception e) {
                        MyToast.showShortToast(getContext(), "操作失败，请重试");
                    }
                });
    }
}
