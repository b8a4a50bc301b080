/*
 * Single no-argument callback, payMoney, for the owner to run when a pay action fires.
 */
package com.quavano.android.interfaces;

public interface DialogPayInterface {
    void payMoney();
}
