/* Stand-in for com.flyco.dialog:FlycoDialog_Lib (not served here): only the members this app calls. */
package com.flyco.dialog.listener;

/** A tap on one button of a {@link com.flyco.dialog.widget.MaterialDialog}. */
public interface OnBtnClickL {
    void onBtnClick();
}
