/*
 * Shows room-table consumption as tabs, one page per room category fetched from the server.
 * onCreate reads the launch extras, registers for events, sets up the title bar and starts
 * initHttp. initHttp rebuilds the activity's category list with an extra leading entry of id "0"
 * and installs a fresh pager adapter over it. The adapter turns each category into a
 * RoomTypeListFragment that carries the category id plus the type and gids extras. Retry on the
 * status view and a TypeEvent of type 2 with flag set both call initHttp again.
 */
package com.quavano.android.activity.operation.consumption.room;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.activity.MainActivity;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.constants.Api;
import com.quavano.android.fragment.operation.room.RoomTypeListFragment;
import com.quavano.android.model.Event;
import com.quavano.android.model.operation.room.RoomTypeModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomConsumptionActivity extends BaseActivity {
    /**
     * Extra keys written by actionStart and read back in onCreate; both values go unchanged to
     * every category fragment.
     */
    public static final String ROOM_TYPE = "ROOM_TYPE";
    public static final String ROOM_GID = "ROOM_GID";
    @BindView(R.id.id_tabLayout)
    TabLayout idTabLayout;
    @BindView(R.id.id_viewPager)
    ViewPager idViewPager;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;
    private String type;
    private String gids;
    /**
     * The current adapter holds this same list instance, and initHttp clears and refills it on
     * every successful load.
     */
    private ArrayList<RoomTypeModel.DataBean.ListBean> list=new ArrayList<>();
    public static void actionStart(Context mAc, String type,String gids) {
        Intent intent = new Intent(mAc,RoomConsumptionActivity.class);
        intent.putExtra(ROOM_TYPE, type);
        intent.putExtra(ROOM_GID, gids);
        mAc.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_consumption);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra(ROOM_TYPE);
        gids = getIntent().getStringExtra(ROOM_GID);
        // Because onShopEvent is sticky, registering delivers any matching sticky TypeEvent
        // already posted, which can run initHttp before the call at the end of onCreate.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        new TitleBuilder(mAc).setTitleText("房台消费")
                .setLeftImage(R.mipmap.ic_go_back)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null or any other type simply finishes; only "1" hands
                        // MainActivity.class to intent2Activity instead.
                        if ("1".equals(type)){
                            intent2Activity(MainActivity.class);
                        }else {
                            finish();
                        }
                    }
                });
        // The loading state stays up until initHttp's callback switches to content or error.
        idMultipleStatusView.showLoading();
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initHttp();
            }
        });
        initHttp();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onShopEvent(Event.TypeEvent event) {
        if (null != event) {
            if (event.type == 2) {
                if (event.flag) {
                    initHttp();
                }
            }
        }

    }
    private void initHttp() {
        HttpRequest.postUrl(Api.ROOM_TYPE)
                .execute(new PostProcess.StringCallBack() {

                    @Override
                    public void onResponse(String resp) {
                        if (Utils.checkCode(mAc, resp)) {
                            Gson gson = new Gson();
                            // Cleared first so repeated loads do not stack categories, and the
                            // synthetic entry with id "0" always heads the tabs. For example,
                            // three server categories give four tabs: 全部, then the three in server
                            // order.
                            list.clear();
                            RoomTypeModel mode = gson.fromJson(resp, RoomTypeModel.class);
                            RoomTypeModel.DataBean.ListBean allListBean=new  RoomTypeModel.DataBean.ListBean();
                            allListBean.setId("0");
                            allListBean.setCategory_name("全部");
                            list.add(allListBean);
                            list.addAll(mode.getData().getList());
                            RoomTypeAdapter adapter = new RoomTypeAdapter(getSupportFragmentManager(),list);
                            idViewPager.setAdapter(adapter);
                            // Scrollable mode keeps tabs at their natural width, so a long
                            // category list scrolls instead of squeezing; setupWithViewPager then
                            // builds one tab per adapter page from getPageTitle.
                            idTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);// 设置模式
                            idTabLayout.setupWithViewPager(idViewPager);
                            // The null check skips the status update when the field is unset by
                            // the time the response arrives.
                            if (idMultipleStatusView != null) {
                                idMultipleStatusView.showContent();
                            }

                        } else {
                            if (idMultipleStatusView != null) {
                                idMultipleStatusView.showError();
                            }
                        }
                    }

                    @Override
                    public void onError(Exception ex) {
                        if (idMultipleStatusView != null) {
                            idMultipleStatusView.showError();
                        }
                    }
                });

    }
    /**
     * FragmentStatePagerAdapter creates pages lazily through getItem and may destroy off-screen
     * ones, calling getItem again when they come back.
     */
    class RoomTypeAdapter extends FragmentStatePagerAdapter {
        private List<RoomTypeModel.DataBean.ListBean> list;
        public RoomTypeAdapter(FragmentManager fm, List<RoomTypeModel.DataBean.ListBean> list) {
            super(fm);
            this.list = list;
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return list.get(position).getCategory_name();
        }
        @Override
        public Fragment getItem(int position) {


            // Reads the outer activity's type and gids at call time, so a page created later sees
            // their current values.
            return RoomTypeListFragment.getInstentce(list.get(position).getId(), type,gids);
        }
        @Override
        public int getCount() {
            return list.size();
        }
    }
}
