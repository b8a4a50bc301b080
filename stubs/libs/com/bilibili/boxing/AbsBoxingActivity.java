/* Stand-in for com.bilibili.boxing (Boxing image picker, not served here): only the members this app calls. */
package com.bilibili.boxing;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bilibili.boxing.model.entity.BaseMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of a picker screen. onCreate asks the subclass for its AbsBoxingViewFragment, handing it
 * the media already selected (extra Boxing.EXTRA_SELECTED_MEDIA of the opening intent); the
 * fragment ends the pick through onBoxingFinish.
 */
public abstract class AbsBoxingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<BaseMedia> selected = getIntent().getParcelableArrayListExtra(Boxing.EXTRA_SELECTED_MEDIA);
        onCreateBoxingView(selected != null ? selected : new ArrayList<BaseMedia>());
    }

    /**
     * Creates (or finds) the picker fragment and shows it.
     */
    public abstract AbsBoxingViewFragment onCreateBoxingView(ArrayList<BaseMedia> medias);

    /**
     * The pick is done: intent is the result Intent (read with Boxing.getResult), medias the
     * picked media.
     */
    public abstract void onBoxingFinish(Intent intent, List<BaseMedia> medias);
}
