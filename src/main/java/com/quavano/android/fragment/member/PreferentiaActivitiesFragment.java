/*
 * Shows the discount activities open to one member and returns the tapped one to the host
 * activity. getInstence stores the member in the arguments and onCreate restores it.
 * onActivityCreated first builds the adapter over the list field, then posts the member id; the
 * response callback refills that same list and notifies the adapter. A row tap writes the row's
 * full, free and total prices into PAY_TYPE_ extras with rule "discount" and finishes the
 * activity. ButterKnife binds views in onCreateView and releases them in onDestroyView.
 */
package com.quavano.android.fragment.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.base.BaseFragment;
import com.quavano.android.constants.Api;
import com.quavano.android.model.member.MemberHeadModel;
import com.quavano.android.model.member.PreferentiaActivitiesModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.Utils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

public class PreferentiaActivitiesFragment extends BaseFragment {


    @Override
    public int getContentViewId() {
        return R.layout.fragment_preferential_activities;
    }

    Unbinder unbinder;
    @BindView(R.id.id_listview)
    ListView idListview;
    /**
     * The adapter is built over this list object. The response clears and refills it in place
     * rather than replacing it, so notifyDataSetChanged shows the new rows.
     */
    private ArrayList<PreferentiaActivitiesModel.DataBean.ListBean> list = new ArrayList<>();
    private MemberHeadModel model;

    /**
     * The member is kept in a field and in arguments. initHttp reads its id, so the
     * fragment must be created through this method.
     */
    public static PreferentiaActivitiesFragment getInstence(MemberHeadModel model) {
        PreferentiaActivitiesFragment preferentiaActivitiesFragment = new PreferentiaActivitiesFragment();
        // The field is set for use before onCreate runs. The Bundle copy lets onCreate restore the
        // member when the system recreates the fragment through its no-argument constructor, which
        // leaves the field null.
        preferentiaActivitiesFragment.model = model;
        Bundle args = new Bundle();
        args.putSerializable("model", model);
        preferentiaActivitiesFragment.setArguments(args);
        return preferentiaActivitiesFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            model = (MemberHeadModel) getArguments().getSerializable("model");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //返回的View,这里使用ButterKnife进行绑定,同时返回值给unbinder
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before the request, because onResponse calls notifyDataSetChanged
        // on it.
        initadapter();
        initHttp();
    }

    private void initHttp() {
        // Posts the member id. On success the rows are replaced wholesale. If the code check
        // fails, the list is left as it was, and a network error only shows a toast.
        HttpRequest.postUrl(Api.PREFERENTIA_ACTIVITIES)
                .addParams("member_id", model.getId())
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        if (Utils.checkCode(mAc, response)) {
                            PreferentiaActivitiesModel m = new Gson().fromJson(response, PreferentiaActivitiesModel.class);
                            list.clear();
                            // An empty list from the server clears every row from the ListView.
                            list.addAll(m.getData().getList());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        showToast("活动加载失败，请重试");
                    }
                });
    }

    private CommonAdapter<PreferentiaActivitiesModel.DataBean.ListBean> adapter;

    private void initadapter() {
        // Each row shows the title, the date text, the discount description and the total price.
        // The numeric values are turned into text with + "" before setText.
        adapter = new CommonAdapter<PreferentiaActivitiesModel.DataBean.ListBean>(mAc, R.layout.item_list_premium_recharge, list) {
            @Override
            protected void convert(ViewHolder viewHolder, PreferentiaActivitiesModel.DataBean.ListBean listBean, int position) {
                viewHolder.setText(R.id.id_tv_activity_name, listBean.getTitle());
                viewHolder.setText(R.id.id_tv_time, listBean.getDate_type_contents());
                viewHolder.setText(R.id.id_tv_activity_rule,listBean.getDiscount_contents() + "");
                viewHolder.setText(R.id.id_tv_all_money, listBean.getDiscount_content().getTotle_price() + "");
            }
        };
        idListview.setAdapter(adapter);
        idListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes straight into list, which lines up because the adapter shows
                // that same list in order.
                PreferentiaActivitiesModel.DataBean.ListBean bean = list.get(position);
                Intent intent = new Intent();
                // Money is the full price, give money is the free price and all-money is the
                // total, each passed as a string. This matches the free recharge result, so the
                // caller can read every source the same way.
                intent.putExtra("PAY_TYPE_ID", bean.getId());
                intent.putExtra("PAY_TYPE_MONEY", bean.getDiscount_content().getFull_price()+"");
                intent.putExtra("PAY_TYPE_GIVE_MONEY", bean.getDiscount_content().getFree_price()+ "");
                intent.putExtra("PAY_TYPE_NAME", bean.getTitle()+"");
                // The fixed rule "discount" marks a pick from this list. The free recharge sends
                // an empty rule, and the premium list sends its recharge type.
                intent.putExtra("PAY_TYPE_RULE", "discount");
                intent.putExtra("PAY_TYPE_ALL_MONEY", bean.getDiscount_content().getTotle_price() + "");
                intent.putExtra("PAY_TYPE_IS_TRUE", true);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //断开View的绑定
        unbinder.unbind();
    }

}
