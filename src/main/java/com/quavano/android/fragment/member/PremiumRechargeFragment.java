/*
 * Lists the premium recharge rules for a member's level and returns the chosen rule to the host
 * activity. getInstence puts the member in the arguments and onCreate restores it.
 * onActivityCreated builds the adapter over the list field before posting the level id, and the
 * response refills that list in place. Tapping a row writes its price, bonus, total, rule text and
 * recharge type into the same PAY_TYPE_ extras the other recharge fragments use, then finishes the
 * activity. Views are bound in onCreateView and unbound in onDestroyView.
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
import com.quavano.android.model.member.PremiumRechargeModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.Utils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

public class PremiumRechargeFragment extends BaseFragment {



    @Override
    public int getContentViewId() {
        // Reuses the activities screen layout; only its ListView with id_listview is bound here.
        return R.layout.fragment_preferential_activities;
    }

    Unbinder unbinder;
    @BindView(R.id.id_listview)
    ListView idListview;
    /**
     * The adapter keeps this same list object, so it is only cleared and refilled, never
     * reassigned, and notifyDataSetChanged then shows the new rules.
     */
    private ArrayList<PremiumRechargeModel.DataBean.ListBean > list = new ArrayList<>();
    private MemberHeadModel model;

    /**
     * The member is kept in a field and in arguments. initHttp reads its level id, so the
     * fragment must be created through this method.
     */
    public static PremiumRechargeFragment getInstence(MemberHeadModel model) {
        PremiumRechargeFragment premiumRechargeFragment = new PremiumRechargeFragment();
        // Setting the field covers use before onCreate. The Bundle copy restores the member after
        // the system recreates the fragment with an empty field.
        premiumRechargeFragment.model = model;
        Bundle args = new Bundle();
        args.putSerializable("model", model);
        premiumRechargeFragment.setArguments(args);
        return premiumRechargeFragment;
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
        // The adapter is created first because the response callback notifies it.
        initadapter();
        initHttp();
    }

    private void initHttp() {
        // Rules are looked up by the member's level id, not the member id. A failed code check
        // keeps the old rows, and a network error only shows a toast.
        HttpRequest.postUrl(Api.PREMIUM_RECHARGE)
                .addParams("level_id", model.getLevel_id())
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        if (Utils.checkCode(mAc, response)) {
                            PremiumRechargeModel m = new Gson().fromJson(response, PremiumRechargeModel.class);
                            list.clear();
                            list.addAll(m.getData().getList());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        showToast("充值规则加载失败，请重试");
                    }
                });
    }

    private CommonAdapter<PremiumRechargeModel.DataBean.ListBean> adapter;
    private void initadapter() {
        // Each row shows the rule text, price, bonus and total. The price and bonus get + "" to
        // become text, while the total is passed to setText as returned.
        adapter = new CommonAdapter<PremiumRechargeModel.DataBean.ListBean>(mAc,R.layout.item_list_preferential_activities,list) {
            @Override
            protected void convert(ViewHolder viewHolder, PremiumRechargeModel.DataBean.ListBean listBean, int position) {
                viewHolder.setText(R.id.id_tv_activity_name, listBean.getRule_content() );
                viewHolder.setText(R.id.id_tv_activity_money,listBean.getPrice() + "" );
                viewHolder.setText(R.id.id_tv_activity_give_money,listBean.getSending_price() + "" );
                viewHolder.setText(R.id.id_tv_activity_all_money,listBean.getTotle_price() );
            }
        };
        idListview.setAdapter(adapter);
        idListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position maps directly onto list, since the adapter renders that list in order.
                PremiumRechargeModel.DataBean.ListBean bean = list.get(position);
                Intent intent = new Intent();
                intent.putExtra("PAY_TYPE_ID", bean.getId());
                // Money and give money are put as the getters return them, without the + "" used
                // for the total and rule, so their extra type follows the model fields.
                intent.putExtra("PAY_TYPE_MONEY", bean.getPrice());
                intent.putExtra("PAY_TYPE_GIVE_MONEY", bean.getSending_price());
                intent.putExtra("PAY_TYPE_NAME", bean.getRule_content() );
                // The rule extra carries the row's recharge type. The other recharge fragments
                // send "discount" or an empty string here.
                intent.putExtra("PAY_TYPE_RULE", bean.getRecharge_type()+ "");
                intent.putExtra("PAY_TYPE_ALL_MONEY",  bean.getTotle_price()  + "");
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
