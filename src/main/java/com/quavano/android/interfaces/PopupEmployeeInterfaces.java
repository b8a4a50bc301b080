/*
 * Callback through which an employee popup returns two strings, s and t.
 */
package com.quavano.android.interfaces;

public interface PopupEmployeeInterfaces {
    void refresh(String s,String t);
}
