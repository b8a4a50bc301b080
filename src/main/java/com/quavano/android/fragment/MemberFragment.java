/*
 * Shows a paged list of members with pull-to-refresh and load-more, either the full list or rows
 * filtered by a keyword that is typed or scanned from a QR code. initHttp and initSearch post to
 * the same member-list endpoint for 10 rows per page and share mpage, mHasMore and memberList. On
 * success they advance the page, replace or append rows, and switch the status view between
 * loading, content, empty and error. isSearch and keywords are set when a search runs, and they
 * decide which loader the refresh layout's callbacks call. Scanning asks for camera permission,
 * opens CaptureActivity, and starts a search with the "result" extra that comes back in
 * onActivityResult.
 */
package com.quavano.android.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.activity.CaptureActivity;
import com.quavano.android.activity.member.AddMemberInfoActivity;
import com.quavano.android.activity.member.MemberInfoListActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.base.BaseFragment;
import com.quavano.android.constants.Api;
import com.quavano.android.model.AppRuleModel;
import com.quavano.android.model.Event;
import com.quavano.android.model.member.MemberHeadModel;
import com.quavano.android.model.member.MemberListModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.InputMethodUtils;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会员
 *
 */

public class MemberFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Request code for the scanner activity; onActivityResult ignores results that carry any other
     * code.
     */
    public static final int SHOP_QR_CODE = 444;
    @BindView(R.id.titlebar_iv_left)
    ImageView titlebarIvLeft;

    @BindView(R.id.id_edt_search)
    EditText idEdtSearch;
    @BindView(R.id.id_img_clean)
    ImageView idImgClean;
    @BindView(R.id.id_tv_all_member)
    TextView idTvAllMember;
    @BindView(R.id.id_listView)
    ListView idListView;

    @BindView(R.id.content_view)
    BGARefreshLayout contentView;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;

    private TitleBuilder titleBuilder;

    /**
     * Next page to request, counted from 1. It is reset to 1 on refresh and incremented after each
     * accepted response, so after page 1 loads it holds 2.
     */
    private int mpage = 1;
    /**
     * Set to false when a page comes back empty or the server's isNext is false. It then blocks
     * load-more until the next refresh resets paging.
     */
    private boolean mHasMore = true;
    /**
     * True after a search runs and false after the clean or back button is used; the refresh and
     * load-more callbacks read it to pick initSearch or initHttp.
     */
    private boolean isSearch = false;
    /**
     * Last search term, reused for refresh and later pages while isSearch is true.
     */
    private String keywords = "";

    private CommonAdapter<MemberHeadModel> adapter;
    /**
     * The adapter is built over this same list, so it is changed in place and then
     * notifyDataSetChanged is called.
     */
    private ArrayList<MemberHeadModel> memberList = new ArrayList<>();
    private Gson gson = new Gson();
    /**
     * Permission data that is only filled in onActivityCreated; the row and "新增" click handlers
     * read it.
     */
    private AppRuleModel.DataBean.InfoBean appRuleModel;

    /**
     * Entry point for callers outside the fragment: it shows loading and reloads page 1 of the
     * full list whatever isSearch holds.
     */
    public void refresh(){
        idMultipleStatusView.showLoading();
        initHttp(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout named by getContentViewId. Binding must happen before
        // initTitle and initRefreshLayout, because they use the bound views.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        initTitle(view);
        initRefreshLayout(contentView, this, true);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The back arrow starts hidden and serves as an "exit search" button; it is shown once a
        // search returns rows.
        titlebarIvLeft.setVisibility(View.GONE);
        idMultipleStatusView.showLoading();
        // Retry always reloads page 1 of the full list, even after a search failed.
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                idMultipleStatusView.showLoading();
                initHttp(true);
            }
        });
        // Read before initClick attaches the listeners that check it.
        appRuleModel = BaseApplication.getAppRuleModel();
        initAdapter();
        initHttp(true);
        initClick();
        // EventBus throws if the same subscriber registers twice, so registration is guarded when
        // this callback runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Because the subscription is sticky, the last posted TypeEvent is delivered as soon as the
     * fragment registers. Only type 6 with flag set reloads the full list from page 1.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onShopEvent(Event.TypeEvent event) {
        if(event == null){
            return;
        }
        if (event.type == 6 && event.flag){
            idMultipleStatusView.showLoading();
            initHttp(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initClick(){
        idEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search starts only when a KeyEvent comes with the action and the box is not
                // empty. Returning false leaves the action to the default handling.
                switch (actionId) {
                    case EditorInfo.IME_NULL:
                    case EditorInfo.IME_ACTION_SEARCH:
                        if (event == null || idEdtSearch.length() <= 0){
                            break;
                        }
                        isSearch = true;
                        // The text is passed straight in, because the parameter shadows the field;
                        // keywords is stored afterwards for refresh and later pages.
                        initSearch(true, idEdtSearch.getText().toString());
                        keywords = idEdtSearch.getText().toString();
                        InputMethodUtils.closeSoftKeyboard(mAc);
                        break;
                }
                return false;
            }
        });
        idEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box hides the clean icon and the back arrow but does not reload, so
                // the last results stay until clean, back or a refresh.
                if (s == null || s.length() == 0) {
                    titlebarIvLeft.setVisibility(View.GONE);
                    idImgClean.setVisibility(View.GONE);
                } else {
                    idImgClean.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        idListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens member details only for super users or when the rule keyed "17" is true;
                // otherwise the tap does nothing.
                if (appRuleModel.isIs_super() || (boolean)appRuleModel.getApp_rule().get("17")){//会员资料
                    MemberInfoListActivity.actionStart(mAc, memberList.get(position));
                }
            }
        });

    }

    private void initAdapter() {
        adapter = new CommonAdapter<MemberHeadModel>(mAc, R.layout.item_list_member, memberList) {
            @Override
            protected void convert(ViewHolder holder, MemberHeadModel bean, int position) {
                // Every branch below sets visibility explicitly, so recycled row views never keep
                // a label from an earlier member.
                ImageView ivHead = (ImageView) holder.getView(R.id.id_img_head);
                Utils.MemberHeadImg(mAc, bean.getMember_avatar(), bean.getMember_sex(), ivHead);

                TextView tvName = (TextView) holder.getView(R.id.id_tv_name);
                Utils.memberNameSet(bean.getMember_name(), bean.getMember_tel(), tvName);

                TextView tvStatus = (TextView) holder.getView(R.id.id_tv_status);
                // ml_status "2" shows the locked label and "3" shows the reported-lost label; any
                // other value hides it.
                if ("2".equals(bean.getMl_status())){
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText("已锁定");
                }else if("3".equals(bean.getMl_status())){
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText("已挂失");
                }else {
                    tvStatus.setVisibility(View.GONE);
                }
                View guoqi = (View) holder.getView(R.id.id_tv_guoqi);
                if (bean.getStatus_info().is_valid()){
                    guoqi.setVisibility(View.VISIBLE);
                }else {
                    guoqi.setVisibility(View.GONE);
                }
                holder.setText(R.id.id_tv_level, "等级：" + bean.getLevel_name() + "     " + "卡号：" + bean.getCard_no());
                // The discount is divided by 10f, so a stored 85 shows as "8.5折" and 100 shows as
                // "10.0折".
                holder.setText(R.id.id_tv_discount, "折扣：" + bean.getDiscount()/10f + "折" + "   积分：" + bean.getMember_points()
                        + "   余额：" + bean.getMember_price());
            }

        };
        idListView.setAdapter(adapter);
    }

    private boolean initSearch(final boolean refresh, String keywords) {

        mpage = refresh ? 1 : mpage;
        // Load-more after the last page stops the footer spinner and returns false, which tells
        // the refresh layout no request was made.
        if (!mHasMore && !refresh) {
            contentView.endLoadingMore();
            showToast("没有更多数据了");
            return false;
        }
        // CurrPage carries mpage and PageSize is fixed at 10, so page 3 asks for rows 21 to 30.
        HttpRequest.postUrl(Api.MEMBER_LIST)
                .addParams("ShowPage", "1")
                .addParams("PageSize", "10")
                .addParams("CurrPage", "" + mpage)
                .addParams("keyword",keywords)
                .log(TAG)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        // The header or footer spinner is stopped on every response, before the
                        // body is checked.
                        endRefreshOrLoad(refresh);
                        if (Utils.checkCode(mAc, response)) {
                            // The page advances only when checkCode accepts the body, so a
                            // rejected page is requested again next time.
                            ++MemberFragment.this.mpage;
                            MemberListModel memberListModel = gson.fromJson(response, MemberListModel.class);

                            // On refresh the old rows are dropped before page 1's rows are added.
                            if (refresh) {
                                memberList.clear();
                                adapter.notifyDataSetChanged();
                            }

                            // The total is updated even when the page holds no rows.
                            idTvAllMember.setText("共" + memberListModel.getData().getPage().getCount() + "个会员");

                            // An empty page ends paging. On a first page it also shows the empty
                            // view and a toast saying the card number does not exist.
                            if (memberListModel.getData().getList() == null || memberListModel.getData().getList().size() == 0) {
                                mHasMore = false;
                                if (refresh && idMultipleStatusView != null) {
                                    idMultipleStatusView.showEmpty();
                                    showToast("卡号不存在！");
                                }
                            } else {
                                memberList.addAll(memberListModel.getData().getList());
                                adapter.notifyDataSetChanged();
                                // The back arrow appears so the user can leave the search and
                                // return to the full list.
                                titlebarIvLeft.setVisibility(View.VISIBLE);
                                mHasMore = memberListModel.getData().getPage().isNext();
                                if (idMultipleStatusView != null) {
                                    idMultipleStatusView.showContent();
                                }
                            }
                        } else if (idMultipleStatusView != null) {
                            // A body rejected by checkCode shows the error view, whose retry
                            // reloads the full list.
                            idMultipleStatusView.showError();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        endRefreshOrLoad(refresh);
                        if (idMultipleStatusView != null) {
                            idMultipleStatusView.showError();
                        }
                    }
                });
        // true means a request was sent; the callbacks end the spinner later.
        return true;
    }

    /**
     * Same flow as initSearch but with no keyword. Here the total is only updated when rows
     * arrive, and an empty first page shows no toast.
     */
    private boolean initHttp(final boolean refresh) {
        mpage = refresh ? 1 : mpage;
        if (!mHasMore && !refresh) {
            contentView.endLoadingMore();
            showToast("没有更多数据了");
            return false;
        }
        HttpRequest.postUrl(Api.MEMBER_LIST)
                .addParams("ShowPage", "1")
                .addParams("PageSize", "10")
                .addParams("CurrPage", "" + mpage)
                .log(TAG)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        endRefreshOrLoad(refresh);
                        // A fresh local Gson that shadows the field; parsing works the same with
                        // either.
                        Gson gson = new Gson();
                        if (Utils.checkCode(mAc, response)) {
                            ++MemberFragment.this.mpage;
                            MemberListModel memberListModel = gson.fromJson(response, MemberListModel.class);

                            if (refresh) {
                                memberList.clear();
                                adapter.notifyDataSetChanged();
                            }

                            if (memberListModel.getData().getList() == null || memberListModel.getData().getList().size() == 0) {
                                mHasMore = false;
                                if (refresh && idMultipleStatusView != null) {
                                    idMultipleStatusView.showEmpty();
                                }
                            } else {
                                memberList.addAll(memberListModel.getData().getList());
                                adapter.notifyDataSetChanged();
                                mHasMore = memberListModel.getData().getPage().isNext();
                                idTvAllMember.setText("共" + memberListModel.getData().getPage().getCount() + "个会员");
                                if (idMultipleStatusView != null) {
                                    idMultipleStatusView.showContent();
                                }
                            }
                        } else if (idMultipleStatusView != null) {
                            idMultipleStatusView.showError();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        endRefreshOrLoad(refresh);
                        if (idMultipleStatusView != null) {
                            idMultipleStatusView.showError();
                        }
                    }
                });
        return true;
    }

    /**
     * A refresh ends the header spinner and a load-more ends the footer one; both paths skip the
     * call when contentView is null.
     */
    private void endRefreshOrLoad(boolean refresh) {
        if (refresh) {
            if (this.contentView != null) {
                this.contentView.endRefreshing();
            }
        } else if (this.contentView != null) {
            this.contentView.endLoadingMore();
        }
    }

    private void initTitle(View view) {
        // The right text "新增" is the target that onViewClicked handles to add a member.
        titleBuilder = new TitleBuilder(view)
                .setLeftImage(R.mipmap.ic_go_back)
                .setTitleText(getResources().getString(R.string.tab_main_2))
                .setRightText("新增");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan result is used only when the result is OK, the code is SHOP_QR_CODE and both
        // the intent and its extras exist.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode != SHOP_QR_CODE) {
            return;
        }
        if (data == null) {
            return;
        }
        Bundle bundle = data.getExtras();
        if (bundle == null) {
            return;
        }
        // The scanned text fills the search box and starts page 1 of a search. The field keywords
        // is updated afterwards so later pages reuse it.
        String result = bundle.getString("result");
        idEdtSearch.setText(result);

        isSearch = true;
        initSearch(true, result);
        keywords = result;
        InputMethodUtils.closeSoftKeyboard(mAc);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_member;
    }

    @OnClick({R.id.id_img_qr_code, R.id.id_img_clean, R.id.titlebar_iv_left, R.id.titlebar_tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_img_qr_code:
                //申请权限后扫码
                getCameraManifest();
                break;
            case R.id.id_img_clean:
            case R.id.titlebar_iv_left:
                // Clean and back do the same thing: empty the box, which also lets the text
                // watcher hide both icons, leave search mode and reload the full list.
                idImgClean.setVisibility(View.GONE);
                idEdtSearch.setText("");
                isSearch = false;
                initHttp(true);
                break;
            case R.id.titlebar_tv_right:
                // Adding a member needs a super user or a true rule keyed "18"; otherwise the tap
                // is ignored.
                if (appRuleModel.isIs_super() || (boolean)appRuleModel.getApp_rule().get("18")){//新增会员
                    intent2Activity(AddMemberInfoActivity.class);
                }
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pulling down reloads page 1 in the current mode, with the last keywords when searching.
        if (isSearch){
            initSearch(true, keywords);
        }else {
            initHttp(true);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The loader's return value reaches the refresh layout; false when paging is exhausted.
        return isSearch ? initSearch(false, keywords) : initHttp(false);
    }

    //requestCode
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 1;

    //申请权限
    private void getCameraManifest() {
        //检查是否有相机权限
        if (ContextCompat.checkSelfPermission(mAc, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //申请权限
            requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
        } else {//开启相机
            // With permission already granted the scanner opens at once; otherwise the answer
            // arrives in onRequestPermissionsResult.
            getCamera();
        }
    }

    /**
     * 打开二维码扫描
     */
    private void getCamera() {
        // The scanner's answer comes back through onActivityResult under SHOP_QR_CODE.
        Intent intent = new Intent(mAc, CaptureActivity.class);
        startActivityForResult(intent, SHOP_QR_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Code 1 is the value of MY_PERMISSIONS_REQUEST_CAMERA and 0 is PERMISSION_GRANTED. A
        // grant opens the scanner, and an empty or denied result shows a toast.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == 0) {//开启相机
                getCamera();
            } else {
                showToast("Permission Denied");
            }
            return;
        }

        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getCamera();
            } else {
                showToast("CAMERA PERMISSION DENIED");
            }
            return;
        }
        // Request codes this fragment did not issue go to the base class.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
