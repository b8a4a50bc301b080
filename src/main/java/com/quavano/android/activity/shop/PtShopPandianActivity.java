/*
 * Records a stock-in, stock-out or stock adjustment for one product. actionStart packs a
 * ShopInfoModel into a bundle extra and puts the operation in the "TYPE" extra. onCreate reads
 * both back, fills the product header, makes the matching form section visible and sets up only
 * that section. The confirm button opens a MyDialog with this activity as its listener. Its
 * RightClick callback runs inithttp, which checks the section's fields and posts them to the
 * matching endpoint; on success it posts two TypeEvents on EventBus and closes the screen.
 * initDate must run before the setup methods, because their date labels and pickers read the
 * stored day.
 */
package com.quavano.android.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.DatePicker;
import cn.addapp.pickers.picker.SinglePicker;

import com.github.fenlaza.util.StringUtils;
import com.quavano.android.R;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.constants.Api;
import com.quavano.android.interfaces.MyDialogInterface;
import com.quavano.android.model.Event;
import com.quavano.android.model.shop.ShopInfoModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.MyToast;
import com.quavano.android.view.dialog.MyDialog;

import java.util.Calendar;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

/**
 * 库存盘点 入库出库等操作
 */

public class PtShopPandianActivity extends BaseActivity implements MyDialogInterface {
    /**
     * Key for the product model inside the extra bundle. actionStart and onCreate must both use
     * the same key or the model cannot be read back.
     */
    public static String PANDIAN_SHOP_MODEL = "PANDIAN_SHOP_MODEL";
    /**
     * Name of the Intent extra that holds the bundle carrying the model.
     */
    public static String PANDIAN_SHOP_BUNDLE="PANDIAN_SHOP_BUNDLE";
    /**
     * The next three values are the accepted contents of the "TYPE" extra, compared with equals in
     * onCreate, in the confirm click and in inithttp. Any other value shows no section, and
     * confirming then sends nothing.
     */
    public static String TYPE_ADD="RUKU";
    public static String TYPE_OUT="CHUKU";
    public static String TYPE_CHANGE="CHANGE";
    @BindView(R.id.id_shop_img)
    ImageView idShopImg;
    @BindView(R.id.id_tv_shop_name)
    TextView idTvShopName;
    @BindView(R.id.id_tv_shop_type)
    TextView idTvShopType;
    @BindView(R.id.id_tv_shop_num)
    TextView idTvShopNum;
    @BindView(R.id.line_add)
    LinearLayout lineadd;
    @BindView(R.id.line_out)
    LinearLayout lineout;
    @BindView(R.id.line_change)
    LinearLayout linechange;
    @BindView(R.id.id_tv_ruku_num)
    EditText idETRKnum;
    @BindView(R.id.id_tv_ruku_money)
    EditText idETRKmoney;
    @BindView(R.id.id_ruku_time)
    TextView idTVRKtime;
    @BindView(R.id.id_tv_ruku_remark)
    EditText idETRKremark;
    @BindView(R.id.id_tv_chuku_num)
    EditText idETCKnum;
    @BindView(R.id.id_tv_chuku_money)
    EditText idETCKmoney;
    @BindView(R.id.id_chuku_time)
    TextView idTVCKtime;
    @BindView(R.id.id_tv_chuku_remark)
    EditText idETCKremark;
    @BindView(R.id.id_tv_change_num)
    EditText idETCHANGEnum;
    @BindView(R.id.id_tv_change_remark)
    EditText idETCHANGEremark;
    @BindView(R.id.id_chuku_type)
    TextView idTVCKtype;
    @BindView(R.id.id_btn_right)
    Button idBTNright;
    /**
     * Replaced in onCreate by the "TYPE" extra. Every later check calls type.equals, so that extra
     * must be present when the activity starts.
     */
    private String type="";
    /**
     * Replaced in onCreate by the deserialized model. All later reads go through
     * getData().getInfo(), so both must be non-null.
     */
    private ShopInfoModel shopInfoModel=new ShopInfoModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ptshop_pandian);
        // Binding has to come first, because every line below writes to the bound view fields.
        ButterKnife.bind(this);
        // Runs before the init methods so that mYear, mMonth and mDay are set when the date labels
        // and pickers use them.
        initDate();
        shopInfoModel = (ShopInfoModel)getIntent().getBundleExtra(PANDIAN_SHOP_BUNDLE)
                .getSerializable(PANDIAN_SHOP_MODEL);
        type = getIntent().getStringExtra("TYPE");
        ShopInfoModel.DataBean.InfoBean info = shopInfoModel.getData().getInfo();

        Utils.shopInfoImg(mAc,info.getGoods_image(),idShopImg);
        idTvShopName.setText(""+info.getGoods_name());
        // The category and the SKU code share one line, separated by spaces. Stock and sold counts
        // share the next line in the same way.
        idTvShopType.setText("类别："+info.getGoods_category_name()+"    条码："+info.getGoods_sku());
        idTvShopNum.setText("库存："+info.getMay_use_stock()+"  已销售："+info.getSuccess_num());
        // At most one branch runs, so only one section is made visible and set up.
        if (type.equals(TYPE_ADD)){
            lineadd.setVisibility(View.VISIBLE);
            initviewAdd();
        }else if (type.equals(TYPE_OUT)){
            lineout.setVisibility(View.VISIBLE);
            initviewOut();
        }
        else if (type.equals(TYPE_CHANGE)){
            linechange.setVisibility(View.VISIBLE);
            initviewChange();
        }

        // The click only asks for confirmation. The request itself is sent from RightClick once
        // the user confirms in the dialog.
        idBTNright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adjustment wording is the default, so TYPE_CHANGE and any unrecognised type
                // both get it.
                String s="是否确定调整？";
                if (type.equals(TYPE_ADD))s="是否确定入库？";
                if (type.equals(TYPE_OUT))s="是否确定出库？";
                new MyDialog(mAc,PtShopPandianActivity.this,"提示",s).show();
            }
        });
    }
    /**
     * Today's date as filled by initDate. mMonth is 1-based, and none of the three changes after
     * that.
     */
    private int mYear = 0;
    private int mMonth = 0;
    private int mDay = 0;


    /**
     * 初始化日期
     */
    private void initDate() {
        // Calendar.MONTH counts from zero, so 1 is added. A March date reads 2 and is stored as 3,
        // which makes the label read year-3-day with no zero padding.
        Calendar c = Calendar.getInstance();
        //定义为北京时间
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH)+1;
        mDay = c.get(Calendar.DAY_OF_MONTH);
    }
    /**
     * Entry point for callers. The model travels as a Serializable inside a Bundle, and type
     * should be one of TYPE_ADD, TYPE_OUT or TYPE_CHANGE.
     */
    public static void actionStart(Context context, ShopInfoModel shopInfoModel, String type){
        Intent intent = new Intent(context, PtShopPandianActivity.class);
        intent.putExtra("TYPE", type);
        Bundle data = new Bundle();
        data.putSerializable(PtShopPandianActivity.PANDIAN_SHOP_MODEL,shopInfoModel);
        intent.putExtra(PANDIAN_SHOP_BUNDLE,data);
        context.startActivity(intent);
    }

    /**
     * Sets up the stock-in section: a title whose back arrow closes the screen, a quantity limited
     * to two decimals, a date that starts at today with a picker, and a price prefilled from the
     * product.
     */
    private void initviewAdd(){
        new TitleBuilder(mAc).setTitleText("商品入库").setLeftImage(R.mipmap.ic_go_back).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PtShopPandianActivity.this.finish();
            }
        });

        idETRKnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trims anything past two decimal places. For "12.345" the dot is at index 2 and 6
                // - 1 - 2 = 3 > 2, so the text is cut to substring(0, 5), giving "12.34". setText
                // fires this watcher again, but the new text has exactly two decimals, so it stops
                // there.
                if (s.toString().contains(".") )//判断是否有小数点
                {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2)//判断小数点后是否大于两位
                    {
                        CharSequence newStr = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);//截断输入值
                        idETRKnum.setText(newStr);//重新填写值
                        // setText puts the cursor back at the start, so it is moved to the end to
                        // keep typing natural.
                        idETRKnum.setSelection(newStr.length());//游标置末尾
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        idTVRKtime.setText(mYear+"-"+mMonth+"-"+mDay);
        idTVRKtime.setTextColor(getResources().getColor(R.color.member_info_color));
        // The unit price starts at the product's purchase price. The user can edit it.
        idETRKmoney.setText(shopInfoModel.getData().getInfo().getGoods_purchase_price());
        idTVRKtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatePicker picker = new DatePicker(mAc);
                picker.setCanLoop(false);//禁用循环
                picker.setWheelModeEnable(true);
                picker.setTopPadding(15);
                // Dates can be chosen from 1930-1-1 up to the 11th of November, 100 years after
                // the current year. The wheel starts on today.
                picker.setRangeStart(1930, 1, 1);//开始范围
                picker.setRangeEnd(mYear + 100, 11, 11);//结束时间
                picker.setSelectedItem(mYear, mMonth, mDay);
                picker.setWeightEnable(true);
                // A pick changes only the label and never mYear, mMonth or mDay. Reopening the
                // picker therefore starts at today again, and the label text is what inithttp
                // sends.
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        idTVRKtime.setText(year+"-"+month+"-"+day);
                        idTVRKtime.setTextColor(getResources().getColor(R.color.member_info_color));

                    }
                });
                // Keeps the picker title showing the combined date while scrolling. Each callback
                // supplies the part that moved and reads the other two from the picker.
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
     * Sets up the stock-out section. It works like initviewAdd, and also wires the out-type
     * chooser.
     */
    private void initviewOut(){
        new TitleBuilder(mAc).setTitleText("商品出库").setLeftImage(R.mipmap.ic_go_back).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PtShopPandianActivity.this.finish();
            }
        });

        // Applies the same two-decimal limit as the stock-in quantity. For example, "5.678"
        // becomes "5.67".
        idETCKnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".") )//判断是否有小数点
                {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2)//判断小数点后是否大于两位
                    {
                        CharSequence newStr = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);//截断输入值
                        idETCKnum.setText(newStr);//重新填写值
                        idETCKnum.setSelection(newStr.length());//游标置末尾
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        idTVCKtime.setText(mYear+"-"+mMonth+"-"+mDay);
        idTVCKtime.setTextColor(getResources().getColor(R.color.member_info_color));
        // Prefilled with the purchase price, just as the stock-in form is.
        idETCKmoney.setText(shopInfoModel.getData().getInfo().getGoods_purchase_price());
        initCKtype();
        idTVCKtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePicker picker = new DatePicker(mAc);
                picker.setCanLoop(false);//禁用循环
                picker.setWheelModeEnable(true);
                picker.setTopPadding(15);
                picker.setRangeStart(1930, 1, 1);//开始范围
                picker.setRangeEnd(mYear + 100, 11, 11);//结束时间
                picker.setSelectedItem(mYear, mMonth, mDay);
                picker.setWeightEnable(true);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        idTVCKtime.setText(year+"-"+month+"-"+day);
                        idTVCKtime.setTextColor(getResources().getColor(R.color.member_info_color));
                    }
                });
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
     * 出库类型的选择
     */
    private String GoodsOutType = "0";
    private void initCKtype(){
        // Items and Items2 are parallel arrays, so the label at index i maps to the code at index
        // i. Picking "商品报废" at index 2 sends "3". Both arrays must keep the same length and order.
        final String[] Items = new String[]{"采购退货","销售退货","商品报废","库存盘点损失","其他"};//出库类型
        final String[] Items2 = new String[]{"1","2","3","4","5"};//出库类型1--5
        idTVCKtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SinglePicker<String> picker = new SinglePicker<>(mAc, Items);
                picker.setCanLoop(false);//禁用循环
                picker.setLineVisible(true);//显示上下两条横线
                picker.setShadowVisible(true);
                picker.setTextSize(18);
                // The picker always opens on the first entry, whatever was picked before.
                picker.setSelectedIndex(0);
                picker.setWheelModeEnable(true);
                picker.setWeightEnable(true);
                picker.setWeightWidth(1);
                picker.setSelectedTextColor(0xFF279BAA);
                picker.setUnSelectedTextColor(0xFF999999);
                picker.setOnItemPickListener(new OnItemPickListener<String>() {
                    @Override
                    public void onItemPicked(int index, String item) {

                        // The picked index chooses the code, and the label shows the picked text.
                        // inithttp checks that label to see whether a type was chosen.
                        GoodsOutType = Items2[index];
                        idTVCKtype.setText(item);
                        idTVCKtype.setTextColor(getResources().getColor(R.color.member_info_color));

                    }
                });
                picker.show();
            }
        });
    }
    /**
     * Sets only the title and back arrow. The adjustment fields have no decimal limit, and
     * inithttp reads them directly.
     */
    private void initviewChange(){
        new TitleBuilder(mAc).setTitleText("调整库存").setLeftImage(R.mipmap.ic_go_back).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PtShopPandianActivity.this.finish();
            }
        });

    }

    /**
     * Each branch checks its visible fields for empty text and returns on the first empty one,
     * showing a toast. Only emptiness is checked, not the number format. The sku_id always comes
     * from the first entry of the product's SKU list.
     */
    private void inithttp(){
        if (type.equals(TYPE_ADD)){
            if (StringUtils.isEmpty(idETRKnum.getText().toString())){
                showToast("入库数量不能为空");
                return;
            }
            if (StringUtils.isEmpty(idETRKmoney.getText().toString())){
                showToast("进货单价不能为空");
                return;
            }
            // Sends quantity, price, the date label text as put_time, and the remark.
            // executeWithToken sends the request with the session token.
            HttpRequest.postUrl(Api.PTSHOP_SAVE_PUT)
                    .addParams("sku_id",shopInfoModel.getData().getInfo().getSkuList().get(0).getSku_id())
                    .addParams("PutStock",idETRKnum.getText().toString())
                    .addParams("PurchasePrice",idETRKmoney.getText().toString())
                    .addParams("put_time",idTVRKtime.getText().toString())
                    .addParams("remark",idETRKremark.getText().toString())
                    .executeWithToken(new PostProcess.StringCallBack() {
                        @Override
                        public void onResponse(String response) {
                            // Success depends on Utils.checkCode. The events are posted before
                            // finish, so subscribers learn of the change while this screen closes.
                            if (Utils.checkCode(mAc,response)){
                                showToast("入库成功");
                                EventBus.getDefault().post(new Event.TypeEvent(3,true));
                                EventBus.getDefault().post(new Event.TypeEvent(2,true));
                                finish();
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            // On a network error the exception message is shown and the screen
                            // stays open, so the user can confirm again.
                            showToast(e.getMessage());
                        }
                    });
        }
        // These are separate ifs, but the three constants differ, so at most one branch sends a
        // request.
        if (type.equals(TYPE_OUT)){
            if (StringUtils.isEmpty(idETCKnum.getText().toString())){
                MyToast.showShortToast(mAc, "出库数量不能为空");
                return;
            }
            if (StringUtils.isEmpty(idETCKmoney.getText().toString())){
                MyToast.showShortToast(mAc, "出库单价不能为空");
                return;
            }
            // Checks the label text, not GoodsOutType itself.
            if (StringUtils.isEmpty(idTVCKtype.getText().toString())){
                MyToast.showShortToast(mAc, "请选择出库类型");
                return;
            }
            HttpRequest.postUrl(Api.PTSHOP_SAVE_OUT)
                    .addParams("sku_id",shopInfoModel.getData().getInfo().getSkuList().get(0).getSku_id())
                    .addParams("OutStock",idETCKnum.getText().toString())
                    .addParams("OutPrice",idETCKmoney.getText().toString())
                    .addParams("GoodsOutType",GoodsOutType)
                    .addParams("out_time",idTVCKtime.getText().toString())
                    .addParams("remark",idETCKremark.getText().toString())
                    .executeWithToken(new PostProcess.StringCallBack() {
                        @Override
                        public void onResponse(String response) {
                            if (Utils.checkCode(mAc,response)){
                                showToast("出库成功");
                                EventBus.getDefault().post(new Event.TypeEvent(3,true));
                                EventBus.getDefault().post(new Event.TypeEvent(2,true));
                                finish();
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            showToast(e.getMessage());
                        }
                    });
        }
        // An adjustment sends only the new quantity, as TinkerUpStock, and a remark. It has no
        // price or date.
        if (type.equals(TYPE_CHANGE)){
            if (StringUtils.isEmpty(idETCHANGEnum.getText().toString())){
                showToast("调整数量不能为空");
                return;
            }
            // Same pattern as the other branches: on an accepted response it posts TypeEvents 3
            // and 2, then finishes.
            HttpRequest.postUrl(Api.PTSHOP_CONFIRM_CHANGE)
                    .addParams("sku_id",shopInfoModel.getData().getInfo().getSkuList().get(0).getSku_id())
                    .addParams("TinkerUpStock",idETCHANGEnum.getText().toString())
                    .addParams("remark",idETCHANGEremark.getText().toString())
                    .executeWithToken(new PostProcess.StringCallBack() {
                        @Override
                        public void onResponse(String response) {
                            if (Utils.checkCode(mAc,response)){
                                showToast("调整成功");
                                EventBus.getDefault().post(new Event.TypeEvent(3,true));
                                EventBus.getDefault().post(new Event.TypeEvent(2,true));
                                finish();
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            showToast(e.getMessage());
                        }
                    });
        }
    }
    /**
     * This is the dialog's confirm callback and the only path to inithttp.
     */
    @Override
    public void RightClick() {
        inithttp();
    }

    /**
     * Cancel does nothing here, and the form keeps its input.
     */
    @Override
    public void CancelClick() {

    }

}
