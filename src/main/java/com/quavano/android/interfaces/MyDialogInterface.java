/*
 * Two callbacks for a dialog's owner, one per button: RightClick and CancelClick.
 */
package com.quavano.android.interfaces;

public interface MyDialogInterface {
    void RightClick();
    void CancelClick();
}
