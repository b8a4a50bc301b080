/*
 * Shows the result of a count deduction and prints its receipt on a Bluetooth printer. onCreate
 * picks the saved printer from the bonded devices and starts a chain of calls: initHttp loads the
 * receipt template, then downloads the template image on a worker thread, and only then calls
 * initHttp2, which loads the order, builds the print maker and hands over to initData. Printing,
 * whether pressed or automatic, goes checkBluetooth → printData → PrintExecutor. The fields set
 * along this chain are shared state, and printing reads them, so it relies on that order.
 */
package com.quavano.android.activity.operation;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.classic.common.MultipleStatusView;
import com.github.fenlaza.util.PreferencesUtils;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.activity.MainActivity;
import com.quavano.android.activity.operation.consumption.jici.JiciMemberActivity;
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
 * 扣次成功界面. It loads the consumption receipt template, then the order (a count deduction is an
 * order under api.php/Order), shows time and operator from it, and can print the receipt on a
 * bonded Bluetooth printer (automatically when "CONSUME_DAYING" is set).
 */
public class ReduceJiciSuccessActivity extends BaseActivity implements View.OnClickListener {

    private TextView idTvSuccess;
    private TextView idTvOrderNo;
    private TextView idTvTime;
    private TextView idTvOperationMan;
    private TextView idTvPrint;
    private TextView idTvClose;
    private TextView idTvContinue;
    private MultipleStatusView idMultipleStatusView;

    /**
     * Read from the "RECHARGE_ORDER_NO" extra; shown as the order number and sent as "tid" when
     * the order is loaded.
     */
    private String orderno;
    private Gson gson = new Gson();
    /**
     * Set by the template response; printData reads the copy count from it, so it must be set
     * before any print.
     */
    private TemplateInfoModel templateInfoModel;
    /**
     * Set by the order response; initData reads the time and operator from it.
     */
    private ReceivablesPrintModel receivablesPrintModel;
    /**
     * Stays null when the image download throws; the print maker is then built without an image.
     */
    private File imageFile;
    /**
     * Built only after both responses have been parsed, so a non-null maker is the sign that
     * printing can start.
     */
    private ReceivablesPrintMaker maker;
    // 蓝牙
    private final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    /**
     * The bonded device whose address matches the saved "BLUETOOTH_ADDRESS"; null when nothing is
     * saved or nothing matches.
     */
    private BluetoothDevice mDevice;
    /**
     * Created on the first print and reused for later prints on this screen.
     */
    private PrintExecutor executor;

    /**
     * The order number travels under "RECHARGE_ORDER_NO", like the other success screens.
     */
    public static void actionStart(Context mAc, String OrderNo) {
        Intent intent = new Intent(mAc, ReduceJiciSuccessActivity.class);
        intent.putExtra("RECHARGE_ORDER_NO", OrderNo);
        mAc.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reduce_success);
        initView();
        orderno = getIntent().getStringExtra("RECHARGE_ORDER_NO");

        // Only devices already bonded are searched; no discovery is started.
        List<BluetoothDevice> devices = new ArrayList<>();
        if (bluetoothAdapter != null) {
            devices.addAll(bluetoothAdapter.getBondedDevices());
        }
        // 获取SP保存的蓝牙地址
        String mac = PreferencesUtils.getString(mAc, "BLUETOOTH_ADDRESS");
        // With an empty saved address the loop is skipped, so mDevice stays null and printData
        // answers with 未连接设备.
        if (!StringUtils.isEmpty(mac)) {
            for (int i = 0; i < devices.size(); i++) {
                if (devices.get(i).getAddress().equals(mac)) {
                    mDevice = devices.get(i);
                }
            }
        }
        // The button shows the printer's name only when a match was found; otherwise it keeps the
        // text from the layout.
        if (mDevice != null) {
            idTvPrint.setText("打印小票(" + mDevice.getName() + ")");
        }

        new TitleBuilder(mAc).setTitleText("扣次成功");
        idTvSuccess.setText("扣次成功");
        idTvContinue.setText("继续扣次");
        // The "" + prefix turns a missing extra into the text "null" rather than throwing.
        idTvOrderNo.setText("" + orderno);

        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initHttp();
            }
        });
        // The loading state is shown once here; a retry calls initHttp again without showing it.
        idMultipleStatusView.showLoading();
        initHttp();
    }

    private void initView() {
        idTvSuccess = findViewById(R.id.id_tv_success);
        idTvOrderNo = findViewById(R.id.id_tv_order_no);
        idTvTime = findViewById(R.id.id_tv_time);
        idTvOperationMan = findViewById(R.id.id_tv_operation_man);
        idTvPrint = findViewById(R.id.id_tv_print);
        idTvClose = findViewById(R.id.id_tv_close);
        idTvContinue = findViewById(R.id.id_tv_continue);
        idMultipleStatusView = findViewById(R.id.id_multipleStatusView);
        idTvPrint.setOnClickListener(this);
        idTvClose.setOnClickListener(this);
        idTvContinue.setOnClickListener(this);
    }

    /**
     * Runs only after initHttp2 has parsed the order. Time and operator come from the order, since
     * only the order number is passed in.
     */
    private void initData() {
        ReceivablesPrintModel.DataBean.OrderInfoBean orderInfo = receivablesPrintModel.getData().getOrder_info();
        // The "" + prefix shows "null" for a missing value instead of throwing.
        idTvTime.setText("" + orderInfo.getConsume_time());
        idTvOperationMan.setText("" + orderInfo.getCreate_name());
        if (idMultipleStatusView != null) {
            idMultipleStatusView.showContent();
        }
        // An automatic print takes the same path as a pressed one, so with Bluetooth off it only
        // tries to switch it on.
        if (PreferencesUtils.getBoolean(mAc, "CONSUME_DAYING", false)) {
            checkBluetooth();
        }
    }

    /**
     * The template first, then the order in initHttp2, so the print maker never gets a null
     * template.
     */
    private void initHttp() {
        HttpRequest.postUrl(Api.PRINT_SMALL_TICKET)
                .addParams("template_type", "ReceiptConsume")
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        if (Utils.checkCode(mAc, response)) {
                            // Any refusal that checkCode rejects shows the error state, and the
                            // order request is never sent.
                            templateInfoModel = gson.fromJson(response, TemplateInfoModel.class);
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The query string is appended as it stands to the
                                        // template's image address; the file is fetched at its
                                        // original size.
                                        String url = templateInfoModel.getData().getInfos().getReceipt_image() + "?imageView2/1/w/280/h/280/q/100";
                                        FutureTarget<File> future = Glide.with(getApplicationContext())
                                                .load(url)
                                                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                                        // future.get() blocks until the download ends, which is
                                        // why this runs on its own thread and not on the main
                                        // thread.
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
                            // Either failure leaves maker null, so print clicks do nothing until a
                            // retry succeeds.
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
                .addParams("tid", "" + orderno)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        if (Utils.checkCode(mAc, response)) {
                            receivablesPrintModel = gson.fromJson(response, ReceivablesPrintModel.class);
                            // imageFile may be null here when the download failed.
                            maker = new ReceivablesPrintMaker(mAc, 50, 50, templateInfoModel, receivablesPrintModel, imageFile);
                            initData();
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_tv_print: // 打印小票
                checkBluetooth();
                break;
            case R.id.id_tv_close: // 返回首页
                intent2Activity(MainActivity.class);
                finish();
                break;
            case R.id.id_tv_continue: // 继续扣次
                intent2Activity(JiciMemberActivity.class);
                finish();
                break;
        }
    }

    /**
     * Clicks are ignored until the order has loaded. When Bluetooth is off, this only tries to
     * switch it on; the user presses print again.
     */
    private void checkBluetooth() {
        // Covers both a click before loading ends and an automatic print when loading failed.
        if (maker == null) {
            return;
        }
        if (bluetoothAdapter == null) {
            showToast("不支持蓝牙");
            return;
        }
        // A successful switch-on does not print; the next press, with the adapter enabled, reaches
        // printData.
        if (!bluetoothAdapter.isEnabled()) {
            forceTurnOnBluetooth();
        } else {
            printData();
        }
    }

    private void printData() {
        if (mDevice == null) {
            showToast("未连接设备");
            return;
        }
        // The paper width is fixed when the executor is made: 80 when "LANYA_DAYING_58OR80_1" is
        // true, 58 otherwise. A later change of that preference has no effect on this screen.
        if (executor == null) {
            if (PreferencesUtils.getBoolean(mAc, "LANYA_DAYING_58OR80_1", false)) {
                executor = new PrintExecutor(mDevice, 80);
            } else {
                executor = new PrintExecutor(mDevice, 58);
            }
            executor.setOnPrintResultListener(new PrintExecutor.OnPrintResultListener() {
                @Override
                public void onResult(int errorCode) {
                    // The print result is only logged; the user gets no message for it.
                    Log.d("zxh", "errorCode:" + errorCode);
                }
            });
        }
        // Set on every print, so an existing executor always uses the current device.
        executor.setDevice(mDevice);
        // 打印小票张数: one copy when the template gives no count.
        int num = 1;
        // The count arrives as a string, e.g. "2" queues two prints; a count of 0 or less runs the
        // loop zero times and prints nothing.
        if (templateInfoModel.getData().getInfos().getPrinter_count() != null) {
            num = Integer.parseInt(templateInfoModel.getData().getInfos().getPrinter_count());
        }
        for (int i = 0; i < num; i++) {
            // Each copy is a separate asynchronous request with the same maker.
            executor.doPrinterRequestAsync(maker);
        }
    }

    // 强制用户打开蓝牙
    private void forceTurnOnBluetooth() {
        // enable() is tried first without asking the user; only when it returns false is the
        // system screen started.
        boolean isTurnOnSuccessful = (bluetoothAdapter.isEnabled() || bluetoothAdapter.enable());
        if (!isTurnOnSuccessful) {
            showSystemTurnOnBluetoothDialog();
        }
    }

    private void showSystemTurnOnBluetoothDialog() {
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        intent.setAction(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
        intent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 120);
        startActivity(intent);
    }
}
