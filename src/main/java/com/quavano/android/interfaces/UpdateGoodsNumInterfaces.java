/*
 * No-argument callback that tells its listener to refresh the goods it shows.
 */
package com.quavano.android.interfaces;

public interface UpdateGoodsNumInterfaces {
    void refreshGoods();
}
