/*
 * Single callback, CancelClick, that a URL dialog fires when its cancel action happens.
 */
package com.quavano.android.interfaces;

public interface UrlDialogInterface {
    void CancelClick();
}
