/*
 * Pages a ViewPager over a list of ImageViews. Each position's view is added to the container when
 * the page is made and removed when it is destroyed, and the view itself is the page's key object,
 * matched by identity.
 */
package com.quavano.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * One ViewPager page per ImageView, in list order.
 */
public class GuideViewAdapter extends PagerAdapter {

    private final ArrayList<ImageView> ivList;

    public GuideViewAdapter(ArrayList<ImageView> ivList) {
        this.ivList = ivList;
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return ivList == null ? 0 : ivList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView iv = ivList.get(position);
        // A page can still be attached when the ViewPager asks for it again.
        if (iv.getParent() != null) {
            ((ViewGroup) iv.getParent()).removeView(iv);
        }
        container.addView(iv);
        return iv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This undoes the addView in instantiateItem.
        container.removeView((View) object);
    }
}
