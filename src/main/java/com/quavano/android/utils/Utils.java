/*
 * Static helpers shared by the app's screens: device and view metrics, asset and network checks,
 * date, money and MD5 string formatting, Glide image loading and checkbox setup. The checkCode
 * family parses a server JSON reply with Gson into a bean holding a login code and a result code,
 * then decides success; some overloads also show toasts, dialogs or the login screen.
 * RefreshUserInfo and saveSendStatus post requests and judge their replies with the one-argument
 * checkCode. Several methods read or reset static fields of BaseApplication, and isFastClick keeps
 * one static timestamp shared by every caller. initConsumeAgainBox and pickConsumeAgainDate pass
 * state to each other only through the box's text and checked flag.
 */
package com.quavano.android.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Html;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.addapp.pickers.picker.DatePicker;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.activity.login.LoginActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.constants.Api;
import com.quavano.android.model.CodeMsgBean;
import com.quavano.android.model.CodeMsgBean1;
import com.quavano.android.model.login.UserInfoModel;
import com.quavano.android.net.Glide.GlideUtils;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.view.MyToast;
import com.quavano.android.view.dialog.NoTimeDialog;
import com.quavano.android.view.popup.ImageEnlagePopup;

import java.io.InputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @Description: 工具类
 */
public class Utils {

    /*复制信息*/
    public static void copy2clipboard(Context context, String info) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label "clip" is only the clip's description; the pasted content is the info text.
        ClipData data = ClipData.newPlainText("clip", info);
        manager.setPrimaryClip(data);
    }

    /**
     * Shared by every caller of isFastClick, so a tap on one button and a quick tap on another
     * count as one fast pair; starts at 0, so the first call always sees a huge gap.
     */
    private static long lastClickTime;
    private static int spaceTime = 500; // 间隔时间

    /**
     * Returns true when this call comes within spaceTime ms of the previous call. Taps at 1000,
     * 1300 and 1900 ms give false, true, false: 300 ≤ 500, then 600 > 500.
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isAllowClick;
        if (currentTime - lastClickTime > spaceTime) {
            isAllowClick = false;
        } else {
            isAllowClick = true;
        }
        // Updated on fast calls too, so a steady run of taps each under 500 ms apart keeps
        // reporting true even after the first accepted one is long past.
        lastClickTime = currentTime;
        return isAllowClick;
    }

    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        // commit() schedules the add on the main thread instead of running it at once, so the
        // fragment's view is not there when this returns.
        transaction.commit();
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Raw pixels, not dp; the same lookup as getScreenHeight except for the field read.
        return outMetrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * 获取通知栏高度
     */

    public static int getStatusBarHeight(Context context) {
        // Stays -1 when the platform has no status_bar_height dimen, so callers must treat a
        // negative value as unknown.
        int result = -1;
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 从一个扩展名为 .json 的资源文件中读取数据转换为字符串输出
     *
     * @param fileName 资源文件名 {assets/json}
     * @param context  上下文
     */

    public static String getFromAssets(String fileName, Context context) {
        // Any failure, such as a missing asset, is printed and leaves this empty string as the
        // result.
        String result = "";

        try (InputStream in = context.getResources().getAssets().open(fileName)) {
            //获取文件的字节数
            int lenght = in.available();
            //创建byte数组
            byte[] buffer = new byte[lenght];
            //将文件中的数据读到byte数组中
            in.read(buffer);
            // Bytes are decoded as UTF-8 whatever the file's real encoding is.
            result = new String(buffer, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * 检测是否有网络链接
     */

    public static Boolean isNetConnected(Context context) {
        // Uses the application context for the system service.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // False both when no network is active and when the active one is reported
            // unavailable.
            if (networkInfo != null && networkInfo.isAvailable()) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 计算listView的高度
     *
     * @param listView
     */
    public static void showPartListView(ListView listView) {
        if (listView == null) {
            return;
        }

        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        int adpCount = listAdapter.getCount();

        for (int i = 0; i < adpCount; i++) {
            // A fresh row is built for each position, with no recycled view, so every row is
            // inflated and measured once per call.
            View view = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height, not
            // one constrained by the list's width.
            view.measure(0, 0);
            totalHeight += view.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows: three 50 px rows with a 2 px divider give 150 + 2 × 2 =
        // 154; an empty adapter gives 0.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adpCount - 1);
        listView.setLayoutParams(params);
    }


    /**
     * *
     * 监测是否有登录  判断返回结果code
     */
    public static boolean checkCode(String response) {
        Gson gson = new Gson();
        CodeMsgBean model = gson.fromJson(response, CodeMsgBean.class);
        if (model.getLoginCode() != 0) {
            if (model.getCode() == 0) {
                return false;
            } else if (model.getCode() == 1) {
                return true;
            } else {
                model.getCode();
            }
        }
        return false;
    }

    /**
     * *
     * 监测是否有登录  判断返回结果code  不登录时需要提示：
     */
    public static boolean checkCodeNoLogin(Context context,String response) {

        if (context == null) {
            return false;
        }

        Gson gson = new Gson();

        CodeMsgBean1 model = gson.fromJson(response, CodeMsgBean1.class);

        if (model.getLoginCode() != 0) {

            if (model.getCode() == 0) {
                MyToast.showShortToast(context, model.getMessage());
            } else if (model.getCode() == 1) {
                return true;
            } else if (model.getCode() == 2) {

                // cancelable(false) means the dialog closes only through the button wired below.
                MaterialDialog dialog = new MaterialDialog.Builder(context)
                        .customView(R.layout.dialog_update_app_beiyong, false)
                        .cancelable(false)
                        .build();

                View customView = dialog.getCustomView();
                TextView tvContent = customView.findViewById(R.id.id_tv_content);
                // The message is rendered as HTML, so tags in the server text show as formatting.
                tvContent.setText(Html.fromHtml(model.getMessage()));
                final String url = model.getData().getUrl();
                //取消按钮
                Button cancel = customView.findViewById(R.id.id_tv_right);

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // With an empty url the button only closes the dialog; otherwise it first
                        // opens the url with ACTION_VIEW, normally in a browser.
                        if (!StringUtils.isEmpty(url)) {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(intent);
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        }
        return false;
    }

    /**
     * *
     * 监测是否有登录  判断返回结果code  不登录时需要提示：
     */
    public static boolean checkCode(Context context, String response) {

        if (context == null) {
            return false;
        }

        Gson gson = new Gson();

        CodeMsgBean model = gson.fromJson(response, CodeMsgBean.class);

        if (model.getLoginCode() == 0) {

            context.startActivity(new Intent(context, LoginActivity.class));
            MyToast.showShortToast(context, model.getMessage());

        } else if (model.getCode() == 0) {

            MyToast.showShortToast(context, model.getMessage());

        } else if (model.getCode() == 1) {

            // Only code 1 counts as success; code 0 shows a toast, code 2 a NoTimeDialog, and any
            // other code returns false quietly.
            return true;

        } else if (model.getCode() == 2) {
            new NoTimeDialog(context, model.getMessage()).show();
        }

        return false;
    }


    /**
     * *
     * 监测是否有登录  判断返回结果code
     */
    public static boolean checkCode(Context context, String response, boolean showToast) {
        if (context == null) {
            return false;
        }
        Gson gson = new Gson();
        CodeMsgBean model = gson.fromJson(response, CodeMsgBean.class);
        if (model.getLoginCode() == 0) {
            context.startActivity(new Intent(context, LoginActivity.class));
            if (showToast) {
                MyToast.showShortToast(context, model.getMessage());
            }
        } else if (model.getCode() == 0) {
            return true;
        }
        return false;
    }


    /**
     * month is 1-based, so month 2 of a leap year gives 29 and month 4 gives 30.
     */
    public static int MaxDayFromDay_OF_MONTH(int year, int month) {
        Calendar cal = Calendar.getInstance();
        //年
        cal.clear();
        cal.set(Calendar.YEAR, year);
        //月-1
        cal.set(Calendar.MONTH, month - 1);
        //返回月末天
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    //getDay 根据时间戳
    public static String getDay(long time) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long lt = new Long(time);
        // time is in seconds since the epoch, hence × 1000; 86400 formats as the day after the
        // epoch day.
        Date date = new Date(lt * 1000);
        // The zone is fixed at GMT+08:00, so the day shown does not follow the device's zone.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return sdf.format(date);
    }

    /**
     * Returns the 32-character lowercase hex MD5 of the UTF-8 bytes; a null str throws inside the
     * try and so returns an empty string.
     */
    public static String getMD5Str(String str) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(str.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        byte[] byteArray = messageDigest.digest();
        StringBuffer md5StrBuff = new StringBuffer();
        for (int i = 0; i < byteArray.length; i++) {
            // Bytes below 0x10 give a single hex digit and are padded: 0x0A becomes "0a", keeping
            // two characters per byte.
            if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)
                md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
            else
                md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
        }
        return md5StrBuff.toString().toLowerCase();
    }


    /*** 刷新 用户信息 */
    public static void RefreshUserInfo() {

        // Asynchronous: BaseApplication.userInfo changes only later, when a reply passes
        // checkCode(String); errors leave it as it was.
        HttpRequest.postUrl(Api.INIT_USER_INFO).execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String s) {
                if (Utils.checkCode(s)) {
                    UserInfoModel model = new Gson().fromJson(s, UserInfoModel.class);
                    BaseApplication.userInfo = model.getData().getStoreEmployeeInfo();
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }


    /**
     * 清空 BaseApplication 数据
     */

    public static void cleanBaseApplication() {

        BaseApplication.shiftModel = null;

        BaseApplication.selectedMaps.clear();

        BaseApplication.payModel = null;

        BaseApplication.token = "";

        BaseApplication.userInfo = null;

    }


    /**
     * 处理金额显示
     */
    public static String ManageMoney(String model) {
        float money = Float.parseFloat(model);
        if (money <= 0) {
            model = "0.00";
        } else {
            int index = model.indexOf(".");
            if (index == -1) {
                model += ".00";
            } else {
                // length − index counts the dot plus the decimals, so a value over 2 means two or
                // more decimals; keeping index + 3 characters keeps the dot and two digits.
                if ((model.length() - index) > 2) {
                    model = model.substring(0, index + 3);
                } else if ((model.length() - index) == 2) {
                    model += "0";
                }
            }
        }
        return model;
    }

    /**
     * * 判断下哪一个头像
     *
     * @param context
     * @param imgUrl
     * @param gender
     * @param imageView
     */

    public static void MemberHeadImg(Context context, String imgUrl, String gender, ImageView imageView) {
        if (StringUtils.isEmpty(gender) || "male".equals(gender)) {
            if (StringUtils.isEmpty(imgUrl)) {
                GlideUtils.loadImage(context, R.mipmap.ic_head_man, imageView);
            } else {
                if (imgUrl.contains("http")) {
                    GlideUtils.loadCircleImage(context, imgUrl, imageView, true);
                } else {
                    GlideUtils.loadCircleImage(context, Api.BASE_URL + imgUrl, imageView, true);
                }
            }
        } else {
            if (StringUtils.isEmpty(imgUrl)) {
                GlideUtils.loadImage(context, R.mipmap.ic_head_woman, imageView);
            } else {
                if (imgUrl.contains("http")) {
                    GlideUtils.loadCircleImage(context, imgUrl, imageView, false);
                } else {
                    GlideUtils.loadCircleImage(context, Api.BASE_URL + imgUrl, imageView, false);
                }
            }
        }
    }


    /**
     * type "1" shows an avatar with a gendered fallback image, where only "male" picks the man
     * image, so an empty gender gets the woman one, unlike MemberHeadImg; type "2" shows a shop
     * image. Any other type, or an empty imgUrl, shows nothing.
     */
    public static void ImageEnlage(final Activity context, String type, String imgUrl, String gender) {
        if (!StringUtils.isEmpty(imgUrl)) {
            if ("1".equals(type)) {
                ImageEnlagePopup popup;
                if (imgUrl.contains("http")) {
                    if ("male".equals(gender)) {
                        popup = new ImageEnlagePopup(context, imgUrl, R.mipmap.ic_head_man);
                    } else {
                        popup = new ImageEnlagePopup(context, imgUrl, R.mipmap.ic_head_woman);
                    }
                } else {
                    if ("male".equals(gender)) {
                        popup = new ImageEnlagePopup(context, Api.BASE_URL + imgUrl, R.mipmap.ic_head_man);
                    } else {
                        popup = new ImageEnlagePopup(context, Api.BASE_URL + imgUrl, R.mipmap.ic_head_woman);
                    }
                }
                popup.showPopupWindow();
            } else if ("2".equals(type)) {

                ImageEnlagePopup popup;

                if (imgUrl.contains("http")) {
                    popup = new ImageEnlagePopup(context, imgUrl, R.mipmap.ic_shop_error);
                } else {
                    popup = new ImageEnlagePopup(context, Api.BASE_URL + imgUrl, R.mipmap.ic_shop_error);
                }
                popup.showPopupWindow();
            }
        }
    }

    /**
     * 加载店铺图片
     *
     * @param imgUrl
     * @param imageView
     */
    public static void shopInfoImg(Context context, String imgUrl, ImageView imageView) {

        // With no url the grey error image itself is loaded, so the view shows the same picture as
        // a failed load.
        if (StringUtils.isEmpty(imgUrl)) {
            RequestOptions opt = new RequestOptions()
                    .placeholder(R.mipmap.ic_img_loading)
                    .error(R.mipmap.ic_shop_error_hui);
            Glide.with(context)
                    .load(R.mipmap.ic_shop_error_hui)
                    .apply(opt)
                    .into(imageView);
        } else {
            RequestOptions opt = new RequestOptions()
                    .placeholder(R.mipmap.ic_img_loading)
                    .error(R.mipmap.ic_shop_error_hui);

            // The url is passed to Glide unchanged, without the Api.BASE_URL prefix the avatar
            // helpers add to relative paths.
            Glide.with(context)
                    .load(imgUrl)
                    .apply(opt)
                    .into(imageView);
        }

    }

    /**
     * 姓名昵称需要修改
     *
     * @param name
     * @param remarkName
     * @param textView
     */
    public static void memberNameSet(String name, String remarkName, TextView textView) {
        // Shows the name, the remark, or both joined by two spaces; with both empty the text is
        // cleared.
        if (StringUtils.isEmpty(remarkName)) {
            if (!StringUtils.isEmpty(name)) {
                textView.setText("" + name);
            } else {
                textView.setText("");
            }
        } else {
            if (!StringUtils.isEmpty(name)) {
                textView.setText(name + "  " + remarkName);
            } else {
                textView.setText("" + remarkName);
            }
        }
    }

    /**
     * Today plus day days in the device's zone as yyyy-MM-dd; a negative day goes back, and month
     * and year rollovers are handled by Calendar.
     */
    public static String datePlus(int day) {
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.DATE, day);
        return convDate2Str(instance.getTime(), "yyyy-MM-dd");
    }

    public static String convDate2Str(Date date, String format) {
        if (date == null)
            return "";
        // Uses android.text.format.DateFormat patterns; a null date gives an empty string.
        return DateFormat.format(format, date).toString();
    }


    /**
     * 输入框自動弹出？
     */

    public static void autoShowKeyboard(final EditText editText) {
        // The Timer runs on its own background thread; the task fires once after 688 ms, giving
        // the field time to be laid out and focused before the keyboard is requested.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancelling inside the task ends the Timer's thread once this single run is done.
                timer.cancel();
                InputMethodManager inputManager =
                        (InputMethodManager) editText.getContext().
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        }, 688);
    }


    /*去小数点*/
    public static String MoneyQuZheng(String Money) {
        // Concatenation turns null into "null" instead of failing.
        String money = "" + Money;
        // Only an exact ".00" tail is stripped: "12.00" → "12", while "12.50" and "12.0" stay.
        // indexOf > 0 leaves a value starting with the dot unchanged.
        if (money.indexOf(".") > 0 && ".00".equals(money.substring(money.indexOf(".")))) {
            money = money.substring(0, money.indexOf("."));
        }
        return money;
    }

    public static boolean isEmpty(CharSequence sequence) {
        // The literal "null" counts as empty only when the sequence is a String, since
        // String.equals compares against Strings alone.
        return sequence == null || sequence.length() == 0 || "null".equals(sequence);
    }

    /**
     * A String argument picks the CharSequence overload at compile time; this one runs for
     * Object-typed values and treats only null or an empty String as empty.
     */
    public static boolean isEmpty(Object object) {
        return object == null || "".equals(object);
    }

    /**
     * Puts the app's check icon (selector_checkbox_style, 40 x 40) left of each box.
     * setCompoundDrawables uses the drawable's own bounds, and each box gets its own instance so
     * that each keeps its own checked state.
     */
    public static void initCheckBoxIcons(CheckBox... boxes) {
        for (CheckBox box : boxes) {
            Drawable drawable = box.getResources().getDrawable(R.drawable.selector_checkbox_style);
            drawable.setBounds(0, 0, 40, 40);//第一0是距左右边距离，第二0是距上下边距离，第三40长度,第四宽度
            box.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * The 再次消费提醒 box of the checkout screens. Checking it while it still shows the prompt undoes
     * the check and opens a date picker (2018-1-1 to 2108-11-11) on the day this is called, in
     * GMT+8, not the device's zone. The picked date becomes the box's text as "year-month-day",
     * sent as consume_again_time, and checks it again; that check stays. Unchecking brings the
     * prompt back, so the next check opens the picker again.
     */
    public static void initConsumeAgainBox(final Activity activity, final CheckBox box) {
        // The default day is computed once, when the listener is installed, not each time the
        // picker opens.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        final int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, while the picker takes 1-based months.
        final int month = calendar.get(Calendar.MONTH) + 1;
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    if ("再次消费提醒".equals(box.getText().toString())) {
                        // Unchecking here re-enters this listener with b false, which just sets
                        // the prompt again; the box stays unchecked until a date is picked.
                        box.setChecked(false);
                        pickConsumeAgainDate(activity, box, year, month, day);//选择时间
                    }
                } else {
                    box.setText("再次消费提醒");
                }
            }
        });
    }

    /**
     * Opens a year, month and day wheel picker preset to the given day; only picking a date
     * changes the box, and dismissing leaves it unchecked with the prompt.
     */
    private static void pickConsumeAgainDate(Activity activity, final CheckBox box, int startYear, int startMonth, int startDay) {
        final DatePicker picker = new DatePicker(activity);
        picker.setCanLoop(false);//禁用循环
        picker.setWheelModeEnable(true);//滚动效果
        picker.setTopPadding(15);
        picker.setRangeStart(2018, 1, 1);//开始范围
        picker.setRangeEnd(2108, 11, 11);//结束范围
        picker.setSelectedItem(startYear, startMonth, startDay);//默认启动为今日
        picker.setWeightEnable(true);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Text is set before checking: the re-entered listener then sees no prompt and
                // leaves the check in place instead of opening the picker again.
                box.setText(year + "-" + month + "-" + day);
                box.setChecked(true);
            }
        });
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                // Each wheel handler builds the title from its own new value plus the other
                // wheels' current selections, so the title follows the date being scrolled to.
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

    /**
     * Saves whether the screen send_view ("Consume", "Recharge") sends its SMS or WeChat notice
     * (send_type "send_sms" or "send_wechat"). When the server refuses, the box is unchecked, which
     * fires its listener again.
     */
    public static void saveSendStatus(String send_view, String send_type, boolean send_status, final CheckBox checkBox) {
        // send_status is sent as "1" or "0".
        HttpRequest.postUrl(Api.SAVE_SEND_STATUS).addParams("send_status", send_status ? "1" : "0").addParams("send_type", send_type).addParams("send_view", send_view).execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String response) {
                // Success follows checkCode(String), so only a result code of 1 keeps the box
                // checked.
                if (!checkCode(response)) {
                    checkBox.setChecked(false);
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

}
