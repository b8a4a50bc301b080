/*
 * Edits or deletes an existing shop category in a plain Android dialog built from a theme.
 * onCreate loads the layout, prefills the name field with the cursor at its end, opens the
 * keyboard, and then wires the buttons. Saving posts the category id, parent id and new name to
 * the same save endpoint the add dialogs use, chosen by the shop type. Deleting hands this dialog
 * to a confirmation dialog. A successful save posts two TypeEvents on the EventBus.
 */
package com.quavano.android.view.dialog.shop;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.fenlaza.util.StringUtils;
import com.github.fenlaza.util.ToastUtils;
import com.quavano.android.R;
import com.quavano.android.constants.Api;
import com.quavano.android.model.Event;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class ShopTypeUpdateDialog1 extends Dialog {

    private Context context;
    private ImageView idImgClose;
    private TextView idTvSave;
    private EditText idEdtTypeName;
    private TextView idTvDel;

    /**
     * Identifies the category being edited; it is sent with a save and passed on to the delete
     * confirmation.
     */
    private String id;
    private String goods_category_name;
    private String type;
    private String parent_id;

    public ShopTypeUpdateDialog1(Context context, int themeResId, String id, String goods_category_name, String parent_id, String type) {
        super(context, themeResId);
        this.context = context;
        this.id = id;
        this.parent_id = parent_id;
        this.goods_category_name = goods_category_name;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_type_update);
        idImgClose = (ImageView) findViewById(R.id.id_img_close);
        idTvSave = (TextView) findViewById(R.id.id_tv_save);
        idTvDel = (TextView) findViewById(R.id.id_tv_del);
        idEdtTypeName = (EditText) findViewById(R.id.id_edt_type_name);
        idEdtTypeName.setText(goods_category_name);
        // Places the cursor after the prefilled text so typing appends to the current name.
        idEdtTypeName.setSelection(goods_category_name.length());
        Utils.autoShowKeyboard(idEdtTypeName);
        // Listeners are attached only after all four views are found above.
        initClick();
    }

    private void initClick() {
        idImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        idTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank name, or a type other than "PT_SHOP" or "TIME_SHOP", sends nothing.
                if (!StringUtils.isEmpty(idEdtTypeName.getText().toString())) {
                    if (type.equals("PT_SHOP")) {
                        upDateType(Api.PT_SHOP_TYPE_SAVE);
                    } else if (type.equals("TIME_SHOP")) {
                        upDateType(Api.TIME_SHOP_TYPE_SAVE);
                    }
                }
            }
        });

        idTvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this dialog, with the id and type, to the confirmation dialog; the update
                // dialog stays open meanwhile.
                new ShopTypeDelConfirmDialog1(context, id, type, ShopTypeUpdateDialog1.this).show();
            }
        });
    }

    private void upDateType(String url) {
        HttpRequest.postUrl(url)
                .addParams("id", id)
                .addParams("parent_id", parent_id)
                .addParams("goods_category_name", idEdtTypeName.getText().toString())
                .addParams("status", "1")
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String s) {
                        if (Utils.checkCode(context, s)) {
                            EventBus.getDefault().post(new Event.TypeEvent(1, true));
                            EventBus.getDefault().post(new Event.TypeEvent(2, true));
                        }
                        // Closes after any reply; only a network error leaves it open, with a
                        // toast about the failed change.
                        dismiss();
                    }

                    @Override
                    public void onError(Exception e) {
                        ToastUtils.showToast(context, "修改分类失败");
                    }
                });
    }
}
