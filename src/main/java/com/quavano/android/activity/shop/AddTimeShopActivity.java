/*
 * A form screen that creates a count-based shop item by collecting a category, barcode, name,
 * unit, sale price, optional commission, remark and picture, then posting them to the server.
 * Pickers for category, unit, barcode scan and image are started for a result, and
 * onActivityResult writes their answers into the views and the goods_category_id, unit and
 * upload_img_url fields. The chosen image is uploaded at once, and only its returned server path
 * is kept for the save request. The barcode is checked for uniqueness when the user touches the
 * name field, and isSingleCode records whether the current code passed that check. Saving
 * validates the required fields in order, posts the form, broadcasts an EventBus event on success
 * and closes the screen.
 */
package com.quavano.android.activity.shop;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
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
import com.quavano.android.model.CodeMsgBean;
import com.quavano.android.model.Event;
import com.quavano.android.model.ImageUploadModel;
import com.quavano.android.net.Glide.GlideUtils;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.CharacterParser;
import com.quavano.android.utils.PicturePickerHelper;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.dialog.shop.ShopCodeSingleDialog;
import com.quavano.android.view.dialog.shop.ShopInfoImageDelDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class AddTimeShopActivity extends BaseActivity {


    @BindView(R.id.rl_titlebar)
    RelativeLayout rlTitlebar;
    @BindView(R.id.titlebar_iv_left)
    ImageView titlebarIvLeft;
    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;
    @BindView(R.id.titlebar_tv_left)
    TextView titlebarTvLeft;
    @BindView(R.id.titlebar_tv_right)
    TextView titlebarTvRight;
    @BindView(R.id.titlebar_iv_right)
    ImageView titlebarIvRight;
    @BindView(R.id.titlebar_iv_right_2)
    ImageView titlebarIvRight2;
    @BindView(R.id.id_edt_code_num)
    EditText idEdtCodeNum;
    @BindView(R.id.id_img_code)
    ImageView idImgCode;
    @BindView(R.id.id_img_type)
    ImageView idImgType;
    @BindView(R.id.id_tv_shop_type)
    TextView idTvShopType;
    @BindView(R.id.id_tv_type_type)
    TextView idTvTypeType;
    @BindView(R.id.id_tv_code_type)
    TextView idTvCodeType;
    @BindView(R.id.id_tv_name_type)
    TextView idTvNameType;
    @BindView(R.id.id_tv_good_simple_code)
    TextView idTvGoodSimpleCode;
    @BindView(R.id.id_edt_good_name)
    EditText idEdtGoodName;
    @BindView(R.id.id_img_company)
    ImageView idImgCompany;
    @BindView(R.id.id_tv_company)
    TextView idTvCompany;
    @BindView(R.id.id_tv_sell_price)
    EditText idTvSellPrice;
    @BindView(R.id.id_rlayout_purchase)
    RelativeLayout idRlayoutPurchase;
    @BindView(R.id.id_views)
    View idViews;
    @BindView(R.id.id_view_underline)
    View idViewUnderline;
    @BindView(R.id.id_edt_stock)
    EditText idEdtStock;
    @BindView(R.id.id_rlayout_stock)
    RelativeLayout idRlayoutStock;
    @BindView(R.id.id_view_kucun)
    View idViewKucun;
    @BindView(R.id.id_edt_warning)
    EditText idEdtWarning;
    @BindView(R.id.id_rlayout_warning)
    RelativeLayout idRlayoutWarning;
    @BindView(R.id.id_view_warning)
    View idViewWarning;
    @BindView(R.id.id_edt_commission)
    EditText idEdtCommission;
    @BindView(R.id.id_rlayout_commission)
    RelativeLayout idRlayoutCommission;
    @BindView(R.id.id_edt_remark)
    EditText idEdtRemark;
    @BindView(R.id.id_rlayout_remark)
    RelativeLayout idRlayoutRemark;
    @BindView(R.id.id_view_remark)
    View idViewRemark;
    @BindView(R.id.id_tv_sell_type)
    TextView idTvSellType;
    /**
     * Request codes for the pickers; onActivityResult switches on the literal values 201 to 204,
     * so changing a value here also needs the matching case label changed.
     */
    public int SHOP_TYPE_CODE = 201;
    public int SHOP_QR_CODE = 202;
    public int SHOP_COMPANY_CODE = 203;
    public int IMG_SELECTION = 204;
    @BindView(R.id.id_tv_company_type)
    TextView idTvCompanyType;
    @BindView(R.id.id_img_add1)
    ImageView idImgAdd1;
    @BindView(R.id.id_llayout_diy)
    LinearLayout idLlayoutDiy;
    @BindView(R.id.content_view)
    ScrollView contentView;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;
    @BindView(R.id.id_tv_kucun)
    TextView idTvKucun;
    @BindView(R.id.id_tv_warning)
    TextView idTvWarning;
    @BindView(R.id.id_tv_commission)
    TextView idTvCommission;
    @BindView(R.id.id_tv_purchase_price)
    EditText idTvPurchasePrice;
    @BindView(R.id.id_img_del)
    ImageView idImgDel;

    /**
     * Category id returned by the category picker; it stays empty until a pick succeeds, and
     * httpIsRight refuses to save while it is empty.
     */
    private String goods_category_id = "";
    /**
     * Unit id returned by the unit picker with code 203; an empty value blocks saving.
     */
    private String unit = "";
    /**
     * Sent unchanged as is_special on every save; nothing in this screen changes it.
     */
    private String is_special = "1";

    /**
     * Local path of the last image chosen through the request-204 flow, read after the compression
     * attempt.
     */
    private String mPicPath = "";
    /**
     * Server path parsed from a successful upload response; setImages empties it, and saveShopInfo
     * sends it as goods_image, so an empty value means no picture.
     */
    private String upload_img_url = "";
    @BindView(R.id.id_tv_simple_code_type)
    TextView idTvSimpleCodeType;
    /**
     * True only after checkCode got a non-duplicate answer for the current barcode text; any edit
     * to the barcode field sets it back to false so the new code is checked again.
     */
    private boolean isSingleCode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before any bound view is touched, so the placeholder load,
        // initView and initClick all come after it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_shop2);
        ButterKnife.bind(this);
        GlideUtils.loadImage(mAc, R.mipmap.ic_image_add, idImgAdd1);
        new TitleBuilder(this).setLeftImage(R.mipmap.ic_go_back).setTitleText("新增计次").setRightText("保存");
        initView();
        initClick();
    }


    /**
     * The layout is shared with other add-item screens, so the labels are renamed for count-based
     * items, and the purchase price, stock and warning rows with their dividers are hidden while
     * the remark row is shown.
     */
    private void initView() {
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
        // Limits the sale price to two decimals. Worked example: "12.345" gives posDot 2 and 6 - 2
        // - 1 = 3 decimals, so the character at index 5 is deleted, leaving "12.34". Text without
        // a dot, or starting with a dot (posDot 0), is left alone.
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
                int posDot = temp.indexOf(".");
                if (posDot <= 0) return;
                // Each pass removes one character only; because the Editable is changed inside
                // afterTextChanged, Android calls the watcher again, so a pasted "1.23456" is
                // trimmed step by step down to "1.23".
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });

        // Same two-decimal trimming as the sale price, applied to the commission field.
        idEdtCommission.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String temp = editable.toString();
                int posDot = temp.indexOf(".");
                if (posDot <= 0) return;
                if (temp.length() - posDot - 1 > 2) {
                    editable.delete(posDot + 3, posDot + 4);
                }
            }
        });

        // Same two-decimal trimming, applied to the purchase price field, whose row initView
        // hides.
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
                int posDot = temp.indexOf(".");
                if (posDot <= 0) return;
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });

        idEdtGoodName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed from the full name text on every change, so the simple-code label
                // always follows the current name.
                String select = CharacterParser.getInstance().getSelling(s + "");
                idTvGoodSimpleCode.setText(select);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Pressing into the name field is the moment the barcode gets its uniqueness check, and
        // only if it is not empty and not already confirmed.
        idEdtGoodName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!isSingleCode) {
                        if (!StringUtils.isEmpty(idEdtCodeNum.getText().toString())) {
                            checkCode();
                        }
                    }
                }
                // Returning false leaves the touch unconsumed, so the EditText still gains focus
                // and places the cursor as usual.
                return false;
            }
        });

        idEdtCodeNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any change to the barcode, including text set from a scan result, drops the
                // earlier confirmation.
                isSingleCode = false;
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Asks the server about the current barcode text. A true result from Utils.checkCode is
     * treated as "code already in use" and opens the warning dialog; any other answer marks the
     * code as unique. An error leaves isSingleCode false, so the next touch on the name field
     * checks again.
     */
    private void checkCode() {
        HttpRequest
                .postUrl(Api.CHECK_CODE_SINGLE)
                .addParams("sku", idEdtCodeNum.getText().toString())
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        showLog(response);
                        if (Utils.checkCode(mAc, response, true)) {
                            dialog = new ShopCodeSingleDialog(mAc, "存在相同条码,请重输");
                            dialog.show();
                        } else {
                            isSingleCode = true;
                        }
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
    }

    /**
     * Holds the duplicate-code dialog built in checkCode; each duplicate answer replaces it with a
     * new instance.
     */
    private ShopCodeSingleDialog dialog;

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer is handled; a cancelled picker leaves every field as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 201:
                    // The category picker returns both an id and a name: the name is shown and the
                    // id is kept for saving.
                    String shop_type_id = data.getStringExtra("SHOP_TYPE_ID");
                    String shop_type_name = data.getStringExtra("SHOP_TYPE_NAME");
                    idTvShopType.setText(shop_type_name);
                    idTvShopType.setTextColor(getResources().getColor(R.color.member_info_color));
                    goods_category_id = shop_type_id;
                    break;
                case 202:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        // The scanner result travels in the extras bundle under "result"; a
                        // missing bundle stops here without changing the barcode.
                        if (bundle == null) {
                            return;
                        }
                        String result = bundle.getString("result");
                        idEdtCodeNum.setText(result);
                    }
                    break;
                case 203:
                    // The unit picker's id goes to the unit field, and its name is shown in the
                    // unit text view.
                    String unitiD = data.getStringExtra("unitiD");
                    String company_name = data.getStringExtra("UNIT_NAME");
                    idTvCompany.setText(company_name);
                    idTvCompany.setTextColor(getResources().getColor(R.color.member_info_color));
                    unit = unitiD + "";
                    break;
                case 204:
                    // Only the first selected media item is used; a result that is not an
                    // ImageMedia returns before the progress dialog is shown.
                    BaseMedia media = Boxing.getResult(data).get(0);
                    if (!(media instanceof ImageMedia)) {
                        return;
                    }
                    showProgressDialog("请稍等，图片上传中...");
                    ImageMedia imageMedia = (ImageMedia) media;
                    // EXIF data is removed only when compression reports success; the path is read
                    // afterwards and uploaded.
                    if (imageMedia.compress(new ImageCompressor(this))) {
                        imageMedia.removeExif();
                    }
                    mPicPath = imageMedia.getPath();
                    uploadFile(mPicPath);
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // Results from the PicturePickerHelper flow started by the add-image button
                    // arrive under PictureConfig.CHOOSE_REQUEST; an empty path means nothing was
                    // picked.
                    String localMedia = PicturePickerHelper.onPickLogoOrAvatarActivityResult(requestCode, resultCode, data);
                    if (!StringUtils.isEmpty(localMedia)) {
                        uploadFile(localMedia);
                    } else {
                        showToast("未选择照片");
                    }
                    break;
            }
        }
    }

    /**
     * Sends the picture as a multipart form under the field "file", with the file name "shop.jpg"
     * and the session token as a form parameter. Every UI change in the callbacks is wrapped in
     * runOnUiThread, and each path, success, server rejection or network error, dismisses the
     * progress dialog.
     */
    private void uploadFile(final String picPath) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("token", BaseApplication.getToken());
        ((PostFormBuilder) OkHttpUtils
                .post()
                .addFile("file", "shop.jpg", new File(picPath))
                .url(Api.IMAGE_UPLOAD))
                .params(hashMap)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                showToast("上传失败");
                            }
                        });
                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        // On success the local file is shown as a preview, the delete icon
                        // appears, the server path is stored for saving, and the picker's image
                        // cache is cleared; a rejected upload only closes the dialog and keeps any
                        // earlier upload_img_url.
                        boolean flag = Utils.checkCode(AddTimeShopActivity.this, response);
                        final Gson gson = new Gson();
                        if (flag) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    GlideUtils.loadImage(AddTimeShopActivity.this, new File(picPath), idImgAdd1);
                                    dismissProgressDialog();
                                    idImgDel.setVisibility(View.VISIBLE);
                                    ImageUploadModel model = gson.fromJson(response, ImageUploadModel.class);
                                    upload_img_url = model.getData().getPath();
                                    PictureFileUtils.deleteCacheDirFile(AddTimeShopActivity.this, PictureMimeType.ofImage());
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissProgressDialog();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Returns the picture area to its empty state: placeholder image, hidden delete icon and no
     * uploaded path, so a later save sends an empty goods_image.
     */
    public void setImages() {
        GlideUtils.loadImage(mAc, R.mipmap.ic_image_add, idImgAdd1);
        idImgDel.setVisibility(View.GONE);
        upload_img_url = "";
    }

    @OnClick({R.id.id_img_type, R.id.id_tv_shop_type, R.id.id_img_code, R.id.id_tv_company, R.id.id_img_company, R.id.id_img_add1, R.id.titlebar_iv_left, R.id.titlebar_tv_right, R.id.id_img_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_img_type:
            case R.id.id_tv_shop_type:
                // The category picker gets the count-item list endpoint and a type tag, and
                // answers with request code 201.
                Intent intent = new Intent(this, ShopTypeActivity.class);
                intent.putExtra("SHOP_TYPE_URL", Api.TIME_TYPE_LIST);
                intent.putExtra("SHOP_TYPE", "TIME_SHOP");
                startActivityForResult(intent, SHOP_TYPE_CODE);
                break;
            case R.id.id_img_code:
                // The barcode scanner opens only after the camera permission is granted, either at
                // once or through onRequestPermissionsResult.
                getCameraManifest();
                break;
            case R.id.id_tv_company:
            case R.id.id_img_company:
                Intent intent1 = new Intent(this, CompanyTypeActivity.class);
                startActivityForResult(intent1, SHOP_COMPANY_CODE);
                break;

            case R.id.titlebar_iv_left:
                finish();
                break;
            case R.id.titlebar_tv_right:
                // The right title text saves the form, but only through the field checks in
                // httpIsRight.
                httpIsRight();
                break;
            case R.id.id_img_add1:
                PicturePickerHelper.pickLogoOrAvatar(this);
                break;
            case R.id.id_img_del:
                // The delete icon opens a confirmation dialog that gets this activity and a screen
                // tag.
                new ShopInfoImageDelDialog(mAc, "ADDTIMESHOP").show();
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first empty required field with its own toast:
     * category, barcode, name, unit, sale price. Commission, remark and picture are optional, and
     * the progress dialog opens only once every check passes.
     */
    private void httpIsRight() {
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

    private void saveShopInfo() {
        // Locale.US keeps the year-month-day put_time in ASCII digits whatever the device language
        // is.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String data = sdf.format(new java.util.Date(System.currentTimeMillis()));
        HttpRequest
                .postUrl(Api.TIME_SHOP_INFO_SAVE)
                .addParams("goods_category_id", goods_category_id + "")
                .addParams("goods_name", idEdtGoodName.getText().toString())
                .addParams("goods_sku", idEdtCodeNum.getText().toString())
                .addParams("unit", unit)
                .addParams("goods_shop_price", idTvSellPrice.getText().toString())
                .addParams("put_time", data)
                .addParams("is_special", is_special)
                .addParams("goods_image", upload_img_url)
                .addParams("remark", idEdtRemark.getText().toString() + "")
                .addParams("goods_reward", StringUtils.isEmpty(idEdtCommission.getText().toString()) ? "0" : idEdtCommission.getText().toString())
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(final String response) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                Gson gson = new Gson();
                                // On success, Event.TypeEvent(2, true) is posted before finish so
                                // that EventBus subscribers hear about the new item; the server's
                                // message is shown as the toast.
                                if (Utils.checkCode(mAc, response)) {
                                    EventBus.getDefault().post(new Event.TypeEvent(2, true));
                                    CodeMsgBean bean = gson.fromJson(response, CodeMsgBean.class);
                                    showToast(bean.getMessage() + "");
                                    finish();
                                } else {
                                    showToast("添加商品失败");
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Exception e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                showToast("添加商品失败");
                            }
                        });
                    }
                });
    }

    private void getCameraManifest() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 ties this request to the matching case in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    MY_PERMISSIONS_REQUEST_CAMERA);
        } else {
            getCamera();
        }
    }

    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 1;

    /**
     * The scanner is started with SHOP_QR_CODE (202), whose result fills the barcode field.
     */
    private void getCamera() {
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent, SHOP_QR_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CAMERA: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Scanning starts only when the first result is granted; a denial or a
                    // cancelled request, which gives empty arrays, shows a toast.
                    getCamera();
                } else {
                    showToast("Permission Denied");
                }
                // The camera case returns here, so only other request codes are passed on to the
                // superclass.
                return;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
