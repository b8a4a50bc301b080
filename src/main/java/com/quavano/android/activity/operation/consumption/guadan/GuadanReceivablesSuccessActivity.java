/*
 * Shows the payment-success page for a pending order and prints a Bluetooth ticket for it.
 * onCreate reads the order number and return type from the intent and picks the saved printer from
 * the bonded devices. It then starts a chain: initHttp fetches the ticket template, a background
 * thread downloads the template's receipt image, and initHttp2 fetches the order's print data.
 * Only when both responses pass Utils.checkCode are the order fields shown, the print maker built
 * and the content revealed; a failure shows the error view, whose retry restarts from initHttp.
 */
package com.quavano.android.activity.operation.consumption.guadan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.quavano.android.activity.operation.consumption.room.RoomConsumptionActivity;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.constants.Api;
import com.quavano.android.model.print.ReceivablesPrintModel;
import com.quavano.android.model.print.TemplateInfoModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.quavano.android.utils.print.PrintExecutor;
import com.quavano.android.utils.print.data.ReceivablesPrintMaker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 挂单收款成功页
 */
public class GuadanReceivablesSuccessActivity extends BaseActivity {

    @BindView(R.id.id_tv_price)
    TextView idTvPrice;
    @BindView(R.id.id_tv_order_no)
    TextView idTvOrderNo;
    @BindView(R.id.id_tv_time)
    TextView idTvTime;
    @BindView(R.id.id_tv_pay_type)
    TextView idTvPayType;
    @BindView(R.id.id_tv_operation_man)
    TextView idTvOperationMan;
    @BindView(R.id.id_tv_close)
    TextView idTvClose;
    @BindView(R.id.id_tv_continue)
    TextView idTvContinue;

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
    @BindView(R.id.id_tv_print)
    TextView idTvPrint;
    @BindView(R.id.content_view)
    LinearLayout contentView;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;

    private Gson gson = new Gson();

    /**
     * turnType picks where the continue button goes; orderno is shown on the page and sent as tid
     * in the print-data request.
     */
    private String turnType, orderno;

    private TemplateInfoModel templateInfoModel;
    private ReceivablesPrintModel receivablesPrintModel;

    /**
     * Null until initHttp2 succeeds, since it needs both the template and the order data.
     */
    private ReceivablesPrintMaker maker;
    /**
     * Stays null if the download throws; the maker is then given null.
     */
    private File imageFile;

    /**
     * Created on the first print and reused after that, so the paper width preference is read only
     * once per activity instance.
     */
    private PrintExecutor executor;
    /**
     * Null on hardware without Bluetooth, which checkBluetooth reports with a toast.
     */
    private final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    /**
     * The bonded device whose address equals the saved BLUETOOTH_ADDRESS preference; null when
     * none matches.
     */
    private BluetoothDevice mDevice;//蓝牙  设备

    /**
     * The continue button only reacts to a turn type of "1" or "2".
     */
    public static void actionStart(Context context, String orderno, String turnType) {
        Intent intent = new Intent(context, GuadanReceivablesSuccessActivity.class);
        intent.putExtra("RECHARGE_ORDER_NO", orderno);
        intent.putExtra("RECHARGE_TURN_TYPE", turnType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receivables_success);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        turnType = intent.getStringExtra("RECHARGE_TURN_TYPE");
        orderno = intent.getStringExtra("RECHARGE_ORDER_NO");

        initHead();

        // Without an adapter the list stays empty, so mDevice stays null.
        List<BluetoothDevice> devices = new ArrayList<>();
        if (bluetoothAdapter != null) {
            devices.addAll(bluetoothAdapter.getBondedDevices());
        }
        // Without a saved address no printer is chosen; the print button keeps its layout text and
        // printing shows a toast instead.
        String address = PreferencesUtils.getString(mAc, "BLUETOOTH_ADDRESS");
        if (!StringUtils.isEmpty(address)) {
            for (int i = 0; i < devices.size(); i++) {
                if (devices.get(i).getAddress().equals(address)) {
                    mDevice = devices.get(i);
                }
            }
        }
        if (mDevice != null) {
            idTvPrint.setText("打印小票("+mDevice.getName()+")");
        }
        idTvOrderNo.setText(""+orderno);

        // Retry reruns the whole chain, including the template request and the image download.
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initHttp();
            }
        });
        initHttp();
    }

    private void initView() {
        idTvPayType.setText(""+receivablesPrintModel.getData().getOrder_info().getPayment_type());
        idTvOperationMan.setText(""+receivablesPrintModel.getData().getOrder_info().getCreate_name());
        idTvPrice.setText(""+receivablesPrintModel.getData().getOrder_info().getPayment());
        idTvTime.setText(""+receivablesPrintModel.getData().getOrder_info().getConsume_time());


        // With GUADAN_DAYING on, the ticket prints by itself once the data is ready, along the
        // same path as the print button.
        if (PreferencesUtils.getBoolean(mAc, "GUADAN_DAYING", false)) {
            checkBluetooth();
        }

    }

    /**
     * Requests the ReceiptConsume template, whose receipt image and printer count are used later
     * by the maker and by printData.
     */
    private void initHttp() {
        HttpRequest.postUrl(Api.PRINT_SMALL_TICKET)
                .addParams("template_type", "ReceiptConsume")
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        // A failed code check ends the chain here, so initHttp2 never runs.
                        if (Utils.checkCode(mAc, response)) {
                            templateInfoModel = gson.fromJson(response, TemplateInfoModel.class);

                            // future.get() blocks until the download ends, so it runs off the main
                            // thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The receipt image URL has a fixed query suffix appended
                                        // before download.
                                        String imgUrl = templateInfoModel.getData().getInfos().getReceipt_image() + "?imageView2/1/w/280/h/280/q/100";
                                        FutureTarget<File> future = Glide.with(getApplicationContext())
                                                .load(imgUrl)
                                                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                                        // If this throws, imageFile keeps its previous value, and
                                        // the chain still continues below.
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

    private void initHttp2() {
        HttpRequest.postUrl(Api.RECEIVABLES_ORDER_PRINT)
                .addParams("tid", orderno)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        if (Utils.checkCode(mAc, response)) {
                            receivablesPrintModel = gson.fromJson(response, ReceivablesPrintModel.class);

                            // Built before initView because initView may print at once and
                            // printData sends this maker.
                            maker = new ReceivablesPrintMaker(mAc, 50, 50, templateInfoModel, receivablesPrintModel, imageFile);
                            initView();

                            if (idMultipleStatusView != null) {
                                idMultipleStatusView.showContent();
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
        new TitleBuilder(mAc)
                .setTitleText("收款成功");
    }

    /**
     * Each of the three buttons reaches this method through the binding class's debouncing
     * listeners.
     */
    @OnClick({R.id.id_tv_close, R.id.id_tv_continue, R.id.id_tv_print})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_close:
                // Opens the main screen and finishes this page; back does nothing here.
                intent2Activity(MainActivity.class);
                finish();
                break;
            case R.id.id_tv_continue:
                // Type "1" starts RoomConsumptionActivity with the fixed arguments "1" and "0",
                // type "2" opens the pending-order list, and this page stays open in both cases.
                if ("1".equals(turnType)) {
                    RoomConsumptionActivity.actionStart(mAc, "1", "0");
                } else if ("2".equals(turnType)) {
                    intent2Activity(GuadanListActivity.class);
                }
                break;
            case R.id.id_tv_print:
                checkBluetooth();
                break;
        }
    }

    /**
     * 检测蓝牙是否打开以便打印小票
     */
    private void checkBluetooth() {
        // No adapter gives a toast, an enabled adapter prints at once, and a disabled one is only
        // switched on, so the user must tap print again.
        if (bluetoothAdapter == null) {
            showToast("不支持蓝牙");
        } else if (bluetoothAdapter.isEnabled()) {
            printData();
        } else {
            forceTurnOnBluetooth();
        }
    }

    /**
     * 蓝牙打印
     */
    private void printData() {
        // Without a matched printer nothing is sent and a toast is shown.
        if (mDevice != null) {
            if (executor == null) {
                // The LANYA_DAYING_58OR80_1 preference gives width 80 when true and 58 otherwise.
                if (PreferencesUtils.getBoolean(mAc, "LANYA_DAYING_58OR80_1", false)) {
                    executor = new PrintExecutor(mDevice, 80);
                } else {
                    executor = new PrintExecutor(mDevice, 58);
                }

                //发送结果回调监听
                executor.setOnPrintResultListener(new PrintExecutor.OnPrintResultListener() {
                    @Override
                    public void onResult(int type) {
                    }
                });
            }

            //设置打印设备
            executor.setDevice(mDevice);
            // A null printer count prints nothing; otherwise the string is parsed, e.g. "2" queues
            // the maker twice, one async request per copy.
            if (templateInfoModel.getData().getInfos().getPrinter_count() != null) {
                int count = Integer.parseInt(templateInfoModel.getData().getInfos().getPrinter_count());
                for (int i = 0; i < count; i++) {
                    executor.doPrinterRequestAsync(maker);
                }
            }
        } else {
            showToast("未连接设备");
        }
    }

    /**
     * 尝试开启蓝牙，失败则请求系统开启
     */
    private void forceTurnOnBluetooth() {
        boolean isEnable = bluetoothAdapter.isEnabled();
        if (!isEnable) {
            // enable() only starts switching the radio on; a true result leads to no print here.
            isEnable = bluetoothAdapter.enable();
        }
        // When the direct switch-on is refused, the user is asked through a system screen.
        if (!isEnable) {
            showSystemTurnOnBluetoothDialog();
        }
    }

    /**
     * 请求系统开启蓝牙并可被发现
     */
    private void showSystemTurnOnBluetoothDialog() {
        Intent discoverableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // setAction replaces the enable action, so the started screen asks to make the device
        // discoverable for 120 seconds, which also turns Bluetooth on.
        discoverableIntent.setAction(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
        discoverableIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 120);
        startActivity(discoverableIntent);
    }

    /**
     * Back is ignored, so close is the way out of this page.
     */
    @Override
    public void onBackPressed() {

    }

}
