/*
 * Shows the result of a member recharge order and prints its receipt on a paired Bluetooth
 * printer. onCreate reads the order number from the intent, picks the bonded device whose address
 * matches the one saved in preferences, and starts a chain: initHttp fetches the receipt template,
 * a worker thread downloads the template's receipt image, then initHttp2 on the main thread
 * fetches the order data, builds the print maker and fills the views. Printing runs
 * checkBluetooth, then printData, which uses the template, maker and device from that chain and
 * sends the configured number of copies through one reused executor. The status view moves from
 * loading to either content or error with retry.
 */
package com.quavano.android.activity.member;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.bumptech.glide.request.target.Target;
import com.classic.common.MultipleStatusView;
import com.github.fenlaza.util.PreferencesUtils;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.activity.MainActivity;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.constants.Api;
import com.quavano.android.model.print.MemberRechargePrintModel;
import com.quavano.android.model.print.TemplateInfoModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.quavano.android.utils.print.PrintExecutor;
import com.quavano.android.utils.print.data.MemberRechargePrintMaker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：充值成功
 */
public class RechargeSuccessActivity extends BaseActivity {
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
    @BindView(R.id.id_view_underline)
    View idViewUnderline;
    @BindView(R.id.rl_titlebar)
    RelativeLayout rlTitlebar;
    @BindView(R.id.id_tv_operation_man)
    TextView idTvOperationMan;
    @BindView(R.id.id_tv_other_name)
    TextView idTvOtherName;
    @BindView(R.id.id_tv_right)
    TextView idTvRight;
    @BindView(R.id.id_tv_order_no)
    TextView idTvOrderNo;
    @BindView(R.id.id_tv_time)
    TextView idTvTime;
    @BindView(R.id.id_tv_price)
    TextView idTvPrice;
    @BindView(R.id.id_tv_pay_type)
    TextView idTvPayType;
    @BindView(R.id.content_view)
    LinearLayout contentView;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;
    @BindView(R.id.id_tv_print)
    TextView idTvPrint;

    /**
     * Order number passed in by actionStart; it is shown on screen and sent as tid in the order
     * print request.
     */
    private String orderno;
    private Gson gson = new Gson();
    private MemberRechargePrintModel memberRechargePrintModel;
    private MemberRechargePrintMaker maker;
    private PrintExecutor executor;
    /**
     * Receipt image downloaded by the worker thread in initHttp; it stays at its previous value,
     * null at first, when the download fails.
     */
    private File imageFile;
    /**
     * Bonded device chosen in onCreate; null when no address is saved or no bonded device matches,
     * which printData reports with a toast.
     */
    private BluetoothDevice mDevice;
    private final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    private TemplateInfoModel templateInfoModel;

    /**
     * The order number travels under the RECHARGE_ORDER_NO extra, which onCreate reads back.
     */
    public static void actionStart(Context context, String orderno) {
        Intent intent = new Intent(context, RechargeSuccessActivity.class);
        intent.putExtra("RECHARGE_ORDER_NO", orderno);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_success);
        ButterKnife.bind(this);
        orderno = getIntent().getStringExtra("RECHARGE_ORDER_NO");
        initHead();
        // Bonded devices are copied only when the device has a Bluetooth adapter; otherwise the
        // list stays empty and no device is chosen.
        List<BluetoothDevice> deviceList = new ArrayList<>();
        if (bluetoothAdapter != null) {
            deviceList.addAll(bluetoothAdapter.getBondedDevices());
        }
        String address = PreferencesUtils.getString(mAc, "BLUETOOTH_ADDRESS");
            if (!StringUtils.isEmpty(address)) {
                // The loop doesn't stop on a match, so if several bonded devices had the saved
                // address the last one would be kept.
                for (int i = 0; i < deviceList.size(); i++) {
                    if (deviceList.get(i).getAddress().equals(address)) {
                        mDevice = deviceList.get(i);
                    }
                }
            }

        if (mDevice != null) {
            idTvPrint.setText("打印小票(" + mDevice.getName() + ")");
        }

        // Concatenation turns a missing extra into the text null instead of throwing.
        idTvOrderNo.setText("" + orderno);
        initHttp();
        // Retry repeats the whole chain from the template request, so a failure in either request
        // restarts both.
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initHttp();
            }
        });
        idMultipleStatusView.showLoading();
    }

    /**
     * Runs after initHttp2 has parsed the order; fills the summary from order_info and, when the
     * RECHARGE_DAYING preference is on, prints straight away without a tap.
     */
    private void initView() {
        idTvPayType.setText("" + memberRechargePrintModel.getData().getOrder_info().getPayment_type());
        // When StringUtils reports the commission name empty, the placeholder 无 is shown instead
        // of a blank field.
        if (StringUtils.isEmpty(memberRechargePrintModel.getData().getOrder_info().getCommissionName())) {
            idTvOperationMan.setText("无");
        } else {
            idTvOperationMan.setText(memberRechargePrintModel.getData().getOrder_info().getCommissionName());
        }
        idTvPrice.setText("" + memberRechargePrintModel.getData().getOrder_info().getZ_goods_discount_price());
        idTvTime.setText("" + memberRechargePrintModel.getData().getOrder_info().getConsume_time());
        if (PreferencesUtils.getBoolean(mAc, "RECHARGE_DAYING", false)) {
            checkBluetooth();
        }
    }

    /**
     * First step of the load chain; only its success path leads on to initHttp2, so an invalid
     * template response or a network error leaves the screen in the error state.
     */
    private void initHttp() {
        HttpRequest.postUrl(Api.PRINT_SMALL_TICKET)
                .addParams("template_type", "ReceiptRecharge")
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("zxh", "打印模板:" + response);
                        if (Utils.checkCode(mAc, response)) {
                            /**校验通过*/
                            templateInfoModel=gson.fromJson(response, TemplateInfoModel.class);
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    String url = "";
                                    try {
                                        // A fixed query suffix is added to the receipt image URL;
                                        // any exception here, including one from a null template
                                        // field, is caught, so the chain still moves on with
                                        // whatever imageFile holds.
                                        url = templateInfoModel.getData().getInfos().getReceipt_image() + "?imageView2/1/w/280/h/280/q/100";
                                        // future.get blocks until Glide finishes, which is why
                                        // this runs on its own thread rather than in the response
                                        // callback.
                                        FutureTarget<File> future = Glide.with(getApplicationContext())
                                                .load(url)
                                                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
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
                            if (null != idMultipleStatusView) {
                                idMultipleStatusView.showError();
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        if (null != idMultipleStatusView) {
                            idMultipleStatusView.showError();
                        }
                    }
                });
    }

    /**
     * Second step; it runs only after the image attempt, so the maker built here receives the
     * template and imageFile as they stand at that moment.
     */
    private void initHttp2() {
        HttpRequest.postUrl(Api.MEMBER_RECHARGE_ORDER_PRINT)
                .addParams("tid", orderno)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("zxh", "2返回的数据:" + response);
                        if (Utils.checkCode(mAc, response)) {
                            /**校验通过*/
                            memberRechargePrintModel = gson.fromJson(response, MemberRechargePrintModel.class);
                            // The null guard skips the status change if the bound view is null
                            // when the callback arrives.
                            if (null != idMultipleStatusView) {
                                idMultipleStatusView.showContent();
                            }
                            // The maker is replaced on every successful load, so after a retry
                            // printing uses the newest order and template data.
                            maker = new MemberRechargePrintMaker(mAc, 50, 50, templateInfoModel, memberRechargePrintModel, imageFile);
                            initView();
                        } else {
                            if (null != idMultipleStatusView) {
                                idMultipleStatusView.showError();
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        if (null != idMultipleStatusView) {
                            idMultipleStatusView.showError();
                        }
                    }
                });
    }

    private void initHead() {
        new TitleBuilder(mAc)
                .setTitleText("充值成功");
    }

    /**
     * A print tap goes through checkBluetooth; the right-hand text opens MainActivity and finishes
     * this screen, the only way out since back is disabled.
     */
    @OnClick({R.id.id_tv_right, R.id.id_tv_print})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_print:
                checkBluetooth();
                break;
            case R.id.id_tv_right:
                intent2Activity(MainActivity.class);
                finish();
                break;
        }
    }


    /**
     * With no adapter it toasts and stops; with Bluetooth on it prints; otherwise it tries to turn
     * Bluetooth on and prints nothing in this call.
     */
    private void checkBluetooth() {
        if (bluetoothAdapter == null) {
            showToast("不支持蓝牙");
            return;
        }
        if (bluetoothAdapter.isEnabled()) {
            printData();
        } else {
            forceTurnOnBluetooth();
        }
    }

    private void printData() {
        if (mDevice == null) {
            showToast("未连接设备");
            return;
        }
        // The executor is created once and reused; paper width comes from LANYA_DAYING_58OR80_1
        // (80 when true, 58 otherwise) and is fixed at creation, so a later preference change only
        // applies to a new activity.
        if (executor == null) {
            if (PreferencesUtils.getBoolean(mAc, "LANYA_DAYING_58OR80_1", false)) {
                executor = new PrintExecutor(mDevice, 80);
            } else {
                executor = new PrintExecutor(mDevice, 58);
            }
            // The result listener only logs the error code, so print failures aren't shown to the
            // user.
            executor.setOnPrintResultListener(new PrintExecutor.OnPrintResultListener() {
                @Override
                public void onResult(int errorCode) {
                    Log.d("zxh", "errorCode:" + errorCode);
                }
            });
        }
        // The device is set on every print so the reused executor always targets the current
        // mDevice.
        executor.setDevice(mDevice);
        int num = 1;
        // printer_count arrives as a string from the template: "2" sends the maker twice, null
        // keeps the single default copy, and "0" or a negative number sends none.
        if (null != templateInfoModel.getData().getInfos().getPrinter_count()) {
            num = Integer.parseInt(templateInfoModel.getData().getInfos().getPrinter_count());
        }
        for (int i = 0; i < num; i++) {
            executor.doPrinterRequestAsync(maker);
        }
        Log.d("zxh", "num:" + num);
    }

    /**
     * enable() is tried first and the system dialog opens only when that call returns false;
     * either way printing isn't resumed here, so the user taps print again once Bluetooth is on.
     */
    private void forceTurnOnBluetooth() {
        boolean flag = bluetoothAdapter.isEnabled();
        if (!flag) {
            flag = bluetoothAdapter.enable();
        }
        boolean isOpened = flag;
        if (!isOpened) {
            showSystemTurnOnBluetoothDialog();
        }
    }

    private void showSystemTurnOnBluetoothDialog() {
        // setAction replaces the enable action given to the constructor, so the started intent
        // asks for discoverability for 120 seconds.
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        intent.setAction(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
        intent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 120);
        startActivity(intent);
    }

    /**
     * Empty override, so the back button does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }
}
