/* Stand-in for com.bilibili.boxing (Boxing image picker, not served here): only the members this app calls. */
package com.bilibili.boxing;

import android.content.Intent;

import com.bilibili.boxing.model.entity.BaseMedia;

import java.util.ArrayList;

/**
 * Keys of the picker's intents and the reader of its result.
 */
public class Boxing {
    /** Extra of the picker's result Intent: ArrayList of the picked BaseMedia. */
    public static final String EXTRA_RESULT = "com.bilibili.boxing.Boxing.result";
    /** Extra of the intent that opens the picker: ArrayList of the BaseMedia already selected. */
    public static final String EXTRA_SELECTED_MEDIA = "com.bilibili.boxing.Boxing.selected_media";

    /**
     * The media picked, as put into the result Intent by AbsBoxingViewFragment.onFinish; null when
     * the Intent holds none.
     */
    public static ArrayList<BaseMedia> getResult(Intent data) {
        return data.getParcelableArrayListExtra(EXTRA_RESULT);
    }
}
