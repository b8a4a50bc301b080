/*
 * No-argument callback a popup uses to ask its caller to refresh.
 */
package com.quavano.android.interfaces;

public interface PopupShopEmployee {
    void refresh();
}
