/* Stand-in for com.bilibili.boxing (Boxing image picker, not served here): only the members this app calls. */
package com.bilibili.boxing.loader;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bilibili.boxing.model.config.BoxingCropOption;

/**
 * Crop engine: starts a crop for the fragment and reads its result back.
 */
public interface IBoxingCrop {

    void onStartCrop(Context context, Fragment fragment, BoxingCropOption option, String absPath, int reqCode);

    Uri onCropFinish(int resultCode, @Nullable Intent data);
}
