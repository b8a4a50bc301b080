/*
 * Lets the user pick goods for a pending order identified by gid, using two tabs backed by
 * fragments. onCreate reads gid, picks up by tag any fragments left from an earlier instance, then
 * checks the first radio button so onCheckedChanged builds the first tab. Each tab change hides
 * both fragments, creates the chosen one with gid on first use or shows it again, updates the
 * search hint and underline colours, then commits. The search field and the QR area each open
 * their own screen.
 */
package com.quavano.android.activity.operation.consumption.guadan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavano.android.R;
import com.quavano.android.activity.operation.consumption.shops.ShopOrTimeQrConsumptionActivity;
import com.quavano.android.activity.operation.consumption.shops.ShopOrTimeSearchActivity;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.fragment.guadan.GuadanPtShopTypeFragment;
import com.quavano.android.fragment.guadan.GuadanTimeShopTypeFragment;
import com.quavano.android.utils.TitleBuilder;

/**
 * 挂单选择商品
 */

public class GuadanShopConsumptionActivity extends BaseActivity
        implements RadioGroup.OnCheckedChangeListener {

    /**
     * Intent key shared by actionStart and onCreate.
     */
    public static final String GUADAN_GID = "GUADAN_GID";//gid

    @BindView(R.id.id_rbtn_1)
    RadioButton idRbtn1;
    @BindView(R.id.id_view1)
    View idView1;
    @BindView(R.id.id_rbtn_2)
    RadioButton idRbtn2;
    @BindView(R.id.id_view2)
    View idView2;
    @BindView(R.id.id_group)
    RadioGroup idGroup;
    @BindView(R.id.id_edt_search)
    TextView idEdtSearch;
    @BindView(R.id.id_llayout_qr)
    LinearLayout idLlayoutQr;
    @BindView(R.id.id_shop_container)
    FrameLayout idShopContainer;
    @BindView(R.id.id_shop_llayout)
    LinearLayout idShopLlayout;

    /**
     * Handed to each tab fragment when it is created; null if the intent carries no GUADAN_GID.
     */
    private String gid;

    /**
     * Null until their tab is first chosen or they are found again by tag; each class name doubles
     * as that fragment's tag.
     */
    private GuadanPtShopTypeFragment ptShopTypeFragment;
    private GuadanTimeShopTypeFragment timeShopTypeFragment;

    public static void actionStart(Context context, String gid) {
        Intent intent = new Intent(context, GuadanShopConsumptionActivity.class);
        intent.putExtra(GUADAN_GID, gid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_consumption);
        ButterKnife.bind(this);

        gid = getIntent().getStringExtra(GUADAN_GID);

        new TitleBuilder(mAc)
                .setTitleText("选择商品")
                .setLeftImage(R.mipmap.ic_go_back)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        // After recreation the fragment manager still holds the old fragments, so finding them by
        // tag keeps onCheckedChanged from adding second copies to the container.
        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            ptShopTypeFragment = (GuadanPtShopTypeFragment) fm.findFragmentByTag(GuadanPtShopTypeFragment.class.getName());
            timeShopTypeFragment = (GuadanTimeShopTypeFragment) fm.findFragmentByTag(GuadanTimeShopTypeFragment.class.getName());
        }
        // Registered before setChecked, so checking the first button runs onCheckedChanged and
        // adds or shows the first fragment.
        idGroup.setOnCheckedChangeListener(this);
        idRbtn1.setChecked(true);
        rbCheck(true);
    }

    /**
     * RadioButton购买方式改变
     * true--实物        false--计次
     */
    private void rbCheck(boolean b){
        if (b){
            idEdtSearch.setHint("请输入实物商品/条码");
        } else {
            idEdtSearch.setHint("请输入计次名称/条码");
        }
    }

    /**
     * Hides whichever fragments exist, so after the following add or show only one tab is visible.
     */
    public void hideAllFragment(FragmentTransaction transaction) {
        if (ptShopTypeFragment != null) {
            transaction.hide(ptShopTypeFragment);
        }
        if (timeShopTypeFragment != null) {
            transaction.hide(timeShopTypeFragment);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment(transaction);
        switch (checkedId) {
            case R.id.id_rbtn_1:
                rbCheck(true);
                // The first visit creates and adds the fragment; later visits only show it again,
                // keeping its state.
                if (ptShopTypeFragment == null) {
                    ptShopTypeFragment = GuadanPtShopTypeFragment.newInstance(gid);
                    transaction.add(R.id.id_shop_container, ptShopTypeFragment, GuadanPtShopTypeFragment.class.getName());
                } else {
                    transaction.show(ptShopTypeFragment);
                }

                // The selected tab's underline gets one colour and the other tab's underline the
                // second colour; the second case swaps them.
                idView1.setBackgroundColor(getResources().getColor(R.color.bottom_rgb_bule));
                idView2.setBackgroundColor(getResources().getColor(R.color.bottom_rgb_bule_false));
                break;
            case R.id.id_rbtn_2:
                rbCheck(false);
                if (timeShopTypeFragment == null) {
                    timeShopTypeFragment = GuadanTimeShopTypeFragment.newInstance(gid);
                    transaction.add(R.id.id_shop_container, timeShopTypeFragment, GuadanTimeShopTypeFragment.class.getName());
                } else {
                    transaction.show(timeShopTypeFragment);
                }

                idView2.setBackgroundColor(getResources().getColor(R.color.bottom_rgb_bule));
                idView1.setBackgroundColor(getResources().getColor(R.color.bottom_rgb_bule_false));
                break;
        }

        // Nothing takes effect until this commit, so the hide and the show are applied together.
        transaction.commit();
    }

    @OnClick({R.id.id_edt_search, R.id.id_llayout_qr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_edt_search:
                // Both screens are started with an empty string argument.
                ShopOrTimeSearchActivity.actionStart(mAc, "");
                break;
            case R.id.id_llayout_qr:
                ShopOrTimeQrConsumptionActivity.actionStart(this, "");
                break;
        }
    }
}
