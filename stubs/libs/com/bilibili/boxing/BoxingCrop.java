/* Stand-in for com.bilibili.boxing (Boxing image picker, not served here): only the members this app calls. */
package com.bilibili.boxing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.bilibili.boxing.loader.IBoxingCrop;
import com.bilibili.boxing.model.config.BoxingCropOption;

/**
 * Holds the app's crop engine; the picker crops through it.
 */
public class BoxingCrop {
    private static final BoxingCrop INSTANCE = new BoxingCrop();

    private IBoxingCrop mCrop;

    private BoxingCrop() {
    }

    public static BoxingCrop getInstance() {
        return INSTANCE;
    }

    public void init(IBoxingCrop crop) {
        mCrop = crop;
    }

    /**
     * Starts the crop of absPath; its result comes back to fragment.onActivityResult with reqCode.
     */
    public void onStartCrop(Context context, Fragment fragment, BoxingCropOption option, String absPath, int reqCode) {
        if (mCrop == null) {
            throw new IllegalStateException("BoxingCrop.init() was not called");
        }
        mCrop.onStartCrop(context, fragment, option, absPath, reqCode);
    }

    /**
     * The cropped image from the crop's result, or null.
     */
    public Uri onCropFinish(int resultCode, Intent data) {
        if (mCrop == null) {
            throw new IllegalStateException("BoxingCrop.init() was not called");
        }
        return mCrop.onCropFinish(resultCode, data);
    }
}
