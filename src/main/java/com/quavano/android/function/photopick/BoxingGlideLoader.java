package com.quavano.android.function.photopick;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bilibili.boxing.loader.IBoxingCallback;
import com.bilibili.boxing.loader.IBoxingMediaLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quavano.android.R;

public class BoxingGlideLoader implements IBoxingMediaLoader {
    /**
     * 加载缩略图
     */
    @Override
    public void displayThumbnail(@NonNull ImageView img, @NonNull String absPath, int width, int height) {
        String uri = "file://" + absPath;
        // An IllegalArgumentException from Glide is caught and ignored, so the thumbnail request
        // is simply skipped.
        try {
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_launcher).centerCrop();
            Glide.with(img.getContext()).load(uri).apply(options).into(img);
        } catch (IllegalArgumentException ingore) {
        }
    }

    /**
     * 显示大图
     */
    @Override
    public void displayRaw(@NonNull ImageView img, @NonNull String absPath, final IBoxingCallback callback) {
        String uri = "file://" + absPath;
        Glide.with(img.getContext()).load(uri).into(img);
    }
}
