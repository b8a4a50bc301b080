/*
 * Hosts two GuadanFragment pages in a ViewPager, kept in step with a two-button RadioGroup and two
 * indicator views beneath it. Tapping a button moves the pager and recolors the indicators, and
 * swiping the pager checks the matching button, which runs the same listener. Counts for each tab
 * arrive as sticky EventBus events while the activity is registered, from onCreate to onDestroy.
 * Leaving by either the title's back image or the back key opens MainActivity.
 */
package com.quavano.android.activity.operation.consumption.guadan;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavano.android.R;
import com.quavano.android.activity.MainActivity;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.fragment.guadan.GuadanFragment;
import com.quavano.android.model.Event;
import com.quavano.android.utils.TitleBuilder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 挂单列表
 */

public class GuadanListActivity extends BaseActivity {
    @BindView(R.id.titlebar_iv_left)
    ImageView titlebarIvLeft;
    @BindView(R.id.titlebar_tv_left)
    TextView titlebarTvLeft;
    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;
    @BindView(R.id.titlebar_iv_right_2)
    ImageView titlebarIvRight2;
    @BindView(R.id.titlebar_iv_right)
    ImageView titlebarIvRight;
    @BindView(R.id.titlebar_tv_right)
    TextView titlebarTvRight;
    @BindView(R.id.id_view_underline)
    View idViewUnderline;
    @BindView(R.id.rl_titlebar)
    RelativeLayout rlTitlebar;
    @BindView(R.id.id_viewPager)
    ViewPager idViewPager;
    @BindView(R.id.id_rbtn_1)
    RadioButton idRbtn1;
    @BindView(R.id.id_rbtn_2)
    RadioButton idRbtn2;
    @BindView(R.id.id_group)
    RadioGroup idGroup;
    @BindView(R.id.id_view1)
    View idView1;
    @BindView(R.id.id_view2)
    View idView2;


    /**
     * Only its length is read, as the page count, so the adapter serves exactly two pages.
     */
    private String[] titls = new String[]{"正在挂单", "挂单历史"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order1);
        ButterKnife.bind(this);

        TitleBuilder titleBuilder = new TitleBuilder(mAc);
        titleBuilder.setTitleText("挂单列表").setLeftImage(R.mipmap.ic_go_back).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent2Activity(MainActivity.class);
            }
        });
        GuadanTypeAdapter typeAdapter = new GuadanTypeAdapter(getSupportFragmentManager());
        idViewPager.setAdapter(typeAdapter);

        initClick();

        // Registering delivers the latest sticky NumTypeEvent at once, so counts posted before
        // this activity existed still appear. The isRegistered check keeps the activity from being
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onTitleNumEvent(Event.NumTypeEvent event) {
        // Only events with type 11 apply, and flag picks the tab. For example, flag true with nums
        // 4 sets the first button's text to its label followed by (4), while flag false updates
        // the second button instead.
        if (event != null && event.type == 11) {
            if (event.flag) {
                idRbtn1.setText("正在挂单(" + event.nums + ")");
            } else {
                idRbtn2.setText("历史挂单(" + event.nums + ")");
            }
        }
    }

    private void initClick() {

        idGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case sets the chosen tab's indicator to bottom_rgb_bule and the other to
                // bottom_rgb_bule_false, then shows the matching page with a smooth scroll.
                switch (checkedId) {
                    case R.id.id_rbtn_1:
                        idView1.setBackgroundColor(getResources().getColor(R.color.bottom_rgb_bule));
                        idView2.setBackgroundColor(getResources().getColor(R.color.bottom_rgb_bule_false));
                        idViewPager.setCurrentItem(0, true);
                        break;
                    case R.id.id_rbtn_2:
                        idViewPager.setCurrentItem(1, true);
                        idView2.setBackgroundColor(getResources().getColor(R.color.bottom_rgb_bule));
                        idView1.setBackgroundColor(getResources().getColor(R.color.bottom_rgb_bule_false));
                        break;
                    default:
                        break;
                }
            }
        });
        idViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe checks the new button, whose listener calls setCurrentItem on the page
                // already shown, so no further page event follows. After a tap, RadioGroup.check
                // gets an id that is already checked and ignores it, so the two listeners do not
                // loop.
                switch (position) {
                    case 0:
                        idGroup.check(R.id.id_rbtn_1);
                        break;
                    case 1:
                        idGroup.check(R.id.id_rbtn_2);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens MainActivity, finishes this activity and returns false. Every other
        // key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            intent2Activity(MainActivity.class);
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Empty, so the default back behaviour of finishing the activity never runs from here;
     * back-key handling lives in onKeyDown.
     */
    @Override
    public void onBackPressed() {

    }


    /**
     * Pages are created on demand through getItem. As a state adapter, it destroys fragments that
     * leave the window and calls getItem again when they return.
     */
    class GuadanTypeAdapter extends FragmentStatePagerAdapter {

        public GuadanTypeAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Page 0 gets the arguments ("0", "1") and page 1 gets ("1", "0"). getCount limits
            // positions to 0 and 1, so null is never returned.
            Fragment f = null;
            switch (position) {
                case 0:
                    f = GuadanFragment.getInstence("0", "1");

                    break;
                case 1:
                    f = GuadanFragment.getInstence("1", "0");
                    break;
            }
            return f;
        }

        @Override
        public int getCount() {
            return titls.length;
        }
    }
}
