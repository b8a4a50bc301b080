/*
 * Plugs uCrop into the Boxing picker as its cropping step. onStartCrop builds a uCrop intent from
 * the picker's crop option and the source path, then launches it from the given fragment under the
 * caller's request code. onCropFinish takes the returned intent and gives back the cropped image
 * URI, or null when there is no data or uCrop reports an error.
 */
package com.quavano.android.function.photopick;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bilibili.boxing.loader.IBoxingCrop;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.yalantis.ucrop.UCrop;
import com.quavano.android.R;

public class BoxingUcrop implements IBoxingCrop {
    @Override
    public void onStartCrop(Context context, Fragment fragment, BoxingCropOption option, String absPath, int reqCode) {
        Uri sourceUri = new Uri.Builder().scheme("file").appendPath(absPath).build();
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG); // png background transparent
        // Output size is capped at the option's maximum dimensions, and the crop frame is fixed to
        // its aspect ratio, for example 1 by 1 for a square crop.
        options.withMaxResultSize(option.getMaxWidth(), option.getMaxHeight());
        options.withAspectRatio(option.getAspectRatioX(), option.getAspectRatioY());
        // These colors are read from app resources, so the crop screen follows the app's primary
        // theme colors.
        options.setDimmedLayerColor(ContextCompat.getColor(context, R.color.trans_white));
        options.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary));
        options.setStatusBarColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        options.setToolbarWidgetColor(ContextCompat.getColor(context, R.color.wjx_content_unselector));
        // The cropped file is written to option.getDestination(), and the result returns to the
        // fragment's onActivityResult under reqCode.
        fragment.startActivityForResult(UCrop.of(sourceUri, option.getDestination()).withOptions(options).getIntent(context), reqCode);
    }

    @Override
    public Uri onCropFinish(int resultCode, @Nullable Intent data) {
        if (data == null) {
            return null;
        }
        // An error recorded in the intent takes precedence over any output URI, so the result is
        // null.
        Throwable cropError = UCrop.getError(data);
        if (cropError != null) {
            return null;
        }
        return UCrop.getOutput(data);
    }
}
