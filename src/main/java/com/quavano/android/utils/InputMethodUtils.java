/*
 * Static helpers that show, hide or toggle the soft keyboard through InputMethodManager, plus one
 * that changes the window's soft-input mode. None of them keeps state; each looks up the system
 * service from the given Context or Activity on every call.
 */
package com.quavano.android.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class InputMethodUtils {
    /**
     * 输入法开关
     *
     * @param context
     * @param editText
     */
    public static void closeKey(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no view argument, isActive() reports whether any view is active in the input
        // method, not whether the keyboard is on screen.
        boolean isOpen = imm.isActive();
        Log.e("asd", "closeKey: " + isOpen);
        if (isOpen) {
            //隐藏软键盘，0代表什么都不做
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } else {
            //显示软键盘，1代表隐式显示，2代表强制显示
            imm.showSoftInput(editText, 2);
        }
    }

    /**
     * 弹起输入法
     *
     * @param context
     */
    public static void openSoftKeyboard(Context context, EditText editText) {
        // Focus comes first so that the EditText is the view that showSoftInput targets.
        editText.requestFocus();
        InputMethodManager mgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        //将光标至于文字后面
        ViewUtils.setEditTextSelectionToEnd(editText);
    }

    /**
     * 关闭输入法
     *
     * @param activity
     */
    public static void closeSoftKeyboard(Activity activity) {
        // 隐藏软键盘（只针对EditText，Button没效果）
        View view = activity.getWindow().peekDecorView();
        // peekDecorView returns null when the window has no decor view yet, and then nothing is
        // hidden.
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Using the decor view's token hides the keyboard whichever view in the window has
            // focus.
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 切换键盘显示状态
     *
     * @param context
     */
    public static void toggleSoftKeyboardState(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Shows the keyboard if it is hidden and hides it if it is shown, but HIDE_NOT_ALWAYS
        // keeps it open when it was shown with SHOW_FORCED.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 判断键盘是否处于弹出状态  当前软键盘的模式为 SOFT_INPUT_STATE_UNSPECIFIED 时，
     * 将其设为 SOFT_INPUT_STATE_HIDDEN（键盘总是被隐藏的）并返回true
     *
     * @param mActivity
     * @return
     */
    public static boolean keyBoxIsShow(Activity mActivity) {
        boolean isBoxShow = false;
        // The whole softInputMode, adjust bits included, is compared, so for example
        // STATE_UNSPECIFIED combined with ADJUST_RESIZE does not match and the method returns
        // false.
        if (mActivity.getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED) {
            // Because this sets the state to HIDDEN, a second call on the same window returns
            // false.
            mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            isBoxShow = true;
        }
        return isBoxShow;
    }
}
