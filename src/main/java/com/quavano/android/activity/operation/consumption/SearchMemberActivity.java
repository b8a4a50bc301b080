/*
 * Lists members page by page from the member-list endpoint and lets the user pick one, which goes
 * back to the caller as the activity result. Browsing goes through initHttp and keyword search
 * through initSearch. Both post the same paged request and share mpage, mHasMore and memberList.
 * The isSearch flag and keywords decide which of the two the pull-to-refresh and load-more
 * callbacks repeat. Keywords come from the search field's IME action or from a code returned by
 * CaptureActivity once the camera permission is granted. Every exit shown sets RESULT_OK, and
 * SEARCH_MEMBER_FLAG tells the caller whether a member was chosen.
 */
package com.quavano.android.activity.operation.consumption;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.activity.CaptureActivity;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.constants.Api;
import com.quavano.android.model.member.MemberHeadModel;
import com.quavano.android.model.member.MemberListModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.InputMethodUtils;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 搜索会员 Activity
 */

public class SearchMemberActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Result extras: the flag is true only when a row was picked, and the nested bundle holds the
     * model under SEARCH_MEMBER_MODEL, which is null when the user leaves without choosing.
     */
    public static final String SEARCH_MEMBER_FLAG = "SEARCH_MEMBER_FLAG";
    public static final String SEARCH_MEMBER_BUNDLE = "SEARCH_MEMBER_BUNDLE";
    public static final String SEARCH_MEMBER_MODEL = "SEARCH_MEMBER_MODEL";


    /**
     * Wraps memberList itself, so the list is cleared and appended in place and
     * notifyDataSetChanged is called after each change for the rows to update.
     */
    private CommonAdapter<MemberHeadModel> adapter;
    /**
     * 二维码 码
     */
    public final static int SHOP_QR_CODE = 111;

    /**
     * Request code for the camera permission prompt, matched in onRequestPermissionsResult.
     */
    private final static int MY_PERMISSIONS_REQUEST_CAMERA = 1;

    @BindView(R.id.id_edt_search)
    EditText idEdtSearch;
    @BindView(R.id.id_img_clean)
    ImageView idImgClean;
    @BindView(R.id.id_img_qr_code)
    ImageView idImgQrCode;
    @BindView(R.id.id_listView)
    ListView idListView;
    @BindView(R.id.content_view)
    BGARefreshLayout contentView;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;


    /**
     * Next page for load-more. It is set to page + 1 after each accepted response, so a refresh
     * (page 1) leaves it at 2 and the next load-more asks for CurrPage 2.
     */
    private int mpage = 1;
    /**
     * When false, load-more stops before sending a request; a refresh ignores it and always asks
     * for page 1.
     */
    private boolean mHasMore = true;
    /**
     * isSearch and keywords are what refresh and load-more repeat: the keyword request when true,
     * the unfiltered one when false.
     */
    private boolean isSearch = false;
    private String keywords = "";

    private ArrayList<MemberHeadModel> memberList = new ArrayList<>();
    /**
     * Shared by initSearch; initHttp builds its own.
     */
    private Gson gson = new Gson();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_member);
        // Binding must run before any field below is touched, because initAdapter, initClick and
        // the status view all use bound views.
        ButterKnife.bind(this);

        // The back arrow returns the same "nothing chosen" result as onBackPressed.
        new TitleBuilder(mAc).setLeftImage(R.mipmap.ic_go_back)
                .setTitleText(getResources().getString(R.string.tab_main_2))
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra(SEARCH_MEMBER_FLAG, false);
                        Bundle bundle = new Bundle();
                        MemberHeadModel memberHeadModel = null;
                        bundle.putSerializable(SEARCH_MEMBER_MODEL, memberHeadModel);
                        returnIntent.putExtra(SEARCH_MEMBER_BUNDLE, bundle);

                        setResult(RESULT_OK, returnIntent);
                        finish();
                    }
                });

        // This activity is passed as the delegate, so pull-down and scroll-to-end call the two
        // BGARefreshLayout callbacks at the bottom of the class.
        initRefreshLayout(contentView, this, true);
        // The loading state stays until the first response switches it to content, empty or error.
        idMultipleStatusView.showLoading();
        // Retry always reloads the unfiltered first page, even while isSearch is true.
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                idMultipleStatusView.showLoading();
                initHttp(true);
            }
        });

        // The adapter must exist before initHttp, because the response callback calls
        // adapter.notifyDataSetChanged.
        initAdapter();
        initHttp(true);
        initClick();

    }

    /**
     * Does not call super; it sets RESULT_OK with a false flag and a null model, then finishes, so
     * the caller sees RESULT_OK even on a plain back press.
     */
    @Override
    public void onBackPressed() {

        Intent returnIntent = new Intent();
        returnIntent.putExtra(SEARCH_MEMBER_FLAG, false);
        Bundle bundle = new Bundle();
        MemberHeadModel memberHeadModel = null;
        bundle.putSerializable(SEARCH_MEMBER_MODEL, memberHeadModel);
        returnIntent.putExtra(SEARCH_MEMBER_BUNDLE, bundle);
        setResult(RESULT_OK, returnIntent);

        finish();

    }

    private void initClick() {

        idEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Searches only for the unspecified or search action, with a non-null key event
                // and non-empty text. Returning false lets the default editor handling run as
                // well.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event != null) {
                        if (idEdtSearch.length() > 0) {
                            isSearch = true;
                            //搜索请求
                            initSearch(true, idEdtSearch.getText().toString());
                            // Stored so that later refresh and load-more repeat the same term.
                            keywords = idEdtSearch.getText().toString();
                            InputMethodUtils.closeSoftKeyboard(mAc);
                        }
                    }

                }
                return false;
            }
        });


        idEdtSearch.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The clear icon shows only while the field holds text.
                if (s == null || s.length() == 0) {
                    idImgClean.setVisibility(View.GONE);
                } else {
                    idImgClean.setVisibility(View.VISIBLE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

        idListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes memberList directly, the same list the adapter draws from.
                MemberHeadModel memberHeadModel = memberList.get(position);
                // A status of "2" is refused with the locked message, "3" with the reported-lost
                // message, and a true is_valid() with the expired message. Only the remaining rows
                // are returned.
                if ("2".equals(memberHeadModel.getMl_status())) {
                    showToast("会员已锁定");
                    return;
                } else if ("3".equals(memberHeadModel.getMl_status())) {
                    showToast("会员已挂失");
                    return;
                } else if (memberHeadModel.getStatus_info().is_valid()) {
                    showToast("会员已过期");
                    return;
                } else {

                    Intent returnIntent = new Intent();
                    returnIntent.putExtra(SEARCH_MEMBER_FLAG, true);
                    Bundle bundle = new Bundle();
                    // The model is cast to Serializable so it can travel in the nested bundle.
                    bundle.putSerializable(SEARCH_MEMBER_MODEL, (Serializable) memberList.get(position));
                    returnIntent.putExtra(SEARCH_MEMBER_BUNDLE, bundle);
                    setResult(RESULT_OK, returnIntent);

                    finish();
                }

            }
        });


    }


    /**
     * Same request as initHttp plus the keyword parameter. It returns false only when load-more
     * finds no further pages, and that value goes back through onBGARefreshLayoutBeginLoadingMore.
     */
    private boolean initSearch(final boolean refresh, String keyword) {

        // A refresh always restarts at page 1, and load-more continues from mpage.
        final int page = refresh ? 1 : mpage;
        if (!mHasMore && (!refresh)) {
            contentView.endLoadingMore();
            showToast("没有更多数据了");
            return false;
        }

        // Asks for 10 rows per page.
        HttpRequest.postUrl(Api.MEMBER_LIST)
                .addParams("ShowPage", "1")
                .addParams("PageSize", "10")
                .addParams("CurrPage", "" + page)
                .addParams("keyword", keyword)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        // Ends the spinner that matches the refresh flag before the body is
                        // checked, so it stops on every outcome.
                        endRefreshOrLoad(refresh);

                        if (Utils.checkCode(mAc, response)) {
                            // mpage advances only when Utils.checkCode accepts the response, so a
                            // failed page is asked for again next time.
                            mpage = page + 1;
                            MemberListModel memberListModel = gson.fromJson(response, MemberListModel.class);

                            // On refresh, the new page replaces the old rows instead of being
                            // appended to them.
                            if (refresh) {
                                memberList.clear();
                                adapter.notifyDataSetChanged();
                            }

                            // An empty or missing list ends paging. The empty view appears only on
                            // refresh, so an empty load-more keeps the rows already shown.
                            if (memberListModel.getData().getList() == null || memberListModel.getData().getList().size() == 0) {
                                mHasMore = false;
                                if (refresh) {
                                    if (idMultipleStatusView != null)
                                        idMultipleStatusView.showEmpty();
                                }
                            } else {
                                memberList.addAll(memberListModel.getData().getList());
                                adapter.notifyDataSetChanged();
                                // The server's isNext flag decides whether load-more may send
                                // another request.
                                mHasMore = memberListModel.getData().getPage().isNext();
                                if (idMultipleStatusView != null)
                                    idMultipleStatusView.showContent();
                            }

                        } else {
                            // A response rejected by checkCode shows the error view, and its retry
                            // reloads the unfiltered list.
                            if (idMultipleStatusView != null)
                                idMultipleStatusView.showError();
                        }
                    }

                    @Override
                    public void onError(Exception call) {
                        // A transport failure also ends the spinner and shows the error view.
                        endRefreshOrLoad(refresh);
                        if (idMultipleStatusView != null)
                            idMultipleStatusView.showError();
                    }
                });

        return true;
    }

    /**
     * Unfiltered listing, paged the same way as initSearch and logged under TAG.
     */
    private boolean initHttp(final boolean refresh) {


        final int page = refresh ? 1 : mpage;
        if (!mHasMore && (!refresh)) {
            contentView.endLoadingMore();
            showToast("没有更多数据了");
            return false;
        }

        HttpRequest.postUrl(Api.MEMBER_LIST)
                .addParams("ShowPage", "1")
                .addParams("PageSize", "10")
                .addParams("CurrPage", "" + page)
                .log(TAG).execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String response) {

                endRefreshOrLoad(refresh);
                // This local Gson is used instead of the shared field.
                Gson gson = new Gson();
                if (Utils.checkCode(mAc, response)) {
                    mpage = page + 1;
                    MemberListModel memberListModel = gson.fromJson(response, MemberListModel.class);

                    if (refresh) {
                        memberList.clear();
                        adapter.notifyDataSetChanged();
                    }

                    if (memberListModel.getData().getList() == null || memberListModel.getData().getList().size() == 0) {
                        mHasMore = false;
                        if (refresh) {
                            if (idMultipleStatusView != null)
                                idMultipleStatusView.showEmpty();
                        }
                    } else {

                        memberList.addAll(memberListModel.getData().getList());
                        adapter.notifyDataSetChanged();
                        mHasMore = memberListModel.getData().getPage().isNext();
                        if (idMultipleStatusView != null)
                            idMultipleStatusView.showContent();
                    }

                } else {
                    if (idMultipleStatusView != null)
                        idMultipleStatusView.showError();
                }
            }

            @Override
            public void onError(Exception call) {
                endRefreshOrLoad(refresh);
                if (idMultipleStatusView != null)
                    idMultipleStatusView.showError();
            }
        });

        return true;
    }


    /**
     * Null checks guard a callback that arrives after the views have been unbound.
     */
    private void endRefreshOrLoad(boolean refresh) {
        if (refresh) {
            if (contentView != null)
                contentView.endRefreshing();
        } else {
            if (contentView != null)
                contentView.endLoadingMore();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the scanner's RESULT_OK is handled, and a missing intent or missing extras are
        // ignored.
        if (resultCode == RESULT_OK && requestCode == SHOP_QR_CODE) {
            if (data == null)
                return;
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            } else {
                // Putting the scanned "result" string into the search field also fires the text
                // watcher, which shows the clear icon. The string then becomes the active keyword
                // and a page-1 search is sent.
                String result = bundle.getString("result");

                idEdtSearch.setText(result);   //设置条形码
                isSearch = true;
                keywords = result;
                //搜索请求
                initSearch(true, result);
            }
        }
    }

    private void initAdapter() {
        // Fills one item_list_member row per model.
        adapter = new CommonAdapter<MemberHeadModel>(mAc, R.layout.item_list_member, memberList) {
            @Override
            protected void convert(ViewHolder holder, MemberHeadModel memberHeadModel, int position) {

                ImageView imgIcon = (ImageView) holder.getView(R.id.id_img_head);
                Utils.MemberHeadImg(mAc, memberHeadModel.getMember_avatar(), memberHeadModel.getMember_sex(), imgIcon);

                TextView textView = (TextView) holder.getView(R.id.id_tv_name);
                Utils.memberNameSet(memberHeadModel.getMember_name(), memberHeadModel.getMember_tel(), textView);

                TextView idTvStatus = (TextView) holder.getView(R.id.id_tv_status);
                // The status label uses the same "2"/"3" rule as the click handler and is hidden
                // for every other status.
                if ("2".equals(memberHeadModel.getMl_status())) {
                    idTvStatus.setVisibility(View.VISIBLE);
                    idTvStatus.setText("已锁定");
                } else if ("3".equals(memberHeadModel.getMl_status())) {
                    idTvStatus.setVisibility(View.VISIBLE);
                    idTvStatus.setText("已挂失");
                } else {
                    idTvStatus.setVisibility(View.GONE);
                }

                View idTvGuoqi = (View) holder.getView(R.id.id_tv_guoqi);

                // The expired marker is shown exactly when is_valid() returns true, matching the
                // click refusal.
                if (memberHeadModel.getStatus_info().is_valid()) {
                    idTvGuoqi.setVisibility(View.VISIBLE);

                } else {
                    idTvGuoqi.setVisibility(View.GONE);
                }

                holder.setText(R.id.id_tv_level, "等级：" + memberHeadModel.getLevel_name() + "     卡号：" + memberHeadModel.getCard_no());
                // The discount is divided by 10 as a float, so a stored 85 is shown as 8.5.
                holder.setText(R.id.id_tv_discount, "折扣：" + ((float) memberHeadModel.getDiscount()) / 10 + "折   积分：" + memberHeadModel.getMember_points() + "   余额：" + memberHeadModel.getMember_price());

            }
        };
        idListView.setAdapter(adapter);
    }

    @OnClick({R.id.id_img_qr_code, R.id.id_img_clean})
    public void onViewClicked(View view) {
        // Handles clicks on the two views bound to this method.
        switch (view.getId()) {
            case R.id.id_img_qr_code:
                getCameraManifest();
                break;
            case R.id.id_img_clean:
                // Clearing the field leaves search mode and reloads the unfiltered first page;
                // keywords keeps its old value, but it is unused while isSearch is false.
                idImgClean.setVisibility(View.GONE);
                idEdtSearch.setText("");
                isSearch = false;
                initHttp(true);
                break;
        }
    }

    private void getCameraManifest() {
        // Asks for the camera permission if needed; a grant continues in
        // onRequestPermissionsResult, otherwise the scanner opens at once.
        if (ContextCompat.checkSelfPermission(mAc,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mAc,
                    new String[]{Manifest.permission.CAMERA},
                    MY_PERMISSIONS_REQUEST_CAMERA);
        } else {
            getCamera();
        }
    }

    private void getCamera() {
        Intent openQrCode = new Intent(mAc, CaptureActivity.class);
        startActivityForResult(openQrCode, SHOP_QR_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CAMERA: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getCamera();
                } else {
                    showToast("Permission Denied");
                }
                return;
            }
        }
        // Codes other than MY_PERMISSIONS_REQUEST_CAMERA pass through the first switch and reach
        // the default branch here, which hands them to the superclass.
        switch (requestCode) {

            case MY_PERMISSIONS_REQUEST_CAMERA: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getCamera();
                } else {
                    showToast("CAMERA PERMISSION DENIED");
                }
                return;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh repeats the current mode from page 1.
        if (isSearch)
            initSearch(true, keywords);
        else
            initHttp(true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Load-more continues the current mode from mpage and passes on whether a request was
        // sent.
        return isSearch ? initSearch(false, keywords) : initHttp(false);
    }


}
