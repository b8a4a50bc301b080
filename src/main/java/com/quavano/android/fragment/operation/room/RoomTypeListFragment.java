/*
 * Shows the rooms of one category as a grid, and a tap opens, inspects or moves to a room
 * depending on the fragment's mode. Arguments from getInstentce fill category_id, type and gid.
 * onActivityCreated builds the adapter over shoplist, wires item clicks and the retry button, then
 * posts category_id to the room list endpoint. A response that passes Utils.checkCode replaces
 * shoplist wholesale and switches the status view between content, empty and error.
 * Pull-to-refresh, retry and a matching sticky event all reload the same way, and load-more is
 * refused, so the grid is a single page.
 */
package com.quavano.android.fragment.operation.room;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.classic.common.MultipleStatusView;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.activity.operation.consumption.room.RoomInfoActivity;
import com.quavano.android.base.BaseFragment;
import com.quavano.android.constants.Api;
import com.quavano.android.model.Event;
import com.quavano.android.model.operation.room.RoomListModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.dialog.room.GuadanTurnRoomDialog;
import com.quavano.android.view.dialog.room.OpenRoomDialog;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own refresh delegate, so the two BGARefreshLayout callbacks at the end drive
 * reloading.
 */
public class RoomTypeListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.id_gridView)
    GridView idGridView;
    @BindView(R.id.content_view)
    BGARefreshLayout contentView;
    /**
     * Holds the binding made in onCreateView; after onDestroyView unbinds it, the bound view
     * fields are null.
     */
    Unbinder unbinder;
    /**
     * Sent as the only request parameter; stays null if the fragment was created without
     * arguments.
     */
    private String category_id;
    private CommonAdapter<RoomListModel.DataBean.ListBean> adapter;
    /**
     * The adapter is built over this same instance, so loads clear and refill it in place rather
     * than assigning a new list.
     */
    private ArrayList<RoomListModel.DataBean.ListBean> shoplist = new ArrayList<>();
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;
    private String type = "1";//1 开台 2 转台
    /**
     * Passed only to GuadanTurnRoomDialog in mode "2"; defaults to "0".
     */
    private String gid = "0";

    /**
     * The values are kept in fields and in arguments, so a fragment recreated by the system reads
     * them back in onCreate.
     */
    public static RoomTypeListFragment getInstentce(String id, String type, String gid) {
        RoomTypeListFragment fragment = new RoomTypeListFragment();
        fragment.category_id = id;
        fragment.type = type;
        fragment.gid = gid;
        Bundle args = new Bundle();
        args.putString("category_id", id);
        args.putString("type", type);
        args.putString("gid", gid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        initRefreshLayout(contentView, this, true);
        return rootView;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_room_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments overwrite the field defaults, and a missing key yields null rather than the
        // "1" or "0" defaults.
        Bundle args = getArguments();
        if (args != null) {
            category_id = args.getString("category_id");
            type = args.getString("type");
            gid = args.getString("gid");
        }
    }

    /**
     * Sticky, so an event posted before registration is delivered as soon as this fragment
     * registers. Registration comes after the first initHttp, so a stored event can start a second
     * request right away. Only type 10 with flag set triggers a reload.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onShopEvent(Event.TypeEvent event) {
        if (event == null || event.type != 10 || !event.flag) {
            return;
        }
        idMultipleStatusView.showLoading();
        initHttp();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Pairs with the registration in onActivityCreated, so a recreated view registers again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before initHttp runs, because the response callback calls
        // adapter.notifyDataSetChanged.
        initAdapter();
        initClick();
        idMultipleStatusView.showLoading();
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initHttp();
            }
        });
        initHttp();

        // Registered once the views are bound. EventBus throws if the same subscriber registers
        // twice, so the check keeps a repeated call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * Posts category_id to the room list endpoint. The callback stops the pull-to-refresh spinner
     * first, whatever the outcome. The returned true is not read by any caller in this class.
     */
    private boolean initHttp() {

        HttpRequest.postUrl(Api.ROOM_LIST)
                .addParams("category_id", category_id)

                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        endRefreshOrLoad(true);
                        Gson gson = new Gson();
                        // On a failed check the error view is shown and shoplist keeps the rows of
                        // the previous load.
                        if (Utils.checkCode(mAc, response)) {
                            RoomListModel roomListModel = gson.fromJson(response, RoomListModel.class);

                            // Cleared before the empty check, so an empty answer also removes old
                            // rows, and the grid redraws empty.
                            shoplist.clear();
                            if (roomListModel.getData().getList() == null || roomListModel.getData().getList().size() == 0) {
                                adapter.notifyDataSetChanged();
                                // The null checks cover a response that arrives after unbind has
                                // nulled the bound views.
                                if (idMultipleStatusView != null) {
                                    idMultipleStatusView.showEmpty();
                                }
                                return;
                            }
                            shoplist.addAll(roomListModel.getData().getList());
                            adapter.notifyDataSetChanged();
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
                    public void onError(Exception e) {
                        endRefreshOrLoad(true);
                        if (idMultipleStatusView != null) {
                            idMultipleStatusView.showError();
                        }
                    }
                });
        return true;
    }

    /**
     * With type "1", a room whose _status is "0" gets a toast. A free room (is_useing "0") opens
     * OpenRoomDialog, and a busy room opens RoomInfoActivity for its latest gid. With type "2",
     * only an enabled, free room opens GuadanTurnRoomDialog with this fragment's gid, and every
     * other room gets a toast. Any other type does nothing.
     */
    private void initClick() {
        idGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes shoplist directly because the adapter shows exactly this
                // list.
                RoomListModel.DataBean.ListBean item = shoplist.get(position);
                if ("1".equals(type)) {
                    if ("0".equals(item.get_status())) {
                        RoomTypeListFragment.this.showToast("已停用");
                        return;
                    }
                    if ("0".equals(item.getIs_useing())) {
                        new OpenRoomDialog(mAc, item.getTitle()+"", item.getRemark(), item.getId(), item.getIs_fangfei()).show();
                    } else {
                        RoomInfoActivity.actionStart(mAc, item.getLately_gid(), item.getTitle());
                    }
                } else if ("2".equals(type)) {
                    if ("0".equals(item.get_status())) {
                        RoomTypeListFragment.this.showToast("该房台不可转台");
                        return;
                    }
                    if ("0".equals(item.getIs_useing())) {
                        new GuadanTurnRoomDialog(mAc, gid,item.getTitle(), item.getRemark(), item.getId()).show();
                    } else {
                        RoomTypeListFragment.this.showToast("该房台不可转台");
                    }
                }
            }
        });
    }

    /**
     * Cell state is chosen in priority order. A _status of "0" wins over is_useing, so a room
     * under maintenance shows that state even when is_useing is "1". The price line is shown only
     * for rooms in use, and order_status "2" replaces the amount with a prompt.
     */
    private void initAdapter() {
        adapter = new CommonAdapter<RoomListModel.DataBean.ListBean>(mAc, R.layout.item_grid_room, shoplist) {
            @Override
            protected void convert(ViewHolder holder, final RoomListModel.DataBean.ListBean item, int position) {
                holder.setText(R.id.id_tv_name, "" + item.getTitle());
                TextView tvStatus = holder.getView(R.id.id_tv_status);
                TextView tvPrice = holder.getView(R.id.id_tv_price);
                LinearLayout llayoutBg = holder.getView(R.id.id_llayout_bg);
                if ("0".equals(item.get_status())) {
                    tvStatus.setText("维护");
                    tvPrice.setVisibility(View.GONE);
                    llayoutBg.setBackgroundResource(R.drawable.shape_room_maintain);
                } else if ("1".equals(item.getIs_useing())) {
                    tvStatus.setText("进行");
                    if ("2".equals(item.getOrder_status())) {
                        tvPrice.setText("已结账请关台");
                    } else {
                        tvPrice.setText("已消费:" + item.getPayment());
                    }
                    tvPrice.setVisibility(View.VISIBLE);
                    llayoutBg.setBackgroundResource(R.drawable.shape_room_conduct);
                } else {
                    tvStatus.setText("空闲");
                    tvPrice.setVisibility(View.GONE);
                    llayoutBg.setBackgroundResource(R.drawable.shape_room_free);
                }
                // The remark is set in both branches, so a recycled cell never keeps the previous
                // room's remark.
                if (StringUtils.isEmpty(item.getRemark())) {
                    holder.setText(R.id.id_tv_remarks, "");
                } else {
                    holder.setText(R.id.id_tv_remarks, item.getRemark());
                }

            }
        };
        idGridView.setAdapter(adapter);
    }

    /**
     * Every caller here passes true, so only endRefreshing runs. The contentView check covers
     * callbacks that arrive after unbind.
     */
    private void endRefreshOrLoad(boolean refresh) {
        if (refresh && contentView != null) {
            contentView.endRefreshing();
        } else if (contentView != null) {
            contentView.endLoadingMore();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        initHttp();
    }

    /**
     * Returning false keeps BGARefreshLayout out of the loading-more state, so this grid never
     * pages.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }
}
