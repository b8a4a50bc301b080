/*
 * Lets the user pick a validity rule for one goods item in a bottom popup: permanent, a number of
 * days, or a start and end date. The constructor stores the goods id, type and item, then wires
 * views and listeners if the layout is already inflated. The confirm handler checks the inputs for
 * the chosen mode and builds a JiciValidityModel plus a summary string. It stores both on the
 * item, calls refresh on the PopupShopEmployee callback and dismisses the popup. setInterface must
 * be called before confirm is tapped, because confirm calls refresh on that callback without
 * checking it.
 */
package com.quavano.android.view.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.addapp.pickers.picker.DatePicker;

import com.github.fenlaza.util.StringUtils;
import com.quavano.android.R;
import com.quavano.android.interfaces.PopupShopEmployee;
import com.quavano.android.model.jici.JiciValidityModel;
import com.quavano.android.model.operation.CreateSelectedGoodsModel;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.MyToast;

import java.util.Calendar;
import java.util.TimeZone;

import razerdp.basepopup.BasePopupWindow;

public class JiciValidityPopup extends BasePopupWindow {
    private Activity mContext;
    private View popupView;
    private TextView idTvRight;
    private RadioGroup idGroup;
    private TextView idTvType1;
    private LinearLayout idLlayoutType2;
    private EditText idEdtDay;
    private LinearLayout idLlayoutType3;
    private TextView idTvSel1;
    private TextView idTvSel2;
    private Calendar c;
    private int mYear;
    private int mMonth;
    private int mDay;
    private String id;
    private String good_type;
    /**
     * Starts as "permanent", so confirming without touching the radio group uses the permanent
     * branch. The radio listener replaces it with "day" or "appoint".
     */
    private String validity_type = "permanent";
    /**
     * Summary text written to the item on confirm. Each branch of the confirm handler overwrites
     * it before use.
     */
    private String jiciStr = "";
    private View type2View;
    private PopupShopEmployee popupShopEmployee;
    private CreateSelectedGoodsModel.DataBean.GoodsListBean item;
    private ListView idListView;

    public JiciValidityPopup(Activity context, String id, String good_type,
            CreateSelectedGoodsModel.DataBean.GoodsListBean item) {
        super(context);
        this.id = id;
        this.mContext = context;
        this.item = item;
        this.good_type = good_type;
        // Runs after the fields above are set, because the confirm listener it installs reads id,
        // good_type and item.
        bindEvent();
    }

    public void setInterface(PopupShopEmployee popupShopEmployee) {
        this.popupShopEmployee = popupShopEmployee;
    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(500, 0, 300);
    }


    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.id_img_close);

    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_jici_validity, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.id_rlayout_bottom);
    }

    //绑定事件处理
    private void bindEvent() {
        // Wiring only happens if popupView is already set when the constructor body runs.
        // Otherwise no finders or listeners run, and later clicks do nothing.
        if (popupView != null) {
            // 获取当前的年、月、日
            initDate();
            initView();
            initClick();
        }
    }


    //获取当前的年、月、日
    private void initDate() {
        c = Calendar.getInstance();
        // The current date is read in the GMT+8 zone, so "today" follows that zone rather than the
        // device zone.
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        mYear = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so one is added to get a 1-based month for the picker
        // range. For example, the first month gives 0, which becomes 1.
        mMonth = c.get(Calendar.MONTH) + 1;
        mDay = c.get(Calendar.DAY_OF_MONTH);

    }

    //点击事件
    private void initClick() {
        idGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each mode shows only its own input area and records the matching validity_type.
                // type2View appears only with the day-count layout.
                switch (checkedId) {
                    case R.id.id_rbtn_1:
                        idTvType1.setVisibility(View.VISIBLE);
                        idLlayoutType2.setVisibility(View.GONE);
                        idLlayoutType3.setVisibility(View.GONE);
                        type2View.setVisibility(View.GONE);
                        validity_type = "permanent";
                        break;
                    case R.id.id_rbtn_2:
                        idTvType1.setVisibility(View.GONE);
                        idLlayoutType2.setVisibility(View.VISIBLE);
                        type2View.setVisibility(View.VISIBLE);
                        idLlayoutType3.setVisibility(View.GONE);
                        validity_type = "day";
                        break;
                    case R.id.id_rbtn_3:
                        idTvType1.setVisibility(View.GONE);
                        type2View.setVisibility(View.GONE);
                        idLlayoutType2.setVisibility(View.GONE);
                        idLlayoutType3.setVisibility(View.VISIBLE);
                        validity_type = "appoint";
                        break;
                }
            }
        });
        idTvSel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePicker(idTvSel1);
            }
        });
        idTvSel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePicker(idTvSel2);
            }
        });
        idTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JiciValidityModel jiciValidityModel = new JiciValidityModel();
                if ("appoint".equals(validity_type)) {
                    // Both date labels must have left their placeholder text. showTimePicker
                    // replaces that text only when a date is picked.
                    if ("请选择".equals(idTvSel1.getText().toString()) || "请选择".equals(idTvSel2.getText().toString())) {
                        MyToast.showShortToast(mContext, "还未选择日期");
                        return;
                    }
                    // Dates are compared as whole numbers rather than as strings, so unpadded
                    // parts like "5" and "12" still order correctly.
                    if (dateValue(idTvSel2.getText().toString()) < dateValue(idTvSel1.getText().toString())) {
                        MyToast.showShortToast(mContext, "结束日期不能早于开始日期");
                        return;
                    }
                    jiciStr = idTvSel1.getText().toString() + "至" + idTvSel2.getText().toString();
                    jiciValidityModel.setStart_time(idTvSel1.getText().toString());
                    jiciValidityModel.setEnd_time(idTvSel2.getText().toString());
                } else if ("day".equals(validity_type)) {
                    // An empty field is rejected here. Text that Integer.parseInt cannot read
                    // throws on the datePlus line below.
                    if (StringUtils.isEmpty(idEdtDay.getText().toString())) {
                        MyToast.showShortToast(mContext, "还未填写天数");
                        return;
                    }
                    jiciValidityModel.setValidity_day(idEdtDay.getText().toString());
                    // The entered day count goes to Utils.datePlus, and the result is prefixed
                    // with the same separator used between the two dates in appoint mode.
                    jiciStr = "至" + Utils.datePlus(Integer.parseInt(idEdtDay.getText().toString()));
                } else {
                    // Permanent mode stores only the goods id, type and validity type in the
                    // model. The summary reuses the label shown for that mode.
                    jiciStr = idTvType1.getText().toString();
                }

                jiciValidityModel.setGoods_id(id);
                jiciValidityModel.setGoods_type(good_type);
                jiciValidityModel.setValidity_type(validity_type);
                // The model and summary are attached to the item passed to the constructor, and
                // refresh lets the callback redraw it. Any earlier model on the item is replaced.
                item.setJiciValidityModel(jiciValidityModel);
                item.setValidityStr(jiciStr);
                popupShopEmployee.refresh();
                dismiss();
            }
        });
    }

    //初始化控件
    private void initView() {
        idTvRight = (TextView) popupView.findViewById(R.id.id_tv_right);
        idGroup = (RadioGroup) popupView.findViewById(R.id.id_group);
        idTvType1 = (TextView) popupView.findViewById(R.id.id_tv_type1);
        idLlayoutType2 = (LinearLayout) popupView.findViewById(R.id.id_llayout_type2);
        idEdtDay = (EditText) popupView.findViewById(R.id.id_edt_day);
        idLlayoutType3 = (LinearLayout) popupView.findViewById(R.id.id_llayout_type3);
        idTvSel1 = (TextView) popupView.findViewById(R.id.id_tv_sel1);
        idTvSel2 = (TextView) popupView.findViewById(R.id.id_tv_sel2);
        type2View = (View) popupView.findViewById(R.id.id_type2_view);

    }


    /**
     * Turns a "year-month-day" string into year*10000 + month*100 + day, so numeric order matches
     * date order. For example, "1-12-5" gives 11205. Any input without three numeric
     * dash-separated parts throws.
     */
    private static int dateValue(String date) {
        String[] parts = date.split("-");
        return Integer.parseInt(parts[0]) * 10000 + Integer.parseInt(parts[1]) * 100 + Integer.parseInt(parts[2]);
    }

    /**
     * The parameter shadows the field of the same name. Either date label can be passed, and the
     * picked date is written only to that label.
     */
    private void showTimePicker(TextView idTvSel1) {

        // A final local copy is needed so the anonymous listener below can capture the target
        // label.
        final TextView textView = idTvSel1;
        DatePicker picker = new DatePicker(mContext);
        picker.setCanLoop(false);
        picker.setWheelModeEnable(true);
        picker.setTopPadding(15);
        // Only dates from today onward can be picked, up to a fixed month and day one hundred
        // years ahead.
        picker.setRangeStart(mYear, mMonth, mDay);
        picker.setRangeEnd(mYear + 100, 11, 11);
        picker.setWeightEnable(true);

        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picker strings are joined with dashes. This is the format that dateValue
                // later splits and parses.
                textView.setText(year + "-" + month + "-" + day);
            }
        });
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                // While the wheels turn, the title shows the selection so far, built from the
                // wheel that moved plus the picker's other selected values.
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
}
