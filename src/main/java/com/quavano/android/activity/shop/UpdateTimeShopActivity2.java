/*
 * Loads an existing count-based item from the server by id, fills the shared add-goods form with
 * it and relabels that form for count items. onCreate reads the id and calls initHttp, whose
 * success path stores shopInfoModel and runs initView and then setJiciView. The user can then pick
 * a category, a unit, a barcode from the scanner or a new image. Those results come back through
 * onActivityResult and update goods_category_id, unit, the barcode field and upload_img_url. The
 * confirm button runs httpIsRight, which validates the form and calls saveShopInfo to post every
 * field together with the record id that initView kept.
 */
package com.quavano.android.activity.shop;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing.utils.ImageCompressor;
import com.classic.common.MultipleStatusView;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.quavano.android.R;
import com.quavano.android.activity.CaptureActivity;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.constants.Api;
import com.quavano.android.model.Event;
import com.quavano.android.model.ImageUploadModel;
import com.quavano.android.model.shop.ShopInfoModel;
import com.quavano.android.net.Glide.GlideUtils;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.CharacterParser;
import com.quavano.android.utils.PicturePickerHelper;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.dialog.shop.ShopInfoImageDelDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改计次
 */
public class UpdateTimeShopActivity2 extends BaseActivity {
    /**
     * onActivityResult matches the literal values 401 to 404, so these request codes must stay
     * equal to those case labels.
     */
    public int SHOP_TYPE_CODE = 401;
    public int SHOP_QR_CODE = 402;
    /**
     * Passed to requestPermissions and checked again in onRequestPermissionsResult to recognise
     * the camera request.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 1;//动态权限申请
    public int SHOP_COMPANY_CODE = 403;
    public int IMG_SELECTION = 404;
    /**
     * Intent extra key that actionStart writes and onCreate reads.
     */
    public static final String SHOP_ID = "SHOP_ID";
    /**
     * Id passed in by the caller; it is sent as "id" only in the info request.
     */
    private String shop_id;
    @BindView(R.id.content_view)
    ScrollView contentView;
    @BindView(R.id.titlebar_iv_left)
    ImageView titlebarIvLeft;
    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;
    @BindView(R.id.titlebar_iv_right_2)
    ImageView titlebarIvRight2;
    @BindView(R.id.titlebar_iv_right)
    ImageView titlebarIvRight;
    @BindView(R.id.titlebar_tv_left)
    TextView titlebarTvLeft;
    @BindView(R.id.titlebar_tv_right)
    TextView titlebarTvRight;
    @BindView(R.id.rl_titlebar)
    RelativeLayout rlTitlebar;
    @BindView(R.id.id_img_type)
    ImageView idImgType;
    @BindView(R.id.id_tv_shop_type)
    TextView idTvShopType;
    @BindView(R.id.id_img_del)
    ImageView idImgDel;
    @BindView(R.id.id_img_add1)
    ImageView idImgAdd1;
    @BindView(R.id.id_img_code)
    ImageView idImgCode;
    @BindView(R.id.id_img_company)
    ImageView idImgCompany;
    @BindView(R.id.id_tv_company)
    TextView idTvCompany;
    @BindView(R.id.id_views)
    View idViews;
    @BindView(R.id.id_tv_kucun)
    TextView idTvKucun;
    @BindView(R.id.id_edt_stock)
    EditText idEdtStock;
    @BindView(R.id.id_view_kucun)
    View idViewKucun;
    @BindView(R.id.id_tv_warning)
    TextView idTvWarning;
    @BindView(R.id.id_edt_warning)
    EditText idEdtWarning;
    @BindView(R.id.id_view_warning)
    View idViewWarning;
    @BindView(R.id.id_edt_remark)
    EditText idEdtRemark;
    @BindView(R.id.id_llayout_diy)
    LinearLayout idLlayoutDiy;
    @BindView(R.id.id_tv_purchase_price)
    EditText idTvPurchasePrice;
    @BindView(R.id.id_tv_sell_price)
    EditText idTvSellPrice;
    @BindView(R.id.id_edt_good_name)
    EditText idEdtGoodName;
    @BindView(R.id.id_tv_good_simple_code)
    TextView idTvGoodSimpleCode;
    @BindView(R.id.id_edt_code_num)
    EditText idEdtCodeNum;
    @BindView(R.id.id_tv_commission)
    TextView idTvCommission;
    @BindView(R.id.id_edt_commission)
    EditText idEdtCommission;
    @BindView(R.id.id_tv_sell_type)
    TextView idTvSellType;
    @BindView(R.id.id_view_underline)
    View idViewUnderline;
    @BindView(R.id.id_view_remark)
    View idViewRemark;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;
    @BindView(R.id.id_tv_type_type)
    TextView idTvTypeType;
    @BindView(R.id.id_tv_code_type)
    TextView idTvCodeType;
    @BindView(R.id.id_tv_name_type)
    TextView idTvNameType;
    @BindView(R.id.id_tv_simple_code_type)
    TextView idTvSimpleCodeType;
    @BindView(R.id.id_tv_company_type)
    TextView idTvCompanyType;
    @BindView(R.id.id_rlayout_purchase)
    RelativeLayout idRlayoutPurchase;
    @BindView(R.id.id_rlayout_stock)
    RelativeLayout idRlayoutStock;
    @BindView(R.id.id_rlayout_warning)
    RelativeLayout idRlayoutWarning;
    @BindView(R.id.id_rlayout_remark)
    RelativeLayout idRlayoutRemark;
    @BindView(R.id.id_rlayout_commission)
    RelativeLayout idRlayoutCommission;

    /**
     * The only entry shown: it puts the id under SHOP_ID so that onCreate can load that record.
     */
    public static void actionStart(Context mAc, String shop_id) {
        Intent mIntent = new Intent(mAc, UpdateTimeShopActivity2.class);
        mIntent.putExtra(SHOP_ID, shop_id);
        mAc.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_shop2);
        ButterKnife.bind(this);
        // The right title text is the confirm button; onViewClicked sends its clicks to
        // httpIsRight.
        initBackAndTitle("修改计次").setRightText("确定");
        // Shows the add placeholder until initView or uploadFile puts a real image in its place.
        GlideUtils.loadImage(mAc, R.mipmap.ic_image_add, idImgAdd1);
        shop_id = getIntent().getStringExtra(SHOP_ID);
        // The loading state is shown before the first request, and the retry listener calls
        // initHttp again, so a failed load can be repeated on the same screen.
        idMultipleStatusView.showLoading();
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initHttp();
            }
        });
        initHttp();
        initClick();
    }

    /**
     * Posts the id to the info endpoint. On a good code it parses the JSON into shopInfoModel,
     * shows the content and fills the form. A bad code or a network error shows the error state
     * with its retry. The null checks keep a callback from touching a status view field that is
     * null.
     */
    private void initHttp() {
        HttpRequest.postUrl(Api.TIME_SHOP_INFP)
                .addParams("id", shop_id)
                .log(TAG)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        Gson gson = new Gson();
                        if (Utils.checkCode(UpdateTimeShopActivity2.this, response)) {
                            // shopInfoModel has to be set before initView, because initView reads
                            // all of its values from it.
                            shopInfoModel = gson.fromJson(response, ShopInfoModel.class);
                            if (null != idMultipleStatusView)
                                idMultipleStatusView.showContent();
                            initView();
                        } else if (null != idMultipleStatusView) {
                            idMultipleStatusView.showError();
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
     * Both hold ids, not display text. initView fills them from the server and the category and
     * unit pickers replace them; httpIsRight refuses to save while either one is empty.
     */
    private String goods_category_id = "";
    private String unit = "";

    //参数验证
    private void httpIsRight() {
        // Checks run in a fixed order: category, barcode, name, unit, selling price. The first
        // empty one shows its toast and stops, so only one message appears at a time. The progress
        // dialog opens only after every check passes, and saveShopInfo's callbacks close it.
        if (StringUtils.isEmpty(goods_category_id)) {
            showToast("未选取分类");
            return;
        }
        if (StringUtils.isEmpty(idEdtCodeNum.getText().toString())) {
            showToast("未填写条码");
            return;
        }
        if (StringUtils.isEmpty(idEdtGoodName.getText().toString())) {
            showToast("未填写名称");
            return;
        }

        if (StringUtils.isEmpty(unit)) {
            showToast("未选取单位");
            return;
        }

        if (StringUtils.isEmpty(idTvSellPrice.getText().toString())) {
            showToast("未填写销售价格");
            return;
        }

        showProgressDialog("请稍等，数据保存中...");
        saveShopInfo();
    }

    /**
     * Sends the whole form to the save endpoint. put_time is today's date as year-month-day, and
     * Locale.US keeps it in ASCII digits whatever the device locale is. id is the record id from
     * initView, and goods_image is the server path kept in upload_img_url, which is empty after
     * the image is deleted. An empty commission is sent as "0". The simple code is only shown on
     * screen and is never sent.
     */
    private void saveShopInfo() {
        String url;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String dateString = formatter.format(new Date(System.currentTimeMillis()));

        url = Api.TIME_SHOP_INFO_SAVE;
        HttpRequest.postUrl(url)
                .addParams("goods_category_id", "" + goods_category_id)
                .addParams("goods_name", idEdtGoodName.getText().toString())
                .addParams("goods_sku", idEdtCodeNum.getText().toString())
                .addParams("unit", unit)
                .addParams("goods_shop_price", idTvSellPrice.getText().toString())
                .addParams("put_time", dateString)
                .addParams("id", id)
                .addParams("is_special", is_special)
                .addParams("goods_image", upload_img_url)
                .addParams("remark", "" + idEdtRemark.getText().toString())
                .addParams("goods_reward", StringUtils.isEmpty(idEdtCommission.getText().toString()) ? "0" : idEdtCommission.getText().toString())
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        dismissProgressDialog();
                        // On a good code it sends Event.TypeEvent(3, true) to EventBus subscribers
                        // and closes the screen. On a bad code the dialog closes and the user
                        // stays on the form.
                        if (Utils.checkCode(mAc, response)) {
                            EventBus.getDefault().post(new Event.TypeEvent(3, true));
                            finish();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        dismissProgressDialog();
                        showToast("保存信息失败");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the earlier category, unit, barcode and
        // image stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Result from ShopTypeActivity, started with SHOP_TYPE_CODE: the name is shown on
                // screen and the id goes into goods_category_id for saving.
                case 401:
                    String mTypeID = data.getStringExtra("SHOP_TYPE_ID");
                    String mTypeStr = data.getStringExtra("SHOP_TYPE_NAME");
                    idTvShopType.setText(mTypeStr);
                    goods_category_id = mTypeID;
                    break;
                case 402:
                    // Result from the scanner, started with SHOP_QR_CODE. The "result" extra
                    // becomes the barcode; if there are no extras the method returns.
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        if (extras == null) {
                            return;
                        }
                        String result = extras.getString("result");
                        idEdtCodeNum.setText(result);
                    }
                    break;
                case 403:
                    // Result from CompanyTypeActivity: the unit name is shown on screen and the
                    // unit id is kept for saving.
                    String unitiD = data.getStringExtra("unitiD");
                    String mUnitStr = data.getStringExtra("UNIT_NAME");
                    idTvCompany.setText(mUnitStr);
                    unit = "" + unitiD;
                    break;
                case 404:
                    // Boxing result: only the first item is used. Anything that is not an image
                    // returns before the progress dialog opens. When compression succeeds the EXIF
                    // data is removed, and the final path is uploaded.
                    ArrayList<BaseMedia> result = Boxing.getResult(data);
                    BaseMedia media = result.get(0);
                    if (!(media instanceof ImageMedia)) {
                        return;
                    }
                    showProgressDialog("请稍等，图片上传中...");
                    ImageMedia image = (ImageMedia) media;
                    if (image.compress(new ImageCompressor(this))) {
                        image.removeExif();
                    }
                    mPicPath = image.getPath();
                    uploadFile(mPicPath);
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // Result of PicturePickerHelper.pickLogoOrAvatar, started from the add-image
                    // view. The helper turns the result into a file path, and an empty path shows
                    // a toast instead of uploading.
                    String picPath1 = PicturePickerHelper.onPickLogoOrAvatarActivityResult(requestCode, resultCode, data);
                    if (!StringUtils.isEmpty(picPath1)) {
                        uploadFile(picPath1);
                    } else {
                        showToast("未选择照片");
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Shared screen state: the loaded model, the last Boxing path, the server image path sent on
     * save, a fixed is_special flag and the record id that the save posts.
     */
    private ShopInfoModel shopInfoModel;
    private String mPicPath = "";
    private String upload_img_url = "";
    private String is_special = "1";
    private String id = "";


    private void initView() {
        // Copies the server record into the form and into the state fields. The delete icon is
        // shown only when the image path is not empty. Setting unit and goods_category_id here
        // lets an item be saved without picking them again.
        ShopInfoModel.DataBean.InfoBean infoBean = shopInfoModel.getData().getInfo();
        id = infoBean.getId();
        upload_img_url = infoBean.getGoods_image();
        String url = upload_img_url;
        if (!"".equals(url)) {
            idImgDel.setVisibility(View.VISIBLE);
            Utils.shopInfoImg(mAc, infoBean.getGoods_image(), idImgAdd1);
        } else {
            idImgDel.setVisibility(View.GONE);
        }
        idEdtGoodName.setText("" + infoBean.getGoods_name());  //商品名称
        idEdtCodeNum.setText("" + infoBean.getGoods_sku());  //商品条码
        // The name is set before the simple code, so the server's simple code replaces the one the
        // name watcher derives from the new name.
        idTvGoodSimpleCode.setText("" + infoBean.getGoods_code());  //简码

        idTvCompany.setText("" + infoBean.getUnit());   //单位

        unit = infoBean.getUnit_id();
        idEdtCommission.setText("" + infoBean.getGoods_reward());  //提成金额
        idTvSellPrice.setText("" + infoBean.getGoods_shop_price());  //销售价格
        idTvShopType.setText(infoBean.getGoods_category_name()); //分类

        goods_category_id = infoBean.getGoods_category_id();

        idEdtRemark.setText("" + infoBean.getRemark()); //备注

        idTvCompany.setTextColor(getResources().getColor(R.color.member_info_color));  //字体颜色

        idTvShopType.setTextColor(getResources().getColor(R.color.member_info_color));  //字体颜色

        // Runs last, so the count-item captions and row visibility override what
        // activity_add_shop2 shows for normal goods.
        setJiciView();
    }


    private void setJiciView() {
        // The layout is shared with goods editing. The five captions are renamed, and the purchase
        // price, stock and warning rows are hidden along with their dividers, since saveShopInfo
        // sends none of them. The remark row is shown.
        idTvTypeType.setText("计次类别");
        idTvCodeType.setText("计次编码");
        idTvNameType.setText("计次名称");

        idTvSimpleCodeType.setText("计次简称");
        idTvCompanyType.setText("计次单位");

        idRlayoutPurchase.setVisibility(View.GONE);
        idViews.setVisibility(View.GONE);
        idRlayoutStock.setVisibility(View.GONE);
        idViewKucun.setVisibility(View.GONE);
        idRlayoutWarning.setVisibility(View.GONE);
        idViewWarning.setVisibility(View.GONE);
        idRlayoutRemark.setVisibility(View.VISIBLE);
        idViewRemark.setVisibility(View.VISIBLE);
    }


    private void initClick() {
        //第二位小数控制
        idTvSellPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                int posDot = temp.indexOf(".");//当前小数点的为止
                // A result of -1 means there is no dot, and 0 means a leading dot; both are left
                // unchecked, so ".123" is not trimmed.
                if (posDot <= 0) return;//为处理直接没有小数点的情况
                if (temp.length() - posDot - 1 > 2) {
                    // Only the character right after the second decimal is removed. Editing the
                    // Editable fires this watcher again, so the loop goes on until two decimals
                    // remain. Example: "1.23456" has posDot 1; removing index 4 gives "1.2356",
                    // then "1.236", then "1.23".
                    s.delete(posDot + 3, posDot + 4);//删除多余的字符
                }
            }
        });
        // Same two-decimal rule as the selling price, applied to the commission amount.
        idEdtCommission.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                int posDot = temp.indexOf(".");//当前小数点的为止
                if (posDot <= 0) return;//为处理直接没有小数点的情况
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);//删除多余的字符
                }
            }
        });
        // Same rule again for the purchase price, whose row setJiciView hides.
        idTvPurchasePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                int posDot = temp.indexOf(".");//当前小数点的为止
                if (posDot <= 0) return;//为处理直接没有小数点的情况
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);//删除多余的字符
                }
            }
        });
        idEdtGoodName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 名称转拼音作为简码
                String data = "" + s;
                // Every change turns the whole current name into a pinyin simple code and
                // overwrites the label, so any hand edit of that label is lost.
                CharacterParser pinYinHelper = CharacterParser.getInstance();
                data = pinYinHelper.getSelling(data);
                idTvGoodSimpleCode.setText(data);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.id_img_type, R.id.id_img_del, R.id.id_tv_shop_type, R.id.id_img_add1, R.id.id_img_code,
            R.id.id_img_company, R.id.id_tv_company, R.id.titlebar_iv_left, R.id.titlebar_tv_right})
    public void onViewClicked(View view) {
        // The category views open ShopTypeActivity with the count-type list URL and the
        // "TIME_SHOP" marker. The delete icon opens ShopInfoImageDelDialog tagged
        // "UPDATETIMESHOP". The add view opens the picture picker, and the code icon goes through
        // the camera permission check. The unit views open CompanyTypeActivity, the back icon
        // closes the screen, and the confirm text validates and saves.
        switch (view.getId()) {
            case R.id.id_img_type:
            case R.id.id_tv_shop_type:
                Intent mTttent = new Intent(this, ShopTypeActivity.class);
                mTttent.putExtra("SHOP_TYPE_URL", Api.TIME_TYPE_LIST);
                mTttent.putExtra("SHOP_TYPE", "TIME_SHOP");
                startActivityForResult(mTttent, SHOP_TYPE_CODE);
                break;
            case R.id.id_img_del:
                new ShopInfoImageDelDialog(mAc, "UPDATETIMESHOP").show();
                break;
            case R.id.id_img_add1:
                PicturePickerHelper.pickLogoOrAvatar(this);
                break;
            case R.id.id_img_code: //获取条码
                getCameraManifest();
                break;
            case R.id.id_img_company:
            case R.id.id_tv_company:
                startActivityForResult(new Intent(this, CompanyTypeActivity.class), SHOP_COMPANY_CODE);
                break;
            case R.id.titlebar_iv_left:
                finish();
                break;
            case R.id.titlebar_tv_right:
                httpIsRight();
                break;
        }
    }

    private void getCameraManifest() {
        // The scanner opens at once only if CAMERA is already granted. Otherwise the system
        // request is shown and onRequestPermissionsResult continues the flow.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    MY_PERMISSIONS_REQUEST_CAMERA);
        } else {
            getCamera();
        }
    }

    private void getCamera() {
        Intent mIntent = new Intent(this, CaptureActivity.class);
        startActivityForResult(mIntent, SHOP_QR_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CAMERA: {
                // An empty result array counts as denied, so the scanner opens only on an explicit
                // grant.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getCamera();
                } else {
                    showToast("Permission Denied");
                }
                // The camera code is handled here in full; any other request code falls through to
                // the superclass.
                return;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void uploadFile(String picture_path) {
        // Copy of the path for the callbacks to use; inside this method it hides the field of the
        // same name.
        final String mPicPath = picture_path;
        Map<String, String> params = new HashMap<>();
        // The upload goes through OkHttpUtils directly, not HttpRequest, so the token has to be
        // added here by hand. The file is sent as the multipart part "file" with the fixed
        // filename "shop.jpg".
        params.put("token", BaseApplication.getToken());
        ((PostFormBuilder) OkHttpUtils.post()
                .addFile("file", "shop.jpg", new File(picture_path))
                .url(Api.IMAGE_UPLOAD))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The callback bodies are posted through runOnUiThread because they touch
                        // views and the progress dialog.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                showToast("上传失败");
                            }
                        });
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A bad code only closes the dialog, so upload_img_url and the shown image
                        // keep their earlier values.
                        if (!Utils.checkCode(UpdateTimeShopActivity2.this, response)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissProgressDialog();
                                }
                            });
                        } else {
                            Gson gson = new Gson();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The preview loads from the local file, and the server path
                                    // from the response is what saveShopInfo later sends as
                                    // goods_image.
                                    GlideUtils.loadImage(UpdateTimeShopActivity2.this, new File(mPicPath), idImgAdd1);
                                    dismissProgressDialog();
                                    idImgDel.setVisibility(View.VISIBLE);
                                    ImageUploadModel imageUploadModel = gson.fromJson(response, ImageUploadModel.class);
                                    upload_img_url = imageUploadModel.getData().getPath();
                                    // Removes the picture picker's cached image files once the
                                    // server path has been stored.
                                    PictureFileUtils.deleteCacheDirFile(UpdateTimeShopActivity2.this, PictureMimeType.ofImage());
                                }
                            });
                        }
                    }
                });
    }

    //删除图片后
    public void setImages() {
        // Puts the placeholder back, hides the delete icon and clears upload_img_url, so the next
        // save sends an empty goods_image.
        GlideUtils.loadImage(mAc, R.mipmap.ic_image_add, idImgAdd1);
        idImgDel.setVisibility(View.GONE);
        upload_img_url = "";
    }
}
