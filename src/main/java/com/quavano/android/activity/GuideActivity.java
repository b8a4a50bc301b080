/*
 * Shows a swipeable guide of the images in imglist in a ViewPager, with a row of dot indicators
 * and a button that leads to the login screen. onCreate first sets the layout and binds the views.
 * It then fills ivList, gives that list to the adapter, adds the dots and attaches the page
 * listener. Selecting a page enables the matching dot and shows the button only on the last page.
 * The length of imglist sets the page count, the dot count and which page is last, so these stay
 * in step.
 */
package com.quavano.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.fenlaza.util.DensityUtil;
import com.quavano.android.R;
import com.quavano.android.activity.login.LoginActivity;
import com.quavano.android.adapter.GuideViewAdapter;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.net.Glide.GlideUtils;
import com.quavano.android.utils.StatusBarUtil;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {


    @BindView(R.id.vp_banner)
    ViewPager vpBanner;
    @BindView(R.id.ll_index_container)
    LinearLayout llIndexContainer;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    @BindView(R.id.id_btn_next)
    Button idBtnNext;
    /**
     * One full-size ImageView per entry of imglist, in the same order, handed to the adapter as
     * its pages.
     */
    private ArrayList<ImageView> ivList = new ArrayList<>();
    /**
     * Order here is page order; with three entries, pages 0 to 2 exist and page 2 shows the
     * button.
     */
    private int[] imglist = new int[]{
            R.mipmap.ic_guild_1,
            R.mipmap.ic_guild_2,
            R.mipmap.ic_guild_4,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        StatusBarUtil.setStatusBarTranslucent(this,false);
        // Must follow setContentView so the annotated fields are found in the inflated layout;
        // every later call uses them.
        ButterKnife.bind(this);
        // Pages are built before the adapter because the adapter is given ivList.
        createImageViews();
        GuideViewAdapter adapter = new GuideViewAdapter(ivList);
        vpBanner.setAdapter(adapter);
        addIndicatorImageViews();
        setViewPagerChangeListener();
    }

    private void setViewPagerChangeListener() {
        vpBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (ivList == null || ivList.size() == 0) {
                    return;
                }
                // Assumes one dot per image, as addIndicatorImageViews creates; e.g. position 1 of
                // 3 disables dots 0 and 2 and enables dot 1.
                for (int i = 0; i < imglist.length; i++) {
                    llIndexContainer.getChildAt(i).setEnabled(i == position);
                }
                if (position == imglist.length - 1) {
                    idBtnNext.setVisibility(View.VISIBLE);
                } else {
                    idBtnNext.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 添加点的画面
     */
    private void addIndicatorImageViews() {
        // Clearing first keeps dot indices equal to page indices if this runs again.
        llIndexContainer.removeAllViews();
        for (int i = 0; i < imglist.length; i++) {
            ImageView iv = new ImageView(mAc);
            // Each dot is 10dp square, converted to pixels for the screen density.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(mAc, 10), DensityUtil.dip2px(mAc, 10));
            // Only gaps between dots get a 7dp margin, so the first dot starts flush.
            int leftMargin = DensityUtil.dip2px(mAc, i == 0 ? 0 : 7);
            params.leftMargin = leftMargin;
            iv.setLayoutParams(params);
            iv.setBackgroundResource(R.drawable.xml_round_orange_grey_sel);
            // The first dot starts enabled to match page 0, which is shown when the pager opens.
            boolean enable = i == 0;
            iv.setEnabled(enable);
            llIndexContainer.addView(iv);
        }
    }

    /**
     * 创建图片集合
     */
    private void createImageViews() {
        for (int i = 0; i < imglist.length; i++) {
            ImageView iv = new ImageView(mAc);
            // MATCH_PARENT in both directions and CENTER_CROP make each image cover the whole
            // page, cropping what overflows.
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
            iv.setLayoutParams(params);
            GlideUtils.loadGlideImage(mAc, imglist[i], iv);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ivList.add(iv);
        }
    }


    @OnClick(R.id.id_btn_next)
    public void onViewClicked() {
        // Finishing removes the guide from the back stack, so going back from login does not
        // return here.
        intent2Activity(LoginActivity.class);
        finish();
    }
}
