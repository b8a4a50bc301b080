/*
 * Runs a camera barcode scanner, looks up each scanned code on the server, and lets the user
 * adjust quantities in a list before merging them into the application-wide map of selected goods.
 * onResume opens the camera once the preview surface exists, either directly or through
 * surfaceCreated, and a CaptureActivityHandler then delivers decoded results to handleDecode.
 * handleDecode beeps, vibrates and passes the text to initHttp. The callback of initHttp adds the
 * first returned item to searchList or raises its count, refreshes ShopAdapter, and restarts
 * decoding three seconds later through mhandler. The right title button calls addShop, which
 * copies searchList into selectedMaps, posts an event and closes the screen.
 */
package com.quavano.android.activity.operation.consumption.shops;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.quavano.android.R;
import com.quavano.android.adapter.multilayout.ShopAdapterItem;
import com.quavano.android.adapter.multilayout.TimeAdapterItem;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.constants.Api;
import com.quavano.android.interfaces.adapter.ShopItemInterface;
import com.quavano.android.interfaces.adapter.TimeItemInterface;
import com.quavano.android.model.Event;
import com.quavano.android.model.shop.SearchShopModel;
import com.quavano.android.model.shop.ShopSkuInfoModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.quavano.android.utils.zxing.camera.CameraManager;
import com.quavano.android.utils.zxing.decoding.CaptureActivityHandler;
import com.quavano.android.utils.zxing.decoding.InactivityTimer;
import com.quavano.android.utils.zxing.view.ViewfinderView;
import com.zhy.adapter.abslistview.MultiItemTypeAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;

/**
 * 扫码查询商品,加入已选商品
 */

public class ShopOrTimeQrConsumptionActivity extends BaseActivity implements SurfaceHolder
        .Callback, TimeItemInterface, ShopItemInterface {

    /**
     * The decode loop handler. initCamera creates it, onPause quits it and sets it to null, and
     * getHandler exposes it.
     */
    private CaptureActivityHandler handler;
    @BindView(R.id.viewfinder_view)
    ViewfinderView viewfinderView;
    @BindView(R.id.titlebar_iv_left)
    ImageView titlebarIvLeft;
    @BindView(R.id.titlebar_tv_left)
    TextView titlebarTvLeft;
    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;
    @BindView(R.id.titlebar_tv_right)
    TextView titlebarTvRight;
    @BindView(R.id.titlebar_iv_right_2)
    ImageView titlebarIvRight2;
    @BindView(R.id.titlebar_iv_right)
    ImageView titlebarIvRight;
    @BindView(R.id.rl_titlebar)
    RelativeLayout rlTitlebar;
    @BindView(R.id.preview_view)
    SurfaceView previewView;
    @BindView(R.id.id_view_underline)
    View idViewUnderline;
    @BindView(R.id.id_listView)
    ListView idListView;

    /**
     * True while the preview surface exists. It decides whether onResume opens the camera itself
     * or waits for surfaceCreated.
     */
    private boolean hasSurface;
    /**
     * Set in onResume, and false whenever the ringer is not in normal mode, so no beep plays.
     */
    private boolean playBeep;
    private boolean vibrate;
    private MediaPlayer mediaPlayer;
    private InactivityTimer inactivityTimer;

    private static final float BEEP_VOLUME = 0.10f;
    private static final long VIBRATE_DURATION = 200L;
    /**
     * Both this and characterSet are reset to null on every resume, before initCamera passes them
     * to a new CaptureActivityHandler.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;

    /**
     * The scan type from the starting intent, sent to the server as ScanGoodsType.
     */
    private String type;
    private ShopAdapter shopAdapter;
    /**
     * Items found in this scan session. This list backs the list adapter and is the source that
     * addShop merges from.
     */
    private ArrayList<SearchShopModel.DataBean.GoodsListBean> searchList = new ArrayList<>();

    public static final String QR_SCAN_TYPE = "QR_SCAN_TYPE";

    /**
     * type is stored under QR_SCAN_TYPE and read back in onCreate.
     */
    public static void actionStart(Context context, String type) {
        Intent intent = new Intent(context, ShopOrTimeQrConsumptionActivity.class);
        intent.putExtra(QR_SCAN_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * A shared map keyed by goods SKU, taken from BaseApplication. initHttp reads existing counts
     * from it and addShop writes into it.
     */
    private Map<String, ShopSkuInfoModel> selectedMaps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_shop_consumption);
        ButterKnife.bind(this);

        selectedMaps = BaseApplication.getSelectedMaps();

        // CameraManager must be initialised here, before onResume and onPause call
        // CameraManager.get().
        CameraManager.init(getApplication());
        type = getIntent().getStringExtra(QR_SCAN_TYPE);
        new TitleBuilder(mAc).setTitleText("扫码消费")
                .setLeftImage(R.mipmap.ic_go_back).setLeftOnClickListener(new
                                                                                  View
                                                                                  .OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setRightText("确定").setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addShop();
            }
        });

        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);

        initAdapter();
    }


    /**
     * Merges each scanned item into selectedMaps by SKU. An unseen SKU gets a new
     * ShopSkuInfoModel, while a known one has its buy count overwritten rather than added to. This
     * matches initHttp, which seeds a new row from the map's count plus one. Example: the map
     * holds SKU A at 2, one scan makes the row 3, and the map ends at 3.
     */
    private void addShop() {
        //遍历新添加的商品
        for (int i = 0; i < searchList.size(); i++) {
            SearchShopModel.DataBean.GoodsListBean goodsListBean = searchList.get(i);

            ShopSkuInfoModel skuInfoModel = selectedMaps.get(goodsListBean.getGoods_sku());
            if (skuInfoModel == null) {
                skuInfoModel = createSkuModel(goodsListBean.getStock(), goodsListBean.getGoods_type(), goodsListBean.getGoods_image(), goodsListBean.getBuy_num(), goodsListBean.getId(), goodsListBean.getGoods_sku(), goodsListBean.getGoods_name(), goodsListBean.getGoods_shop_price(), goodsListBean.getGoods_category_parent_id());
                selectedMaps.put(goodsListBean.getGoods_sku(), skuInfoModel);

            } else {
                skuInfoModel.setBuy_num(goodsListBean.getBuy_num());
            }
        }

        // Posts a TypeEvent with 8 and true before finishing, after the map has been updated.
        EventBus.getDefault().post(new Event.TypeEvent(8, true));
        finish();
    }

    private void initAdapter() {
        shopAdapter = new ShopAdapter(mAc, searchList);
        idListView.setAdapter(shopAdapter);
    }


    /**
     * Binds a row for the time item delegate. The minus button and the counter show only when
     * buy_num is above zero, and the plus button has no stock limit.
     */
    @Override
    public void TimeConvert(final ViewHolder holder, final SearchShopModel.DataBean.GoodsListBean item, final int position) {
        ImageView id_img = (ImageView) holder.getView(R.id.id_img);
        Utils.shopInfoImg(mAc, item.getGoods_image(), id_img);
        holder.setText(R.id.id_tv_name, item.getGoods_name() + "");
        holder.setText(R.id.id_tv_price, item.getGoods_shop_price() + "");
        holder.setText(R.id.id_tv_unit, "/" + item.getUnit());
        ImageView id_img_add = (ImageView) holder.getView(R.id.id_img_add);
        ImageView id_img_del = (ImageView) holder.getView(R.id.id_img_del);
        TextView id_tv_add_num = (TextView) holder.getView(R.id.id_tv_add_num);
        if (item.getBuy_num() > 0) {
            id_img_del.setVisibility(View.VISIBLE);
            id_tv_add_num.setText("" + item.getBuy_num());
            id_tv_add_num.setVisibility(View.VISIBLE);
        } else {
            id_img_del.setVisibility(View.GONE);
            id_tv_add_num.setText("" + 0);
            id_tv_add_num.setVisibility(View.GONE);
        }
        id_img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setBuy_num(item.getBuy_num() + 1);
                shopAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new Event.TypeEvent(8, true));
            }
        });
        id_img_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lowers a positive count by one. Otherwise it removes the entry at the position
                // captured when this row was bound.
                if (item.getBuy_num() > 0) {
                    item.setBuy_num(item.getBuy_num() - 1);
                } else {
                    searchList.remove(position);
                }
                shopAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new Event.TypeEvent(8, true));
            }
        });
    }

    /**
     * The same row binding as TimeConvert, but it also shows stock and caps the count at it.
     */
    @Override
    public void ShopConvert(ViewHolder holder, final SearchShopModel.DataBean.GoodsListBean item, final int position) {
        ImageView id_img = (ImageView) holder.getView(R.id.id_img);
        Utils.shopInfoImg(mAc, item.getGoods_image(), id_img);
        holder.setText(R.id.id_tv_name, item.getGoods_name() + "");
        holder.setText(R.id.id_tv_price, item.getGoods_shop_price());
        holder.setText(R.id.id_tv_unit, "/" + item.getUnit());
        holder.setText(R.id.id_tv_info, "库存：" + item.getStock());
        ImageView id_img_add = (ImageView) holder.getView(R.id.id_img_add);
        ImageView id_img_del = (ImageView) holder.getView(R.id.id_img_del);
        TextView id_tv_add_num = (TextView) holder.getView(R.id.id_tv_add_num);
        if (item.getBuy_num() > 0) {
            id_img_del.setVisibility(View.VISIBLE);
            id_tv_add_num.setText("" + item.getBuy_num());
            id_tv_add_num.setVisibility(View.VISIBLE);
        } else {
            id_img_del.setVisibility(View.GONE);
            id_tv_add_num.setText("" + 0);
            id_tv_add_num.setVisibility(View.GONE);
        }
        id_img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stock arrives as a string and is parsed as a float. With stock "5" and a count
                // of 5, the next tap would give 6 > 5, so a toast is shown and the count stays at
                // 5.
                if (item.getBuy_num() + 1 > Float.parseFloat(item.getStock())) {
                    showToast("库存不足");
                } else {
                    item.setBuy_num(item.getBuy_num() + 1);
                }
                // The list refresh and the event happen even when the stock check blocked the
                // change.
                shopAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new Event.TypeEvent(8, true));
            }
        });
        id_img_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the row instead of showing zero. A count of 1 gives 0 > 0, which is
                // false, so the item leaves the list.
                if (item.getBuy_num() - 1 > 0) {
                    item.setBuy_num(item.getBuy_num() - 1);
                } else {
                    searchList.remove(position);
                }
                shopAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new Event.TypeEvent(8, true));
            }
        });
    }

    /**
     * Builds a selection entry from a scanned item. The price goes through Float.parseFloat, which
     * throws on a price string that is not numeric.
     */
    private ShopSkuInfoModel createSkuModel(String stock, String goods_type, String goods_image, double buy_num, String goods_id, String goods_sku, String goods_name, String goods_shop_price, String goods_category_parent_id) {
        ShopSkuInfoModel skuInfoModel = new ShopSkuInfoModel();
        skuInfoModel.setBuy_num(buy_num);
        skuInfoModel.setSku_id(goods_id);
        skuInfoModel.setSku(goods_sku);
        skuInfoModel.setSku_name(goods_name);
        skuInfoModel.setGoods_type(goods_type);
        skuInfoModel.setAdvUrl(goods_image);
        skuInfoModel.setShop_price(Float.parseFloat(goods_shop_price));
        skuInfoModel.setGoods_category_parent_id(goods_category_parent_id);
        skuInfoModel.setSpec_str_md5("");
        // Only "Putong" goods take their stock from the server, as a number truncated to an int,
        // so a decimal string such as "3.0" is accepted. All other types get a fixed 9999.
        if ("Putong".equals(goods_type)) {
            skuInfoModel.setMay_use_stock((int) Double.parseDouble(stock));
        } else {
            skuInfoModel.setMay_use_stock(9999);
        }
        return skuInfoModel;
    }

    /**
     * A multi-type adapter over searchList with two delegates, each built with this activity as
     * its TimeItemInterface or ShopItemInterface. The adapter chooses a delegate for each item.
     */
    class ShopAdapter extends MultiItemTypeAdapter<SearchShopModel.DataBean.GoodsListBean> {

        public ShopAdapter(Context context, List<SearchShopModel.DataBean.GoodsListBean> datas) {
            super(context, datas);
            addItemViewDelegate(new TimeAdapterItem(ShopOrTimeQrConsumptionActivity.this));
            addItemViewDelegate(new ShopAdapterItem(ShopOrTimeQrConsumptionActivity.this));
        }
    }

    /**
     * Opens the camera now if the surface survived the pause. Otherwise it registers for
     * surfaceCreated, which opens the camera once the surface is ready.
     */
    @Override
    public void onResume() {
        super.onResume();
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            // The push-buffer type is required for camera preview on older Android versions, and
            // newer ones ignore it.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // A silent or vibrate ringer mode turns the beep off for this resume.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Decoding is stopped before the camera closes. handler is set to null so that initCamera
        // builds a fresh one on the next resume.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    protected void onDestroy() {
        // Shuts down the timer created in onCreate and releases the beep player, if one was
        // prepared.
        inactivityTimer.shutdown();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard keeps a repeated callback from opening the camera twice.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so that the next onResume waits for a new surface instead of opening the camera
        // on one that is gone.
        hasSurface = false;
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    public Handler getHandler() {
        return handler;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    /**
     * 解码结果
     *
     * @param result
     * @param barcode
     */
    public void handleDecode(Result result, Bitmap barcode) {
        //扫码成功后
        inactivityTimer.onActivity();
        // The beep and vibration come before the text check, so an empty result still gives
        // feedback.
        playBeepSoundAndVibrate();
        String resultString = result.getText();
        if (resultString.equals("")) {
            showToast("扫描失败!");
            // An empty result still restarts scanning, three seconds later, through mhandler.
            mhandler.sendMessageDelayed(new Message(), 3000);
        } else {
            // A non-empty code goes to the server, and scanning resumes from the response or error
            // callback.
            initHttp(resultString);
        }
    }


    /**
     * Resumes scanning on any message. Messages are only sent with a 3000 ms delay after each
     * decode, so scans are at least three seconds apart. It does nothing if onPause has already
     * set handler to null.
     */
    private Handler mhandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (handler != null) {
                //继续扫码
                handler.restartPreviewAndDecode();
            }
        }
    };


    /**
     * Searches by the scanned text and the scan type. The response is checked with Utils.checkCode
     * before Gson parses it into SearchShopModel.
     */
    private void initHttp(String qr_code) {
        HttpRequest.postUrl(Api.SEARCH_QR_SHOP)
                .addParams("keyword", qr_code)
                .addParams("ScanGoodsType", type)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        Gson gson = new Gson();
                        if (Utils.checkCode(mAc, response)) {
                            SearchShopModel searchShopModel = gson.fromJson(response, SearchShopModel.class);
                            // Only the first match is used, and any further results are ignored.
                            if (searchShopModel != null && searchShopModel.getData().getGoodsList().size() > 0) {
                                //只取第一条数据
                                SearchShopModel.DataBean.GoodsListBean goodsListBean = searchShopModel.getData().getGoodsList().get(0);

                                //查看本次扫码列表中是否已存在
                                int i1 = 0;
                                // Adds one to every row with the same id. i1 stays 0 only when the
                                // item is new to this session.
                                for (int j = 0; j < searchList.size(); j++) {
                                    SearchShopModel.DataBean.GoodsListBean goodsListBean1 = searchList.get(j);
                                    if (goodsListBean1.getId().equals(goodsListBean.getId())) {//判断如果存在的话在数量上加1
                                        goodsListBean1.setBuy_num(goodsListBean1.getBuy_num() + 1);
                                        i1++;
                                    }
                                }
                                // A new row starts one above any count already in selectedMaps for
                                // its SKU, so scanning an item that was already selected twice
                                // shows 3.
                                if (i1 == 0) {
                                    //之前的购物车是否已经选择了
                                    ShopSkuInfoModel skuInfoModel = selectedMaps.get(goodsListBean.getGoods_sku());
                                    if (skuInfoModel != null) {
                                        goodsListBean.setBuy_num(skuInfoModel.getBuy_num() + 1);
                                    } else {
                                        goodsListBean.setBuy_num(1);
                                    }
                                    searchList.add(goodsListBean);
                                }
                            } else {
                                showToast("商品不存在");
                            }
                        } else {
                            showToast("商品不存在");
                        }

                        // Runs whether or not an item was found, so the list refreshes and
                        // decoding restarts after three seconds.
                        shopAdapter.notifyDataSetChanged();
                        mhandler.sendMessageDelayed(new Message(), 3000);
                    }

                    @Override
                    public void onError(Exception e) {
                        showToast(R.string.http_error);
                        mhandler.sendMessageDelayed(new Message(), 3000);
                    }
                });
    }


    /**
     * Prepares the beep player once, and is skipped when the beep is off or a player already
     * exists. On IOException the player is released and left null, so playBeepSoundAndVibrate
     * skips the sound.
     */
    private void initBeepSound() {
        if (playBeep && mediaPlayer == null) {
            // Lets the volume keys adjust the music stream that the beep plays on.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);
            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file
                        .getLength());
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }


    /**
     * Opens the camera on the given surface. An IOException or RuntimeException returns before a
     * handler is created, so no decoding starts. A handler is created only when none exists, and
     * onPause clears it.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        if (handler == null) {
            handler = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
    }

    /**
     * 声音和震动
     */
    private void playBeepSoundAndVibrate() {
        // The sound also needs a prepared player, which is missing if initBeepSound failed or the
        // ringer was not normal.
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * Rewinds after each play so that the next start plays the beep from the beginning.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };

}
