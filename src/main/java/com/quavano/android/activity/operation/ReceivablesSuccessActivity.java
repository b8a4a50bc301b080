/*
 * Shows the details of one collected order and can print its receipt over Bluetooth. onCreate
 * reads the order number, selection string and optional kuaisu price from the launching intent and
 * picks the bonded device whose address matches the saved one. It then requests the print
 * template, downloads the template's receipt image on a background thread and, back on the main
 * thread, requests the order's print data. That data builds the print maker and fills the screen.
 * Printing goes checkBluetooth, then forceTurnOnBluetooth or printData, and does nothing until the
 * template has been parsed.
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
import com.quavano.android.activity.operation.consumption.quick.CalculatorActivity;
import com.quavano.android.activity.operation.consumption.shops.ShopConsumptionActivity;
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
 * 收款成功界面
 */

public class ReceivablesSuccessActivity extends BaseActivity {

  /**
   * One parser shared by the template and order responses.
   */
  private Gson gson = new Gson();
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
  @BindView(R.id.id_tv_ticheng)
  TextView idTvTicheng;

  /**
   * Set only by a successful initHttp2; initView reads it, so initView must not run before that
   * response.
   */
  private ReceivablesPrintModel receivablesPrintModel;
  /**
   * Stays null when no address is saved or no bonded device matches it, and printData then refuses
   * to print.
   */
  private BluetoothDevice mDevice;
  /**
   * Null on hardware without Bluetooth; onCreate and checkBluetooth test for that before using it.
   */
  private final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
  private TemplateInfoModel templateInfoModel;
  /**
   * Created on the first print and reused for later ones.
   */
  private PrintExecutor executor;
  /**
   * Stays null if the download fails; it is handed to the print maker as it is.
   */
  private File imageFile;
  private String orderno;
  /**
   * Empty or null sends "continue" to CalculatorActivity, otherwise to ShopConsumptionActivity.
   */
  private String selectedStr;
  private ReceivablesPrintMaker maker;
  private String kuaisuPrice;
  /**
   * Static, so it holds whatever the last actionStart call set, whichever instance reads it.
   */
  public static boolean isKuaisu = false;

  /**
   * Clears isKuaisu, so the order's z_goods_price stays as the server returned it.
   */
  public static void actionStart(Context context, String payMentCode, String selectedStr) {
    ReceivablesSuccessActivity.isKuaisu = false;
    Intent intent = new Intent(context, ReceivablesSuccessActivity.class);
    intent.putExtra("RECHARGE_ORDER_NO", payMentCode);
    intent.putExtra("RECHARGE_SELECTED_STR", selectedStr);
    context.startActivity(intent);
  }

  /**
   * Sets isKuaisu and carries the price as the "kuaisuPrice" extra, which initHttp2 writes into
   * the order info.
   */
  public static void actionStart(Context context, String payMentCode, String selectedStr, String kuaisuPrice) {
    ReceivablesSuccessActivity.isKuaisu = true;
    Intent intent = new Intent(context, ReceivablesSuccessActivity.class);
    intent.putExtra("RECHARGE_ORDER_NO", payMentCode);
    intent.putExtra("RECHARGE_SELECTED_STR", selectedStr);
    intent.putExtra("kuaisuPrice", kuaisuPrice);
    context.startActivity(intent);
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_receivables_success);
    ButterKnife.bind(this);
    Intent localIntent = getIntent();
    orderno = localIntent.getStringExtra("RECHARGE_ORDER_NO");
    selectedStr = localIntent.getStringExtra("RECHARGE_SELECTED_STR");
    // Null when the screen was opened through the three-argument actionStart.
    kuaisuPrice = localIntent.getStringExtra("kuaisuPrice");
    Log.d("zxh", "获取的kuaisuPrice:" + kuaisuPrice);
    initHead();

    // The bonded set is copied into a list for indexed access; without an adapter the list stays
    // empty and no device is chosen.
    List<BluetoothDevice> pairedDevices = new ArrayList<>();
    if (bluetoothAdapter != null) {
      pairedDevices.addAll(bluetoothAdapter.getBondedDevices());
    }
    String address = PreferencesUtils.getString(mAc, "BLUETOOTH_ADDRESS");
    if (!StringUtils.isEmpty(address)) {
      // The loop does not stop at a match, so if several bonded devices report the saved address,
      // the last one wins.
      for (int i = 0; i < pairedDevices.size(); i++) {
        if (pairedDevices.get(i).getAddress().equals(address)) {
          mDevice = pairedDevices.get(i);
        }
      }
    }
    if (mDevice != null) {
      idTvPrint.setText("打印小票(" + mDevice.getName() + ")");
    }

    idTvOrderNo.setText("" + orderno);
    // Retry reruns the whole chain from the template request, including the image download.
    idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        initHttp();
      }
    });
    initHttp();

  }

  /**
   * Called only after initHttp2 has parsed the order and built the maker, so an automatic print
   * here has a maker to use.
   */
  private void initView() {
    idTvPayType.setText("" + receivablesPrintModel.getData().getOrder_info().getPayment_type());
    idTvOperationMan.setText("" + receivablesPrintModel.getData().getOrder_info().getCreate_name());
    idTvPrice.setText("" + receivablesPrintModel.getData().getOrder_info().getPayment());
    idTvTime.setText("" + receivablesPrintModel.getData().getOrder_info().getConsume_time());
    idTvTicheng.setText("" + receivablesPrintModel.getData().getOrder_info().getCommissionName());
    if (idMultipleStatusView != null)
      idMultipleStatusView.showContent();

    // When the CONSUME_DAYING preference is true, a print starts as soon as the data is on screen,
    // with no tap needed.
    if (PreferencesUtils.getBoolean(mAc, "CONSUME_DAYING", false)) {
      checkBluetooth();
    }
  }

  /**
   * Requests the template of type "ReceiptConsume"; the order request in initHttp2 runs only after
   * this one succeeds.
   */
  private void initHttp() {
    HttpRequest.postUrl(Api.PRINT_SMALL_TICKET)
        .addParams("template_type", "ReceiptConsume")
        .execute(new PostProcess.StringCallBack() {
          @Override
          public void onResponse(String response) {
            if (Utils.checkCode(mAc, response)) {
              Log.d("zxh", "获取到的打印模板:" + response);
              templateInfoModel = gson.fromJson(response, TemplateInfoModel.class);
              // FutureTarget.get blocks until Glide finishes, so the download runs on its own
              // thread and not on the main thread.
              new Thread(new Runnable() {
                @Override
                public void run() {
                  try {
                    // A fixed query suffix is appended to the receipt image URL before it is
                    // downloaded.
                    String imageUrl = templateInfoModel.getData().getInfos().getReceipt_image() + "?imageView2/1/w/280/h/280/q/100";
                    FutureTarget<File> futureTarget = Glide.with(getApplicationContext()).load(imageUrl).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                    imageFile = futureTarget.get();
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                  // Runs only after the template succeeds (a template failure shows the error view
                  // and skips the order request), once the image is in or has failed, so the print
                  // maker gets the downloaded file.
                  runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                      initHttp2();
                    }
                  });
                }
              }).start();
            } else {
              // Both a rejected code and a network error show the error view, from which retry
              // restarts initHttp.
              if (idMultipleStatusView != null)
                idMultipleStatusView.showError();
            }
          }

          @Override
          public void onError(Exception e) {
            if (idMultipleStatusView != null)
              idMultipleStatusView.showError();
          }
        });
  }

  /**
   * Fetches the print data for the order number taken from the intent.
   */
  private void initHttp2() {
    HttpRequest.postUrl(Api.RECEIVABLES_ORDER_PRINT)
        .addParams("tid", orderno)
        .execute(new PostProcess.StringCallBack() {
          @Override
          public void onResponse(String response) {
            Log.d("zxh", "获取到的打印数据:" + response);
            //简易订单：z_goods_price
            if (Utils.checkCode(mAc, response)) {
              receivablesPrintModel = gson.fromJson(response, ReceivablesPrintModel.class);
              ReceivablesPrintModel.DataBean.OrderInfoBean orderInfoBean = receivablesPrintModel.getData().getOrder_info();
              // The override happens before the maker is built, so both the printed ticket and the
              // parsed model carry kuaisuPrice.
              if (isKuaisu) {
                Log.d("zxh", "设置的kuaisuPrice:" + kuaisuPrice);
                orderInfoBean.setZ_goods_price(kuaisuPrice);
              }
              // The maker takes the template, the order model and the image file, which may be
              // null, and printData reuses it for every copy.
              maker = new ReceivablesPrintMaker(mAc, 50, 50, templateInfoModel, receivablesPrintModel, imageFile);

              initView();
            } else {
              if (idMultipleStatusView != null)
                idMultipleStatusView.showError();
            }
          }

          @Override
          public void onError(Exception e) {
            if (idMultipleStatusView != null)
              idMultipleStatusView.showError();
          }
        });
  }


  /**
   * The screen is left only through the close button, which opens MainActivity and finishes this
   * one.
   */
  @Override
  public void onBackPressed() {
    //禁掉系统返回键
  }

  private void initHead() {
    new TitleBuilder(mAc).setTitleText("收款成功");
  }

  @OnClick({R.id.id_tv_close, R.id.id_tv_continue, R.id.id_tv_print})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.id_tv_close:
        intent2Activity(MainActivity.class);
        finish();
        break;
      case R.id.id_tv_continue:
        // "Continue" does not finish this activity, so it stays on the back stack under the next
        // screen.
        if (StringUtils.isEmpty(selectedStr)) {
          intent2Activity(CalculatorActivity.class);
        } else {
          intent2Activity(ShopConsumptionActivity.class);
        }
        break;
      case R.id.id_tv_print:
        checkBluetooth();
        break;
    }
  }

  /**
   * No-op until the template is parsed. If Bluetooth is off, this call only tries to turn it on
   * and returns without printing, so printing happens on a later call once the adapter reports
   * enabled.
   */
  private void checkBluetooth() {
    if (templateInfoModel != null) {
      if (bluetoothAdapter == null) {
        showToast("不支持蓝牙");
        return;
      }
      if (!bluetoothAdapter.isEnabled()) {
        forceTurnOnBluetooth();
      } else {
        printData();
      }
    }
  }

  private void printData() {
    if (mDevice == null) {
      showToast("未连接设备");
      return;
    }
    // The executor is built once, with 80 when the LANYA_DAYING_58OR80_1 preference is true and 58
    // otherwise; its listener only logs the error code.
    if (executor == null) {
      if (PreferencesUtils.getBoolean(mAc, "LANYA_DAYING_58OR80_1", false)) {
        executor = new PrintExecutor(mDevice, 80);
      } else {
        executor = new PrintExecutor(mDevice, 58);
      }
      executor.setOnPrintResultListener(new PrintExecutor.OnPrintResultListener() {
        @Override
        public void onResult(int errorCode) {
          Log.d("zxh", "errorCode:" + errorCode);
        }
      });
    }
    // Reset on every print so the executor uses the current device.
    executor.setDevice(mDevice);
    int num = 1;
    // printer_count is parsed as a decimal integer, so "2" queues two async print requests with
    // the same maker, and "0" prints nothing; a null count means one copy.
    if (templateInfoModel.getData().getInfos().getPrinter_count() != null) {
      num = Integer.parseInt(templateInfoModel.getData().getInfos().getPrinter_count());
    }
    for (int i = 0; i < num; i++) {
      executor.doPrinterRequestAsync(maker);
    }
    Log.d("zxh", "num:" + num);
  }

  private void forceTurnOnBluetooth() {
    //直接开蓝牙，不询问用户意见
    boolean isTurnOnSuccess = bluetoothAdapter.isEnabled() || bluetoothAdapter.enable();
    if (!isTurnOnSuccess) {
      //直接开蓝牙被系统拦截，弹系统对话框让用户确认打开
      showSystemTurnOnBluetoothDialog();
    }
  }

  /**
   * Started with startActivity, so no result comes back and printing is not retried afterwards.
   */
  private void showSystemTurnOnBluetoothDialog() {
    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
    enableBtIntent.setAction(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
    enableBtIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 120);
    startActivity(enableBtIntent);
  }

}
