/*
 * Hosts the photo picker on top of the Boxing base activity. onCreate sets the layout and status
 * bar color, binds the views and hands the album title view to the picker fragment.
 * onCreateBoxingView supplies that fragment. onBoxingFinish returns the result intent with
 * RESULT_OK and closes the screen.
 */
package com.quavano.android.function.photopick;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bilibili.boxing.AbsBoxingActivity;
import com.bilibili.boxing.AbsBoxingViewFragment;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.quavano.android.R;
import com.quavano.android.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoPickerActivity extends AbsBoxingActivity {

    private PhotoPickerFragment mPickerFragment;
    @BindView(R.id.ic_img_back)
    ImageView mIcImgBack;
    @BindView(R.id.id_txt_pick_album)
    TextView mIdTxtPickAlbum;
    @BindView(R.id.content_layout)
    FrameLayout mContentLayout;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photo_picker);
        StatusBarUtils.setWindowStatusBarColor(this,R.color.wjx_title_bg_next);
        ButterKnife.bind(this);

        // Requires mPickerFragment to be assigned already; the only assignment in this class is in
        // onCreateBoxingView.
        mPickerFragment.setTitleTxt(mIdTxtPickAlbum);

    }

    @Override
    public AbsBoxingViewFragment onCreateBoxingView(ArrayList<BaseMedia> medias) {
        // Looks the fragment up by tag first, so that a fragment the manager already holds is
        // reused instead of a second one being added.
        mPickerFragment = (PhotoPickerFragment) getSupportFragmentManager().findFragmentByTag("PhotoPickerFragment");
        if (null == mPickerFragment) {
            // A new fragment starts with the media passed in as its current selection and is
            // placed into content_layout under the same tag used for the lookup.
            mPickerFragment = (PhotoPickerFragment) PhotoPickerFragment
                    .newInstance()
                    .setSelectedBundle(medias);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_layout, mPickerFragment, "PhotoPickerFragment").commit();
        }
        return mPickerFragment;
    }

    @Override
    public void onBoxingFinish(Intent intent, List<BaseMedia> medias) {
        // The result intent is passed back to the caller unchanged.
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.ic_img_back)
    public void onClick(View view) {
        onBackPressed();
    }
}
