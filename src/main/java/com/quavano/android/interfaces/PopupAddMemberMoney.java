/*
 * Callback returning an amount string and a password string from a popup to its caller.
 */
package com.quavano.android.interfaces;

public interface PopupAddMemberMoney {
    void addMoney(String s,String password);
}
