/*
 * Shows one of four tab fragments in a single container, chosen by a radio group. Each selection
 * hides every fragment that exists in one transaction, then either adds the chosen fragment under
 * a fixed tag on first use or refreshes and shows the existing one. Tabs 2 and 3 are gated by the
 * app_rule map; when a tab is refused, the last tab that was allowed (old_position) is checked
 * again. On creation the activity also fetches store info, asking for a store name when the
 * default one comes back, and a list of ad pages that it shows one dialog at a time. It also
 * switches tabs on EventBus events and needs a double back press to exit.
 */
package com.quavano.android.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.constants.Api;
import com.quavano.android.fragment.CommodityFragment;
import com.quavano.android.fragment.MemberFragment;
import com.quavano.android.fragment.MyFragment;
import com.quavano.android.fragment.OperationFragment;
import com.quavano.android.interfaces.UrlDialogInterface;
import com.quavano.android.model.AdMadelModel;
import com.quavano.android.model.Event;
import com.quavano.android.model.StoreInfoModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.InputMethodUtils;
import com.quavano.android.utils.ThreadUtil;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.dialog.UpdateStoreNameDialog;
import com.quavano.android.view.dialog.UrlDialog;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.id_group)
    RadioGroup mIdGroup;
    @BindView(R.id.id_fLayout_container)
    FrameLayout mIdFLayoutContainer;
    @BindView(R.id.id_rbtn_1)
    RadioButton mIdRbtn1;
    @BindView(R.id.id_rbtn_2)
    RadioButton mIdRbtn2;
    @BindView(R.id.id_rbtn_3)
    RadioButton mIdRbtn3;
    @BindView(R.id.id_rbtn_4)
    RadioButton mIdRbtn4;

    /**
     * The fragment fields stay null until their tab is first selected, so null means that tab was
     * never opened; hideAllFragment relies on this.
     */
    private OperationFragment mMainFragment;
    private MemberFragment mLiveListFragment;
    private CommodityFragment mOrderFragment;
    private MyFragment mMyFragment;

    /**
     * True only during the 2000 ms after a first back press.
     */
    private boolean mDoubleBackExitPressedOnce;
    private int position = 0;
    /**
     * Intent extra key for the starting tab, 0 to 3; any other value leaves every button
     * unchecked, so no fragment is shown.
     */
    public static final String SELECTOR_HOME_POSITION = "SELECTOR_HOME_POSITION";
    /**
     * Keyed by tab-number strings "2" and "3"; read once in onCreate.
     */
    private Map<String, Boolean> app_rule;

    /**
     * Index (0-3) of the tab last actually shown, used to undo a refused selection.
     */
    private int old_position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On recreation the fields point at fragments found by the same tags that onCheckedChanged
        // adds them with.
        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            mMainFragment = (OperationFragment) fm.findFragmentByTag("main");
            mLiveListFragment = (MemberFragment) fm.findFragmentByTag("member");
            mOrderFragment = (CommodityFragment) fm.findFragmentByTag("order");
            mMyFragment = (MyFragment) fm.findFragmentByTag("my");
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must be read before initView, because checking a button runs onCheckedChanged, which
        // reads app_rule for tabs 2 and 3.
        app_rule = BaseApplication.appRuleModel.getApp_rule();
        ButterKnife.bind(this);
        position = getIntent().getIntExtra(SELECTOR_HOME_POSITION, 0);
        // The listener is set before initView so the programmatic check fires onCheckedChanged and
        // loads the first fragment; e.g. extra 2 checks mIdRbtn3 and adds CommodityFragment if
        // rule "3" is true.
        mIdGroup.setOnCheckedChangeListener(this);
        initView(position);
        // Unregistered in onDestroy.
        EventBus.getDefault().register(this);

        //营业信息
        getStoreInfo();

        //广告信息
        initAdModal();

    }


    /**
     * 网络请求得到营业信息
     */
    private void getStoreInfo() {
        HttpRequest.postUrl(Api.STORE_INFO)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        Gson gson = new Gson();
                        // Only responses accepted by Utils.checkCode are parsed; network errors
                        // are ignored silently.
                        if (Utils.checkCode(mAc, response)) {
                            StoreInfoModel storeInfoModel = gson.fromJson(response, StoreInfoModel.class);
                            initDialog(storeInfoModel);
                        }
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
    }

    /**
     * 店铺名为默认值时弹出修改店铺名对话框
     *
     * @param storeInfoModel
     */
    private void initDialog(StoreInfoModel storeInfoModel) {
        // The literal is the receiver, so a null store name simply skips the dialog.
        if ("默认店铺名".equals(storeInfoModel.getData().getInfo().getStore_name())) {
            UpdateStoreNameDialog updateStoreNameDialog = new UpdateStoreNameDialog(mAc);
            // Not cancelable by back press or outside touch, so it can only be closed through the
            // dialog itself.
            updateStoreNameDialog.setCanceledOnTouchOutside(false);
            updateStoreNameDialog.setCancelable(false);
            updateStoreNameDialog.show();
        }
    }

    /**
     * Queue of ad page paths; index 0 is the one on screen and is removed when its dialog closes.
     */
    private ArrayList<String> listAdUrl = new ArrayList<>();

    //广告弹窗
    private void initAdModal() {
        HttpRequest.postUrl(Api.AD_MODAL)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        Gson gson = new Gson();
                        if (Utils.checkCode(mAc, response)) {
                            AdMadelModel adMadelModel = gson.fromJson(response, AdMadelModel.class);
                            // Any exception from missing data in the parsed model is printed and
                            // no dialog is shown.
                            try {
                                if (adMadelModel.getData().getSendUrl().size() > 0) {
                                    // Clearing first replaces, rather than extends, any list from
                                    // an earlier response.
                                    listAdUrl.clear();
                                    listAdUrl.addAll(adMadelModel.getData().getSendUrl());
                                    showUrlDialog();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
    }

    /**
     * 依次显示listAdUrl中的广告弹窗，关闭一个后显示下一个
     */
    private void showUrlDialog() {
        // Each close removes the head and recurses; e.g. [a, b] shows a, then b, then stops when
        // the list is empty.
        if (listAdUrl.size() > 0) {
            String url = Api.BASE_URL_NO_END + listAdUrl.get(0) + "?token=" + BaseApplication.getToken();
            Log.d("MainActivity", Api.BASE_URL_NO_END + listAdUrl.get(0));
            UrlDialog urlDialog = new UrlDialog(mAc, new UrlDialogInterface() {
                @Override
                public void CancelClick() {
                    listAdUrl.remove(0);
                    showUrlDialog();
                }
            }, url);
            // Only outside touches are blocked here; the back-press cancel setting is left
            // unchanged.
            urlDialog.setCanceledOnTouchOutside(false);
            urlDialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //关闭键盘
        InputMethodUtils.closeSoftKeyboard(mAc);
    }

    /**
     * Does not call super, so nothing is written to outState by this activity or its base classes.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Maps a 0-based index to its button; checking a button goes through onCheckedChanged,
     * including the tab gating.
     */
    private void initView(int position) {
        switch (position) {
            case 0:
                mIdRbtn1.setChecked(true);
                break;
            case 1:
                mIdRbtn2.setChecked(true);
                break;
            case 2:
                mIdRbtn3.setChecked(true);
                break;
            case 3:
                mIdRbtn4.setChecked(true);
                break;
        }
    }

    /**
     * Only fragments that were created are hidden; the caller owns the transaction and commits it.
     */
    public void hideAllFragment(FragmentTransaction fragmentTransaction) {
        if (mMainFragment != null) fragmentTransaction.hide(mMainFragment);
        if (mLiveListFragment != null) fragmentTransaction.hide(mLiveListFragment);
        if (mOrderFragment != null) fragmentTransaction.hide(mOrderFragment);
        if (mMyFragment != null) fragmentTransaction.hide(mMyFragment);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Hide and add/show share one transaction so the switch takes effect together at commit.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (id) {
            case R.id.id_rbtn_1:
                hideAllFragment(transaction);
                if (mMainFragment == null) {
                    mMainFragment = new OperationFragment();
                    transaction.add(R.id.id_fLayout_container, mMainFragment, "main");
                } else {
                    // refresh runs on every return to an already-created tab, not on first
                    // creation.
                    mMainFragment.refresh();
                    transaction.show(mMainFragment);
                }
                old_position=0;
                break;
            case R.id.id_rbtn_2:
                // A tab is allowed only when its rule is true. Example: from tab 1 (old_position
                // 0), tapping tab 2 with "2" false calls initView(0), whose nested call shows
                // OperationFragment, and this outer transaction commits empty.
                if (app_rule.get("2")) {
                    hideAllFragment(transaction);
                    if (mLiveListFragment == null) {
                        mLiveListFragment = new MemberFragment();
                        transaction.add(R.id.id_fLayout_container, mLiveListFragment, "member");
                    } else {
                        mLiveListFragment.refresh();
                        transaction.show(mLiveListFragment);
                    }
                    old_position=1;
                } else {
                    initView(old_position);
                }
                break;
            case R.id.id_rbtn_3:
                if (app_rule.get("3")) {
                    hideAllFragment(transaction);
                    if (mOrderFragment == null) {
                        mOrderFragment = new CommodityFragment();
                        transaction.add(R.id.id_fLayout_container, mOrderFragment, "order");

                    } else {
                        mOrderFragment.refresh();
                        transaction.show(mOrderFragment);
                    }
                    old_position=2;
                }
                else {
                    initView(old_position);
                }
                break;
            case R.id.id_rbtn_4:
                hideAllFragment(transaction);
                if (mMyFragment == null) {
                    mMyFragment = new MyFragment();
                    transaction.add(R.id.id_fLayout_container, mMyFragment, "my");
                } else {
                    mMyFragment.refresh();
                    transaction.show(mMyFragment);
                }
                old_position=3;
                break;
        }
        // Commits even when a refused tab left the transaction empty.
        transaction.commit();
    }

    @Subscribe
    public void swichTab(Event.TabSwichEvent event) {
        switch (event.mTab) {
            case 1:
                mIdRbtn1.setChecked(true);
                break;
            case 2:
                mIdRbtn2.setChecked(true);
                break;
            case 3:
                mIdRbtn3.setChecked(true);
                break;
            case 4:
                mIdRbtn4.setChecked(true);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A second press inside the 2000 ms window exits instead of showing the toast again.
        if (mDoubleBackExitPressedOnce) {
            exit();
            return;
        }
        this.mDoubleBackExitPressedOnce = true;
        showToast("再按一次返回键关闭程序");
        // Resets the flag after 2000 ms, so presses further apart each just show the toast.
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                mDoubleBackExitPressedOnce = false;
            }
        }, 2000);
    }
}
