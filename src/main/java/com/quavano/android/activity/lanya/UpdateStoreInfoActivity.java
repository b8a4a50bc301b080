/*
 * Edits a store's name, industry and logo, then saves them. onCreate loads STORE_INFO the same way
 * the read-only screen does, and initView seeds store_logo and industry_code from the reply and
 * fills the form. Tapping the logo opens a picker; the chosen image is uploaded, and the path the
 * server returns replaces store_logo. Tapping the type row opens IndustryActivity, whose reply
 * replaces industry_code and the label. Save posts store_logo, the edited name and industry_code
 * to SAVE_STORE_INFO, and on success returns RESULT_OK and finishes. store_logo and industry_code
 * are shared state written by the load, industry and upload callbacks and read by initSave.
 */
package com.quavano.android.activity.lanya;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing.utils.ImageCompressor;
import com.classic.common.MultipleStatusView;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.quavano.android.R;
import com.quavano.android.activity.login.IndustryActivity;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.constants.Api;
import com.quavano.android.model.ImageUploadModel;
import com.quavano.android.model.StoreInfoModel;
import com.quavano.android.net.Glide.GlideUtils;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.PicturePickerHelper;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class UpdateStoreInfoActivity extends BaseActivity {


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
  @BindView(R.id.id_edt_name)
  EditText idEdtName;
  @BindView(R.id.id_tv_type)
  TextView idTvType;
  @BindView(R.id.id_llayout_type)
  LinearLayout idLlayoutType;
  @BindView(R.id.content_view)
  LinearLayout contentView;
  @BindView(R.id.id_multipleStatusView)
  MultipleStatusView idMultipleStatusView;


  /**
   * 店铺信息JavaBean
   */
  private StoreInfoModel storeInfoModel;

  /**
   * Parses load responses; uploadFile uses its own local Gson instead.
   */
  private Gson gson;

  /**
   * Written only on the request-123 picker path, before uploading.
   */
  private String mPicPath = "";
  /**
   * Starts empty, is set from the server by initView, and is replaced by the returned path after
   * each accepted upload; initSave sends whatever it holds.
   */
  private String store_logo = "";
  /**
   * Starts empty, is set from the server by initView, and is replaced by the IndustryActivity
   * reply.
   */
  private String industry_code = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_update_store);
    ButterKnife.bind(this);

    gson = new Gson();

    new TitleBuilder(this)
        .setTitleText("修改店铺资料")
        .setLeftImage(R.mipmap.ic_go_back)
        .setRightText("保存")
        .setLeftOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            finish();
          }
        })
        .setRightOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // If this is tapped before the first load succeeds, the initial empty store_logo and
            // industry_code are sent.
            initSave();
          }
        });

    idMultipleStatusView.showLoading();

    idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        initHttp();
      }
    });

    initHttp();

    initClick();
  }

  private void initSave() {
    showProgressDialog("正在保存资料");
    // store_logo is null only when initView copied a null from the server, and in that case "1" is
    // sent in its place.
    if (store_logo == null) {
      store_logo = "1";
    }
    HttpRequest.postUrl(Api.SAVE_STORE_INFO)
        .addParams("store_logo", store_logo)
        .addParams("sub_store_name", "" + idEdtName.getText().toString())
        .addParams("industry_code", industry_code)
        .execute(new PostProcess.StringCallBack() {
          @Override
          public void onResponse(String response) {
            dismissProgressDialog();
            // When checkCode rejects the reply, the dialog closes but the screen stays open for
            // another try.
            if (Utils.checkCode(mAc, response)) {
              // The result Intent carries no extras; StoreInfoActivity reacts only to RESULT_OK on
              // request code 101 and reloads from the server.
              setResult(RESULT_OK, new Intent(mAc, StoreInfoActivity.class));
              showToast("保存成功");
              finish();
            }
          }

          @Override
          public void onError(Exception e) {
            dismissProgressDialog();
            showToast("保存失败");
          }
        });
  }

  private void initClick() {
    idImgLogo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The picker's reply arrives in onActivityResult, which handles both request code 123 and
        // PictureConfig.CHOOSE_REQUEST.
        PicturePickerHelper.pickLogo(UpdateStoreInfoActivity.this);
      }
    });

    idLlayoutType.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // 456 is matched in onActivityResult, which reads the INDUSTRY_NAME and INDUSTRY_CODE
        // extras from the returned Intent.
        startActivityForResult(new Intent(mAc, IndustryActivity.class), 456);
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      if (requestCode == 123) {
        // Only the first selected item is used, so at least one result is required here.
        BaseMedia media = Boxing.getResult(data).get(0);

        // Non-image media returns before the progress dialog opens, so nothing is left to dismiss.
        if (!(media instanceof ImageMedia)) return;
        showProgressDialog("请稍等，图片上传中...");

        ImageMedia imageMedia = (ImageMedia) media;
        // EXIF data is removed only when compress reports true.
        boolean remove = imageMedia.compress(new ImageCompressor(this));
        if (remove) {
          imageMedia.removeExif();
        }

        // 要上传的图片文件
        mPicPath = imageMedia.getPath();

        // Uploads the path read after compression.
        uploadFile(mPicPath);
      } else if (requestCode == 456) {
        // With RESULT_OK on 456, the data Intent is assumed to be present and is read without a
        // null check.
        String name = data.getStringExtra("INDUSTRY_NAME");
        idTvType.setText(name);
        industry_code = data.getStringExtra("INDUSTRY_CODE");
      } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
        // An empty path from the helper means nothing was picked, so a toast is shown and no
        // upload starts.
        String picPath = PicturePickerHelper.onPickLogoOrAvatarActivityResult(requestCode, resultCode, data);
        if (!StringUtils.isEmpty(picPath)) {
          uploadFile(picPath);
        } else {
          showToast("未选择照片");
        }
      }
    }
  }

  /**
   * The file is uploaded as "shop.jpg" together with the token. The parameter shadows the field of
   * the same name, so the preview below always shows the file passed in, including on the picker path
   * where the field is never set.
   */
  private void uploadFile(final String mPicPath) {
    Map<String, String> params = new HashMap<>();
    // The token travels as a form field next to the file part.
    params.put("token", BaseApplication.getToken());

    PostFormBuilder build = OkHttpUtils.post()
        .addFile("file", "shop.jpg", new File(mPicPath))
        .url(Api.IMAGE_UPLOAD);
    build.params(params)
        .build()
        .execute(new StringCallback() {

          @Override
          public void onError(Call call, Exception e, int id) {
            // UI work is wrapped in runOnUiThread, so it reaches the main thread whichever thread
            // delivers the callback.
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                dismissProgressDialog();
                showToast("上传失败");
              }
            });
          }

          @Override
          public void onResponse(final String response, int id) {
            // On a rejected reply only the dialog closes, and store_logo keeps its previous value
            // for the next save.
            if (!Utils.checkCode(mAc, response)) {
              runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  dismissProgressDialog();
                }
              });
            } else {
              final Gson gson = new Gson();
              runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  // The preview switches to the local file only after the server accepts the
                  // upload.
                  GlideUtils.loadImage(mAc, new File(mPicPath), idImgLogo);
                  dismissProgressDialog();
                  ImageUploadModel model = gson.fromJson(response, ImageUploadModel.class);
                  // Uploading alone does not change the store; the returned path takes effect only
                  // when initSave posts it.
                  store_logo = model.getData().getPath();
                  // The picture library's image cache is cleared only after a successful upload.
                  PictureFileUtils.deleteCacheDirFile(UpdateStoreInfoActivity.this, PictureMimeType.ofImage());
                }
              });
            }
          }
        });
  }

  private void initHttp() {
    // Same request as the read-only screen; the form stays on the loading view until this answers.
    HttpRequest.postUrl(Api.STORE_INFO)
        .execute(new PostProcess.StringCallBack() {
          @Override
          public void onResponse(String response) {
            if (Utils.checkCode(mAc, response)) {
              storeInfoModel = gson.fromJson(response, StoreInfoModel.class);
              initView();
            } else {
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
    StoreInfoModel.DataBean.InfoBean info = storeInfoModel.getData().getInfo();
    // Seeding both fields from the server means a save without edits resends the current logo and
    // industry.
    store_logo = info.getStore_logo();
    industry_code = info.getIndustry_code();
    // Shows the server's logo until a later upload replaces the preview with the local file.
    GlideUtils.loadNoPlaceImage(mAc, info.getStore_logo(), idImgLogo);
    // The name is prefilled from the server, and whatever the field holds at save time is sent as
    // sub_store_name.
    idEdtName.setText("" + info.getStore_name());
    idTvType.setText("" + info.getIndustry_name());
  }

}
