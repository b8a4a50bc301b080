/*
 * Shows the user's order history as two swipeable tabs, one for consumption records and one for
 * recharge records. onCreate sets the title bar with a back arrow that finishes the screen. It
 * then attaches a pager adapter whose page count and tab titles come from titls, and links the tab
 * bar to the pager.
 */
package com.quavano.android.activity.operation;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.quavano.android.R;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.fragment.order.OrderConsumptionFragment;
import com.quavano.android.fragment.order.OrderRechargeFragment;
import com.quavano.android.utils.TitleBuilder;

public class MyOrderListActivity extends BaseActivity {

    @BindView(R.id.id_tabLayout)
    TabLayout idTabLayout;
    @BindView(R.id.id_viewPager)
    ViewPager idViewPager;
    /**
     * Sets both the page count and the tab labels. Its order must match the positions that getItem
     * handles.
     */
    private String[] titls = {"消费记录", "充值记录"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        TitleBuilder titleBuilder = new TitleBuilder(mAc);
        titleBuilder.setTitleText("我的订单记录").setLeftImage(R.mipmap.ic_go_back).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        OrderTypeAdapter adapter = new OrderTypeAdapter(getSupportFragmentManager());
        idViewPager.setAdapter(adapter);
        // Fixed mode lays out every tab at once instead of letting the tab bar scroll.
        idTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The tab bar builds one tab per page and takes each label from getPageTitle.
        idTabLayout.setupWithViewPager(idViewPager);

    }

    /**
     * Each page is a new fragment from getItem. The state adapter may destroy off-screen pages and
     * keep only their saved state.
     */
    class OrderTypeAdapter extends FragmentStatePagerAdapter {

        public OrderTypeAdapter(FragmentManager fm) {
            super(fm);
        }



        @Override
        public CharSequence getPageTitle(int position) {
            return titls[position];
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // Position 0 is consumption and 1 is recharge. Any other position would return null,
            // but getCount returns 2, so the pager never asks for one.
            if (position == 0) {
                fragment = new OrderConsumptionFragment();
            } else if (position == 1) {
                fragment = new OrderRechargeFragment();
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return titls.length;
        }
    }
}
