/* Stand-in for com.bilibili.boxing (Boxing image picker, not served here): only the members this app calls. */
package com.bilibili.boxing;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the picker's fragment: loads the device's images from MediaStore and hands the picked
 * ones back to its AbsBoxingActivity as the result Intent.
 */
public abstract class AbsBoxingViewFragment extends Fragment {

    /**
     * Keeps the media already selected; call before the fragment is added.
     */
    public AbsBoxingViewFragment setSelectedBundle(ArrayList<BaseMedia> selected) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        args.putParcelableArrayList(Boxing.EXTRA_SELECTED_MEDIA, selected);
        setArguments(args);
        return this;
    }

    /**
     * The media given to setSelectedBundle; empty when none.
     */
    protected ArrayList<BaseMedia> getSelectedMedias() {
        ArrayList<BaseMedia> selected = getArguments() != null
                ? getArguments().<BaseMedia>getParcelableArrayList(Boxing.EXTRA_SELECTED_MEDIA) : null;
        return selected != null ? selected : new ArrayList<BaseMedia>();
    }

    /**
     * Reads the device's images (newest first) on a background thread; showMedia receives them on
     * the main thread while the fragment is still added.
     */
    public void loadMedias() {
        final ContentResolver resolver = requireContext().getApplicationContext().getContentResolver();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<BaseMedia> medias = queryImages(resolver);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            showMedia(medias);
                        }
                    }
                });
            }
        }, "boxing-media-loader").start();
    }

    /**
     * The device's images, newest first; called on the main thread after loadMedias().
     */
    public abstract void showMedia(List<BaseMedia> medias);

    /**
     * Ends the pick: the medias go into the result Intent under Boxing.EXTRA_RESULT and, with it,
     * to the activity's onBoxingFinish.
     */
    public void onFinish(List<BaseMedia> medias) {
        ArrayList<BaseMedia> result = new ArrayList<>(medias);
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(Boxing.EXTRA_RESULT, result);
        ((AbsBoxingActivity) requireActivity()).onBoxingFinish(intent, result);
    }

    private static List<BaseMedia> queryImages(ContentResolver resolver) {
        List<BaseMedia> medias = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return medias;
        }
        try {
            int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                String path = cursor.getString(dataColumn);
                // Rows without a file path cannot be compressed or uploaded.
                if (!TextUtils.isEmpty(path)) {
                    medias.add(new ImageMedia(path));
                }
            }
        } finally {
            cursor.close();
        }
        return medias;
    }
}
