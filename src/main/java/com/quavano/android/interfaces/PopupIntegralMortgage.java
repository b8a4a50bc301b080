/*
 * Callback returning play_jifen, a money string and a boolean flag from a popup.
 */
package com.quavano.android.interfaces;

public interface PopupIntegralMortgage {
    void updateInfo(String play_jifen,String money,boolean flag);
}
