/*
 * Screen for editing an existing product: it loads the shop's custom-field definitions, then the
 * product record, fills the form, and posts the edited values back. The two loads are chained
 * because the custom-field rows must exist before the product's stored custom values can be
 * matched onto them by index. Custom-field edits collect in a shared key-value map that the save
 * request appends as extra parameters. The fixed fields are read straight from the form views at
 * save time. Category, unit, barcode and image come back from other screens through
 * onActivityResult; a chosen image is uploaded at once and only its returned server path is kept.
 * A successful save posts an event and closes the screen.
 */
package com.quavano.android.activity.shop;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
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
import com.quavano.android.model.Event;
import com.quavano.android.model.ImageUploadModel;
import com.quavano.android.model.shop.ShopInfoDiyModel;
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
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdatePtShopActivity2 extends BaseActivity {

    //是否显示自定义字段
    private boolean diyisShow = false;

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; it is
     * separate from the activity request codes below.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 1;
    /**
     * Intent extra key under which actionStart stores the product id and onCreate reads it back.
     */
    public static final String SHOP_ID = "SHOP_ID";


    /**
     * Request codes for startActivityForResult. onActivityResult matches the literal values 301 to
     * 304, so changing a value here needs the matching case changed too.
     */
    public int SHOP_TYPE_CODE = 301;//商品分类
    public int SHOP_QR_CODE = 302;//商品条码
    public int SHOP_COMPANY_CODE = 303;//商品单位
    /**
     * Same value as the case 304 branch in onActivityResult, which reads a Boxing media result.
     */
    public int IMG_SELECTION = 304;//图片选择

    @BindView(R.id.titlebar_iv_left)
    ImageView titlebarIvLeft;

    @BindView(R.id.titlebar_iv_right)
    ImageView titlebarIvRight;
    @BindView(R.id.titlebar_iv_right_2)
    ImageView titlebarIvRight2;
    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;
    @BindView(R.id.titlebar_tv_left)
    TextView titlebarTvLeft;
    @BindView(R.id.titlebar_tv_right)
    TextView titlebarTvRight;
    @BindView(R.id.rl_titlebar)
    RelativeLayout rlTitlebar;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;
    @BindView(R.id.id_img_add1)
    ImageView idImgAdd1;
    @BindView(R.id.id_img_del)
    ImageView idImgDel;
    @BindView(R.id.id_tv_good_simple_code)
    TextView idTvGoodSimpleCode;
    @BindView(R.id.id_edt_code_num)
    EditText idEdtCodeNum;
    @BindView(R.id.id_img_code)
    ImageView idImgCode;
    @BindView(R.id.id_rlayout_purchase)
    RelativeLayout idRlayoutPurchase;
    @BindView(R.id.id_img_type)
    ImageView idImgType;
    @BindView(R.id.id_tv_shop_type)
    TextView idTvShopType;
    @BindView(R.id.id_edt_good_name)
    EditText idEdtGoodName;
    @BindView(R.id.id_img_company)
    ImageView idImgCompany;
    @BindView(R.id.id_tv_company)
    TextView idTvCompany;
    @BindView(R.id.id_edt_stock)
    EditText idEdtStock;
    @BindView(R.id.id_edt_warning)
    EditText idEdtWarning;
    @BindView(R.id.id_tv_sell_price)
    EditText idTvSellPrice;
    @BindView(R.id.id_tv_purchase_price)
    EditText idTvPurchasePrice;
    @BindView(R.id.id_edt_remark)
    EditText idEdtRemark;
    @BindView(R.id.id_view_remark)
    View idViewRemark;
    @BindView(R.id.id_rlayout_remark)
    RelativeLayout idRlayoutRemark;
    @BindView(R.id.id_rlayout_stock)
    RelativeLayout idRlayoutStock;
    @BindView(R.id.id_view_kucun)
    View idViewKucun;
    @BindView(R.id.id_rlayout_warning)
    RelativeLayout idRlayoutWarning;
    @BindView(R.id.id_views)
    View idViews;
    @BindView(R.id.id_edt_commission)
    EditText idEdtCommission;
    @BindView(R.id.id_tv_commission)
    TextView idTvCommission;
    @BindView(R.id.id_rlayout_commission)
    RelativeLayout idRlayoutCommission;
    @BindView(R.id.id_llayout_diy)
    LinearLayout idLlayoutDiy;
    @BindView(R.id.content_view)
    ScrollView contentView;
    @BindView(R.id.id_view_underline)
    View idViewUnderline;
    @BindView(R.id.id_tv_name_type)
    TextView idTvNameType;
    @BindView(R.id.id_tv_code_type)
    TextView idTvCodeType;
    @BindView(R.id.id_tv_company_type)
    TextView idTvCompanyType;
    @BindView(R.id.id_tv_sell_type)
    TextView idTvSellType;
    @BindView(R.id.id_tv_type_type)
    TextView idTvTypeType;
    @BindView(R.id.id_tv_warning)
    TextView idTvWarning;
    @BindView(R.id.id_view_warning)
    View idViewWarning;
    @BindView(R.id.id_tv_kucun)
    TextView idTvKucun;
    @BindView(R.id.id_tv_simple_code_type)
    TextView idTvSimpleCodeType;

    /**
     * Taken from the launching intent and used only to fetch the record; the save sends id below,
     * which comes from the server reply.
     */
    private String shop_id; //商品id
    /**
     * Category id sent as goods_category_id; set from the record in initView and replaced when a
     * category comes back under request 301.
     */
    private String goods_category_id = ""; //商品分类id
    /**
     * Unit id sent as unit; set from the record in initView and replaced when a unit comes back
     * under request 303.
     */
    private String unit = "";//商品单位id
    private String mPicPath = "";//商品图片
    /**
     * Server path sent as goods_image; empty means no image. It is set only by initView, by a
     * successful upload, and by the two resets.
     */
    private String upload_img_url = "";//商品图片路径
    private String id = "";//商品编号
    /**
     * Id of the first SKU in the loaded record, sent as sku_id[0]; any further SKUs are not read.
     */
    private String skuid = "";//商品规格编号


    /**
     * 启动器
     *
     * @param mActivity
     * @param shop_id
     */
    public static void actionStart(Context mActivity, String shop_id) {
        // Carries the product id under SHOP_ID; onCreate reads it before the record is fetched.
        Intent intent = new Intent(mActivity, UpdatePtShopActivity2.class);
        intent.putExtra(SHOP_ID, shop_id);
        mActivity.startActivity(intent);
    }

    private Gson gson = new Gson();

    /**  动态添自定义字段  ********************************/
    private ShopInfoDiyModel shopInfoDiyModel;
    /**
     * Custom-field definitions in display order. Index i here is also the child index of the row
     * built for it in idLlayoutDiy and the tag on its content view, and every lookup by position
     * relies on the three staying aligned.
     */
    private ArrayList<ShopInfoDiyModel.DataBean.InfoBean> diyList = new ArrayList<>();
    private LayoutInflater inflater; //调用布局
    /**
     * Extra save parameters keyed DIYField[fieldId] for single values, or
     * DIYField[fieldId][optionIndex] for each ticked checkbox option; filled by the custom-field
     * handlers and appended as-is by saveShopInfo.
     */
    private Map<String, String> diymap = new HashMap<>();
    /**  动态添自定义字段  ********************************/

    private ShopInfoModel shopInfoModel;
    /**
     * Today's date from initDate, with the month as 1 to 12; the date picker uses it as its
     * default selection and to set its upper year bound.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_shop2);
        ButterKnife.bind(this);
        // Guarded because EventBus throws when the same subscriber registers twice. Since
        // refreshInfo is sticky, it may run right here if a matching sticky event is already held.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        /**  动态添自定义字段 ********************************/
        inflater = this.getLayoutInflater();
        /**  动态添自定义字段 ********************************/
        idRlayoutStock.setVisibility(View.GONE);
        initBackAndTitle("修改商品").setRightText("确定");
        // Must be read before initDiyHttp starts, because initHttp sends it once the custom-field
        // request finishes.
        shop_id = getIntent().getStringExtra(SHOP_ID);
        // The loading state stays until initHttp shows content or error, so the form appears only
        // after both requests have finished.
        idMultipleStatusView.showLoading();
        /**  动态添自定义字段 ********************************/
        //点击重新加载
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reruns the whole chain, rebuilding the custom-field rows before the
                // product is fetched again.
                initDiyHttp();
            }
        });
        // Must run before any date picker can open, since the picker reads mYear, mMonth and mDay.
        initDate();
        // Starts the load chain; initHttp is called from its callbacks rather than here.
        initDiyHttp();
        /**  动态添自定义字段 ********************************/
        initClick();
        // The stock field cannot be edited by touch and its row is hidden above. The save sends
        // the stock stored in the loaded record, not this field.
        idEdtStock.setFocusableInTouchMode(false);
    }

    /**
     * 请求自定义字段
     */
    private void initDiyHttp() {
        // initHttp runs on every outcome, so a failed or rejected custom-field request only drops
        // the custom section. diyisShow then stays false and setDiyView does nothing.
        HttpRequest.postUrl(Api.SHOP_DIY_LIST)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        diyisShow = Utils.checkCode(mAc, response);
                        if (diyisShow) {
                            shopInfoDiyModel = gson.fromJson(response, ShopInfoDiyModel.class);
                            initAddView(shopInfoDiyModel);
                        }
                        initHttp();
                    }

                    @Override
                    public void onError(Exception e) {
                        diyisShow = false;
                        initHttp();
                    }
                });
    }


    /**
     * 添加自定义字段视图
     */
    private void initAddView(ShopInfoDiyModel mShopInfoDiyModel) {
        // Both the list and the container are cleared first, so a retry does not add the rows a
        // second time.
        diyList.clear();
        idLlayoutDiy.removeAllViews();
        diyList.addAll(mShopInfoDiyModel.getData().getInfo());
        for (int i = 0; i < diyList.size(); i++) {
            ShopInfoDiyModel.DataBean.InfoBean bean = diyList.get(i);
            LinearLayout diyLayout = null;
            if ("text".equals(bean.getField_type())) {
                // Inflated without a parent; the row gets its layout params only when addView
                // attaches it below.
                diyLayout = (LinearLayout) inflater.inflate(R.layout.view_member_diy_edt, null);
                diyEdts(i, diyLayout);
            } else if ("select_time".equals(bean.getField_type())) {
                diyLayout = (LinearLayout) inflater.inflate(R.layout.view_member_diy_txt, null);
                diyTimes(i, diyLayout);
            } else if ("radio".equals(bean.getField_type())) {
                diyLayout = (LinearLayout) inflater.inflate(R.layout.view_member_diy_txt, null);
                diyRadio(i, diyLayout);
            } else if ("checkbox".equals(bean.getField_type())) {
                diyLayout = (LinearLayout) inflater.inflate(R.layout.view_member_diy_txt, null);
                diyCheck(i, diyLayout);
            } else {
                // An unknown field type still gets a row showing its name but no click handler,
                // which keeps list positions and child indexes aligned.
                diyLayout = (LinearLayout) inflater.inflate(R.layout.view_member_diy_txt, null);
            }
            TextView tv_diyName = (TextView) diyLayout.findViewById(R.id.id_tv_name);
            tv_diyName.setText(diyList.get(i).getField_name());
            idLlayoutDiy.addView(diyLayout);
        }
        // An empty definition list hides the whole custom section.
        if (diyList.size() == 0) {
            idLlayoutDiy.setVisibility(View.GONE);
        } else {
            idLlayoutDiy.setVisibility(View.VISIBLE);
        }
    }

    //接收事件，重置商品图片
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshInfo(Event.TypeEvent event) {
        // Type 5 with flag set puts the add placeholder back and empties upload_img_url, so the
        // next save sends an empty goods_image. This is the same reset as setImages.
        if (event != null) {
            if (event.type == 5 && event.flag) {
                GlideUtils.loadImage(mAc, R.mipmap.ic_image_add, idImgAdd1);
                idImgDel.setVisibility(View.GONE);
                upload_img_url = "";
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initClick() {
        // Keeps at most two digits after the decimal point. Deleting a character fires
        // afterTextChanged again, so longer input is cut one digit per pass until two digits
        // remain.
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
                // With no dot, or a dot at index 0, the text is left untouched.
                if (posDot <= 0) return;
                if (temp.length() - posDot - 1 > 2) {
                    // Example: for "12.345", posDot is 2 and 6 - 2 - 1 = 3 is more than 2, so the
                    // character at index 5 is removed, leaving "12.34".
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });
        // Same two-decimal limit as the sell price.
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
                int posDot = temp.indexOf(".");
                if (posDot <= 0) return;
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });
        // Same two-decimal limit as the sell price.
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
                // Each change to the name rewrites the simple-code text with the parser's output
                // for the whole name, which also happens when initView sets the name.
                String selling = CharacterParser.getInstance().getSelling(s + "");
                idTvGoodSimpleCode.setText(selling);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void initHttp() {
        // Fetches the record by the id from the intent; on success it fills the form before
        // switching the status view to content.
        HttpRequest.postUrl(Api.PT_SHOP_INFO)
                .addParams("id", shop_id)
                .log(TAG)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        boolean isRight = Utils.checkCode(UpdatePtShopActivity2.this, response);
                        if (isRight) {
                            shopInfoModel = gson.fromJson(response, ShopInfoModel.class);
                            initView();
                            // The status view reference is checked before use because the reply
                            // can arrive at any time after the request starts.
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


    private void initView() {
        // Copies the record into the form and into the ids the save needs. It must run after the
        // custom rows exist, because setDiyView at its end writes into them by index.
        ShopInfoModel.DataBean.InfoBean infoBean = shopInfoModel.getData().getInfo();
        id = infoBean.getId();
        // Reads only the first SKU entry.
        skuid = infoBean.getSkuList().get(0).getSku_id();
        upload_img_url = infoBean.getGoods_image();
        // A non-empty path shows the delete icon and loads the image; an empty one hides the icon
        // and keeps the placeholder.
        if (!"".equals(upload_img_url)) {
            idImgDel.setVisibility(View.VISIBLE);
            Utils.shopInfoImg(mAc, infoBean.getGoods_image(), idImgAdd1);
        } else {
            idImgDel.setVisibility(View.GONE);
        }
        // Setting these fields fires the watchers added in initClick, so prices and commission
        // loaded here are cut to two decimals as well.
        idEdtCodeNum.setText(infoBean.getGoods_sku() + "");
        idTvGoodSimpleCode.setText(infoBean.getGoods_code() + "");
        // Fires the name watcher, so the simple code shown ends up as the one derived from this
        // name rather than the goods_code set just above.
        idEdtGoodName.setText(infoBean.getGoods_name() + "");
        idEdtCommission.setText(infoBean.getGoods_reward() + "");
        idEdtWarning.setText(infoBean.getGoods_warning() + "");
        idTvCompany.setText(infoBean.getUnit() + "");
        idTvCompany.setTextColor(getResources().getColor(R.color.member_info_color));
        // The id goes into unit for the save, while the name goes into the text view above.
        unit = infoBean.getUnit_id();
        idTvSellPrice.setText(infoBean.getGoods_shop_price() + "");
        idTvPurchasePrice.setText(infoBean.getGoods_purchase_price());
        idEdtStock.setText(infoBean.getGoods_stock());
        idTvShopType.setText(infoBean.getGoods_category_name());
        idTvShopType.setTextColor(getResources().getColor(R.color.member_info_color));
        // Kept for the save and for the category check in httpIsRight.
        goods_category_id = infoBean.getGoods_category_id();
        /**  动态添自定义字段 ********************************/
        setDiyView();
        /**  动态添自定义字段 ********************************/
    }


    /**
     * 添加自定义字段  ************************************
     */
    private void setDiyView() {
        // Stored values are matched to definitions by id and written into the row at the
        // definition's index; a value whose id has no definition is skipped. Text rows get their
        // value through the EditText, whose watcher then copies it into diymap. Date, radio and
        // checkbox rows only get display text, so their stored values reach diymap only if the
        // user picks again.
        if (diyisShow) {
            ArrayList<ShopInfoModel.DataBean.InfoBean.AppDIYFieldModel> diyfield = shopInfoModel.getData().getInfo().getAppDIYField();
            for (int i = 0; i < diyfield.size(); i++) {
                ShopInfoModel.DataBean.InfoBean.AppDIYFieldModel m = diyfield.get(i); //获取所有字段无name
                for (int j = 0; j < diyList.size(); j++) {
                    ShopInfoDiyModel.DataBean.InfoBean b = diyList.get(j); //获全部字段有name
                    // j is both the position in diyList and the child index in idLlayoutDiy, which
                    // is why getChildAt(j) finds the matching row.
                    if (b.getId().equals(m.getDiy_field_id())) {
                        View diyView = idLlayoutDiy.getChildAt(j);
                        String txt = m.getDiy_field_value();
                        if ("text".equals(b.getField_type())) {
                            ((EditText) diyView.findViewById(R.id.id_edt_content)).setText(txt + "");
                            ((EditText) diyView.findViewById(R.id.id_edt_content)).setTextColor(getResources().getColor(R.color.member_info_color));
                        } else {
                            ((TextView) diyView.findViewById(R.id.id_tv_content)).setText(txt + "");
                            ((TextView) diyView.findViewById(R.id.id_tv_content)).setTextColor(getResources().getColor(R.color.member_info_color));
                        }
                    }
                }
            }
        }
    }

    /**判断是否输入信息完整 ***********************/
    private void httpIsRight() {
        // Checks run in this order and stop at the first missing value, showing one toast.
        // Purchase price, commission and remark are not required here.
        if (StringUtils.isEmpty(goods_category_id)) {
            showToast("未选取分类");
        } else if (StringUtils.isEmpty(idEdtCodeNum.getText().toString())) {
            showToast("未填写条码");
        } else if (StringUtils.isEmpty(idEdtGoodName.getText().toString())) {
            showToast("未填写名称");
        } else if (StringUtils.isEmpty(unit)) {
            showToast("未选取单位");
        } else if (StringUtils.isEmpty(idEdtStock.getText().toString())) {
            // This reads the hidden stock field, which initView filled from the record.
            showToast("未填写库存");
        } else if (StringUtils.isEmpty(idEdtWarning.getText().toString())) {
            showToast("未填写预警值");
        } else if (StringUtils.isEmpty(idTvSellPrice.getText().toString())) {
            showToast("未填写销售价格");
        } else {
            // The progress dialog is dismissed in both callbacks of saveShopInfo.
            showProgressDialog("请稍等，数据保存中...");
            saveShopInfo();
        }
    }

    private void saveShopInfo(){
        // put_time is today's device date, for example "2021-03-05" in the yyyy-MM-dd pattern.
        // goods_stock comes from the loaded record, and an empty commission is sent as "0".
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String put_time = sdf.format(new Date(System.currentTimeMillis()));
        /**  动态添自定义字段 ********************************/
        PostProcess r = HttpRequest.postUrl(Api.PT_SHOP_INFO_SAVE)
                .addParams("id", id)
                .addParams("sku_id[0]", skuid)
                .addParams("goods_category_id", goods_category_id + "")
                .addParams("goods_name", idEdtGoodName.getText().toString())
                .addParams("goods_sku", idEdtCodeNum.getText().toString())
                .addParams("unit", unit)
                .addParams("goods_purchase_price", idTvPurchasePrice.getText().toString())
                .addParams("goods_shop_price", idTvSellPrice.getText().toString())
                .addParams("goods_stock", shopInfoModel.getData().getInfo().getStock()+"")
                .addParams("put_time", put_time)
                .addParams("goods_image", upload_img_url)
                .addParams("goods_warning", idEdtWarning.getText().toString())
                .addParams("goods_reward", StringUtils.isEmpty(idEdtCommission.getText().toString()) ? "0" : idEdtCommission.getText().toString());
        // Custom-field entries are appended after the fixed parameters, so only keys set during
        // this visit, plus text fields filled by setDiyView, are sent.
        for (Map.Entry<String, String> baseInfo : diymap.entrySet()) {
            r.addParams(baseInfo.getKey(), baseInfo.getValue());
        }
        r.execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String response) {
                // The dialog is dismissed before the result is checked, so it closes whether the
                // server accepts the save or not.
                dismissProgressDialog();
                boolean isRight = Utils.checkCode(mAc, response);
                if (isRight) {
                    // Type 3 with flag true is posted before finish so subscribers can react to
                    // the saved product.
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
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled picker leaves the form
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST: // 图片选择器返回
                    // An empty path from the helper means nothing usable was picked; otherwise the
                    // image is uploaded at once.
                    String picPath = PicturePickerHelper.onPickLogoOrAvatarActivityResult(requestCode, resultCode, data);
                    if(!StringUtils.isEmpty(picPath)){
                        uploadFile(picPath);
                    }else{
                        showToast("未选择照片");
                    }
                    break;
                // Category result: the name is shown and the id is kept for the save.
                case 301:
                    String id = data.getStringExtra("SHOP_TYPE_ID");// 分类ID
                    String name = data.getStringExtra("SHOP_TYPE_NAME");// 分类名称
                    idTvShopType.setText(name);
                    idTvShopType.setTextColor(getResources().getColor(R.color.member_info_color));
                    goods_category_id = id;
                    break;
                case 302:
                    // A barcode result is written into the code field only when both the intent
                    // and its extras are present.
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle == null) {
                            return;
                        }
                        String result = bundle.getString("result");
                        idEdtCodeNum.setText(result);
                    }
                    break;
                case 303:
                    // Unit result: the name is shown and the id is kept for the save.
                    String unitiD = data.getStringExtra("unitiD");// 单位编号
                    String unitNM = data.getStringExtra("UNIT_NAME");// 单位名称
                    idTvCompany.setText(unitNM);
                    idTvCompany.setTextColor(getResources().getColor(R.color.member_info_color));
                    unit = unitiD + "";
                    break;
                case 304:
                    final ArrayList<BaseMedia> medias = Boxing.getResult(data);
                    // Only the first selected item is used.
                    final BaseMedia media = medias.get(0);
                    // A non-image item returns before the progress dialog is shown, so there is
                    // nothing to dismiss.
                    if (!(media instanceof ImageMedia)) {
                        return;
                    }
                    showProgressDialog("请稍等，图片上传中...");
                    final ImageMedia imageMedia = (ImageMedia) media;
                    // Compression works on the media in place; EXIF is removed only when
                    // compression reports success.
                    if (imageMedia.compress(new ImageCompressor(this))) {
                        /* 删除EXIF */
                        imageMedia.removeExif();
                    }
                    // Kept as the last picked path, then uploaded.
                    mPicPath = imageMedia.getPath();
                    uploadFile(mPicPath);
                    break;
            }
        }
    }


    /**
     * 文件上传
     */
    private void uploadFile(final String mPicPath) {
        // 封装httpparams
        Map<String, String> params = new HashMap<String, String>();
        // The upload carries only the app token as a form parameter, beside the file part named
        // "file" with the fixed file name shop.jpg.
        params.put("token", BaseApplication.getToken());
        //创建上传文件的请求
        PostFormBuilder formBuilder = OkHttpUtils.post().addFile("file", "shop.jpg", new File(mPicPath)).url(Api.IMAGE_UPLOAD);
        //携带上传参数
        formBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // UI work in both callbacks is posted through runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        showToast("上传失败");//上传失败
                    }
                });
            }

            @Override
            public void onResponse(final String response, int id) {
                showLog(response);
                // On a rejected reply only the dialog is dismissed, and the previous image and
                // upload_img_url are kept.
                final boolean isRight = Utils.checkCode(UpdatePtShopActivity2.this, response);
                final Gson gson = new Gson();
                if (!isRight) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Shows the local file rather than downloading the uploaded one, while
                            // the server path from the reply is what the save sends.
                            GlideUtils.loadImage(UpdatePtShopActivity2.this, new File(mPicPath), idImgAdd1);
                            dismissProgressDialog();
                            idImgDel.setVisibility(View.VISIBLE);
                            ImageUploadModel imageUploadModel = gson.fromJson(response, ImageUploadModel.class);
                            // The returned path replaces upload_img_url; nothing reaches the
                            // server about the product until the user saves.
                            upload_img_url = imageUploadModel.getData().getPath();
                            //清除图片缓存路径
                            PictureFileUtils.deleteCacheDirFile(UpdatePtShopActivity2.this, PictureMimeType.ofImage());
                        }
                    });
                }
            }
        });
    }


    /**
     * Same reset as a type 5 event in refreshInfo: placeholder image, hidden delete icon, empty
     * upload_img_url.
     */
    public void setImages() {
        GlideUtils.loadImage(mAc, R.mipmap.ic_image_add, idImgAdd1);
        idImgDel.setVisibility(View.GONE);
        upload_img_url = "";
    }

    /**
     * One handler for every bound click; each case either starts a picker screen whose result
     * lands in onActivityResult, opens a dialog, or acts on the form.
     */
    @OnClick({R.id.id_img_code, R.id.id_img_type, R.id.id_img_company, R.id.titlebar_iv_left, R.id.titlebar_tv_right,
            R.id.id_tv_shop_type, R.id.id_tv_company, R.id.id_img_del, R.id.id_img_add1})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.id_img_code: //商品条码
                // Scanning goes through the permission check first; the scanner screen starts only
                // once camera permission is held.
                getCameraManifest();
                break;
            case R.id.id_img_type://商品分类
            case R.id.id_tv_shop_type://商品分类
                // The category screen is given the list URL and a type string, and returns under
                // SHOP_TYPE_CODE (301).
                intent = new Intent(this, ShopTypeActivity.class);
                intent.putExtra("SHOP_TYPE_URL", Api.SHOP_TYPE_LIST);
                intent.putExtra("SHOP_TYPE", "PT_SHOP");
                startActivityForResult(intent, SHOP_TYPE_CODE);
                break;
            case R.id.id_img_company://单位
            case R.id.id_tv_company://单位
                startActivityForResult(new Intent(this, CompanyTypeActivity.class), SHOP_COMPANY_CODE);
                break;
            case R.id.id_img_add1://图片选择
                // The picker helper returns its result under PictureConfig.CHOOSE_REQUEST, not
                // under IMG_SELECTION.
                PicturePickerHelper.pickLogoOrAvatar(this);
                break;
            case R.id.id_img_del://删除图片
                // Opens the delete dialog with the "UPDATEPTSHOP" string; the image itself is
                // reset only through refreshInfo or setImages.
                new ShopInfoImageDelDialog(mAc, "UPDATEPTSHOP").show();
                break;
            case R.id.titlebar_iv_left:
                finish();
                break;
            case R.id.titlebar_tv_right:
                // Validates before saving; the save starts only when every required field is
                // filled.
                httpIsRight();
                break;
        }
    }

    /*
    **获取camera启动
    */
    private void getCameraManifest() {
        // Without camera permission it asks first, and onRequestPermissionsResult then starts the
        // scanner if the user grants it.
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
        Intent intent = new Intent(this, CaptureActivity.class);
        // The scanned code comes back under SHOP_QR_CODE (302) in the "result" extra.
        startActivityForResult(intent, SHOP_QR_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CAMERA:
                // Only the first grant result is checked, matching the single camera permission
                // requested.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getCamera();
                } else {
                    showToast("Permission Denied");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /*  动态添自定义字段 ******************************
     **text处理方法
     */
    private void diyEdts(final int position, LinearLayout diyLayout) {
        // Wires a text row: every change stores the full current text under DIYField[fieldId]; an
        // empty text is stored as an empty string, not removed.
        TextView name = (TextView) diyLayout.findViewById(R.id.id_tv_name);
        name.setText(diyList.get(position).getField_name());
        EditText edt_diyTitle = (EditText) diyLayout.findViewById(R.id.id_edt_content);
        edt_diyTitle.setTag(position);
        edt_diyTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The key uses the definition's id, not the row position, so the server gets the
                // field id; position only selects the definition.
                diymap.put("DIYField" + "[" + diyList.get(position).getId() + "]",
                        s.toString() + "");
            }
        });
    }


    /*  动态添自定义字段 ******************************
     **time处理方法,先获取系统时间
     */
    private void initDate() {
        Calendar mCalendar = Calendar.getInstance();
        // The date is read in GMT+8 rather than the device's zone, which can differ from the local
        // date near midnight.
        mCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        mYear = mCalendar.get(Calendar.YEAR);
        // Calendar months run 0 to 11, so 1 is added to match the 1-based months the date picker
        // uses.
        mMonth = mCalendar.get(Calendar.MONTH) + 1;
        mDay = mCalendar.get(Calendar.DAY_OF_MONTH);
    }

    private void diyTimes(final int position, LinearLayout diyLayout) {
        TextView name = (TextView) diyLayout.findViewById(R.id.id_tv_name);
        name.setText(diyList.get(position).getField_name());
        TextView txt_diyTime = (TextView) diyLayout.findViewById(R.id.id_tv_content);
        txt_diyTime.setTag(position);
        txt_diyTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // A new picker is built on every tap, each time starting at today's date rather
                // than at the value already shown.
                final DatePicker datePicker = new DatePicker(mAc);
                datePicker.setCanLoop(false);
                datePicker.setWheelModeEnable(true);
                datePicker.setTopPadding(15);
                // Selectable range runs from 1930-01-01 to November 11 of the year 100 years
                // ahead; for example, in 2024 the last day is 2124-11-11.
                datePicker.setRangeStart(1930, 1, 1); //最小范围
                datePicker.setRangeEnd(mYear + 100, 11, 11); //最大范围
                datePicker.setSelectedItem(mYear, mMonth, mDay); //默认选中当天
                datePicker.setWeightEnable(true);
                datePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The tag set on the row's view gives its position, which finds both the
                        // row to update and the field id for the key.
                        int tag = (int) v.getTag();
                        View diyView = idLlayoutDiy.getChildAt(tag);
                        TextView name = (TextView) diyView.findViewById(R.id.id_tv_content);
                        name.setText(year + "-" + month + "-" + day);
                        name.setTextColor(getResources().getColor(R.color.member_info_color));
                        // The shown text and the stored value are the same year-month-day string,
                        // built from the picker's strings as they are delivered.
                        diymap.put("DIYField" + "[" + diyList.get(tag).getId() + "]", year + "-" + month + "-" + day);
                    }
                });
                // While the wheels turn, the title shows the date being chosen; nothing is stored
                // until a date is picked.
                datePicker.setOnWheelListener(new DatePicker.OnWheelListener() {
                    @Override
                    public void onYearWheeled(int index, String year) {
                        datePicker.setTitleText(year + "-" + datePicker.getSelectedMonth() + "-" + datePicker.getSelectedDay());
                    }

                    @Override
                    public void onMonthWheeled(int index, String month) {
                        datePicker.setTitleText(datePicker.getSelectedYear() + "-" + month + "-" + datePicker.getSelectedDay());
                    }

                    @Override
                    public void onDayWheeled(int index, String day) {
                        datePicker.setTitleText(datePicker.getSelectedYear() + "-" + datePicker.getSelectedMonth() + "-" + day);
                    }
                });
                datePicker.show();
            }
        });
    }

    /*  动态添自定义字段 ******************************
     **Radio处理方法
     */
    private void diyRadio(final int position, LinearLayout diyLayout) {
        // Wires a radio row: tapping opens a single-choice picker over the field's options.
        TextView name = (TextView) diyLayout.findViewById(R.id.id_tv_name);
        name.setText(diyList.get(position).getField_name());
        TextView txt_diyRadio = (TextView) diyLayout.findViewById(R.id.id_tv_content);
        txt_diyRadio.setTag(position);
        txt_diyRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tag = (int) v.getTag();
                // The options come from the definition at this row's position.
                initPickerSingle(diyList.get(tag).getField_contents(), tag);
            }
        });
    }

    /**
     * 单选处理
     */
    private void initPickerSingle(List<String> list, final int position) {
        // Shows the options as a wheel; picking one displays it in the row and stores it under
        // DIYField[fieldId], replacing any earlier choice.
        SinglePicker<String> picker = new SinglePicker<>(this, list);
        picker.setCanLoop(false);           //禁用循环
        picker.setLineVisible(true);        //显示横线
        picker.setShadowVisible(true);      //显示阴影
        picker.setTextSize(18);             //字体大小
        // Always starts on the first option, not on the value already shown in the row.
        picker.setSelectedIndex(0);
        picker.setWheelModeEnable(true);
        picker.setWeightEnable(true);
        picker.setWeightWidth(1);
        // Colors are ARGB ints, so 0xFF is full opacity followed by the RGB value.
        picker.setSelectedTextColor(0xFF279BAA);//前四位0xFF为透明度
        picker.setUnSelectedTextColor(0xFF999999);
        picker.setOnSingleWheelListener(new OnSingleWheelListener() {
            @Override
            public void onWheeled(int index, String item) {
            }
        });
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // The row is found by position, the same index as in diyList.
                View diyView = idLlayoutDiy.getChildAt(position);
                TextView name = (TextView) diyView.findViewById(R.id.id_tv_content);
                name.setText(item);
                name.setTextColor(getResources().getColor(R.color.member_info_color));
                diymap.put("DIYField" + "[" + diyList.get(position).getId() + "]", item);
            }
        });
        picker.show();
    }

    /*  动态添自定义字段 ******************************
     **check处理方法
     */
    private void diyCheck(final int position, LinearLayout diyLayout) {
        // Wires a checkbox row: tapping opens a multi-choice dialog over the field's options.
        TextView name = (TextView) diyLayout.findViewById(R.id.id_tv_name);
        name.setText(diyList.get(position).getField_name());
        TextView txt_diyCheck = (TextView) diyLayout.findViewById(R.id.id_tv_content);
        txt_diyCheck.setTag(position);
        txt_diyCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tag = (int) v.getTag();
                checkboxSelector(diyList.get(tag).getField_contents(), tag);
            }
        });
    }

    /**
     * 多选处理
     */
    private void checkboxSelector(final ArrayList<String> list, final int position) {
        // Each opening starts with nothing ticked. On confirm, each ticked option is stored under
        // its own key and the row shows the ticked options joined by commas.
        new MaterialDialog.Builder(this)
                .items(list)
                .itemsCallbackMultiChoice(new Integer[]{}, new MaterialDialog.ListCallbackMultiChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                        // With alwaysCallMultiChoiceCallback, returning false rejects the change,
                        // so the dialog refuses an eighth tick and at most seven options can be
                        // ticked.
                        return which.length < 8;
                    }
                })
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        String s = "";
                        // Indices of the ticked options in list order, read when the user
                        // confirms.
                        Integer[] w = dialog.getSelectedIndices();
                        // Clears the previous selection's keys for every option index before
                        // re-adding, so options that are no longer ticked are not sent.
                        for (int i = 0; i < list.size(); i++) {
                            diymap.remove("DIYField"
                                            + "[" + diyList.get(position).getId() + "][" + i + "]"
                            );
                        }
                        showLog(w.length + "asd");
                        // Example: with options [A, B, C] for field id 7 and ticks 0 and 2, this
                        // stores DIYField[7][0]=A and DIYField[7][2]=C, and the row shows "A,C".
                        // Confirming with nothing ticked clears the keys and shows an empty text.
                        for (int j = 0; j < w.length; j++) {
                            if (j != 0) {
                                s += ",";
                            }
                            s += (String) list.get(w[j]);
                            diymap.put("DIYField"
                                            + "[" + diyList.get(position).getId() + "][" + w[j] + "]",
                                    list.get(w[j]));
                        }
                        // The row to update is found by the same position used to read the
                        // definition.
                        View diyView = idLlayoutDiy.getChildAt(position);
                        TextView name = (TextView) diyView.findViewById(R.id.id_tv_content);
                        name.setText(s);
                        name.setTextColor(getResources().getColor(R.color.member_info_color));
                    }
                })
                .neutralText("取消")
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .alwaysCallMultiChoiceCallback()
                .show();
    }


}
