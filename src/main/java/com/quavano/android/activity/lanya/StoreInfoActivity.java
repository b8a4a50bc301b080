/*
 * Shows a store's profile as read-only text. onCreate sets up the title bar, puts the status view
 * into loading and calls initHttp, which posts to STORE_INFO. A response that passes
 * Utils.checkCode is parsed with Gson into storeInfoModel, and initView then switches to content
 * and fills the labels. Any other response or a network error switches to the error view, whose
 * retry calls initHttp again. The right title button opens UpdateStoreInfoActivity with request
 * code 101, and a RESULT_OK reply to that code triggers a fresh load.
 */
package com.quavano.android.activity.lanya;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.constants.Api;
import com.quavano.android.model.StoreInfoModel;
import com.quavano.android.net.Glide.GlideUtils;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;

public class StoreInfoActivity extends BaseActivity {


    @BindView(R.id.titlebar_iv_left)
    ImageView titlebarIvLeft;
    @BindView(R.id.titlebar_tv_left)
    TextView titlebarTvLeft;
    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;
    @BindView(R.id.titlebar_iv_right_2)
    ImageView titlebarIvRight2;
    @BindView(R.id.titlebar_iv_right)
    ImageView titlebarIvRight;
    @BindView(R.id.titlebar_tv_right)
    TextView titlebarTvRight;
    @BindView(R.id.id_view_underline)
    View idViewUnderline;
    @BindView(R.id.rl_titlebar)
    RelativeLayout rlTitlebar;
  @BindView(R.id.id_img_logo)
  ImageView idImgLogo;
  @BindView(R.id.id_tv_name)
  TextView idTvName;
  @BindView(R.id.id_tv_type)
  TextView idTvType;
  @BindView(R.id.id_tv_time)
  TextView idTvTime;
  @BindView(R.id.id_tv_info)
  TextView idTvInfo;
  @BindView(R.id.id_tv_deadline_time)
  TextView idTvDeadlineTime;
  @BindView(R.id.id_tv_member_num)
  TextView idTvMemberNum;
  @BindView(R.id.id_tv_sms)
  TextView idTvSms;
  @BindView(R.id.content_view)
  LinearLayout contentView;
  @BindView(R.id.id_multipleStatusView)
  MultipleStatusView idMultipleStatusView;
  @BindView(R.id.id_tv_store_code)
  TextView idTvStoreCode;


  /**
   * 店铺信息JavaBean
   */
  private StoreInfoModel storeInfoModel;

  /**
   * Created once in onCreate and reused to parse every load response.
   */
  private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_info);
        // Must run after setContentView, because the bound fields are read by everything below it,
        // starting with the title bar and status view.
        ButterKnife.bind(this);

        gson = new Gson();

        new TitleBuilder(this)
                .setTitleText("店铺资料")
                .setLeftImage(R.mipmap.ic_go_back)
                .setRightText("修改")
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 101 must match the check in onActivityResult, otherwise a successful
                        // edit would no longer refresh this screen.
                        startActivityForResult(new Intent(mAc, UpdateStoreInfoActivity.class), 101);
                    }
                });

        // Stays in loading until the initHttp callback switches it to content or error.
        idMultipleStatusView.showLoading();

        // The retry does not switch back to loading, so the error view stays up until the repeated
        // request answers.
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            initHttp();
          }
        });

        initHttp();
    }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only RESULT_OK on request 101 reloads, so cancelling the edit screen keeps the data already
    // shown.
    if (resultCode == RESULT_OK) {
      if (requestCode == 101) {
        idMultipleStatusView.showLoading();
        initHttp();
      }
    }
  }

  private void initHttp() {
    HttpRequest.postUrl(Api.STORE_INFO)
        .execute(new PostProcess.StringCallBack() {
          @Override
          public void onResponse(String response) {
            // Parsing happens only when Utils.checkCode accepts the raw response, and the model is
            // replaced on each successful load.
            if (Utils.checkCode(mAc, response)) {
              storeInfoModel = gson.fromJson(response, StoreInfoModel.class);
              initView();
            } else {
              // The bound field is null-checked before use, because this callback runs after the
              // request finishes rather than at bind time.
              if (idMultipleStatusView != null) {
                idMultipleStatusView.showError();
              }
            }
          }

          @Override
          public void onError(Exception e) {
            if (idMultipleStatusView != null) {
              idMultipleStatusView.showError();
            }
          }
        });
  }

  private void initView() {
    if (idMultipleStatusView != null) {
      idMultipleStatusView.showContent();
    }
    // A response that passes checkCode must contain data.info, because the chain is read without
    // null checks.
    StoreInfoModel.DataBean.InfoBean info = storeInfoModel.getData().getInfo();
    GlideUtils.loadNoPlaceImage(mAc, info.getStore_logo(), idImgLogo);
    // Joining with "" turns any getter result into a String, so a null value shows as the text
    // "null".
    idTvName.setText("" + info.getStore_name());
    idTvType.setText("" + info.getIndustry_name());
    idTvTime.setText("" + info.getEnter_time());
    idTvInfo.setText("" + info.getIs_sub_store());
    idTvMemberNum.setText("" + info.getMember_count());
    idTvSms.setText("" + info.getSms_count());
    idTvDeadlineTime.setText("" + info.getDeadline_time());
    idTvStoreCode.setText("" + info.getStore_num());
  }

}
