/*
 * Collects the fields of a new product, checks them and posts them to the product-save endpoint,
 * closing the screen on success. On start it fetches the server's custom field list and builds one
 * row per field into idLlayoutDiy, whose child order mirrors diyList. The text watchers and
 * pickers on those rows write their answers into diymap, and saveShopInfo appends diymap to the
 * request. Category, unit, scanned barcode and uploaded image come back through onActivityResult
 * and are held in goods_category_id, unit, the barcode field and upload_img_url. Barcode
 * uniqueness is checked against the server when the name field is touched, with the result tracked
 * in isSingleCode.
 */
package com.quavano.android.activity.shop;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.listeners.OnSingleWheelListener;
import cn.addapp.pickers.picker.DatePicker;
import cn.addapp.pickers.picker.SinglePicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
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
import com.quavano.android.model.shop.ShopInfoDiyModel;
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
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class AddPtShopActivity extends BaseActivity {

    @BindView(R.id.titlebar_tv_left)
    TextView titlebarTvLeft;
    @BindView(R.id.titlebar_iv_left)
    ImageView titlebarIvLeft;
    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;
    @BindView(R.id.titlebar_iv_right)
    ImageView titlebarIvRight;
    @BindView(R.id.titlebar_tv_right)
    TextView titlebarTvRight;
    @BindView(R.id.titlebar_iv_right_2)
    ImageView titlebarIvRight2;
    @BindView(R.id.rl_titlebar)
    RelativeLayout rlTitlebar;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;
    @BindView(R.id.id_tv_shop_type)
    TextView idTvShopType;
    @BindView(R.id.id_img_type)
    ImageView idImgType;
    @BindView(R.id.id_edt_code_num)
    EditText idEdtCodeNum;
    @BindView(R.id.id_img_code)
    ImageView idImgCode;
    @BindView(R.id.id_tv_name_type)
    TextView idTvNameType;
    @BindView(R.id.id_edt_good_name)
    EditText idEdtGoodName;
    @BindView(R.id.id_tv_good_simple_code)
    TextView idTvGoodSimpleCode;
    @BindView(R.id.id_tv_company_type)
    TextView idTvCompanyType;
    @BindView(R.id.id_tv_company)
    TextView idTvCompany;
    @BindView(R.id.id_img_company)
    ImageView idImgCompany;
    @BindView(R.id.id_tv_sell_type)
    TextView idTvSellType;
    @BindView(R.id.id_tv_sell_price)
    EditText idTvSellPrice;
    @BindView(R.id.id_tv_code_type)
    TextView idTvCodeType;
    @BindView(R.id.id_edt_stock)
    EditText idEdtStock;
    @BindView(R.id.id_tv_kucun)
    TextView idTvKucun;
    @BindView(R.id.id_img_add1)
    ImageView idImgAdd1;
    @BindView(R.id.id_img_del)
    ImageView idImgDel;
    @BindView(R.id.id_view_underline)
    View idViewUnderline;
    @BindView(R.id.id_view_kucun)
    View idViewKucun;
    @BindView(R.id.id_edt_warning)
    EditText idEdtWarning;
    @BindView(R.id.id_tv_warning)
    TextView idTvWarning;
    @BindView(R.id.id_view_warning)
    View idViewWarning;
    @BindView(R.id.id_tv_purchase_price)
    EditText idTvPurchasePrice;
    @BindView(R.id.id_edt_commission)
    EditText idEdtCommission;
    @BindView(R.id.id_tv_commission)
    TextView idTvCommission;
    @BindView(R.id.id_rlayout_commission)
    RelativeLayout idRlayoutCommission;
    @BindView(R.id.id_edt_remark)
    EditText idEdtRemark;
    @BindView(R.id.id_tv_simple_code_type)
    TextView idTvSimpleCodeType;
    @BindView(R.id.id_tv_type_type)
    TextView idTvTypeType;
    @BindView(R.id.id_views)
    View idViews;
    @BindView(R.id.content_view)
    ScrollView contentView;
    @BindView(R.id.id_rlayout_purchase)
    RelativeLayout idRlayoutPurchase;
    @BindView(R.id.id_rlayout_remark)
    RelativeLayout idRlayoutRemark;
    @BindView(R.id.id_view_remark)
    View idViewRemark;
    @BindView(R.id.id_rlayout_stock) RelativeLayout idRlayoutStock;
    @BindView(R.id.id_rlayout_warning) RelativeLayout idRlayoutWarning;
    @BindView(R.id.id_llayout_diy) LinearLayout idLlayoutDiy;

    /**
     * Request codes for startActivityForResult. onActivityResult switches on the literals 101 to
     * 104 rather than on these fields, so a value changed here needs its matching case changed
     * too.
     */
    public int SHOP_TYPE_CODE = 101;
    public int SHOP_QR_CODE = 102;
    public int SHOP_COMPANY_CODE = 103;
    public int IMG_SELECTION = 104;
    /**
     * One Gson instance is shared by the custom-field fetch and the image upload callbacks.
     */
    private Gson gson = new Gson();
    /**
     * Empty until a category is picked in ShopTypeActivity. httpIsRight refuses to save while it
     * is empty, and saveShopInfo sends it as goods_category_id.
     */
    private String goods_category_id = "";
    /**
     * Empty until a unit is picked in CompanyTypeActivity. Saving is blocked while it is empty,
     * and it is sent unchanged as the unit parameter.
     */
    private String unit = "";
    private String mPicPath = "";
    /**
     * Server path of the uploaded image. It is set only after an accepted upload and cleared by
     * setImages. Saving sends it as goods_image, which is empty when no image is attached.
     */
    private String upload_img_url = "";
    /**
     * Camera permission request code, matched again in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 1;
    private ShopCodeSingleDialog dialog;
    /**
     * True only after the server reported the current barcode as not taken. Any edit of the
     * barcode field sets it back to false, so the next touch on the name field runs the check
     * again.
     */
    private boolean isSingleCode = false;
    private LayoutInflater inflater;
    /**
     * Index i in this list equals the child index in idLlayoutDiy. The row listeners store that
     * index in their view tags and later use it to find both the row and the field id.
     */
    private ArrayList<ShopInfoDiyModel.DataBean.InfoBean> diyList = new ArrayList<>();//自定义数据源
    /**
     * Text, date and single-choice answers use the key DIYField[id]. Each checked option uses
     * DIYField[id][optionIndex]. Keys and values are sent unchanged as extra request parameters.
     */
    private Map<String, String> diymap = new HashMap<>();//自定义数据存储
    /**
     * Holds today's date in GMT+8 with a 1-based month. The date picker uses it as its starting
     * selection and to set its upper year bound.
     */
    private int mYear, mMonth, mDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_shop2);
        // Binding must happen before the title bar, status view and listeners below touch any
        // annotated view.
        ButterKnife.bind(this);
        new TitleBuilder(this).setLeftImage(R.mipmap.ic_go_back)
                .setTitleText("新增商品").setRightText("保存");
        inflater = this.getLayoutInflater();
        // The loading state stays until getShopDiy's callback switches to the content view. This
        // happens whether the request succeeds or fails.
        idMultipleStatusView.showLoading();
        // initDate runs before any date row exists, so mYear, mMonth and mDay are set by the time
        // a picker is opened.
        initDate();
        initClick();
        getShopDiy();//获取商品自定义字段//
    }

    /**
     * 获取商品自定义字段
     */
    private void getShopDiy() {
        // On a response that Utils.checkCode accepts, the custom rows are built. On any other
        // response or an error, no rows are added and the form shows without them. The status view
        // is null-checked before each use.
        HttpRequest.postUrl(Api.SHOP_DIY_LIST)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String json) {
                        if (Utils.checkCode(mAc, json)) {
                            ShopInfoDiyModel shopInfoDiyModel = gson.fromJson(json, ShopInfoDiyModel.class);
                            initAddView(shopInfoDiyModel);
                        }
                        if (idMultipleStatusView != null) {
                            idMultipleStatusView.showContent();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        if (idMultipleStatusView != null) {
                            idMultipleStatusView.showContent();
                        }
                    }
                });
    }

    /**
     * 添加自定义字段
     *
     * @param shopInfoDiyModel
     */
    private void initAddView(ShopInfoDiyModel shopInfoDiyModel) {
        // Child positions in idLlayoutDiy line up with diyList positions only if the container
        // starts empty. The container is not cleared here, and this is reached once, from
        // getShopDiy.
        diyList.clear();
        diyList.addAll(shopInfoDiyModel.getData().getInfo());
        for (int i = 0; i < diyList.size(); i++) {
            ShopInfoDiyModel.DataBean.InfoBean infoBean = diyList.get(i);
            LinearLayout textview;
            // A text field gets an input row. The select_time, radio and checkbox types share the
            // same tappable text row and differ only in the listener attached to it.
            if ("text".equals(infoBean.getField_type())) {
                textview = (LinearLayout) inflater.inflate(R.layout.view_member_diy_edt, null);
                diyEdts(i, textview);
            } else if ("select_time".equals(infoBean.getField_type())) {
                textview = (LinearLayout) inflater.inflate(R.layout.view_member_diy_txt, null);
                diyTimes(i, textview);
            } else if ("radio".equals(infoBean.getField_type())) {
                textview = (LinearLayout) inflater.inflate(R.layout.view_member_diy_txt, null);
                diyRadio(i, textview);
            } else if ("checkbox".equals(infoBean.getField_type())) {
                textview = (LinearLayout) inflater.inflate(R.layout.view_member_diy_txt, null);
                diyCheck(i, textview);
            } else {
                // An unknown field type still adds an empty placeholder. This keeps every later
                // row at the same index in the container as in diyList.
                textview = new LinearLayout(this);
            }
            idLlayoutDiy.addView(textview);
        }
        // With no custom fields, the container is hidden so it takes no space in the form.
        if (diyList.size() == 0) {
            idLlayoutDiy.setVisibility(View.GONE);
        } else {
            idLlayoutDiy.setVisibility(View.VISIBLE);
        }
    }

    private void initClick() {
        // The commission, sell price and purchase price watchers all apply one rule: at most two
        // digits after the first dot. Take "12.345": the dot is at 2 and three digits follow, so
        // delete(5, 6) removes the third decimal and leaves "12.34". Editing inside
        // afterTextChanged calls the watcher again, so a longer paste is trimmed one character per
        // pass until two decimals remain. If the dot is first (posDot 0) or absent (-1), the text
        // is not checked.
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
                    editable.delete(posDot + 1 + 2, posDot + 2 + 2);
                }
            }
        });
        // Applies the same two-decimal limit to the sell price. For example, "9.999" becomes
        // "9.99".
        idTvSellPrice.addTextChangedListener(new TextWatcher() {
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
                    editable.delete(posDot + 1 + 2, posDot + 2 + 2);
                }
            }
        });
        // Applies the same two-decimal limit to the purchase price.
        idTvPurchasePrice.addTextChangedListener(new TextWatcher() {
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
                    editable.delete(posDot + 1 + 2, posDot + 2 + 2);
                }
            }
        });
        idEdtGoodName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                //根据当前输入的内容,拼出英文
                String selling = CharacterParser.getInstance().getSelling(cs + "");
                // CharacterParser converts the whole current name on every keystroke. The
                // simple-code label is overwritten each time rather than appended to.
                idTvGoodSimpleCode.setText(selling);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }


        });
        // Touching the name field triggers the barcode uniqueness check. It fires on ACTION_DOWN
        // only, and only when a barcode is filled in and has not yet passed the check. Returning
        // false lets the EditText still take focus and handle the touch normally.
        idEdtGoodName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    if (!isSingleCode) {
                        if (!StringUtils.isEmpty(idEdtCodeNum.getText().toString())) {
                            checkCode();
                        }
                    }
                }
                return false;
            }
        });
        idEdtCodeNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change to the barcode, whether typed or written from a scan result,
                // invalidates the earlier check.
                isSingleCode = false;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void checkCode() {
        // Sends the current barcode as sku. A response that Utils.checkCode accepts (with the
        // extra true flag) is read as "code already exists": the duplicate dialog is shown and
        // isSingleCode stays false. Any other response marks the code as unique. A network error
        // changes nothing, so the next touch retries.
        HttpRequest.postUrl(Api.CHECK_CODE_SINGLE)
                .addParams("sku", idEdtCodeNum.getText().toString())
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String json) {
                        if (Utils.checkCode(mAc, json, true)) {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored entirely. The cases below use the literal request codes
        // declared as fields above.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Category result: the returned id is kept for saving, and the name is shown in
                // the selected text color.
                case 101:
                    String id = data.getStringExtra("SHOP_TYPE_ID");
                    String value = data.getStringExtra("SHOP_TYPE_NAME");
                    idTvShopType.setText(value);
                    idTvShopType.setTextColor(getResources().getColor(R.color.member_info_color));
                    goods_category_id = id;
                    break;
                case 102:
                    // Scan result from CaptureActivity. Writing it into the barcode field fires
                    // that field's watcher, which resets isSingleCode.
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle == null) {
                            return;
                        }
                        String result = bundle.getString("result");
                        idEdtCodeNum.setText(result);
                    }
                    break;
                case 103:
                    String temp = data.getStringExtra("unitiD");
                    String companyValue = data.getStringExtra("UNIT_NAME");
                    idTvCompany.setText(companyValue);
                    idTvCompany.setTextColor(getResources().getColor(R.color.member_info_color));
                    // Concatenating with an empty string makes the extra a String before it is
                    // stored for the save request.
                    unit = temp + "";
                    break;
                // Picture-picker result. The helper extracts a file path, and an empty path means
                // no photo was chosen.
                case PictureConfig.CHOOSE_REQUEST:
                    String imgPath = PicturePickerHelper.onPickLogoOrAvatarActivityResult(requestCode, resultCode, data);
                    if (!StringUtils.isEmpty(imgPath)) {
                        uploadFile(imgPath);
                    } else {
                        showToast("未选择照片");
                    }
                    break;
                case 104:
                    // Only the first returned item is used, and only when it is an image. If
                    // compression succeeds, EXIF data is stripped before upload. The progress
                    // dialog shown here is dismissed by uploadFile's callbacks.
                    ArrayList<BaseMedia> medias = Boxing.getResult(data);
                    BaseMedia baseMedia = medias.get(0);//支持单选
                    if (!(baseMedia instanceof ImageMedia)) {
                        return;
                    }
                    showProgressDialog("请稍等，图片上传中...");
                    ImageMedia imageMedia = (ImageMedia) baseMedia;
                    if (imageMedia.compress(new ImageCompressor(this))) {
                        imageMedia.removeExif();
                    }
                    mPicPath = imageMedia.getPath();
                    uploadFile(mPicPath);
                    break;
            }
        }
    }
    
    /**
     * The parameter shadows the field; the preview loads this argument, so the picker path never
     * updates the field.
     */
    private void uploadFile(final String mPicPath) {
        // The token goes as a form field beside the multipart file. The file part is always named
        // shop.jpg, whatever the source file is called.
        Map< String, String> map= new HashMap<>();
        map.put("token", BaseApplication.getToken());

        OkHttpUtils.post()
                .addFile("file",
                        "shop.jpg",
                        new File(mPicPath))
                .url(Api.IMAGE_UPLOAD)
        .params(map)
                .build()
                .execute(new StringCallback() {
                    // An upload failure only clears the progress dialog and shows a toast. The
                    // image slot and upload_img_url keep their earlier state.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        AddPtShopActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                showToast("上传失败");
                            }
                        });
                    }

                    @Override
                    public void onResponse(final String string, int id) {
                       // A rejected response dismisses the dialog without touching the preview.
                       // Only an accepted one shows the image, reveals the delete button, records
                       // the returned server path in upload_img_url and clears the picker's image
                       // cache.
                       if(!Utils.checkCode(AddPtShopActivity.this, string)){
                           AddPtShopActivity.this.runOnUiThread(new Runnable() {
                               @Override
                               public void run() {
                                   dismissProgressDialog();
                               }
                           });
                       }else{
                           AddPtShopActivity.this.runOnUiThread(new Runnable() {
                               @Override
                               public void run() {
                                   GlideUtils.loadImage(AddPtShopActivity.this, new File(mPicPath), idImgAdd1);
                                   idImgDel.setVisibility(View.VISIBLE);
                                   dismissProgressDialog();
                                   ImageUploadModel imageUploadModel = gson.fromJson(string, ImageUploadModel.class);
                                   upload_img_url = imageUploadModel.getData().getPath();
                                   PictureFileUtils.deleteCacheDirFile(AddPtShopActivity.this, PictureMimeType.ofImage());

                               }
                           });
                       }
                    }
                });
    }

    /**
     * Returns the image slot to its add placeholder and hides the delete button. It also clears
     * the uploaded path, so a later save sends an empty goods_image.
     */
    public void setImages() {
        GlideUtils.loadGlideImage(mAc, R.mipmap.ic_image_add, idImgAdd1);
        idImgDel.setVisibility(View.GONE);
        upload_img_url = "";
    }

    @OnClick({R.id.titlebar_iv_left, R.id.titlebar_tv_right, R.id.id_tv_shop_type, R.id.id_img_type
            , R.id.id_img_code, R.id.id_tv_company, R.id.id_img_company, R.id.id_img_del, R.id.id_img_add1})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            // The save button runs validation first, and the request is sent only when validation
            // passes.
            case R.id.titlebar_tv_right:
                httpIsRight();
                break;
            case R.id.titlebar_iv_left:
                finish();
                break;
            case R.id.id_img_type:
            case R.id.id_tv_shop_type:
                //分类//
                intent = new Intent(this, ShopTypeActivity.class);
                intent.putExtra("SHOP_TYPE_URL", Api.SHOP_TYPE_LIST);
                intent.putExtra("SHOP_TYPE", "PT_SHOP");
                startActivityForResult(intent, SHOP_TYPE_CODE);
                break;
            // Scanning goes through the camera permission check before CaptureActivity opens.
            case R.id.id_img_code:
                getCameraManifest();
                break;
            case R.id.id_tv_company:
            case R.id.id_img_company:
                //单位//
                intent = new Intent(this, CompanyTypeActivity.class);
                startActivityForResult(intent, SHOP_COMPANY_CODE);
                break;
            case R.id.id_img_del:
                // Deletion goes through a confirmation dialog created with the ADDPTSHOP tag; the
                // image is not cleared directly here.
                new ShopInfoImageDelDialog(mAc, "ADDPTSHOP").show();
                break;
            case R.id.id_img_add1:
                PicturePickerHelper.pickLogoOrAvatar(this);
                break;
        }
    }

    /**
     * Required values are checked in form order, and the first missing one shows a toast and stops
     * the save. Purchase price, commission, remark, image and custom fields are not required. The
     * barcode only has to be non-empty; isSingleCode is not consulted.
     */
    private void httpIsRight() {
        if (StringUtils.isEmpty(goods_category_id)) {
            showToast("未选取分类");
            return;
        }
        if (StringUtils.isEmpty(idEdtCodeNum.getText().toString())) {
            showToast("未填写编码");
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
        if (StringUtils.isEmpty(idEdtStock.getText().toString())) {
            showToast("未填写库存");
            return;
        }
        if (StringUtils.isEmpty(idEdtWarning.getText().toString())) {
            showToast("未填写预警值");
            return;
        }
        // The dialog shown here is dismissed in both of saveShopInfo's callbacks.
        showProgressDialog("请稍等，数据保存中...");
        saveShopInfo();
    }

    private void saveShopInfo() {
        // put_time is today's date as yyyy-MM-dd in the device's default time zone. Locale.US
        // keeps the digits ASCII.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String time = format.format(new Date(System.currentTimeMillis()));
        // A blank commission is sent as "0". Other optional fields, such as purchase price and
        // image path, are sent as they stand, possibly empty.
        PostProcess process = HttpRequest.postUrl(Api.PT_SHOP_INFO_SAVE)
                .addParams("goods_category_id", goods_category_id + "")//分类/
                .addParams("goods_name", idEdtGoodName.getText().toString())//商品名称//
                .addParams("goods_sku", idEdtCodeNum.getText().toString())//条码//
                .addParams("unit", unit)//单位//
                .addParams("goods_purchase_price", idTvPurchasePrice.getText().toString())//进价//
                .addParams("goods_shop_price", idTvSellPrice.getText().toString())//售价//
                .addParams("goods_stock", idEdtStock.getText().toString())//库存//
                .addParams("put_time", time + "")//入库时间//
                .addParams("goods_image", upload_img_url)//首图//
                .addParams("goods_warning", idEdtWarning.getText().toString())//预警//
                .addParams("goods_reward",StringUtils.isEmpty(idEdtCommission.getText().toString())?"0":idEdtCommission.getText().toString());//公益金//
        // Custom answers are appended after the fixed fields, one parameter per diymap entry.
        // HashMap iteration gives them no fixed order.
        for (Map.Entry<String, String> entry : diymap.entrySet()) {
            process.addParams(entry.getKey(), entry.getValue());
        }
        process.execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(final String json) {
                AddPtShopActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        Gson gson = new Gson();
                        // When the response is accepted, an EventBus TypeEvent(2, true) is posted,
                        // the server message is shown and the screen closes. Otherwise the screen
                        // stays open with the form intact so the user can retry.
                        if (Utils.checkCode(mAc, json)) {
                            EventBus.getDefault().post(new Event.TypeEvent(2, true));
                            CodeMsgBean bean = gson.fromJson(json, CodeMsgBean.class);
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
                AddPtShopActivity.this.runOnUiThread(new Runnable() {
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
        // Camera permission is requested only when not yet granted. The answer arrives in
        // onRequestPermissionsResult, which opens the scanner on a grant.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    MY_PERMISSIONS_REQUEST_CAMERA);
        } else {
            getCamera();
        }
    }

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
                    getCamera();
                } else {
                    showToast("Permission Denied");
                }
                return;
            }
            default:
                // Other request codes fall through to the base class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 自定字段输入事件
     *
     * @param i
     */
    private void diyEdts(final int i, LinearLayout linearLayout) {
        // The row label shows the field name. The tag on the input holds the list index.
        TextView tvName = linearLayout.findViewById(R.id.id_tv_name);
        tvName.setText(diyList.get(i).getField_name());
        EditText edtContent = linearLayout.findViewById(R.id.id_edt_content);
        edtContent.setTag(i);
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit overwrites the same DIYField[id] key, so the last text wins. Erasing
                // the text leaves an empty value that is still sent.
                diymap.put("DIYField[" + diyList.get(i).getId() + "]", s.toString() + "");
            }
        });
    }

    private void initDate() {
        Calendar instance = Calendar.getInstance();
        // GMT+8 is set before the fields are read, so the date reflects that zone rather than the
        // device's. Calendar months are 0-based, hence the +1 to match the picker's 1-based month.
        instance.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        mYear = instance.get(Calendar.YEAR);
        mMonth = instance.get(Calendar.MONTH) + 1;
        mDay = instance.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 自定字段点击事件
     *
     * @param i
     */
    private void diyTimes(final int i, LinearLayout linearLayout) {
        TextView tvName = linearLayout.findViewById(R.id.id_tv_name);
        tvName.setText(diyList.get(i).getField_name());
        final TextView tvContent = linearLayout.findViewById(R.id.id_tv_content);
        tvContent.setTag(i);
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built on every tap and starts on today's date from initDate. Its
                // range runs from 1930 to one hundred years after the current year.
                final DatePicker picker = new DatePicker(mAc);
                picker.setCanLoop(false);//不滚动
                picker.setWheelModeEnable(true);
                picker.setTopPadding(15);
                picker.setRangeStart(1930, 1, 1);//最小日期
                picker.setRangeEnd(mYear + 100, 11, 11);//最大日期
                picker.setSelectedItem(mYear, mMonth, mDay);
                picker.setWeightEnable(true);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The row is found again through the tagged index and the container's
                        // children. This relies on those children matching diyList positions.
                        int index = (int) v.getTag();
                        LinearLayout childAt = (LinearLayout) idLlayoutDiy.getChildAt(index);
                        TextView tvContent = childAt.findViewById(R.id.id_tv_content);
                        tvContent.setText(year + "-" + month + "-" + day);
                        tvContent.setTextColor(AddPtShopActivity.this.getResources().getColor(R.color.member_info_color));
                        // The value is stored as year, month and day joined with dashes, in the
                        // string form the picker passes. Picking again replaces the previous value
                        // under the same key.
                        diymap.put("DIYField[" + diyList.get(index).getId() + "]", year + "-" + month + "-" + day);
                    }
                });
                // The title follows the wheels live, combining the moved wheel's new value with
                // the other two current selections.
                picker.setOnWheelListener(new DatePicker.OnWheelListener() {
                    @Override
                    public void onYearWheeled(int index, String year) {
                        picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
                    }

                    @Override
                    public void onMonthWheeled(int index, String month) {
                        picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
                    }

                    @Override
                    public void onDayWheeled(int index, String day) {
                        picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
                    }
                });
                picker.show();
            }
        });
    }

    /**
     * 自定单选类型
     *
     * @param i
     */
    private void diyRadio(final int i, LinearLayout linearLayout) {
        TextView tvName = linearLayout.findViewById(R.id.id_tv_name);
        tvName.setText(diyList.get(i).getField_name());
        final TextView tvContent = linearLayout.findViewById(R.id.id_tv_content);
        tvContent.setTag(i);
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The options come from field_contents of the field at the tagged index.
                int index = (int) v.getTag();
                List<String> diymaps = diyList.get(index).getField_contents();
                initPickerSingle(diymaps, index);

            }
        });
    }

    private void initPickerSingle(List<String> lists, final int index) {
        // The wheel starts on the first option, so confirming without scrolling picks that option.
        SinglePicker<String> picker = new SinglePicker<>(this, lists);
        picker.setCanLoop(false);
        picker.setLineVisible(true);
        picker.setShadowVisible(true);
        picker.setTextSize(18);
        picker.setSelectedIndex(0);
        picker.setWheelModeEnable(true);
        picker.setWeightEnable(true);
        picker.setWeightWidth(1);
        picker.setSelectedTextColor(0xFF279BAA);
        picker.setUnSelectedTextColor(0xFF999999);
        // The wheel callback does nothing; only the confirmed pick below updates the row.
        picker.setOnSingleWheelListener(new OnSingleWheelListener() {
            @Override
            public void onWheeled(int index, String item) {

            }
        });
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int position, String item) {
                // The picked option replaces the row text and is stored under DIYField[id],
                // replacing any earlier choice.
                LinearLayout linearLayout = (LinearLayout) idLlayoutDiy.getChildAt(index);
                final TextView tvContent = linearLayout.findViewById(R.id.id_tv_content);
                tvContent.setText(item);
                tvContent.setTextColor(AddPtShopActivity.this.getResources().getColor(R.color.member_info_color));
                diymap.put("DIYField[" + diyList.get(index).getId() + "]", item);

            }
        });
        picker.show();
    }

    /**
     * 自定多选类型
     *
     * @param i
     */
    private void diyCheck(final int i, LinearLayout linearLayout) {
        TextView tvName = linearLayout.findViewById(R.id.id_tv_name);
        tvName.setText(diyList.get(i).getField_name());
        final TextView tvContent = linearLayout.findViewById(R.id.id_tv_content);
        tvContent.setTag(i);
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (int) v.getTag();
                // The options for the multi-choice dialog come from field_contents of the field at
                // the tagged index.
                ArrayList<String> diymaps = diyList.get(index).getField_contents();
                checkboxSelector(diymaps, index);
            }
        });
    }

    private void checkboxSelector(final ArrayList<String> lists, final int index) {
        //多选对话框
        new MaterialDialog.Builder(this).items(lists)
                .itemsCallbackMultiChoice(new Integer[]{}, new MaterialDialog.ListCallbackMultiChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                        // Returning false rejects the tap. Because alwaysCallMultiChoiceCallback
                        // makes this run on every toggle, at most seven options can be checked at
                        // once.
                        return which.length < 8;//参数which是选择项的索引，text是选择项的文本
                    }
                })
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Integer[] integers = dialog.getSelectedIndices();//选择项索引
                        String items = "";
                        // Removes earlier selections for every option index before writing the
                        // new set, so a reselection replaces rather than adds to them.
                        for (int i = 0; i < lists.size(); i++) {
                            diymap.remove("DIYField[" + diyList.get(index).getId() + "][" + i + "]");
                        }
                        // Suppose the options are A, B, C and indices 0 and 2 are checked. The row
                        // then shows "A,C", and diymap gets DIYField[id][0]=A and
                        // DIYField[id][2]=C. Confirming with nothing checked leaves an empty row
                        // text and no keys for this field.
                        for (int i = 0; i < integers.length; i++) {
                            if (i != 0) {
                                items += ",";
                            }
                            items += lists.get(integers[i]);
                            diymap.put("DIYField[" + diyList.get(index).getId() + "][" + integers[i] + "]", lists.get(integers[i]));
                        }
                        // The row is found through the index passed in, the same
                        // container-position rule used by the other pickers.
                        LinearLayout linearLayout = (LinearLayout) idLlayoutDiy.getChildAt(index);
                        final TextView tvContent = linearLayout.findViewById(R.id.id_tv_content);
                        tvContent.setText(items + "");
                        tvContent.setTextColor(AddPtShopActivity.this.getResources().getColor(R.color.member_info_color));
                    }
                })
                .neutralText("取消")
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Cancel closes the dialog without touching diymap or the row text.
                        dialog.dismiss();
                    }
                }).alwaysCallMultiChoiceCallback().show();
    }

}
