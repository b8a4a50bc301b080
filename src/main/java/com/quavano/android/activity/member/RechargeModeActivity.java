/*
 * Shows a member's header and lets the user switch between three recharge pages, each a fragment
 * in one container chosen by a radio group. onCreate reads the member from a bundle in the intent,
 * fills the header and recovers any fragments the system restored. It then checks the first button
 * so the first page appears. Each check change hides every known fragment, then either adds the
 * chosen one under its class-name tag or shows it again. It also moves the highlight to the
 * matching underline view.
 */
package com.quavano.android.activity.member;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavano.android.R;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.fragment.member.FreeRechargeFragment;
import com.quavano.android.fragment.member.PreferentiaActivitiesFragment;
import com.quavano.android.fragment.member.PremiumRechargeFragment;
import com.quavano.android.model.member.MemberHeadModel;
import com.quavano.android.utils.InputMethodUtils;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;

public class RechargeModeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Keys for the member model inside the bundle and for the bundle itself in the intent. The
     * caller must supply both, since onCreate dereferences the bundle and the model directly.
     */
    public static final String Recharge_Mode_MEMBER_MODEL = "Recharge_MEMBER_MODEL";
    public static final String Recharge_Mode_MEMBER_BUNDLE = "Recharge_MEMBER_BUNDLE";

    @BindView(R.id.id_img_head)
    ImageView idImgHead;
    @BindView(R.id.id_tv_name)
    TextView idTvName;
    @BindView(R.id.id_tvcard_number)
    TextView idTvcardNumber;
    @BindView(R.id.id_tv_card_infor)
    TextView idTvCardInfor;
    @BindView(R.id.id_all_llayout)
    LinearLayout idAllLlayout;
    @BindView(R.id.id_rbtn_1)
    RadioButton idRbtn1;
    @BindView(R.id.id_rbtn_2)
    RadioButton idRbtn2;
    @BindView(R.id.id_rbtn_3)
    RadioButton idRbtn3;
    @BindView(R.id.id_group)
    RadioGroup idGroup;

    @BindView(R.id.id_member_container)
    FrameLayout idShopContainer;

    @BindView(R.id.id_view1)
    View idView1;
    @BindView(R.id.id_view2)
    View idView2;
    @BindView(R.id.id_view3)
    View idView3;

    /**
     * The fragment fields start as null and are filled on first selection, or recovered by tag
     * after recreation. hideAllFragment skips any that are still null.
     */
    private MemberHeadModel model;
    private FreeRechargeFragment freeFragment;
    private PreferentiaActivitiesFragment preferentiaActivitiesFragment;
    private PremiumRechargeFragment premiumRechargeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_mode);
        ButterKnife.bind(this);
        Bundle member_bundle = getIntent().getBundleExtra(Recharge_Mode_MEMBER_BUNDLE);
        model = (MemberHeadModel) member_bundle.getSerializable(Recharge_Mode_MEMBER_MODEL);
        initHeadView();
        // After recreation the fragment manager has already re-added the fragments itself. Looking
        // them up by the same class-name tags used when adding keeps these fields pointing at
        // those instances, so onCheckedChanged shows them instead of adding duplicates.
        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            freeFragment = (FreeRechargeFragment) fm.findFragmentByTag(FreeRechargeFragment.class.getName());
            preferentiaActivitiesFragment = (PreferentiaActivitiesFragment) fm.findFragmentByTag(PreferentiaActivitiesFragment.class.getName());
            premiumRechargeFragment = (PremiumRechargeFragment) fm.findFragmentByTag(PremiumRechargeFragment.class.getName());
        }
        // The listener is set before the first button is checked, so that check, when it changes
        // the state, runs onCheckedChanged and shows the first page.
        idGroup.setOnCheckedChangeListener(this);
        idRbtn1.setChecked(true);
        // Touches on the page close the soft keyboard on ACTION_DOWN. Returning false leaves the
        // event unconsumed, so normal touch handling continues.
        idAllLlayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    InputMethodUtils.closeSoftKeyboard(mAc);
                }
                return false;
            }
        });
    }

    private void initHeadView() {
        new TitleBuilder(mAc).setTitleText("充值方式").setLeftImage(R.mipmap.ic_go_back).
                setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        Utils.MemberHeadImg(mAc, model.getMember_avatar(), model.getMember_sex(), idImgHead);
        idTvName.setText(model.getMember_name() + " (" + model.getLevel_name() + ": " + model.getCard_no() + ")");
        // The discount is divided by 10 for display; for example, a discount of 85 is shown as 8.5
        // followed by 折.
        idTvCardInfor.setText("折扣：" + (model.getDiscount() / 10.0F) + "折   积分：" + model.getMember_points() + "   余额：" + model.getMember_price());

    }

    /**
     * Hides fragments in the given transaction without committing it. The caller commits after
     * adding or showing the chosen fragment.
     */
    public void hideAllFragment(FragmentTransaction ft) {
        if (freeFragment != null) {
            ft.hide(freeFragment);
        }
        if (preferentiaActivitiesFragment != null) {
            ft.hide(preferentiaActivitiesFragment);
        }
        if (premiumRechargeFragment != null) {
            ft.hide(premiumRechargeFragment);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // One transaction per change: every fragment is hidden, then only the selected one is
        // added or shown, and the final commit applies both steps together.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment(fragmentTransaction);
        switch (i) {
            case R.id.id_rbtn_1:
                if (freeFragment == null) {
                    // The first page is built with no arguments, while the other two are built
                    // from the member model through getInstence.
                    freeFragment = new FreeRechargeFragment();
                    fragmentTransaction.add(R.id.id_member_container, freeFragment, FreeRechargeFragment.class.getName());
                } else {
                    fragmentTransaction.show(freeFragment);
                }
                // Exactly one of the three underline views gets the active colour, the one
                // matching the selected button.
                idView1.setBackgroundColor(getResources().getColor(R.color.bottom_rgb_bule));
                idView2.setBackgroundColor(getResources().getColor(R.color.bottom_rgb_bule_false));
                idView3.setBackgroundColor(getResources().getColor(R.color.bottom_rgb_bule_false));
                break;
            case R.id.id_rbtn_2:
                if (preferentiaActivitiesFragment == null) {
                    preferentiaActivitiesFragment = PreferentiaActivitiesFragment.getInstence(model);
                    fragmentTransaction.add(R.id.id_member_container, preferentiaActivitiesFragment, PreferentiaActivitiesFragment.class.getName());
                } else {
                    fragmentTransaction.show(preferentiaActivitiesFragment);
                }
                idView2.setBackgroundColor(getResources().getColor(R.color.bottom_rgb_bule));
                idView1.setBackgroundColor(getResources().getColor(R.color.bottom_rgb_bule_false));
                idView3.setBackgroundColor(getResources().getColor(R.color.bottom_rgb_bule_false));
                break;
            case R.id.id_rbtn_3:
                if (premiumRechargeFragment == null) {
                    premiumRechargeFragment = PremiumRechargeFragment.getInstence(model);
                    fragmentTransaction.add(R.id.id_member_container, premiumRechargeFragment, PremiumRechargeFragment.class.getName());
                } else {
                    fragmentTransaction.show(premiumRechargeFragment);
                }
                idView3.setBackgroundColor(getResources().getColor(R.color.bottom_rgb_bule));
                idView2.setBackgroundColor(getResources().getColor(R.color.bottom_rgb_bule_false));
                idView1.setBackgroundColor(getResources().getColor(R.color.bottom_rgb_bule_false));
                break;
        }
        // An id that matches none of the cases still commits, which leaves every fragment hidden.
        fragmentTransaction.commit();
    }
}
