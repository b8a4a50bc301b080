/*
 * Shows a searchable, paged list of members and opens the points-exchange screen for a member who
 * can be selected. The search box, a QR scan result, pull-to-refresh and load-more all lead into
 * initHttp, which posts to the member list endpoint and fills memberList, the list the adapter
 * renders. The fields mpage, mHasMore and keywords carry the paging position and the last search
 * term between these callbacks. Scanning first checks the camera permission and then opens
 * CaptureActivity; the scanned text is written into the search box and searched at once.
 */
package com.quavano.android.activity.operation.integral;

import android.Manifest;
import android.app.Activity;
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

public class IntegralMemberActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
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
    /**
     * Request code that links requestPermissions in getCameraManifest to
     * onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 1;
    /**
     * Request code for the scanner activity, matched again in onActivityResult.
     */
    public static final int SHOP_QR_CODE = 222;
    /**
     * Page that load-more asks for next; after each successful response it is set to the requested
     * page plus one.
     */
    private int mpage = 1;
    /**
     * Whether the server reported another page; it is updated only when a response brings a
     * non-empty list.
     */
    private boolean mHasMore = true;
    private CommonAdapter<MemberHeadModel> adapter;
    /**
     * Backing list shared with the adapter; it is changed in place, so the adapter shows changes
     * after notifyDataSetChanged.
     */
    private ArrayList<MemberHeadModel> memberList = new ArrayList<>();
    private Gson gson = new Gson();
    /**
     * Last searched term, reused by pull-to-refresh and load-more.
     */
    private String keywords ="";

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
                        InputMethodUtils.closeSoftKeyboard(mAc);
                        intent2Activity(MainActivity.class);
                        finish();
                    }
                });
        initAdapter();
        initClick();
        // The first load asks for page 1 with an empty keyword, while keywords stays empty, so a
        // later pull-to-refresh does not repeat this load.
        initHttp(true,"");
    }

    private void initClick() {
        //点击搜索
        idEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {//点击搜索按钮时触发
                    // A search runs only when the action arrives with a key event and the box has
                    // text; the term is passed straight to initHttp, so storing keywords
                    // afterwards does not change the request.
                    if (null != event && idEdtSearch.length() > 0) {
                        //搜索方法
                        initHttp(true,idEdtSearch.getText().toString());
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
                // The clear icon is shown only while the box holds text.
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
                // The position indexes memberList directly, because the adapter renders that same
                // list and no header rows are added here.
                MemberHeadModel memberHeadModel = memberList.get(position);
                if (memberHeadModel.is_click()) {
                    // The points string is parsed as an int; a value that is not an integer throws
                    // NumberFormatException.
                    IntegralExchangeActivity.actionStart(mAc, memberHeadModel.getId(),
                            Integer.parseInt(memberHeadModel.getMember_points()));
                } else {
                    showToast("该会员不可选中");
                }
            }
        });
    }

    private void initAdapter() {
        adapter = new CommonAdapter<MemberHeadModel>(mAc, R.layout.item_list_member, memberList) {
            @Override
            protected void convert(ViewHolder holder, MemberHeadModel data, int position) {
                ImageView idImgHead = holder.getView(R.id.id_img_head);
                Utils.MemberHeadImg(mAc, data.getMember_avatar(), data.getMember_sex(), idImgHead);
                TextView idTvName = holder.getView(R.id.id_tv_name);
                Utils.memberNameSet(data.getMember_name(), data.getMember_tel(), idTvName);
                TextView idTvStatus = holder.getView(R.id.id_tv_status);
                //如果会员状态为锁定
                if ("2".equals(data.getMl_status())) {
                    idTvStatus.setVisibility(View.VISIBLE);
                    idTvStatus.setText("已锁定");
                } else if ("3".equals(data.getMl_status())) {
                    idTvStatus.setVisibility(View.VISIBLE);
                    idTvStatus.setText("已挂失");
                } else {
                    idTvStatus.setVisibility(View.GONE);
                }
                // Hidden on every bind, so a recycled row never shows it.
                holder.getView(R.id.id_tv_guoqi).setVisibility(View.GONE);
                holder.setText(R.id.id_tv_level, "等级：" + data.getLevel_name() + "     卡号：" + data.getCard_no());
                // The discount is divided by 10f, so a discount of 85 is shown as 8.5.
                holder.setText(R.id.id_tv_discount, "折扣：" + data.getDiscount() / 10f + "折"
                        + "   积分：" + data.getMember_points() + "");
            }
        };
        idListView.setAdapter(adapter);
    }

    /**
     * Returns false only for a load-more request when no pages are left; true means a request was
     * sent, and its result arrives later in a callback.
     */
    private boolean initHttp(final boolean refresh,String keyword) {
        // A refresh always starts again at page 1; load-more uses the stored page.
        final int page = refresh ? 1 : mpage;
        if (!mHasMore && !refresh) {
            contentView.endLoadingMore();
            showToast("没有更多数据了");
            return false;
        }
        HttpRequest.postUrl(Api.MEMBER_COMMON_LIST)
                .addParams("ShowPage", "1")
                .addParams("PageSize", "10")
                .addParams("keyword", keyword)
                .addParams("CurrPage", "" + page)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        // The spinner stops before the response code is checked, so it also stops
                        // when the server reports an error.
                        endRefreshOrLoad(refresh);
                        if (Utils.checkCode(mAc, response)) {
                            // The page advances only on success: a refresh requests page 1 and
                            // sets mpage to 2, and the next load-more requests page 2 and sets it
                            // to 3.
                            mpage = page + 1;
                            CommonMemberModel commonMemberModel = gson.fromJson(response, CommonMemberModel.class);
                            if (refresh) {
                                // Old rows are cleared only after a refresh response arrives, so
                                // they stay visible while the request is running.
                                memberList.clear();
                            }
                            // An empty or missing list leaves mHasMore unchanged and only shows a
                            // toast.
                            if (commonMemberModel.getData().getList() != null && commonMemberModel.getData().getList().size() > 0) {
                                memberList.addAll(commonMemberModel.getData().getList());
                                mHasMore = commonMemberModel.getData().getPage().isNext();
                            } else {
                                showToast("此会员不存在");
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        endRefreshOrLoad(refresh);
                        showToast("网络请求失败");
                    }
                });
        return true;
    }

    /**
     * The null checks cover a callback that arrives after the bindings have set contentView to
     * null.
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

    @OnClick({R.id.id_img_clean, R.id.id_img_qr_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_img_clean:
                // Clearing resets the text, the keyword, the page and the list on the device only;
                // no request is sent.
                idImgClean.setVisibility(View.GONE);
                idEdtSearch.setText("");
                keywords = "";
                mpage = 1;
                memberList.clear();
                adapter.notifyDataSetChanged();
                break;
            case R.id.id_img_qr_code:
                getCameraManifest();
                break;
            default:
                break;
        }
    }

    //申请相机权限后打开二维码扫描
    private void getCameraManifest() {
        // If the permission is already granted, the scanner opens at once; otherwise the answer
        // arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(mAc, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mAc, new String[]{Manifest.permission.CAMERA},
                    MY_PERMISSIONS_REQUEST_CAMERA);
        } else {
            getCamera();
        }
    }

    private void getCamera() {
        Intent intent = new Intent(mAc, CaptureActivity.class);
        startActivityForResult(intent, SHOP_QR_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 处理二维码扫描结果
         */
        if (resultCode == Activity.RESULT_OK && requestCode == SHOP_QR_CODE) {
            if (data == null) {
                return;
            }
            //处理扫描结果（在界面上显示）
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // The scanner returns its text under the "result" extra; it is shown in the box,
            // searched at once and stored as keywords for later refreshes and load-more.
            String result = bundle.getString("result");
            idEdtSearch.setText(result);
            initHttp(true,result);
            keywords = result;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            // grantResults can be empty when the permission request is interrupted, so its length
            // is checked before it is read.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getCamera();
            } else {
                // Permission Denied
                showToast("Permission Denied");
            }
        } else if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getCamera();
            } else {
                showToast("CAMERA PERMISSION DENIED");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // With no stored keyword, a pull-to-refresh only stops the spinner and sends no request.
        if (StringUtils.isEmpty(keywords)) {
            endRefreshOrLoad(true);
        } else {
            initHttp(true,keywords);
        }

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // When no pages are left, the false returned by initHttp is passed back to the refresh
        // layout.
        return initHttp(false,keywords);
    }
}
