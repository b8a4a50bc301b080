/*
 * Lets the user write a remark, helped by a row of saved labels, and then, depending on type,
 * either submits the goods as a new order or updates an existing order's remark. The constructor
 * stores its arguments and calls bindEvent, which starts the label request and, once the popup
 * view exists, fills the edit box with the given remark and sets up the label adapter and the
 * confirm button. Tapping a label appends its title to the remark; the last tag is a "+" added
 * locally, which opens GuadanLableActivity instead. On success the popup dismisses itself, after
 * showing GuadanSuccessDialog for a new order or notifying dialogMemberPayInterface for a remark
 * update.
 */
package com.quavano.android.view.popup;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.activity.operation.consumption.guadan.GuadanLableActivity;
import com.quavano.android.constants.Api;
import com.quavano.android.interfaces.DialogMemberPayInterface;
import com.quavano.android.model.SimpleModel;
import com.quavano.android.model.guadan.LableModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.MyToast;
import com.quavano.android.view.dialog.guadan.GuadanSuccessDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ShopGuadanPopup extends BasePopupWindow {

    private View popupView;
    private LayoutInflater mInflater ;

    //流式布局
    private EditText idEdtGuadan;
    private TagFlowLayout idTagFlow;

    private ArrayList<LableModel.DataBean.ListBean> list = new ArrayList<>();
    private TagAdapter<LableModel.DataBean.ListBean> tagAdapter;

    private Activity mContext;

    private String gid;//订单id
    private String remark;//备注
    private String type;//0成单(新,临,挂) , 1修改备注
    private String selected_goods_str;
    /**
     * Blocks a second submit while the order request is pending; both of its callbacks set it back
     * to true.
     */
    private boolean isclick = true;

    private DialogMemberPayInterface dialogMemberPayInterface;

    /**
     * Registers the listener that updateRemark hands the new remark to. It may stay unset, since
     * that call is null-checked.
     */
    public void setmInflater(DialogMemberPayInterface dialogMemberPayInterface) {
        this.dialogMemberPayInterface = dialogMemberPayInterface;
    }

    /**
     * type "0" submits selected_goods_str as a new order and "1" updates the remark of order gid;
     * any other value makes confirm do nothing.
     */
    public ShopGuadanPopup(Activity context,String selected_goods_str, String remark, String type,String gid)
    {
        super(context);
        this.mContext=context;

        this.selected_goods_str = selected_goods_str;
        this.remark = remark;
        this.type = type;
        this.gid = gid;

        bindEvent();
    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.id_img_close);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_shop_guadan, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.id_rlayout_bottom);
    }


    private void bindEvent() {

        mInflater = LayoutInflater.from(mContext);

        // The label request is asynchronous, and its callback calls showTags, which needs the
        // tagAdapter that initAdapter creates below.
        initHttp();

        if (popupView != null) {

            idEdtGuadan = (EditText) popupView.findViewById(R.id.id_edt_guadan);
            idEdtGuadan.setText(""+ remark);
            idEdtGuadan.setSelection(idEdtGuadan.length());
            idTagFlow = (TagFlowLayout) popupView.findViewById(R.id.id_tag_flow_layout);

            initAdapter();

            initClick();

        }
    }

    private void initClick(){
        popupView.findViewById(R.id.id_tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type){
                    case "0":
                        if(isclick) {
                            isclick = false;
                            initGuadan();
                        }
                        break;
                    case "1":
                        updateRemark();
                        break;
                    default:break;

                }
            }
        });
    }

    private void initAdapter() {
        tagAdapter = new TagAdapter<LableModel.DataBean.ListBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, LableModel.DataBean.ListBean materielEntity) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_flow_tv2, idTagFlow,false);
                tv.setText(materielEntity.getTitle());
                return tv;
            }
        };

        idTagFlow.setAdapter(tagAdapter);
        //设置点击事件
        idTagFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // showTags always appends the "+" entry last, so with three saved labels the list
                // holds four and position 3 opens the label screen.
                if(position == list.size()-1) {//点击 +
                    mContext.startActivity(new Intent(mContext, GuadanLableActivity.class));
                    dismiss();
                }else {
                    // Titles are appended with no separator, and the cursor is then moved to the
                    // end.
                    idEdtGuadan.setText(idEdtGuadan.getText().toString()+ list.get(position).getTitle());
                    idEdtGuadan.setSelection(idEdtGuadan.length());
                }
                return true;
            }
        });


    }

    private void initHttp(){

        //获取我的标签
        HttpRequest.postUrl(Api.GUADAN_LABLE_LIST)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        if (Utils.checkCode(mContext,response)) {
                            LableModel lableModel = new Gson().fromJson(response, LableModel.class);
                            showTags(lableModel.getData().getList());
                        }
                    }

                    @Override
                    public void onError(Exception exception) {
                        // A failed request still shows the "+" tag, so labels can be managed. A
                        // response rejected by Utils.checkCode leaves the tags empty.
                        showTags(new ArrayList<LableModel.DataBean.ListBean>());
                        MyToast.showShortToast(mContext,"获取标签失败");
                    }
                });
    }

    private void showTags(List<LableModel.DataBean.ListBean> labels) {
        // The list is refilled in place because tagAdapter wraps this same ArrayList.
        list.clear();
        list.addAll(labels);
        LableModel.DataBean.ListBean bean = new LableModel.DataBean.ListBean();
        bean.setTitle("+");
        list.add(bean);
        tagAdapter.notifyDataChanged();
    }

    private void initGuadan(){
        //挂单
        HttpRequest.postUrl(Api.GUADAN_ORDER_FIRST)
                .addParams("SelectedGoodsStr",selected_goods_str)
                .addParams("remark",idEdtGuadan.getText().toString())
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        // isclick is reset before the response is checked, so a rejected response
                        // also allows another try.
                        isclick = true;
                        if (Utils.checkCode(mContext,response)) {
                            SimpleModel simpleModel = new Gson().fromJson(response, SimpleModel.class);

                            // The new order's gid from the response goes to the success dialog,
                            // which cannot be closed by touching outside it.
                            GuadanSuccessDialog guadanSuccessDialog = new GuadanSuccessDialog(mContext,simpleModel.getData().getGid());
                            guadanSuccessDialog.setCanceledOnTouchOutside(false);
                            guadanSuccessDialog.show();
                            dismiss();

                        }

                    }

                    @Override
                    public void onError(Exception exception) {
                        isclick = true;
                        MyToast.showShortToast(mContext,R.string.http_error);
                    }
                });
    }


    private void updateRemark(){
        HttpRequest.postUrl(Api.UPDATE_GUADAN_REMARK)
                .addParams("gid",gid)
                .addParams("remark",""+idEdtGuadan.getText().toString())
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        if (Utils.checkCode(mContext,response)) {
                            MyToast.showShortToast(mContext,"修改成功");
                            if(dialogMemberPayInterface!=null){
                                // The listener gets the text read again from the edit box when the
                                // response arrives, not the value that was sent.
                                dialogMemberPayInterface.passPay(""+idEdtGuadan.getText().toString());
                            }
                            dismiss();
                        }
                    }

                    // On error a message is shown and the popup stays open.
                    @Override
                    public void onError(Exception exception) {
                        MyToast.showShortToast(mContext,"修改失败");
                    }
                });
    }

}
