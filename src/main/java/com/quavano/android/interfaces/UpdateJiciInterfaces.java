/*
 * Callback passing an id and a num string so the listener can update that entry's count.
 */
package com.quavano.android.interfaces;

public interface UpdateJiciInterfaces {
    void refreshNum(String id,String num);
}
