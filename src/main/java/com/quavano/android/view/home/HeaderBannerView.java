/*
 * getView inflates the header, binds its fields, listens for page changes to move the enabled dot,
 * fills the pictures, adds the header to the list and starts the timer. refreshView later rebuilds
 * the pictures in the same views. A main-looper Handler turns the page and posts itself again, so
 * the loop runs until removeBannerLoopMessage clears it. ivList is shared by all of these: its
 * size decides whether the timer runs and where paging wraps.
 */
package com.quavano.android.view.home;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.fenlaza.util.DensityUtil;
import com.github.fenlaza.util.StringUtils;
import com.quavano.android.R;
import com.quavano.android.activity.web.WebActivity;
import com.quavano.android.adapter.GuideViewAdapter;
import com.quavano.android.model.home.AppHomeModel;
import com.quavano.android.net.Glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Home banner: the loop pictures in a ViewPager with one dot per picture, turning to the next
 * picture every few seconds while the home screen is shown. A picture with is_jump "1" opens its
 * jump_url.
 */
public class HeaderBannerView extends AbsHeaderView<List<AppHomeModel.DataBean.LoopPicBean>> {
    @BindView(R.id.vp_banner)
    ViewPager vpBanner;
    @BindView(R.id.ll_index_container)
    LinearLayout llIndexContainer;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;

    private static final int MSG_BANNER_LOOP = 1;
    /**
     * Milliseconds between two automatic page turns.
     */
    private static final long BANNER_LOOP_DELAY = 4000;

    /**
     * The pictures shown now, rebuilt by each showPictures call.
     */
    private final ArrayList<ImageView> ivList = new ArrayList<>();

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The checks drop a message that arrives before binding or after a refresh left one
            // picture or none, and that stops the loop.
            if (msg.what == MSG_BANNER_LOOP && vpBanner != null && ivList.size() > 1) {
                // With 3 pictures and item 2 showing, (2 + 1) % 3 = 0, so the banner wraps back to
                // the first picture.
                vpBanner.setCurrentItem((vpBanner.getCurrentItem() + 1) % ivList.size());
                enqueueBannerLoopMessage();
            }
        }
    };

    public HeaderBannerView(Activity activity) {
        super(activity);
    }

    @Override
    protected void getView(List<AppHomeModel.DataBean.LoopPicBean> list, ListView listView) {
        // The list is passed for its layout params only; addHeaderView attaches the view below.
        View view = mInflate.inflate(R.layout.header_banner_home, listView, false);
        // Until this bind vpBanner is null, which is the state refreshView and the timer test for.
        ButterKnife.bind(this, view);
        vpBanner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < llIndexContainer.getChildCount(); i++) {
                    // Only the dot at the selected page is enabled, so its state marks the current
                    // picture.
                    llIndexContainer.getChildAt(i).setEnabled(i == position);
                }
            }
        });
        showPictures(list);
        // The header is not selectable, so a tap on it is no list item click; each picture handles
        // its own tap.
        listView.addHeaderView(view, null, false);
        enqueueBannerLoopMessage();
    }

    /**
     * Shows new pictures. Does nothing when the banner was never added to the list (the first
     * load had no pictures).
     */
    public void refreshView(List<AppHomeModel.DataBean.LoopPicBean> list) {
        if (vpBanner == null || list == null) {
            return;
        }
        // Keeps the new list as the header's entity before rebuilding from it.
        mEntity = list;
        showPictures(list);
        enqueueBannerLoopMessage();
    }

    /**
     * (Re)starts the timer that turns to the next picture; only with more than one picture.
     */
    public void enqueueBannerLoopMessage() {
        // Clearing first keeps at most one loop message pending, so repeated calls never make
        // pages turn faster.
        mHandler.removeMessages(MSG_BANNER_LOOP);
        if (vpBanner != null && ivList.size() > 1) {
            mHandler.sendEmptyMessageDelayed(MSG_BANNER_LOOP, BANNER_LOOP_DELAY);
        }
    }

    public void removeBannerLoopMessage() {
        mHandler.removeMessages(MSG_BANNER_LOOP);
    }

    private void showPictures(List<AppHomeModel.DataBean.LoopPicBean> list) {
        // Old pictures and dots are cleared so a refresh replaces them rather than appending.
        ivList.clear();
        llIndexContainer.removeAllViews();
        int dot = DensityUtil.dip2px(mActivity, 8);
        int gap = DensityUtil.dip2px(mActivity, 6);
        for (int i = 0; i < list.size(); i++) {
            final AppHomeModel.DataBean.LoopPicBean bean = list.get(i);
            ImageView iv = new ImageView(mActivity);
            iv.setLayoutParams(new ViewPager.LayoutParams());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtils.loadImage(mActivity, bean.getPic_url(), iv);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("1".equals(bean.getIs_jump()) && !StringUtils.isEmpty(bean.getJump_url())) {
                        WebActivity.actionStart(mActivity, bean.getJump_url());
                    }
                }
            });
            ivList.add(iv);

            ImageView point = new ImageView(mActivity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dot, dot);
            // The first dot sits flush left; each later one is 6dp from the one before.
            params.leftMargin = i == 0 ? 0 : gap;
            point.setLayoutParams(params);
            point.setBackgroundResource(R.drawable.xml_round_orange_grey_sel);
            // Only the first dot starts enabled, matching setCurrentItem(0) below.
            point.setEnabled(i == 0);
            llIndexContainer.addView(point);
        }
        // One picture needs no dots.
        llIndexContainer.setVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);
        // The adapter gets its own copy, so clearing ivList on the next refresh does not empty the
        // list the current adapter still shows.
        vpBanner.setAdapter(new GuideViewAdapter(new ArrayList<>(ivList)));
        vpBanner.setCurrentItem(0);
    }
}
