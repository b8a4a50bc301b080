/*
 * Callback carrying a boolean state and a jiciArr string back to the dialog's owner.
 */
package com.quavano.android.interfaces;

public interface JiciConsumeDialogInterfaces {
    void getJiciCheck(boolean state,String jiciArr);
}
