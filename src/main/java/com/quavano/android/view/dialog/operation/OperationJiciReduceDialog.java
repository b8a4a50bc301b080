package com.quavano.android.view.dialog.operation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.addapp.pickers.picker.DatePicker;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.quavano.android.R;
import com.quavano.android.interfaces.JiciConsumeDialogInterfaces;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 扣次确认
 */
public class OperationJiciReduceDialog extends BaseDialog<OperationJiciReduceDialog> {

    private ImageView idImgClose;
    private TextView idTvContent;
    private TextView idTvRight;
    private TextView idTvClose;
    private CheckBox idCheckNext;

    private String content;
    private JiciConsumeDialogInterfaces jiciConsumeDialogInterfaces;
    private int mYear;
    private int mMonth;
    private int mDay;

    /**
     * content is the question shown. On confirm the caller gets getJiciCheck(again, day): again is
     * whether "再次消费提醒" is checked, day the picked date as "year-month-day" ("" when not).
     */
    public OperationJiciReduceDialog(Context context, String content, JiciConsumeDialogInterfaces jiciConsumeDialogInterfaces) {
        super(context);
        this.content = content;
        this.jiciConsumeDialogInterfaces = jiciConsumeDialogInterfaces;
    }

    @Override
    public View onCreateView() {
        widthScale(0f);
        View inflate = View.inflate(mContext, R.layout.dialog_jici_reduce, null);
        idImgClose = inflate.findViewById(R.id.id_img_close);
        idTvContent = inflate.findViewById(R.id.id_tv_content);
        idTvRight = inflate.findViewById(R.id.id_tv_right);
        idTvClose = inflate.findViewById(R.id.id_tv_close);
        idCheckNext = inflate.findViewById(R.id.id_check_next);
        idTvContent.setText("" + content);

        Drawable drawable = mContext.getResources().getDrawable(R.drawable.selector_checkbox_style);
        drawable.setBounds(0, 0, 40, 40);
        idCheckNext.setCompoundDrawables(drawable, null, null, null);

        initDate();
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#f8f9fa"), dp2px(10)));
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        idTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While checked, the box text is the picked date, sent on as consume_again_time.
                boolean again = idCheckNext.isChecked();
                jiciConsumeDialogInterfaces.getJiciCheck(again, again ? idCheckNext.getText().toString() : "");
                dismiss();
            }
        });
        idTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        idImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        idCheckNext.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // Before a date is picked the check is undone and the picker decides; after a
                    // pick the text is the date, so the re-check from onDatePicked stays.
                    if ("再次消费提醒".equals(idCheckNext.getText().toString())) {
                        idCheckNext.setChecked(false);
                        initPickerData(idCheckNext);
                    }
                } else {
                    idCheckNext.setText("再次消费提醒");
                }
            }
        });
    }

    private void initDate() {
        Calendar mCalender = Calendar.getInstance();
        mCalender.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        mYear = mCalender.get(Calendar.YEAR);
        mMonth = mCalender.get(Calendar.MONTH) + 1;
        mDay = mCalender.get(Calendar.DAY_OF_MONTH);
    }

    private void initPickerData(final CheckBox tvView) {
        final DatePicker picker = new DatePicker((Activity) mContext);
        picker.setCanLoop(false);//禁用循环
        picker.setWheelModeEnable(true);//滚动效果
        picker.setTopPadding(15);
        picker.setRangeStart(2018, 1, 1);//开始范围
        picker.setRangeEnd(2108, 11, 11);//结束范围
        picker.setSelectedItem(mYear, mMonth, mDay);//默认启动为今日
        picker.setWeightEnable(true);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                tvView.setText(year + "-" + month + "-" + day);
                tvView.setChecked(true);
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
}
