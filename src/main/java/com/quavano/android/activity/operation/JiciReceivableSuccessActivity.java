/*
 * Shows the result of a successful recharge payment and prints its receipt over Bluetooth.
 * onCreate picks the saved bonded printer. initHttp then fetches the receipt template and
 * downloads the template's image on a worker thread. Back on the main thread, initHttp2 fetches
 * the order's print data and builds the print maker. Only after this chain finishes are the detail
 * views filled, and printData reads templateInfoModel and maker, which the chain sets. A failed
 * request switches the status view to its error state, and its retry button restarts the whole
 * chain from initHttp.
 */
package com.quavano.android.activity.operation;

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
import com.quavano.android.activity.operation.recharge.StoredValueSearchMember;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.constants.Api;
import com.quavano.android.model.print.MemberRechargePrintModel;
import com.quavano.android.model.print.TemplateInfoModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.quavano.android.utils.print.PrintExecutor;
import com.quavano.android.utils.print.data.MemberOtherRechargePrintMaker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class JiciReceivableSuccessActivity extends BaseActivity {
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
    @BindView(R.id.content_view)
    LinearLayout contentView;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;
    /**
     * Order number taken from the launching intent. It is sent as the tid parameter when fetching
     * the print data.
     */
    private String orderno;
    private Gson gson = new Gson();
    /**
     * Receipt template from the first request. It supplies the image URL and the number of copies
     * to print.
     */
    private TemplateInfoModel templateInfoModel;
    /**
     * Downloaded receipt image. If the download throws, it keeps its previous value, which on the
     * first attempt is null. It is passed to the print maker either way.
     */
    private File imageFile;
    private MemberRechargePrintModel memberRechargePrintModel;
    // 蓝牙
    private final BluetoothAdapter bluetoothAdapter = BluetoothAdapter
            .getDefaultAdapter();
    /**
     * Bonded device whose address matches the saved one. It stays null when nothing matches, and
     * printData then refuses to print.
     */
    private BluetoothDevice mDevice;
    /**
     * Created on the first print and kept, so the width chosen then is used for every later print
     * in this activity.
     */
    private PrintExecutor executor;
    /**
     * Built once the order data arrives. Every printed copy is rendered from it.
     */
    private MemberOtherRechargePrintMaker maker;

    /**
     * Starts this screen. The order number travels under the same extra key that onCreate reads
     * back.
     */
    public static void actionStart(Context mAc , String OrderNo) {
        Intent intent = new Intent(mAc, JiciReceivableSuccessActivity.class);
        intent.putExtra("RECHARGE_ORDER_NO", OrderNo);
        mAc.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receivables_success);
        ButterKnife.bind(this);
        orderno = getIntent().getStringExtra("RECHARGE_ORDER_NO");
        // Bonded devices are copied into a list. Without a Bluetooth adapter the list stays empty
        // and no printer is chosen.
        List<BluetoothDevice> devices = new ArrayList<>();
        if (bluetoothAdapter != null) {
            devices.addAll(bluetoothAdapter.getBondedDevices());
        }
        // 获取SP保存的蓝牙地址
        String mac = PreferencesUtils.getString(mAc, "BLUETOOTH_ADDRESS");
        // The saved address is compared to each bonded device. For example, with three bonded
        // devices where the second matches, mDevice becomes that second device. When the address
        // is empty or nothing matches, mDevice stays null.
        if (!StringUtils.isEmpty(mac)) {
            for (int i = 0; i < devices.size(); i++) {
                if (devices.get(i).getAddress().equals(mac)) {
                    mDevice = devices.get(i);
                }
            }
        }
        Log.d("zxh", "几次充值");

        // The printer's name is appended to the print button label only when a saved printer was
        // found.
        if (mDevice != null) {
            idTvPrint.setText("打印小票(" + mDevice.getName() + ")");
        }

        initHead();
        // The order number is shown at once. The other details wait until initHttp2 has parsed the
        // order data.
        idTvOrderNo.setText("" + orderno);

        // Retry restarts from the template request, so the image and the order data are fetched
        // again too.
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initHttp();
            }
        });

        initHttp();
    }

    /**
     * Reads the order info from memberRechargePrintModel, so it may only run after initHttp2 has
     * parsed that model.
     */
    private void initView() {
        idTvPayType.setText("" + memberRechargePrintModel.getData().getOrder_info().getPayment_type());
        idTvOperationMan.setText("" + memberRechargePrintModel.getData().getOrder_info().getCreate_name());
        idTvPrice.setText("" + memberRechargePrintModel.getData().getOrder_info().getPayment());
        idTvTime.setText("" + memberRechargePrintModel.getData().getOrder_info().getConsume_time());
        // When this preference is on, the receipt prints automatically as soon as the details are
        // filled. It goes through the same checks as the print button.
        boolean isShowRecharge = PreferencesUtils.getBoolean(mAc, "RECHARGE_DAYING", false);
        if (isShowRecharge) {
            checkBluetooth();
        }
    }


    private void initHttp() {
        // First step of the chain. It asks for the template of the given type, which holds the
        // receipt image URL and the copy count.
        HttpRequest.postUrl(Api.PRINT_SMALL_TICKET)
                .addParams("template_type", "ReceiptOtherRecharge")// 获取充值小票
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        // checkCode decides whether the reply counts as success. Any other reply
                        // shows the error state, and the chain stops here.
                        if (Utils.checkCode(mAc, response)) {
                            templateInfoModel = gson.fromJson(response, TemplateInfoModel.class);

                            // future.get() blocks, so the download runs on its own thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        String url = templateInfoModel.getData().getInfos().getReceipt_image() + "?imageView2/1/w/280/h/280/q/100";

                                        // SIZE_ORIGINAL fetches the file at its original size.
                                        // get() waits until the download finishes or fails.
                                        FutureTarget<File> future = Glide.with(getApplicationContext())
                                                .load(url)
                                                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                                        imageFile = future.get();
                                    } catch (Exception e) {
                                        // A failed download is only logged. The chain still
                                        // continues below, so the maker receives whatever
                                        // imageFile holds.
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
                            // The null check covers a callback that arrives after the binding's
                            // unbind() has cleared this field.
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
        // Second step of the chain. It fetches the print data for this order by its number.
        HttpRequest.postUrl(Api.MEMBER_RECHARGE_ORDER_PRINT)
                .addParams("tid",orderno)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        if (Utils.checkCode(mAc, response)) {
                            memberRechargePrintModel = gson.fromJson(response, MemberRechargePrintModel.class);
                            // The maker combines the template, the order data and the image file.
                            // It must exist before printData runs.
                            maker = new MemberOtherRechargePrintMaker(mAc, 50, 50, templateInfoModel, memberRechargePrintModel, imageFile);

                            initView();

                            // The status view switches to its content state only after initView
                            // has filled the fields.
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

    // 初始化标题栏
    private void initHead() {
        TitleBuilder titleBuilder = new TitleBuilder(mAc);
        titleBuilder
                .setTitleText("收款成功");
    }

    /**
     * All three buttons are routed here and told apart by view id.
     */
    @OnClick({R.id.id_tv_print, R.id.id_tv_close, R.id.id_tv_continue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_print: // 打印小票
                checkBluetooth();
                break;
            case R.id.id_tv_close: // 返回首页
                // Finishing after starting the home screen removes this screen, so Back does not
                // return to the receipt.
                intent2Activity(MainActivity.class);
                finish();
                break;
            case R.id.id_tv_continue: // 继续充值
                // This screen is not finished here, so it stays beneath the member search.
                StoredValueSearchMember.actionStart(mAc, "2");
                break;
        }
    }

    /**
     * Checks Bluetooth before printing. A missing adapter shows a toast, a disabled adapter is
     * switched on, and an enabled adapter goes on to print.
     */
    private void checkBluetooth() {
        if (bluetoothAdapter == null) { // 判断设备是否支持蓝牙
            showToast("不支持蓝牙");
            return;
        }

        // 如果蓝牙没有打开
        if (!bluetoothAdapter.isEnabled()) {
            // 强制用户打开蓝牙
            forceTurnOnBluetooth();
        } else {
            printData();
        }
    }

    private void printData() {
        // Without a matched printer, nothing is sent.
        if(mDevice == null){
            showToast("未连接设备");
            return;
        }

        // The executor is built only once. A true preference passes 80 as the width, and otherwise
        // 58 is passed.
        if (executor == null) {
            if(PreferencesUtils.getBoolean(mAc, "LANYA_DAYING_58OR80_1",false)) {
                executor = new PrintExecutor(mDevice, 80);
            }else {
                executor = new PrintExecutor(mDevice, 58);
            }
            executor.setOnPrintResultListener(new PrintExecutor.OnPrintResultListener() {
                @Override
                public void onResult(int result) {

                }
            });
        }
        // The device is set again on every print, so a reused executor always uses the current
        // mDevice.
        executor.setDevice(mDevice);

        // 打印小票张数
        if(templateInfoModel.getData().getInfos().getPrinter_count()!=null){
            // printer_count arrives as a string. Each parsed copy queues one asynchronous print of
            // the same maker. For example, "2" queues two prints, while "0" or a negative value
            // prints nothing.
            int createTime = Integer.parseInt(templateInfoModel.getData().getInfos().getPrinter_count());
            for (int i = 0; i < createTime; i++) {
                Log.d("zxh", "开始打印");
                executor.doPrinterRequestAsync(maker);;
            }
        }else {
            // A null count prints nothing and is only logged.
            Log.d("zxh", "数据异常："+templateInfoModel.getData().getInfos().getPrinter_count());
        }

    }

    // 强制用户打开蓝牙
    private void forceTurnOnBluetooth() {
        // isEnabled short-circuits, so enable() is tried only when the adapter is off. A false
        // result means the request could not start, and the system dialog is used instead.
        // Printing does not resume from here, so the user must print again once Bluetooth is on.
        boolean isTurnOnSuccessful = (bluetoothAdapter.isEnabled() || bluetoothAdapter.enable());
        if (!isTurnOnSuccessful) {
            showSystemTurnOnBluetoothDialog();
        }
    }

    private void showSystemTurnOnBluetoothDialog() {
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // setAction replaces the action given to the constructor, so the launched request is the
        // discoverable one. The extra below sets that request's duration to 120 seconds.
        intent.setAction(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
        // 设备可见时间 120秒
        intent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 120);
        startActivity(intent);
    }
}
