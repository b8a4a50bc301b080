/*
 * Lets a user find members by keyword or scanned QR code, lists them in a paged pull-to-refresh
 * list, and opens a recharge screen for the tapped member according to the search type given at
 * start. Typed searches, refresh and load-more callbacks, the scan result and a sticky event all
 * go through initHttp. It posts the keyword and page to the member list endpoint and fills
 * memberList, the list behind both the adapter and the tap handler. mpage and mHasMore carry
 * paging state between calls, and keywords holds the last submitted search so refresh and
 * load-more repeat it. The EventBus subscription is registered in onCreate and removed in
 * onDestroy.
 */
package com.quavano.android.activity.operation.recharge;

import android.Manifest;
import android.content.Context;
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

import com.github.fenlaza.util.StringUtils;
import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.activity.CaptureActivity;
import com.quavano.android.activity.MainActivity;
import com.quavano.android.activity.member.MemberRechargeActivity;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.constants.Api;
import com.quavano.android.model.Event;
import com.quavano.android.model.jici.CommonMemberModel;
import com.quavano.android.model.member.MemberHeadModel;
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

public class StoredValueSearchMember extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.id_listView)
    ListView idListView;
    @BindView(R.id.content_view)
    BGARefreshLayout contentView;
    @BindView(R.id.id_edt_search)
    EditText idEdtSearch;
    @BindView(R.id.id_img_clean)
    ImageView idImgClean;
    @BindView(R.id.id_img_qr_code)
    ImageView idImgQrCode;
    private CommonAdapter<MemberHeadModel> adapter;
    /**
     * Next page for load-more. It is set to page + 1 after each successful response, so it is 2
     * once the first page has loaded.
     */
    private int mpage = 1;
    /**
     * Whether the last response reported a further page. It changes only when a response has
     * items, so an empty result keeps the earlier value.
     */
    private boolean mHasMore = true;
    /**
     * Rows shown by the adapter, in order. A tapped position indexes straight into this list.
     */
    private ArrayList<MemberHeadModel> memberList = new ArrayList<>();
    private Gson gson = new Gson();
    /**
     * Last submitted search term. While it is empty, pull-to-refresh only stops the spinner and
     * sends no request.
     */
    private String keywords = "";

    public static final String SEARCH_MEMBER_TYPE = "SEARCH_MEMBER_TYPE";

    /**
     * Search type from the starting intent. "1" sends taps to stored-value recharge and "2" to
     * count-card recharge; with any other value, including null when the extra is absent, taps do
     * nothing.
     */
    private String type = "";

    public static void actionStart(Context context, String searchType) {
        Intent intent = new Intent(context, StoredValueSearchMember.class);
        intent.putExtra(SEARCH_MEMBER_TYPE, searchType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jici_member);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra(SEARCH_MEMBER_TYPE);
        initRefreshLayout(contentView, this, true);
        new TitleBuilder(mAc).setTitleText("搜索会员")
                .setLeftImage(R.mipmap.ic_go_back)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputMethodUtils.closeSoftKeyboard(mAc);
                        intent2Activity(MainActivity.class);
                        finish();
                    }
                });
        initAdapter();
        initClick();
        // The first load asks for page 1 with an empty keyword but leaves keywords unset, so a
        // later pull-to-refresh does not repeat this request.
        initHttp(true, "");
        // The guard keeps a second register call from failing if the screen already subscribed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Because the subscription is sticky, the latest posted TypeEvent is delivered on registration
     * even if it was posted earlier. Only type 6 with flag set reloads page 1 with the current
     * keywords.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onShopEvent(Event.TypeEvent typeEvent) {
        if (typeEvent != null) {
            if (typeEvent.type == 6) {
                if (typeEvent.flag) {
                    showLog("true:" + keywords);
                    initHttp(true, keywords);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initClick() {
        idEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search runs only when a key event is present and the box has text. Returning
                // false leaves the editor's own handling of the action in place.
                if ((actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH)
                        && event != null) {
                    if (idEdtSearch.length() > 0) {
                        initHttp(true, idEdtSearch.getText().toString());
                        // keywords is saved after the request is sent; the request itself takes
                        // the box text directly.
                        keywords = idEdtSearch.getText().toString();
                        InputMethodUtils.closeSoftKeyboard(mAc);
                    }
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
                // The clean icon is shown only while the box holds text.
                if (s == null || s.length() == 0) {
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
                final MemberHeadModel model = memberList.get(position);
                // In both search types, locked ("2") and lost ("3") members are refused before any
                // recharge check.
                if ("1".equals(type)) {
                    if ("2".equals(model.getMl_status())) {
                        showToast("会员已锁定");
                    } else if ("3".equals(model.getMl_status())) {
                        showToast("会员已挂失");
                    } else {
                        // Stored-value recharge also needs is_stored to be "1".
                        if ("1".equals(model.getIs_stored())) {
                            //储值充值
                            if (!model.getStatus_info().is_valid()) {
                                MemberRechargeActivity.actionStart(mAc, model);
                            } else {
                                showToast("会员已过期");
                            }
                        } else {
                            showToast("该会员还未开启储值功能");
                        }
                    }
                } else if ("2".equals(type)) {
                    if ("2".equals(model.getMl_status())) {
                        showToast("会员已锁定");
                    } else if ("3".equals(model.getMl_status())) {
                        showToast("会员已挂失");
                    } else {
                        //计次充值卡
                        if (!model.getStatus_info().is_valid()) {
                            // The app-wide selection map is emptied before the count-card recharge
                            // screen opens, so selections made earlier do not carry into it.
                            BaseApplication.getSelectedMaps().clear();
                            JiciRechargeActivity.actionStart(mAc, model);
                        } else {
                            showToast("会员已过期");
                        }
                    }
                }
            }
        });
    }

    private void initAdapter() {
        // The adapter is built over memberList itself, so clearing or adding to the list followed
        // by notifyDataSetChanged redraws the rows.
        adapter = new CommonAdapter<MemberHeadModel>(mAc, R.layout.item_list_member, memberList) {
            @Override
            protected void convert(ViewHolder viewHolder, MemberHeadModel item, int position) {
                ImageView headImg = viewHolder.getView(R.id.id_img_head);
                Utils.MemberHeadImg(mAc, item.getMember_avatar(), item.getMember_sex(), headImg);
                TextView idTvName = viewHolder.getView(R.id.id_tv_name);
                Utils.memberNameSet(item.getMember_name(), item.getMember_tel(), idTvName);
                TextView statusT = viewHolder.getView(R.id.id_tv_status);
                if ("2".equals(item.getMl_status())) {
                    statusT.setVisibility(View.VISIBLE);
                    statusT.setText("已锁定");
                } else if ("3".equals(item.getMl_status())) {
                    statusT.setVisibility(View.VISIBLE);
                    statusT.setText("已挂失");
                } else {
                    statusT.setVisibility(View.GONE);
                }

                //计次充值卡有效期
                View gqView = viewHolder.getView(R.id.id_tv_guoqi);
                // The expiry label follows the same flag that blocks recharge on tap.
                if (item.getStatus_info().is_valid()) {
                    gqView.setVisibility(View.VISIBLE);
                } else {
                    gqView.setVisibility(View.GONE);
                }
                viewHolder.setText(R.id.id_tv_level, "等级：" + item.getLevel_name() + "     卡号：" + item.getCard_no());
                // The discount is divided by 10 for display, so 85 shows as "8.5折".
                viewHolder.setText(R.id.id_tv_discount, "折扣：" + item.getDiscount() / 10f + "折   积分：" + item.getMember_points());
            }
        };
        idListView.setAdapter(adapter);
    }

    private boolean initHttp(final boolean refresh, final String keyword) {
        // A refresh always asks for page 1, while load-more uses mpage.
        final int page = refresh ? 1 : mpage;
        // When the last response said there was no next page, load-more stops its spinner, shows a
        // toast and returns false without a request. A refresh always gets past this check.
        if (!mHasMore && !refresh) {
            contentView.endLoadingMore();
            showToast("没有更多数据了");
            return false;
        }
        HttpRequest.postUrl(Api.MEMBER_LIST)
                .addParams("ShowPage", "1")
                .addParams("PageSize", "10")
                .addParams("keyword", keyword)
                .addParams("CurrPage", "" + page)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        // The spinner is stopped first, before the response code is checked, so it
                        // ends even when checkCode rejects the response.
                        endRefreshOrLoad(refresh);
                        if (Utils.checkCode(mAc, response)) {
                            // Example: a refresh requests page 1 and sets mpage to 2, then
                            // load-more requests page 2 and sets it to 3.
                            mpage = page + 1;
                            CommonMemberModel model = gson.fromJson(response, CommonMemberModel.class);
                            // A refresh replaces the rows and load-more appends to them.
                            if (refresh) {
                                memberList.clear();
                            }
                            // A missing or empty page shows the not-found toast. On a refresh the
                            // list has already been cleared, so the screen ends up empty.
                            if (model.getData().getList() != null && model.getData().getList().size() > 0) {
                                memberList.addAll(model.getData().getList());
                                mHasMore = model.getData().getPage().isNext();
                            } else {
                                showToast("此会员不存在");
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        endRefreshOrLoad(refresh);
                    }
                });
        // True means the request was sent, not that it succeeded.
        return true;
    }

    /**
     * The null checks let a late response end without touching a layout field that has been
     * cleared.
     */
    private void endRefreshOrLoad(boolean refresh) {
        if (refresh) {
            if (contentView != null) {
                contentView.endRefreshing();
            }
        } else {
            if (contentView != null) {
                contentView.endLoadingMore();
            }
        }
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (StringUtils.isEmpty(keywords)) {
            endRefreshOrLoad(true);
        } else {
            initHttp(true, keywords);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The result of initHttp goes back to the refresh layout as whether loading more has
        // started.
        return initHttp(false, keywords);
    }

    @OnClick({R.id.id_img_clean, R.id.id_img_qr_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clearing resets the box, the stored keyword and the rows together, so a later
            // refresh or load-more has no old term to repeat.
            case R.id.id_img_clean:
                idImgClean.setVisibility(View.GONE);
                idEdtSearch.setText("");
                keywords = "";
                memberList.clear();
                adapter.notifyDataSetChanged();
                break;
            case R.id.id_img_qr_code:
                // The scanner opens only once camera permission is held.
                getCameraManifest();
                break;
        }
    }


    private void getCameraManifest() {
        // Without camera permission, the system request is made and onRequestPermissionsResult
        // opens the scanner if permission is granted. Otherwise the scanner opens at once.
        if (ContextCompat.checkSelfPermission(mAc, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mAc, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
        } else {
            getCamera();
        }
    }

    /**
     * Request code that onActivityResult matches to recognise a returned scan.
     */
    public static final int SHOP_QR_CODE = 333;

    private void getCamera() {
        Intent intent = new Intent(mAc, CaptureActivity.class);
        startActivityForResult(intent, SHOP_QR_CODE);
    }

    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 1;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            // A grant opens the scanner, and a denial only shows a toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getCamera();
            } else {
                showToast("Permission Denied");
            }
        } else if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getCamera();
            } else {
                showToast("CAMERA PERMISSION DENIED");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan that returns a bundle holding a "result" string is used. The text
        // goes into the box, becomes keywords, and page 1 is fetched for it.
        if (resultCode == RESULT_OK) {
            if (requestCode == SHOP_QR_CODE) {
                if (data == null)
                    return;
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                String result = bundle.getString("result");
                idEdtSearch.setText(result);
                keywords = result;
                initHttp(true, result);
            }
        }
    }
}
