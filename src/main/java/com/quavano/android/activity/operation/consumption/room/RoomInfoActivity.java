/*
 * Shows one room's open order, with its header details and the goods of each guadan, and offers
 * ordering, checkout, closing, moving, remark and fee edits, goods returns and Bluetooth receipt
 * printing. onCreate reads gid and name from the intent. initHttp then loads the room info, stores
 * status and fills the header through initView, and only after that success starts initShopHttp,
 * which flattens every guadan's goods into list for the adapter. The status field, refreshed on
 * each load, gates the buttons at click time. Printing runs initTemp, a background image download,
 * initprint and then checkBluetooth(true), reusing mDevice and executor across prints.
 */
package com.quavano.android.activity.operation.consumption.room;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.classic.common.MultipleStatusView;
import com.github.fenlaza.util.PreferencesUtils;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.activity.operation.consumption.guadan.GuadanConfirmShopListActivity;
import com.quavano.android.activity.operation.consumption.guadan.GuadanShopConsumptionActivity;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.constants.Api;
import com.quavano.android.interfaces.DialogMemberPayInterface;
import com.quavano.android.interfaces.RoomPriceInterface;
import com.quavano.android.interfaces.SimpleInterface;
import com.quavano.android.model.Event;
import com.quavano.android.model.guadan.GuadanInfoModel;
import com.quavano.android.model.print.RoomModel;
import com.quavano.android.model.print.TemplateInfoModel;
import com.quavano.android.model.room.RoomGuadanInfoModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.quavano.android.utils.print.PrintExecutor;
import com.quavano.android.utils.print.data.RoomConsumeMaker;
import com.quavano.android.view.ListViewForScroll;
import com.quavano.android.view.MyToast;
import com.quavano.android.view.dialog.guadan.GuadanDelRemarkDialog1;
import com.quavano.android.view.dialog.guadan.GuadanReturnGoodsDialog;
import com.quavano.android.view.dialog.room.GuadanRoomCloseDialog;
import com.quavano.android.view.dialog.room.RoomUpdatePriceDialog;
import com.quavano.android.view.popup.ShopGuadanPopup;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomInfoActivity extends BaseActivity  implements SimpleInterface, DialogMemberPayInterface, RoomPriceInterface {

    @BindView(R.id.titlebar_tv_left)
    TextView titlebarTvLeft;
    @BindView(R.id.titlebar_iv_left)
    ImageView titlebarIvLeft;
    @BindView(R.id.titlebar_iv_right)
    ImageView titlebarIvRight;
    @BindView(R.id.titlebar_iv_right_2)
    ImageView titlebarIvRight2;
    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;
    @BindView(R.id.titlebar_tv_right)
    TextView titlebarTvRight;
    @BindView(R.id.rl_titlebar)
    RelativeLayout rlTitlebar;
    @BindView(R.id.id_tv_person)
    TextView idTvPerson;
    @BindView(R.id.id_tv_lable)
    TextView idTvLable;
    @BindView(R.id.id_tv_use_time)
    TextView idTvUseTime;
    @BindView(R.id.id_chronmeter)
    Chronometer idChronmeter;
    @BindView(R.id.id_tv_price)
    TextView idTvPrice;
    @BindView(R.id.id_tv_room_price)
    TextView idTvRoomPrice;
    @BindView(R.id.id_tv_remarks)
    TextView idTvRemarks;
    @BindView(R.id.id_tv_remarks_update)
    TextView idTvRemarksUpdate;
    @BindView(R.id.id_view_underline)
    View idViewUnderline;
    @BindView(R.id.id_btn_order)
    TextView idBtnOrder;
    @BindView(R.id.id_btn_checkout)
    TextView idBtnCheckout;
    @BindView(R.id.id_btn_close_room)
    TextView idBtnCloseRoom;
    @BindView(R.id.id_btn_turn_room)
    TextView idBtnTurnRoom;
    @BindView(R.id.id_listview)
    ListViewForScroll idListview;
    @BindView(R.id.id_tv_room_update)
    TextView idTvRoomUpdate;
    @BindView(R.id.id_layout_fangfei)
    LinearLayout idLayoutFangfei;
    @BindView(R.id.id_fangfei_view)
    View idFangfeiView;
    @BindView(R.id.content_view)
    LinearLayout contentView;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;
    @BindView(R.id.id_tv_print)
    TextView idTvPrint;

    private Gson gson = new Gson();
    /**
     * Intent extra keys shared by actionStart and onCreate; both extras must be set for the
     * requests and the title to carry values.
     */
    public static final String ROOM_INFO_ID = "ROOM_INFO_ID";
    public static final String ROOM_INFO_NAME = "ROOM_INFO_NAME";
    private String gid;
    private RoomGuadanInfoModel roomGuadanInfoModel;
    private String name;
    /**
     * Starts empty so no status-gated button acts before the first room-info response arrives.
     */
    private String status = "";
    private TitleBuilder titleBuilder;
    /**
     * Built over list itself, so list must be cleared and refilled in place, never reassigned, or
     * the adapter keeps showing the old rows.
     */
    private CommonAdapter<GuadanInfoModel.DataBean.ListBean.GuadanGoodsListBean> adapter;
    private ArrayList<GuadanInfoModel.DataBean.ListBean.GuadanGoodsListBean> list = new ArrayList<>();
    /**
     * Built by initprint for the latest tapped guadan and handed to the executor only when isPrint
     * is true.
     */
    private RoomConsumeMaker maker;
    /**
     * Created lazily on the first printData call that has a device; the paper width is fixed at
     * that moment.
     */
    private PrintExecutor executor;
    private TemplateInfoModel templateInfoModel;
    /**
     * Written by the background download in initTemp; when a download throws, the value from any
     * earlier download, or null, is what initprint passes on.
     */
    private File imageFile;
    private final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    private BluetoothDevice mDevice;

    /**
     * Opens this screen for one room; gid keys every request made here and name becomes the title
     * and a receipt value.
     */
    public static void actionStart(Context context,String gid,String name){
        Intent intent=new Intent(context,RoomInfoActivity.class);
        intent.putExtra(ROOM_INFO_ID,gid);
        intent.putExtra(ROOM_INFO_NAME,name);
        context.startActivity(intent);
    }

    /**
     * Binding must come before any view use, and the loading state is shown before initHttp so the
     * retry and error states have a base.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_info);
        ButterKnife.bind(this);
        gid = getIntent().getStringExtra(ROOM_INFO_ID);
        name = getIntent().getStringExtra(ROOM_INFO_NAME);
        idMultipleStatusView.showLoading();
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initHttp();
            }
        });
        titleBuilder = new TitleBuilder(mAc);
        titleBuilder.setLeftImage(R.mipmap.ic_go_back).setTitleText(name)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Back goes to RoomConsumptionActivity with "1" and "0" rather than just
                        // finishing this screen.
                        RoomConsumptionActivity.actionStart(mAc, "1","0");
                    }
                });
        initAdapter();
        initHttp();
        initClick();
        initlanya();
        // Registered only once, after the first request is sent; a sticky event already posted is
        // delivered at this point.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    /**
     * When several bonded devices match the saved address, the loop keeps the last one because it
     * never breaks.
     */
    private void initlanya() {
        ArrayList<BluetoothDevice> deviceList = new ArrayList<BluetoothDevice>();
        // Only bonded devices are searched. If no address is saved or no bonded device matches,
        // mDevice stays null and printing searches again. The adapter is null on devices without
        // Bluetooth.
        if (bluetoothAdapter != null) {
            deviceList.addAll(bluetoothAdapter.getBondedDevices());
        }
        String address = PreferencesUtils.getString(mAc, "BLUETOOTH_ADDRESS");
        if (!StringUtils.isEmpty(address)) {
            for (int i = 0; i < deviceList.size(); i++) {
                BluetoothDevice device = deviceList.get(i);
                if (device.getAddress().equals(address)) {
                    mDevice = deviceList.get(i);
                }
            }
        }
    }
    /**
     * Only a type 9 event with flag true reloads the screen; because it is sticky, such an event
     * posted before this screen registered also triggers a reload right after onCreate's own
     * request.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onShopEvent(Event.TypeEvent event) {
        if (event!=null)
        if (event.type==9){
            if (event.flag){
                idMultipleStatusView.showLoading();
                initHttp();
            }
        }
    }
    /**
     * Pairs with the guarded register in onCreate so a destroyed activity gets no more event
     * calls.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Each listener reads status and roomGuadanInfoModel when tapped, so they follow the latest
     * successful load rather than the values at setup.
     */
    private void initClick() {
        idTvRemarksUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is seeded with the current remark from the model, which passPay keeps
                // in step after edits.
                ShopGuadanPopup pay = new ShopGuadanPopup(mAc, "",
                        roomGuadanInfoModel.getData().getInfo().getRemark(), "1",gid);
                pay.setmInflater(RoomInfoActivity.this);
                pay.showPopupWindow();
            }
        });
        idTvRoomUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoomUpdatePriceDialog dialog = new RoomUpdatePriceDialog(mAc, RoomInfoActivity.this,gid);
                dialog.show();
            }
        });
        idBtnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ordering first clears the app-wide selection maps so the goods screen starts
                // with nothing picked.
                if ("1".equals(status)){
                    BaseApplication.cleanSelectedMaps();
                    GuadanShopConsumptionActivity.actionStart(mAc,gid);
                }
            }
        });
        idBtnCheckout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(status)){
                    // Passes the stored fee, which ReturnPrice updates with the raw price, so a
                    // changed fee reaches checkout without a reload.
                    GuadanConfirmShopListActivity.actionStart(mAc,gid,roomGuadanInfoModel.getData().getInfo().getFangfei(),"1");
                }
            }
        });
        idBtnCloseRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only status "2" can close; the dialog text appends the group title to the
                // prompt.
                if ("2".equals(status)){
                    GuadanRoomCloseDialog dialog = new GuadanRoomCloseDialog(mAc, roomGuadanInfoModel.getData().getInfo().getGroup_id()
                            ,"请确定是否要关闭"+roomGuadanInfoModel.getData().getInfo().getGroup_info().getTitle(), gid);
                    dialog.show();
                }
            }
        });
        idBtnTurnRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(status)){
                    RoomConsumptionActivity.actionStart(mAc, "2",gid);
                }
            }
        });
        idTvPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With false, this only turns Bluetooth on or resolves the device and prepares the
                // executor; no receipt is sent from this button.
                checkBluetooth(false);
            }
        });
    }

    private void initAdapter() {
        // Each row shows one goods line; rows of the same guadan sit together because initShopHttp
        // sorts list by selectionIndex.
        adapter = new CommonAdapter<GuadanInfoModel.DataBean.ListBean.GuadanGoodsListBean>(mAc, R.layout.item_list_guadan_shop, list) {
            @Override
            protected void convert(ViewHolder holder, GuadanInfoModel.DataBean.ListBean.GuadanGoodsListBean item, int position) {
                ImageView idImg = holder.getView(R.id.id_img);
                Utils.shopInfoImg(mAc, item.getGoods_image(), idImg);
                holder.setText(R.id.id_tv_name, item.getGoods_name() + "");
                holder.setText(R.id.id_tv_price, item.getShop_discount_price()+"");
                holder.setText(R.id.id_tv_return_num,"退货数："+item.getRefund_num()+"");
                TextView idTvPrice2 = holder.getView(R.id.id_tv_price2);
                idTvPrice2.setText(item.getShop_price() + "");
                TextView idTvPrice3 = holder.getView(R.id.id_tv_price3);
                idTvPrice3.setText("/" + item.getUnit() + " X" + item.getGoods_num() + "");
                // Equal prices hide the struck-through original; both branches set visibility
                // because rows are recycled.
                if (item.getShop_price().equals(item.getShop_discount_price())) {
                    idTvPrice2.setVisibility(View.GONE);
                }else {
                    idTvPrice2.setVisibility(View.VISIBLE);
                    idTvPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }

                // 每次挂单的第一项显示挂单序号头部
                View idViewTop = holder.getView(R.id.id_view_top);
                TextView idTvTop = holder.getView(R.id.id_tv_top);
                // getPosition returns the first row with this selectionIndex, so only a group's
                // first row gets the header. With indices 2,2,1,1,1, headers go on rows 0 and 2,
                // and rows 1, 3 and 4 fall into the hide branch.
                int postion=getPosition(item.getSelectionIndex());
                if(postion<position){
                    idViewTop.setVisibility(View.GONE);
                    idTvTop.setVisibility(View.GONE);
                }else if (postion==position){
                    idViewTop.setVisibility(View.VISIBLE);
                    idTvTop.setVisibility(View.VISIBLE);
                    idTvTop.setText("第"+item.getSelectionIndex()+"次挂单");
                    // The print listener is attached only on header rows, so each guadan prints
                    // once through its first row.
                    holder.setOnClickListener(R.id.id_tv_print, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                // Prints just this guadan, identified by the row's o_gid.
                                initTemp(item.getO_gid());
                        }
                    });

                }
                holder.getView(R.id.id_tv_return).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Returnable quantity is goods_num minus refund_num; with 3 and 1 the
                        // dialog opens offering 2, with 2 and 2 the tap does nothing.
                        if (Float.parseFloat(item.getGoods_num())-Float.parseFloat(item.getRefund_num())>0){
                            GuadanReturnGoodsDialog dialog = new GuadanReturnGoodsDialog(mAc, R.style.dialog, RoomInfoActivity.this, item.getO_gid(),item.getId(),Float.parseFloat(item.getGoods_num())-Float.parseFloat(item.getRefund_num()),item.getGoods_name());
                            dialog.show();
                        }
                    }
                });
            }
        };
        idListview.setAdapter(adapter);
    }
    /**
     * Loads the receipt template, downloads its image on a worker thread because future.get()
     * blocks until the file is ready, then moves to initprint on the UI thread.
     */
    private void initTemp(String o_gid) {
        HttpRequest.postUrl(Api.PRINT_SMALL_TICKET).addParams("template_type", "ReceiptConsume").execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String info) {
                if (Utils.checkCode(mAc, info)) {
                    // Stored in a field because the worker thread and the later initprint both
                    // read it.
                    templateInfoModel = gson.fromJson(info, TemplateInfoModel.class);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String imgUrl = templateInfoModel.getData().getInfos().getReceipt_image() + "?imageView2/1/w/280/h/280/q/100";
                                FutureTarget<File> future = Glide
                                        .with(getApplicationContext())
                                        .load(imgUrl)
                                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                                imageFile=future.get();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The next request starts once the image is in or has failed, so the
                            // print maker gets the downloaded file.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    initprint(o_gid);
                                }
                            });
                        }
                    }).start();
                }
            }

            @Override
            public void onError(Exception e) {
                MyToast.showShortToast(mAc, e.getMessage());
            }
        });
    }

    /**
     * Fetches print data for one guadan by tid, builds the maker from it together with the
     * template, image and room name, and asks checkBluetooth to print.
     */
    private void initprint(String o_gid) {
        HttpRequest.postUrl(Api.GUADAN_ORDER_PRINT)
                .addParams("tid",o_gid)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String info) {
                        if (Utils.checkCode(mAc, info)) {
                            RoomModel model = gson.fromJson(info, RoomModel.class);
                            maker = new RoomConsumeMaker(mAc, 50, 50, templateInfoModel, model,imageFile,name);
                            // If Bluetooth is off, this call only tries to enable it and sends
                            // nothing; the maker stays in the field.
                            checkBluetooth(true);
                            // The status view is null-checked because the response can arrive
                            // after the views are gone.
                            if (idMultipleStatusView!=null)
                                idMultipleStatusView.showContent();
                        } else {
                            if (idMultipleStatusView!=null)
                                idMultipleStatusView.showError();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        if (idMultipleStatusView!=null)
                            idMultipleStatusView.showError();
                    }
                });

    }

    /**
     * Linear scan over list; returns -1 when no row carries the index.
     */
    private int getPosition(int selectionIndex) {
        for (int i = 0; i < list.size(); i++) {
            int index=list.get(i).getSelectionIndex();
            if (index==selectionIndex)
                return i;
        }
        return -1;
    }

    /**
     * Also used by retry, the sticky event and nothing(); each call repeats the full chain of room
     * info, header and goods.
     */
    private void initHttp() {
        HttpRequest.postUrl(Api.GUADAN_ROOM_INFO)
                .addParams("gid", gid)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String info) {
                        if (Utils.checkCode(mAc, info)) {
                            roomGuadanInfoModel = gson.fromJson(info, RoomGuadanInfoModel.class);
                            // Stored before initView so the click listeners see the new status as
                            // soon as the header updates.
                            status=roomGuadanInfoModel.getData().getInfo().getStatus();
                            initView();
                            // Goods load only after room info succeeds, so a room-info failure
                            // leaves the old list and shows the error state.
                            initShopHttp();
                        } else {
                            if (idMultipleStatusView!=null)
                                idMultipleStatusView.showError();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        if (idMultipleStatusView!=null)
                            idMultipleStatusView.showError();
                    }
                });
    }

    private void initShopHttp() {
        HttpRequest.postUrl(Api.GUADAN_INFO)
                .addParams("gid", gid)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String info) {
                        // On success the list is rebuilt from scratch, so repeated loads never
                        // duplicate rows.
                        if (Utils.checkCode(mAc, info)) {
                            list.clear();
                            GuadanInfoModel guadanInfoModel = gson.fromJson(info, GuadanInfoModel.class);
                            GuadanInfoModel.DataBean data = guadanInfoModel.getData();
                            List<GuadanInfoModel.DataBean.ListBean> list1 = data.getList();
                            for (int i = 0; i < list1.size(); i++) {
                                GuadanInfoModel.DataBean.ListBean listBean = list1.get(i);
                                for (int j = 0; j < listBean.getGuadanGoodsList().size(); j++) {
                                    GuadanInfoModel.DataBean.ListBean.GuadanGoodsListBean goodsListBean = listBean.getGuadanGoodsList().get(j);
                                    // The first guadan in the response gets the highest number:
                                    // with 3 guadans, i=0 gives 3, i=1 gives 2, i=2 gives 1,
                                    // matching the header text in convert.
                                    goodsListBean.setSelectionIndex(list1.size()-i);
                                    list.add(goodsListBean);
                                }
                            }
                            // 按挂单序号从大到小排序
                            Collections.sort(list, new Comparator<GuadanInfoModel.DataBean.ListBean.GuadanGoodsListBean>() {
                                @Override
                                public int compare(GuadanInfoModel.DataBean.ListBean.GuadanGoodsListBean lhs, GuadanInfoModel.DataBean.ListBean.GuadanGoodsListBean rhs) {
                                    Integer lhsInt = lhs.getSelectionIndex();
                                    Integer otherInt = rhs.getSelectionIndex();
                                    return otherInt.compareTo(lhsInt);
                                }
                            });
                            // Must follow the in-place sort so the adapter redraws the new order.
                            adapter.notifyDataSetChanged();
                            if (idMultipleStatusView!=null)
                                idMultipleStatusView.showContent();
                        } else {
                            if (idMultipleStatusView!=null)
                                idMultipleStatusView.showError();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        if (idMultipleStatusView!=null)
                            idMultipleStatusView.showError();
                    }
                });
    }

    /**
     * Fills the header from the room info; statuses other than "1" and "2" leave the buttons and
     * chronometer as they already were.
     */
    private void initView() {
        RoomGuadanInfoModel.DataBean.InfoBean info = roomGuadanInfoModel.getData().getInfo();
        idTvPerson.setText("开台操作员：" + roomGuadanInfoModel.getData().getInfo().getCreate_name() + "  " + info.getCreate_time());
        idTvLable.setText("标签：" + info.getLabel_name());
        idTvPrice.setText("消费金额：" + info.getPayment());
        idTvRoomPrice.setText("开台费：" + info.getFangfei());
        idTvRemarks.setText("消费备注：" + info.getRemark());
        // The fee row and its divider show only when the group's is_fangfei is "1".
        if ("1".equals(info.getGroup_info().getIs_fangfei())) {
            idLayoutFangfei.setVisibility(View.VISIBLE);
            idFangfeiView.setVisibility(View.VISIBLE);
        } else {
            idLayoutFangfei.setVisibility(View.GONE);
            idFangfeiView.setVisibility(View.GONE);
        }
        // Status "1" enables order, move and checkout, disables close, and runs the elapsed-time
        // counter; "2" does the reverse and hides the counter.
        if ("1".equals(info.getStatus())) {
            idBtnOrder.setTextColor(getResources().getColor(R.color.wjx_content_txt));
            idBtnTurnRoom.setTextColor(getResources().getColor(R.color.wjx_content_txt));
            idBtnCheckout.setTextColor(getResources().getColor(R.color.wjx_content_txt));
            idBtnCloseRoom.setTextColor(getResources().getColor(R.color.wjx_shop_info_right));
            idBtnCloseRoom.setClickable(false);
            idBtnOrder.setClickable(true);
            idBtnTurnRoom.setClickable(true);
            idBtnCheckout.setClickable(true);
            idTvUseTime.setText("已使用时间：");
            idChronmeter.setFormat("%s");
            // Base is now minus userTime seconds, so the counter shows time since opening;
            // userTime 90 shows 01:30 and keeps counting.
            idChronmeter.setBase(SystemClock.elapsedRealtime() - (info.getUserTime() * 1000));
            idChronmeter.start();
            // The right title action is set only in this branch, opening GuadanDelRemarkDialog1
            // for this gid and group.
            titleBuilder.setRightText("作废").setRightOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GuadanDelRemarkDialog1 remarkDialog=new GuadanDelRemarkDialog1(mAc,gid,"房台作废",roomGuadanInfoModel.getData().getInfo().getGroup_id());
                    remarkDialog.show();
                }
            });
        } else if ("2".equals(info.getStatus())) {
            idBtnOrder.setTextColor(getResources().getColor(R.color.wjx_shop_info_right));
            idBtnTurnRoom.setTextColor(getResources().getColor(R.color.wjx_shop_info_right));
            idBtnCheckout.setTextColor(getResources().getColor(R.color.wjx_shop_info_right));
            idBtnCloseRoom.setTextColor(getResources().getColor(R.color.wjx_content_txt));
            idBtnCloseRoom.setClickable(true);
            idBtnOrder.setClickable(false);
            idBtnTurnRoom.setClickable(false);
            idBtnCheckout.setClickable(false);
            idTvUseTime.setText("已使用时间：已结账");
            idChronmeter.setVisibility(View.GONE);
        }
    }
    /**
     * Returns early without Bluetooth hardware; when Bluetooth is off it only tries to turn it on,
     * so the caller must tap again once it is on.
     */
    private void checkBluetooth(boolean isPrint) {
        if (bluetoothAdapter == null) {
            showToast("不支持蓝牙");
            return;
        }
        if (!bluetoothAdapter.isEnabled()) {
            forceTurnOnBluetooth();
        } else {
            printData(isPrint);
        }
    }
    private void printData(boolean isPrint) {
        // Bonded devices are listed only while Bluetooth is on, so a screen opened with it off
        // searches again.
        if (mDevice == null) {
            initlanya();
        }
        if (mDevice == null) {
            showToast("未连接设备");
        } else {
            if (executor == null) {
                // Preference true selects the 80 width, otherwise 58; it is read only when the
                // executor is first made.
                boolean isLanyaW = PreferencesUtils.getBoolean(mAc, "LANYA_DAYING_58OR80_1",false);
                if (isLanyaW){
                    executor = new PrintExecutor(mDevice,80);
                }else {
                    executor = new PrintExecutor(mDevice,58);
                }
                executor.setOnPrintResultListener(new PrintExecutor.OnPrintResultListener() {

                    @Override
                    public void onResult(int result) {

                    }
                });
            }
            // Set on every call because mDevice may have been resolved again since the executor
            // was made.
            executor.setDevice(mDevice);
            // Only initprint passes true, so a print goes out only after a fresh maker is built.
            if (isPrint){
                executor.doPrinterRequestAsync(maker);
            }
        }
    }
    /**
     * 强制打开蓝牙
     */
    private void forceTurnOnBluetooth() {
        boolean isOpening = bluetoothAdapter.isEnabled();
        if (!isOpening) {
            isOpening = bluetoothAdapter.enable();
        }
        if (!isOpening) {
            showSystemTurnOnBluetoothDialog();
        }
    }
    /**
     * 系统弹窗请求打开蓝牙
     */
    private void showSystemTurnOnBluetoothDialog() {
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // setAction replaces the enable action, so the system shows the discoverable request,
        // which also asks to turn Bluetooth on.
        intent.setAction(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
        //可被发现时间：120秒
        intent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 120);
        startActivity(intent);
    }

    /**
     * Full reload after an action elsewhere reports back, restarting with the loading state.
     */
    @Override
    public void nothing() {
        idMultipleStatusView.showLoading();
        initHttp();
    }

    /**
     * Updates both the label and the model so the remark popup opens with the new text next time
     * without a reload.
     */
    @Override
    public void passPay(String remarks) {
        idTvRemarks.setText("消费备注："+remarks);
        roomGuadanInfoModel.getData().getInfo().setRemark(""+remarks);
    }

    /**
     * The model keeps the raw price for checkout, while the label shows the value formatted by
     * Utils.ManageMoney.
     */
    @Override
    public void ReturnPrice(String price) {
        String money=Utils.ManageMoney(price);
        roomGuadanInfoModel.getData().getInfo().setFangfei(price);
        idTvRoomPrice.setText("开台费："+money);
    }
}
