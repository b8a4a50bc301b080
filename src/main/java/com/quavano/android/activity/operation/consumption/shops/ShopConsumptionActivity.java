/*
 * Lets the user pick goods for a sale through two tabs, one holding PtShopTypeFragment and one
 * holding TimeShopTypeFragment, plus a search entry and a QR-scan entry. The radio group drives
 * onCheckedChanged, which hides both fragments, then adds the chosen one on first use under its
 * class-name tag or shows it again, and recolors the two indicator bars. After recreation,
 * onCreate looks the fragments up by those tags so they are reused instead of being added twice.
 * Back from the title or the system button opens MainActivity.
 */
package com.quavano.android.activity.operation.consumption.shops;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavano.android.R;
import com.quavano.android.activity.MainActivity;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.fragment.operation.PtShopTypeFragment;
import com.quavano.android.fragment.operation.TimeShopTypeFragment;
import com.quavano.android.utils.TitleBuilder;

/**
 * 商品消费Activity
 */
public class ShopConsumptionActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.id_edt_search)
    TextView idEdtSearch;
    @BindView(R.id.id_llayout_qr)
    LinearLayout idLlayoutQr;
    @BindView(R.id.id_view1)
    View idView1;
    @BindView(R.id.id_rbtn_1)
    RadioButton idRbtn1;
    @BindView(R.id.id_view2)
    View idView2;
    @BindView(R.id.id_rbtn_2)
    RadioButton idRbtn2;
    @BindView(R.id.id_group)
    RadioGroup idGroup;
    @BindView(R.id.id_shop_llayout)
    LinearLayout idShopLlayout;
    @BindView(R.id.id_shop_container)
    FrameLayout idShopContainer;
    /**
     * Request code sent with the camera permission request.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 1;
    private PtShopTypeFragment ptShopTypeFragment;
    private TimeShopTypeFragment timeShopTypeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_consumption);
        ButterKnife.bind(this);

        new TitleBuilder(mAc).setTitleText("选择商品").setLeftImage(R.mipmap.ic_go_back).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent2Activity(MainActivity.class);
            }
        });

        // Only after recreation can the fragments already exist; finding them by tag keeps
        // onCheckedChanged from adding duplicates.
        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            ptShopTypeFragment = (PtShopTypeFragment) fm.findFragmentByTag(PtShopTypeFragment.class.getName());
            timeShopTypeFragment = (TimeShopTypeFragment) fm.findFragmentByTag(TimeShopTypeFragment.class.getName());
        }
        idGroup.setOnCheckedChangeListener(this);
        // Checked after the listener is registered, so the first tab is shown through
        // onCheckedChanged.
        idRbtn1.setChecked(true);
    }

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
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        hideAllFragment(transaction);
        switch (checkedId) {
            case R.id.id_rbtn_1:
                if (ptShopTypeFragment == null) {
                    ptShopTypeFragment = PtShopTypeFragment.newInstance();
                    // The tag must match the one onCreate searches for after recreation.
                    transaction.add(R.id.id_shop_container, ptShopTypeFragment, PtShopTypeFragment.class.getName());
                } else {
                    transaction.show(ptShopTypeFragment);
                }
                // The indicator under the selected tab takes the active color, and the other takes
                // the inactive one.
                idView1.setBackgroundColor(getResources().getColor(R.color.bottom_rgb_bule));
                idView2.setBackgroundColor(getResources().getColor(R.color.bottom_rgb_bule_false));
                break;
            case R.id.id_rbtn_2:
                if (timeShopTypeFragment == null) {
                    timeShopTypeFragment = new TimeShopTypeFragment();
                    transaction.add(R.id.id_shop_container, timeShopTypeFragment, TimeShopTypeFragment.class.getName());
                } else {
                    transaction.show(timeShopTypeFragment);
                }
                idView2.setBackgroundColor(getResources().getColor(R.color.bottom_rgb_bule));
                idView1.setBackgroundColor(getResources().getColor(R.color.bottom_rgb_bule_false));
                break;
        }
        // Hiding and showing happen in one commit, so only the chosen fragment ends up visible.
        transaction.commit();
    }

    @OnClick({R.id.id_edt_search, R.id.id_llayout_qr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_edt_search:
                //商品搜索
                ShopOrTimeSearchActivity.actionStart(mAc, "");
                break;
            case R.id.id_llayout_qr:
                //二维码扫描
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
                } else {
                    ShopOrTimeQrConsumptionActivity.actionStart(ShopConsumptionActivity.this,"");
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // System back opens MainActivity, like the title's back arrow, instead of using the
        // default back behavior.
        intent2Activity(MainActivity.class);
    }
}
