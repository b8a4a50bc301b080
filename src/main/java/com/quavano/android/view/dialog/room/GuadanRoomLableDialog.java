/*
 * Lists the table labels from the server and lets the user pick one for the OpenRoomDialog that
 * opened this dialog. setUiBeforShow first builds the adapter over the shared list, then attaches
 * the item click handler, then starts the request, so the adapter exists when the reply arrives.
 * The reply refills the same list and refreshes the adapter. Tapping a selectable label passes its
 * name and id back through OpenRoomDialog.selectedLable and closes this dialog.
 */
package com.quavano.android.view.dialog.room;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.constants.Api;
import com.quavano.android.model.room.RoomLableModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.MyToast;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

/**
 * 房台标签
 */


public class GuadanRoomLableDialog extends BaseDialog<GuadanRoomLableDialog> {
    private ListView idListView;
    private ImageView idImgClose;
    private Context context;
    /**
     * Backs both the adapter and the click handler. It is cleared and refilled in place, never
     * replaced, so the adapter always sees the current rows.
     */
    private ArrayList<RoomLableModel.DataBean.ListBean> list = new ArrayList<>();
    private CommonAdapter<RoomLableModel.DataBean.ListBean> adapter;
    /**
     * Receives the chosen label through selectedLable.
     */
    private OpenRoomDialog dialog;

    public GuadanRoomLableDialog(Context context, OpenRoomDialog dialog) {
        super(context);
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public View onCreateView() {
        widthScale(0f);
        View inflate = View.inflate(mContext, R.layout.dialog_guadan_room_lable, null);
        idListView = inflate.findViewById(R.id.id_listview);
        idImgClose = inflate.findViewById(R.id.id_img_close);
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#f8f9fa"), dp2px(10)));
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        initadapter();
        initClick();
        initHttp();
        idImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initClick() {
        idListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RoomLableModel.DataBean.ListBean listBean = list.get(position);
                // Labels with status "0" or "2" are refused with a toast, and the dialog stays
                // open. Any other status, for example "1", is accepted.
                if("0".equals(listBean.getStatus()) || "2".equals(listBean.getStatus())){
                    MyToast.showShortToast(mContext, "该标签暂时不能选择");
                }else{
                    dialog.selectedLable(listBean.getLabel_name(), listBean.getId());
                    dismiss();
                }
            }
        });
    }

    private void initadapter() {
        adapter = new CommonAdapter<RoomLableModel.DataBean.ListBean>(mContext, R.layout.item_list_room_lable, list) {
            @Override
            protected void convert(ViewHolder holder, RoomLableModel.DataBean.ListBean bean, int position) {
                holder.setText(R.id.id_tv_lable_name, "" + bean.getLabel_name());
                TextView viewById = holder.getView(R.id.id_tv_status);
                // The status text arrives as HTML markup and is rendered rather than shown raw.
                viewById.setText(Html.fromHtml(bean.getStrstatus()));
                // The list reuses row views, so an empty title must clear the text explicitly;
                // otherwise a previous row's room name would remain.
                if (StringUtils.isEmpty(bean.getGroup_title())) {
                    holder.setText(R.id.id_tv_room_name, "");
                } else {
                    holder.setText(R.id.id_tv_room_name, "" + bean.getGroup_title());
                }
            }
        };
        idListView.setAdapter(adapter);
    }


    private void initHttp() {
        HttpRequest.postUrl(Api.GUADAN_ROOM_LABLE_LIST)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        if (Utils.checkCode(mContext, response)) {
                            RoomLableModel roomLableModel = new Gson().fromJson(response, RoomLableModel.class);
                            list.clear();
                            // Positions in the click handler index this list, so they match the
                            // rows only after this refill and the refresh below.
                            list.addAll(roomLableModel.getData().getList());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // On failure the list keeps whatever it held, which is empty on the first
                        // load.
                        MyToast.showShortToast(mContext, "标签加载失败，请稍后重试");
                    }
                });
    }


}
