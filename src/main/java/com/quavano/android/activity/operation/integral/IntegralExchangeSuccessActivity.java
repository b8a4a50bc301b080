/*
 * Shows the result of a points exchange and prints a gift receipt over Bluetooth. onCreate reads
 * the order number and time from the intent, picks the saved paired printer and fills the labels.
 * It then starts a chain: initHttp fetches the receipt template, a worker thread downloads the
 * template image, and initHttp2 fetches the order's print data and builds the GiftPrintMaker.
 * Printing, by button or automatically when the POINTS_DAYING preference is set, goes through
 * checkBluetooth and printData, which use the maker and templateInfoModel from that chain. A
 * failure at either request shows the error state, and its retry restarts from initHttp.
 */
package com.quavano.android.activity.operation.integral;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.classic.common.MultipleStatusView;
import com.github.fenlaza.util.PreferencesUtils;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.activity.MainActivity;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.constants.Api;
import com.quavano.android.model.login.UserInfoModel;
import com.quavano.android.model.print.GiftPrintModel;
import com.quavano.android.model.print.TemplateInfoModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.quavano.android.utils.print.PrintExecutor;
import com.quavano.android.utils.print.data.GiftPrintMaker;

import java.io.File;
import java.util.ArrayList;

public class IntegralExchangeSuccessActivity extends BaseActivity {

    @BindView(R.id.id_tv_order_no)
    TextView idTvOrderNo;
    @BindView(R.id.id_tv_time)
    TextView idTvTime;
    @BindView(R.id.id_tv_operation_man)
    TextView idTvOperationMan;
    @BindView(R.id.id_tv_close)
    TextView idTvClose;
    @BindView(R.id.id_tv_continue)
    TextView idTvContinue;
    @BindView(R.id.id_tv_success)
    TextView idTvSuccess;
    @BindView(R.id.titlebar_iv_left)
    ImageView titlebarIvLeft;
    @BindView(R.id.titlebar_tv_left)
    TextView titlebarTvLeft;
    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;
    @BindView(R.id.titlebar_iv_right_2)
    ImageView titlebarIvRight2;
    @BindView(R.id.titlebar_iv_right)
    ImageView titlebarIvRight;
    @BindView(R.id.titlebar_tv_right)
    TextView titlebarTvRight;
    /**
     * Both come from the intent extras. orderno is also sent as tid when initHttp2 fetches the
     * print data.
     */
    private String orderno;
    private String time;
    private UserInfoModel.DataBean.StoreEmployeeInfoBean userInfo;
    @BindView(R.id.id_tv_print)
    TextView idTvPrint;
    /**
     * Filled from the template response. Together with giftPrintModel and imageFile it feeds the
     * GiftPrintMaker, and printData reads the template's printer count from it.
     */
    private TemplateInfoModel templateInfoModel;
    private GiftPrintModel giftPrintModel;
    @BindView(R.id.id_view_underline)
    View idViewUnderline;
    @BindView(R.id.rl_titlebar)
    RelativeLayout rlTitlebar;
    /**
     * Built anew on each successful initHttp2. The executor is created on the first print and then
     * kept, and its device is set again before each run.
     */
    private GiftPrintMaker maker;
    private PrintExecutor executor;
    /**
     * The bonded device whose address matches the saved BLUETOOTH_ADDRESS preference. It stays
     * null when no address is saved, there is no adapter or nothing matches.
     */
    private BluetoothDevice mDevice;
    @BindView(R.id.content_view)
    LinearLayout contentView;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;
    /**
     * Stays null if the download fails. initHttp2 still runs and passes it to the print maker
     * unchanged.
     */
    private File imageFile;
    private Gson gson;

    /**
     * Null on devices without Bluetooth; onCreate and checkBluetooth test for this before using
     * it.
     */
    private final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    /**
     * The two extra keys must match the ones onCreate reads with getStringExtra; a missing extra
     * arrives there as null.
     */
    public static void actionStart(Context context, String orderno, String time) {
        Intent intent = new Intent(context, IntegralExchangeSuccessActivity.class);
        intent.putExtra("RECHARGE_ORDER_NO", orderno);
        intent.putExtra("RECHARGE_TIME", time);
        context.startActivity(intent);
    }

    /*重写点击返回事件*/
    @Override
    public void onBackPressed() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reduce_success);
        // Binding has to come before the first use of idMultipleStatusView and the other bound
        // views just below.
        ButterKnife.bind(this);
        gson = new Gson();
        Intent intent = getIntent();
        idMultipleStatusView.showLoading();
        // Retry runs the whole chain again from the template request, not only the step that
        // failed.
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initHttp();
            }
        });
        orderno = intent.getStringExtra("RECHARGE_ORDER_NO");
        time = intent.getStringExtra("RECHARGE_TIME");
        initHead();

        // Copies the bonded set into a list. With no adapter the list stays empty, so mDevice
        // stays null.
        ArrayList<BluetoothDevice> pairedDevices;
        pairedDevices = new ArrayList<>();
        if (bluetoothAdapter != null) {
            pairedDevices.addAll(bluetoothAdapter.getBondedDevices());
        }

        String bluetooth_address = PreferencesUtils.getString(mAc, "BLUETOOTH_ADDRESS");
        if (!StringUtils.isEmpty(bluetooth_address)) {
            // Every bonded device is compared with the saved address. On a match the print
            // button's label also gets the device name.
            for (int i = 0; i < pairedDevices.size(); i++) {
                if (pairedDevices.get(i).getAddress().equals(bluetooth_address)) {
                    mDevice = pairedDevices.get(i);
                }
            }
        }
        if (mDevice != null) {
            idTvPrint.setText("打印小票(" + mDevice.getName() + ")");
        }

        userInfo = BaseApplication.getUserInfo();
        idTvOperationMan.setText("" + userInfo.getEmployee_name());
        idTvTime.setText("" + time);
        idTvOrderNo.setText("" + orderno);
        idTvSuccess.setText("兑换成功");
        idTvContinue.setText("继续兑换");
        // Starts the request chain. The loading view stays up until initHttp2 succeeds or a step
        // fails.
        initHttp();
    }

    /**
     * Requests the ReceiptGift template, and only proceeds when Utils.checkCode accepts the
     * response. The image download runs on a new thread because future.get() blocks until the file
     * is ready or the load fails. After that, initHttp2 is posted back to the UI thread. A
     * rejected code or a network error shows the error view instead, and nothing further runs.
     */
    private void initHttp() {
        HttpRequest.postUrl(Api.PRINT_SMALL_TICKET)
                .addParams("template_type", "ReceiptGift")
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        if (Utils.checkCode(mAc, response)) {
                            templateInfoModel = gson.fromJson(response, TemplateInfoModel.class);
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The URL is the template's receipt_image with fixed query
                                        // parameters appended. A null part of the template throws
                                        // here and is caught the same way as a failed download.
                                        String url = templateInfoModel.getData().getInfos().getReceipt_image() + "?imageView2/1/w/280/h/280/q/100";
                                        FutureTarget<File> future =
                                                Glide.with(getApplicationContext())
                                                        .load(url)
                                                        .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);
                                        imageFile = future.get();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The next request starts once the image is in or has failed,
                                    // so the print maker gets the downloaded file.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            initHttp2();
                                        }
                                    });
                                }
                            }).start();
                        } else {
                            // The null check covers a response that arrives after the view fields
                            // were cleared.
                            if (idMultipleStatusView != null) {
                                idMultipleStatusView.showError();
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        if (idMultipleStatusView != null) {
                            idMultipleStatusView.showError();
                        }
                    }
                });
    }

    /**
     * Fetches the print data for orderno. On success it shows the content and builds the maker
     * from the template, this response and imageFile, so it must run after initHttp's download
     * step. When the POINTS_DAYING preference is true it sends message 0 to handler, which leads
     * to an automatic print about one second later.
     */
    private void initHttp2() {
        HttpRequest.postUrl(Api.GIFT_ORDER_PRINT).addParams("tid", orderno).execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String response) {
                if (Utils.checkCode(mAc, response)) {
                    giftPrintModel = gson.fromJson(response, GiftPrintModel.class);
                    if (idMultipleStatusView != null) {
                        idMultipleStatusView.showContent();
                    }

                    maker = new GiftPrintMaker(mAc, 50, 50, templateInfoModel, giftPrintModel, imageFile);
                    if (PreferencesUtils.getBoolean(mAc, "POINTS_DAYING", false)) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    if (idMultipleStatusView != null) {
                        idMultipleStatusView.showError();
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                if (idMultipleStatusView != null) {
                    idMultipleStatusView.showError();
                }
            }
        });
    }

    private void initHead() {
        new TitleBuilder(mAc).setTitleText("兑换成功");
    }

    /**
     * Close opens MainActivity and continue opens IntegralMemberActivity; both finish this screen.
     * Print only goes through the Bluetooth check and may print.
     */
    @OnClick({R.id.id_tv_close, R.id.id_tv_continue, R.id.id_tv_print})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_close:
                intent2Activity(MainActivity.class);
                finish();
                break;
            case R.id.id_tv_continue:
                intent2Activity(IntegralMemberActivity.class);
                finish();
                break;
            case R.id.id_tv_print:
                checkBluetooth();
                break;
        }
    }

    /**
     * Without an adapter it shows a toast and stops. With Bluetooth on it prints at once. With
     * Bluetooth off it only tries to turn it on, so printing waits for a later tap once the
     * adapter is on.
     */
    private void checkBluetooth() {
        if (bluetoothAdapter == null) {
            showToast("不支持蓝牙");
            return;
        }

        if (bluetoothAdapter.isEnabled()) {
            //蓝牙已开启
            printData();
        } else {
            //走到这里，说明没开启蓝牙
            forceTurnOnBluetooth();
        }
    }

    /**
     * Shows a toast and stops when no saved device was found. On first use the executor is created
     * with 80 when LANYA_DAYING_58OR80_1 is true and with 58 otherwise, and it is kept for later
     * calls; its result listener does nothing. The template's printer_count sets the number of
     * copies, each queued as its own asynchronous request. For example, a count of "2" sends maker
     * twice, and a null count prints nothing.
     */
    private void printData() {
        if (mDevice == null) {
            showToast("未连接设备");
            return;
        }
        if (executor == null) {
            boolean isPrint = PreferencesUtils.getBoolean(mAc, "LANYA_DAYING_58OR80_1", false);
            if (isPrint) {
                executor = new PrintExecutor(mDevice, 80);
            } else {
                executor = new PrintExecutor(mDevice, 58);
            }
            executor.setOnPrintResultListener(new PrintExecutor.OnPrintResultListener() {
                @Override
                public void onResult(int type) {

                }
            });
        }
        // Set on every call so the kept executor uses the current mDevice.
        executor.setDevice(mDevice);
        if (templateInfoModel.getData().getInfos().getPrinter_count() != null) {
            for (int i = 0; i < Integer.parseInt(templateInfoModel.getData().getInfos().getPrinter_count()); i++) {
                executor.doPrinterRequestAsync(maker);
            }
        }
    }

    /**
     * 强制开启蓝牙，开启失败时弹出系统开启蓝牙的界面。
     */
    private void forceTurnOnBluetooth() {
        // isEnabled short-circuits, so enable() is only called when the adapter is off. A false
        // result from enable() falls back to the system screen.
        boolean isTurnOn = bluetoothAdapter.isEnabled() || bluetoothAdapter.enable();
        if (!isTurnOn) {
            showSystemTurnOnBluetoothDialog();
        }
    }

    /**
     * setAction replaces the enable action, so the screen started is the discoverable request. The
     * value 120 is its EXTRA_DISCOVERABLE_DURATION in seconds.
     */
    private void showSystemTurnOnBluetoothDialog() {
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        enableBtIntent.setAction(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
        enableBtIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION,
                120);
        startActivity(enableBtIntent);
    }

    /**
     * Every message, whatever its code, waits one second on the thread that handles it and then
     * runs checkBluetooth; in this class initHttp2 sends it. The Handler is made when the activity
     * is constructed, so it is tied to that thread's looper.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                Thread.sleep(1000);
                checkBluetooth();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    };
}
