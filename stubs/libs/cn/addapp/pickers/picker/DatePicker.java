/* Stand-in for cn.addapp:AndroidPicker (not served here): only the members this app calls. */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Wheels for a date within a range: year, month and day, or (mode 2) month and day only. Months
 * run from 1; the strings handed out are the year ("2024") and two-digit month and day ("03").
 * 确定 hands the date to the OnYearMonthDayPickListener / OnMonthDayPickListener.
 */
public class DatePicker extends WheelPicker {

    /** Marker of the two date listeners. */
    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    private static final int MODE_MONTH_DAY = 2;
    /** A leap year, so that 2-29 can be picked when there is no year. */
    private static final int YEARLESS = 2000;

    private final int mode;
    private int startYear = 2010;
    private int startMonth = 1;
    private int startDay = 1;
    private int endYear = 2050;
    private int endMonth = 12;
    private int endDay = 31;
    private int selectedYear = -1;
    private int selectedMonth = -1;
    private int selectedDay = -1;
    private OnDatePickListener onDatePickListener;
    private OnWheelListener onWheelListener;

    private NumberPicker yearWheel;
    private NumberPicker monthWheel;
    private NumberPicker dayWheel;
    private int[] years = new int[0];
    private int[] months = new int[0];
    private int[] days = new int[0];

    public DatePicker(Activity activity) {
        this(activity, 0);
    }

    public DatePicker(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeStart(int month, int day) {
        setRangeStart(YEARLESS, month, day);
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setRangeEnd(int month, int day) {
        setRangeEnd(YEARLESS, month, day);
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setSelectedItem(int month, int day) {
        setSelectedItem(YEARLESS, month, day);
    }

    public void setOnDatePickListener(OnDatePickListener onDatePickListener) {
        this.onDatePickListener = onDatePickListener;
    }

    public void setOnWheelListener(OnWheelListener onWheelListener) {
        this.onWheelListener = onWheelListener;
    }

    public String getSelectedYear() {
        return String.valueOf(selectedYear);
    }

    public String getSelectedMonth() {
        return twoDigits(selectedMonth);
    }

    public String getSelectedDay() {
        return twoDigits(selectedDay);
    }

    @Override
    protected View makeWheels() {
        // In this stub only mode 2 drops a wheel, and any other mode, 1 included, shows year,
        // month and day wheels, unlike AndroidPicker, whose mode 1 shows only year and month.
        if (mode == MODE_MONTH_DAY) {
            startYear = YEARLESS;
            endYear = YEARLESS;
            selectedYear = YEARLESS;
        }
        if (selectedYear < 0) {
            // Nothing chosen yet: start at the beginning of the range.
            selectedYear = startYear;
            selectedMonth = startMonth;
            selectedDay = startDay;
        }
        clampSelection();

        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER_HORIZONTAL);
        yearWheel = newWheel();
        monthWheel = newWheel();
        dayWheel = newWheel();
        if (mode != MODE_MONTH_DAY) {
            row.addView(yearWheel, wheelParams(1f));
        }
        row.addView(monthWheel, wheelParams(1f));
        row.addView(dayWheel, wheelParams(1f));
        refillYears();
        refillMonths();
        refillDays();

        yearWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedYear = years[newVal];
                clampSelection();
                refillMonths();
                refillDays();
                if (onWheelListener != null) {
                    onWheelListener.onYearWheeled(newVal, getSelectedYear());
                }
            }
        });
        monthWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedMonth = months[newVal];
                clampSelection();
                refillDays();
                if (onWheelListener != null) {
                    onWheelListener.onMonthWheeled(newVal, getSelectedMonth());
                }
            }
        });
        dayWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedDay = days[newVal];
                if (onWheelListener != null) {
                    onWheelListener.onDayWheeled(newVal, getSelectedDay());
                }
            }
        });
        return row;
    }

    @Override
    protected void onSubmit() {
        if (onDatePickListener instanceof OnYearMonthDayPickListener) {
            ((OnYearMonthDayPickListener) onDatePickListener).onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        } else if (onDatePickListener instanceof OnMonthDayPickListener) {
            ((OnMonthDayPickListener) onDatePickListener).onDatePicked(getSelectedMonth(), getSelectedDay());
        }
    }

    private int firstMonth(int year) {
        return year == startYear ? startMonth : 1;
    }

    private int lastMonth(int year) {
        return year == endYear ? endMonth : 12;
    }

    private int firstDay(int year, int month) {
        return year == startYear && month == startMonth ? startDay : 1;
    }

    private int lastDay(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        return year == endYear && month == endMonth ? Math.min(endDay, max) : max;
    }

    /** Keeps the selected date inside the range and inside its month. */
    private void clampSelection() {
        selectedYear = Math.max(startYear, Math.min(endYear, selectedYear));
        selectedMonth = Math.max(firstMonth(selectedYear), Math.min(lastMonth(selectedYear), selectedMonth));
        selectedDay = Math.max(firstDay(selectedYear, selectedMonth), Math.min(lastDay(selectedYear, selectedMonth), selectedDay));
    }

    private void refillYears() {
        years = range(startYear, endYear);
        fill(yearWheel, texts(years, false), selectedYear - startYear);
    }

    private void refillMonths() {
        int first = firstMonth(selectedYear);
        months = range(first, lastMonth(selectedYear));
        fill(monthWheel, texts(months, true), selectedMonth - first);
    }

    private void refillDays() {
        int first = firstDay(selectedYear, selectedMonth);
        days = range(first, lastDay(selectedYear, selectedMonth));
        fill(dayWheel, texts(days, true), selectedDay - first);
    }

    private static int[] range(int from, int to) {
        int[] values = new int[Math.max(0, to - from + 1)];
        for (int i = 0; i < values.length; i++) {
            values[i] = from + i;
        }
        return values;
    }

    private static String[] texts(int[] values, boolean twoDigits) {
        String[] texts = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            texts[i] = twoDigits ? twoDigits(values[i]) : String.valueOf(values[i]);
        }
        return texts;
    }

    private static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }
}
