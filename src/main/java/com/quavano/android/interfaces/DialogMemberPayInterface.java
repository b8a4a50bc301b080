/*
 * Single-method callback passing one string, pass, from a member-pay dialog to its owner.
 */
package com.quavano.android.interfaces;

public interface DialogMemberPayInterface {
    void passPay(String pass);
}
