/*
 * Lets the user find a member for count-based consumption. It loads pages of members from the
 * member list endpoint, filtered by a keyword, shows them in a pull-to-refresh list, and opens
 * JiciListActivity for a tapped member whose is_click flag is set. The keyword comes from the
 * search box's editor action or from a scanned QR result. It is stored in keywords so that
 * pull-to-refresh and load-more repeat the same search. Paging state lives in mpage and mHasMore,
 * which initHttp reads before each request and updates in its response callback.
 */
package com.quavano.android.activity.operation.consumption.jici;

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

import com.github.fenlaza.util.StringUtils;
import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.activity.CaptureActivity;
import com.quavano.android.activity.MainActivity;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.constants.Api;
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

/**
 * Acts as its own refresh delegate, so the layout's pull and load-more gestures call back into
 * initHttp.
 */
public class JiciMemberActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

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

    /**
     * The adapter is built on memberList itself, so the list is changed in place and
     * notifyDataSetChanged is called afterwards.
     */
    private CommonAdapter<MemberHeadModel> adapter;
    /**
     * Next page to ask for on load-more; each successful response sets it to one past the page
     * just loaded.
     */
    private int mpage = 1;
    /**
     * Copied from the server's page isNext flag. Once it is false, load-more stops without a
     * request until a refresh.
     */
    private boolean mHasMore = true;
    private ArrayList<MemberHeadModel> memberList = new ArrayList<>();
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jici_member);
        ButterKnife.bind(this);
        initRefreshLayout(contentView, this, true);
        new TitleBuilder(mAc).setTitleText("搜索会员")
                .setLeftImage(R.mipmap.ic_go_back)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Back closes the keyboard and opens MainActivity before finishing, rather
                        // than only finishing.
                        InputMethodUtils.closeSoftKeyboard(mAc);
                        intent2Activity(MainActivity.class);
                        finish();
                    }
                });
        initAdapter();
        initClick();
        // The first load is an unfiltered refresh from page 1. keywords stays empty, so a later
        // pull-to-refresh does not repeat this request.
        initHttp(true, "");
    }

    private void initClick() {
        idEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both IME_NULL and the search action start a search. The request runs only when a
                // KeyEvent comes with the action and the box is not empty.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event != null) {
                        if (idEdtSearch.length() > 0) {
                            initHttp(true, idEdtSearch.getText().toString());
                            // The term is saved so that later refresh and load-more calls use the
                            // same filter.
                            keywords = idEdtSearch.getText().toString();
                            InputMethodUtils.closeSoftKeyboard(mAc);
                        }
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        idEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clean icon only while the box has text. This also runs when the text
                // is set in code, as by the clean button or a scan result.
                if (null == s || s.length() == 0) {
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
                // Positions index memberList directly, because the list has no header rows.
                MemberHeadModel model = memberList.get(position);
                if (model.is_click()) {
                    JiciListActivity.actionStart(mAc, model.getId());
                } else {
                    showToast("该会员不可选中");
                }

            }
        });
    }

    private void initAdapter() {
        adapter = new CommonAdapter<MemberHeadModel>(mAc, R.layout.item_list_member, memberList) {
            @Override
            protected void convert(ViewHolder helper, MemberHeadModel item, int position) {
                ImageView idImgHead = helper.getView(R.id.id_img_head);
                Utils.MemberHeadImg(mAc, item.getMember_avatar(), item.getMember_sex(), idImgHead);
                TextView idTvName = helper.getView(R.id.id_tv_name);
                Utils.memberNameSet(item.getMember_name(), item.getMember_tel(), idTvName);
                TextView idTvStatus = helper.getView(R.id.id_tv_status);
                // Status "2" and "3" each show their own label. Any other value hides the view,
                // which must be reset here because rows are recycled.
                if ("2".equals(item.getMl_status())) {
                    idTvStatus.setVisibility(View.VISIBLE);
                    idTvStatus.setText("已锁定");
                } else if ("3".equals(item.getMl_status())) {
                    idTvStatus.setVisibility(View.VISIBLE);
                    idTvStatus.setText("已挂失");
                } else {
                    idTvStatus.setVisibility(View.GONE);
                }
                helper.getView(R.id.id_tv_guoqi).setVisibility(View.GONE);
                helper.setText(R.id.id_tv_level, "等级：" + item.getLevel_name() + "     卡号：" + item.getCard_no());
                // The cast applies to getDiscount() before the division, so the division is done
                // in float: a discount of 85 shows as 8.5, not 8.
                helper.setText(R.id.id_tv_discount, "折扣：" + (float) item.getDiscount() / 10 + "折   积分：" + item.getMember_points());
            }
        };
        idListView.setAdapter(adapter);
    }

    /**
     * Last submitted search term. initHttp has a parameter of the same name that shadows it, so
     * initHttp never reads or writes this field.
     */
    private String keywords = "";

    /**
     * Requests one page of ten members and returns whether a request was sent. A refresh always
     * asks for page 1, and load-more asks for mpage. For example, a refresh sends page 1 and on
     * success sets mpage to 2; the next load-more sends page 2 and sets mpage to 3. For a
     * load-more with mHasMore false, it ends the loading indicator, shows a toast and returns
     * false.
     */
    private boolean initHttp(final boolean refresh, String keywords) {
        final int page = refresh ? 1 : mpage;
        if (!mHasMore && !refresh) {
            contentView.endLoadingMore();
            showToast("没有更多数据了");
            return false;
        }
        HttpRequest.postUrl(Api.MEMBER_COMMON_LIST)
                .addParams("ShowPage", "1")
                .addParams("PageSize", "10")
                .addParams("keyword", keywords)
                .addParams("CurrPage", page + "")
                .addParams("ConsumeType", "Jici")
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        // The indicator is stopped before the code check, so it ends even when the
                        // server reports an error.
                        endRefreshOrLoad(refresh);
                        if (Utils.checkCode(mAc, response)) {
                            // mpage advances only when a response passes checkCode. After a failed
                            // load-more, the same page is asked for again.
                            mpage = page + 1;
                            CommonMemberModel model = gson.fromJson(response, CommonMemberModel.class);
                            // A refresh replaces the rows, and a load-more appends to them.
                            if (refresh) {
                                memberList.clear();
                            }
                            if (model.getData().getList() != null && model.getData().getList().size() > 0) {
                                memberList.addAll(model.getData().getList());
                                // mHasMore changes only when the page has items. An empty page
                                // leaves it as it was and shows the not-found toast.
                                mHasMore = model.getData().getPage().isNext();
                            } else {
                                showToast("此会员不存在");
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // A network error leaves mpage and the list unchanged.
                        endRefreshOrLoad(refresh);
                        showToast("请求失败");
                    }
                });
        return true;
    }

    /**
     * Stops the indicator that matches the request kind: refreshing for true, loading-more for
     * false.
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
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // With no saved keyword, a pull only ends the refresh animation and keeps the rows shown.
        if (StringUtils.isEmpty(keywords)) {
            endRefreshOrLoad(true);
        } else {
            initHttp(true, keywords);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // The layout gets initHttp's result, which is false when there are no more pages; in that
        // case the loading indicator has already been ended.
        return initHttp(false, keywords);
    }

    @OnClick({R.id.id_img_clean, R.id.id_img_qr_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_img_clean:
                // Setting the text to empty also runs the TextWatcher. keywords and the rows are
                // emptied, so nothing shows until a new search.
                idImgClean.setVisibility(View.GONE);
                idEdtSearch.setText("");
                keywords = "";
                memberList.clear();
                adapter.notifyDataSetChanged();
                break;
            case R.id.id_img_qr_code:
                getCameraManifest();
                break;
        }
    }

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 1;
    /**
     * Request code for the scanner, matched in onActivityResult.
     */
    public static final int SHOP_QR_CODE = 333;

    /**
     * Asks for CAMERA before the scanner opens. When permission is requested, the
     * scanner opens from onRequestPermissionsResult instead.
     */
    private void getCameraManifest() {
        if (ContextCompat.checkSelfPermission(mAc, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mAc, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
            return;
        }
        getCamera();
    }

    private void getCamera() {
        Intent qrCodeIntent = new Intent(mAc, CaptureActivity.class);
        startActivityForResult(qrCodeIntent, SHOP_QR_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A grant opens the scanner. A denial shows a toast and the scanner stays closed.
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getCamera();
            } else {
                showToast("Permission Denied");
            }
            return;
        }
        if (requestCode == 1) {
//如果允许
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getCamera();
            } else {
//拒绝
                showToast("CAMERA PERMISSION DENIED");
            }
            return;
        }
        // Request codes not handled above go to the base class.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan returns without changing the search.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case SHOP_QR_CODE:
                if (data != null) {
                    Bundle bundleData = data.getExtras();
                    if (null == bundleData) {
                        return;
                    }
                    // The scanned text is put into the search box and searched as a refresh. It is
                    // then kept as keywords, so later pulls repeat it.
                    String result = bundleData.getString("result");
                    idEdtSearch.setText(result);
                    initHttp(true, result);
                    keywords = result;
                }
                break;
            default:
                break;
        }
    }
}
