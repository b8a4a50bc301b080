/*
 * Lets the user edit up to six numbered album slots, each holding one image and a remark, and
 * returns the result to the calling screen. The incoming list arrives as an intent extra and fills
 * the slots by id. Tapping a slot's image opens a picker whose request code is the slot number.
 * The picked file is uploaded, and on success the server's path is stored in that slot's album_img
 * field. Saving gathers every slot whose path is non-empty, with the remark typed at that moment,
 * and sends the list back under ALBUM_LIST before closing.
 */
package com.quavano.android.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.fenlaza.util.StringUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.quavano.android.R;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.constants.Api;
import com.quavano.android.model.ImageUploadModel;
import com.quavano.android.model.MemberAlbumModel;
import com.quavano.android.net.Glide.GlideUtils;
import com.quavano.android.utils.PicturePickerHelper;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class MemberAlbumActivity extends BaseActivity {
    public static final String ALBUM_LIST = "ALBUM_LIST";//传回去list
    public static final String ALBUM_LIST_GET_LIST = "ALBUM_LIST_GET_LIST";//传过来的list
    @BindView(R.id.id_img_head_1)
    ImageView idImgHead1;
    @BindView(R.id.id_edt_1)
    EditText idEdt1;
    @BindView(R.id.id_tv_clean_1)
    TextView idTvClean1;
    @BindView(R.id.id_img_head_2)
    ImageView idImgHead2;
    @BindView(R.id.id_edt_2)
    EditText idEdt2;
    @BindView(R.id.id_tv_clean_2)
    TextView idTvClean2;
    @BindView(R.id.id_img_head_3)
    ImageView idImgHead3;
    @BindView(R.id.id_edt_3)
    EditText idEdt3;
    @BindView(R.id.id_tv_clean_3)
    TextView idTvClean3;
    @BindView(R.id.id_img_head_4)
    ImageView idImgHead4;
    @BindView(R.id.id_edt_4)
    EditText idEdt4;
    @BindView(R.id.id_tv_clean_4)
    TextView idTvClean4;
    @BindView(R.id.id_img_head_5)
    ImageView idImgHead5;
    @BindView(R.id.id_edt_5)
    EditText idEdt5;
    @BindView(R.id.id_tv_clean_5)
    TextView idTvClean5;
    @BindView(R.id.id_img_head_6)
    ImageView idImgHead6;
    @BindView(R.id.id_edt_6)
    EditText idEdt6;
    @BindView(R.id.id_tv_clean_6)
    TextView idTvClean6;
    /**
     * Replaced in onCreate by the list passed in from the caller; it is only read once, by
     * initView, to fill the slots.
     */
    private ArrayList<MemberAlbumModel> getlist = new ArrayList<>();
    /**
     * Shared state for slots 1 to 6, where an empty string means the slot has no image. Each holds
     * either the path from the incoming list or the server path from a successful upload, never
     * the local file path, and saveAlbum keys on these values alone.
     */
    private String album_img_1 = "", album_img_2 = "", album_img_3 = "", album_img_4 = "", album_img_5 = "", album_img_6 = "";//相册图片路径

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_album);
        ButterKnife.bind(this);
        // The back button finishes without calling setResult, so the caller gets no list and its
        // album stays as it was. Only the right-hand save text returns data, through saveAlbum.
        new TitleBuilder(mAc).setTitleText("会员相册").setLeftImage(R.mipmap.ic_go_back).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setRightText("保存").setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAlbum();
            }
        });
        // The extra is absent when the caller passes no list; it is then replaced with an empty
        // list so initView's loops run zero times and all six slots start empty.
        getlist = (ArrayList<MemberAlbumModel>) getIntent().getSerializableExtra(ALBUM_LIST_GET_LIST);
        if (getlist == null)
            getlist = new ArrayList<MemberAlbumModel>();
        initView();
    }

    private void initView() {
        for (int i = 0; i < getlist.size(); i++) {
            MemberAlbumModel albummodel = getlist.get(i);
        }
        // Matching is by the id string "1" to "6". An item with any other id is ignored, and if
        // two items share an id the later one overwrites the earlier one's remark, image and path.
        for (int i = 0; i < getlist.size(); i++) {
            MemberAlbumModel albummodel = getlist.get(i);
            if ("1".equals(albummodel.getId())) {
                idEdt1.setText("" + albummodel.getAlbum_remark());
                GlideUtils.loadImage(mAc, albummodel.getPath(), idImgHead1);
                // Keeping the existing path means an untouched slot is returned by saveAlbum as it
                // came in, with no new upload.
                album_img_1 = albummodel.getPath();
            } else if ("2".equals(albummodel.getId())) {
                idEdt2.setText("" + albummodel.getAlbum_remark());
                GlideUtils.loadImage(mAc, albummodel.getPath(), idImgHead2);
                album_img_2 = albummodel.getPath();
            } else if ("3".equals(albummodel.getId())) {
                idEdt3.setText("" + albummodel.getAlbum_remark());
                GlideUtils.loadImage(mAc, albummodel.getPath(), idImgHead3);
                album_img_3 = albummodel.getPath();
            } else if ("4".equals(albummodel.getId())) {
                idEdt4.setText("" + albummodel.getAlbum_remark());
                GlideUtils.loadImage(mAc, albummodel.getPath(), idImgHead4);
                album_img_4 = albummodel.getPath();
            } else if ("5".equals(albummodel.getId())) {
                idEdt5.setText("" + albummodel.getAlbum_remark());
                GlideUtils.loadImage(mAc, albummodel.getPath(), idImgHead5);
                album_img_5 = albummodel.getPath();
            } else if ("6".equals(albummodel.getId())) {
                idEdt6.setText("" + albummodel.getAlbum_remark());
                GlideUtils.loadImage(mAc, albummodel.getPath(), idImgHead6);
                album_img_6 = albummodel.getPath();
            }
        }
    }

    //保存相册
    private void saveAlbum() {
        // Slots are visited in order 1 to 6, and only those with a non-empty path are added, so
        // the list can have zero to six items. For example, with images in slots 2 and 5, the
        // result holds two items with ids "2" and "5". A remark typed in a slot without an image
        // is dropped.
        ArrayList<MemberAlbumModel> mAlbumList = new ArrayList<>();
        if (!StringUtils.isEmpty(album_img_1)) {
            MemberAlbumModel data = new MemberAlbumModel();
            data.setId("1");
            data.setPath(album_img_1);
            // The remark is read from the edit field at save time, so text edited after loading is
            // what gets returned.
            data.setAlbum_remark("" + idEdt1.getText().toString());
            mAlbumList.add(data);
        }
        if (!StringUtils.isEmpty(album_img_2)) {
            MemberAlbumModel data = new MemberAlbumModel();
            data.setId("2");
            data.setPath(album_img_2);
            data.setAlbum_remark("" + idEdt2.getText().toString());
            mAlbumList.add(data);
        }
        if (!StringUtils.isEmpty(album_img_3)) {
            MemberAlbumModel data = new MemberAlbumModel();
            data.setId("3");
            data.setPath(album_img_3);
            data.setAlbum_remark("" + idEdt3.getText().toString());
            mAlbumList.add(data);
        }
        if (!StringUtils.isEmpty(album_img_4)) {
            MemberAlbumModel data = new MemberAlbumModel();
            data.setId("4");
            data.setPath(album_img_4);
            data.setAlbum_remark("" + idEdt4.getText().toString());
            mAlbumList.add(data);
        }
        if (!StringUtils.isEmpty(album_img_5)) {
            MemberAlbumModel data = new MemberAlbumModel();
            data.setId("5");
            data.setPath(album_img_5);
            data.setAlbum_remark("" + idEdt5.getText().toString());
            mAlbumList.add(data);
        }
        if (!StringUtils.isEmpty(album_img_6)) {
            MemberAlbumModel data = new MemberAlbumModel();
            data.setId("6");
            data.setPath(album_img_6);
            data.setAlbum_remark("" + idEdt6.getText().toString());
            mAlbumList.add(data);
        }
        // The list is attached under ALBUM_LIST, the key the caller reads back. setResult must
        // come before finish for the caller to receive RESULT_OK and this data.
        Intent intent_camera = new Intent();
        intent_camera.putExtra(ALBUM_LIST, mAlbumList);
        setResult(RESULT_OK, intent_camera);
        finish();
    }

    //选择或清除六个相册图片
    @OnClick({R.id.id_img_head_1, R.id.id_tv_clean_1, R.id.id_img_head_2, R.id.id_tv_clean_2, R.id.id_img_head_3, R.id.id_tv_clean_3, R.id.id_img_head_4, R.id.id_tv_clean_4, R.id.id_img_head_5, R.id.id_tv_clean_5, R.id.id_img_head_6, R.id.id_tv_clean_6})
    public void onViewClicked(View view) {
        // Each image view starts the picker with its own slot number as the request code;
        // onActivityResult passes that code to uploadFile, which uses it to pick the slot to
        // update.
        switch (view.getId()) {
            case R.id.id_img_head_1:
                PicturePickerHelper.pickAvatar(this, 1);
                break;
            case R.id.id_tv_clean_1:
                // Clearing resets the path to empty so saveAlbum leaves the slot out, empties the
                // remark and shows the add-image placeholder again. The change reaches the caller
                // only if the user then saves.
                album_img_1 = "";
                idEdt1.setText("");
                GlideUtils.loadImage(mAc, R.mipmap.ic_image_add, idImgHead1);
                break;
            case R.id.id_img_head_2:
                PicturePickerHelper.pickAvatar(this, 2);
                break;
            case R.id.id_tv_clean_2:
                album_img_2 = "";
                idEdt2.setText("");
                GlideUtils.loadImage(mAc, R.mipmap.ic_image_add, idImgHead2);
                break;
            case R.id.id_img_head_3:
                PicturePickerHelper.pickAvatar(this, 3);
                break;
            case R.id.id_tv_clean_3:
                album_img_3 = "";
                idEdt3.setText("");
                GlideUtils.loadImage(mAc, R.mipmap.ic_image_add, idImgHead3);
                break;
            case R.id.id_img_head_4:
                PicturePickerHelper.pickAvatar(this, 4);
                break;
            case R.id.id_tv_clean_4:
                album_img_4 = "";
                idEdt4.setText("");
                GlideUtils.loadImage(mAc, R.mipmap.ic_image_add, idImgHead4);
                break;
            case R.id.id_img_head_5:
                PicturePickerHelper.pickAvatar(this, 5);
                break;
            case R.id.id_tv_clean_5:
                album_img_5 = "";
                idEdt5.setText("");
                GlideUtils.loadImage(mAc, R.mipmap.ic_image_add, idImgHead5);
                break;
            case R.id.id_img_head_6:
                PicturePickerHelper.pickAvatar(this, 6);
                break;
            case R.id.id_tv_clean_6:
                album_img_6 = "";
                idEdt6.setText("");
                GlideUtils.loadImage(mAc, R.mipmap.ic_image_add, idImgHead6);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result with no intent does nothing, so the slot keeps its previous
        // image and path.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                // The helper turns the picker result into a local file path; an empty path shows a
                // no-photo toast and uploads nothing.
                String path = PicturePickerHelper.onPickLogoOrAvatarActivityResult(requestCode, resultCode, data);
                if (!StringUtils.isEmpty(path)) {
                    // requestCode is passed on unchanged as the slot number; uploadFile only
                    // updates a slot for the values 1 to 6.
                    uploadFile(path, requestCode);
                } else {
                    showToast("未选择照片");
                }
            }
        }
    }

    private void uploadFile(final String mPicPath, final int type) {
        // The upload is a multipart form POST to the image endpoint: the session token goes as a
        // form parameter and the picked file goes under the field "file" with the fixed name
        // "shop.jpg".
        Map<String, String> params = new HashMap<>();
        params.put("token", BaseApplication.getToken());
        PostFormBuilder builder = OkHttpUtils.post()
                .addFile("file", "shop.jpg", new File(mPicPath))
                .url(Api.IMAGE_UPLOAD);
        // The callbacks may run off the main thread, so every view and field update below is
        // posted through runOnUiThread.
        builder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                // On a network error the slot is not touched; its previous image and path stay in
                // place and only a failure toast is shown.
                MemberAlbumActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        showToast("上传失败");
                    }
                });

            }

            @Override
            public void onResponse(final String response, int id) {
                // Utils.checkCode decides from the raw response whether the upload succeeded. On
                // failure only the progress dialog is dismissed, so the slot keeps its old path
                // and preview.
                boolean b = Utils.checkCode(mAc, response);
                final Gson gson = new Gson();
                if (!b) {
                    MemberAlbumActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                        }
                    });
                } else {
                    MemberAlbumActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The preview is loaded from the local file, while the stored path
                            // comes from the data.path field of the parsed response, so the value
                            // saveAlbum returns is the server's path. For example, picking into
                            // slot 3 updates only idImgHead3 and album_img_3.
                            if (type == 1) {
                                GlideUtils.loadImage(mAc, new File(mPicPath), idImgHead1);
                                dismissProgressDialog();
                                ImageUploadModel imageUploadModel = gson.fromJson(response, ImageUploadModel.class);
                                album_img_1 = imageUploadModel.getData().getPath();
                            } else if (type == 2) {
                                GlideUtils.loadImage(mAc, new File(mPicPath), idImgHead2);
                                dismissProgressDialog();
                                ImageUploadModel imageUploadModel = gson.fromJson(response, ImageUploadModel.class);
                                album_img_2 = imageUploadModel.getData().getPath();
                            } else if (type == 3) {
                                GlideUtils.loadImage(mAc, new File(mPicPath), idImgHead3);
                                dismissProgressDialog();
                                ImageUploadModel imageUploadModel = gson.fromJson(response, ImageUploadModel.class);
                                album_img_3 = imageUploadModel.getData().getPath();
                            } else if (type == 4) {
                                GlideUtils.loadImage(mAc, new File(mPicPath), idImgHead4);
                                dismissProgressDialog();
                                ImageUploadModel imageUploadModel = gson.fromJson(response, ImageUploadModel.class);
                                album_img_4 = imageUploadModel.getData().getPath();
                            } else if (type == 5) {
                                GlideUtils.loadImage(mAc, new File(mPicPath), idImgHead5);
                                dismissProgressDialog();
                                ImageUploadModel imageUploadModel = gson.fromJson(response, ImageUploadModel.class);
                                album_img_5 = imageUploadModel.getData().getPath();
                            } else if (type == 6) {
                                GlideUtils.loadImage(mAc, new File(mPicPath), idImgHead6);
                                dismissProgressDialog();
                                ImageUploadModel imageUploadModel = gson.fromJson(response, ImageUploadModel.class);
                                album_img_6 = imageUploadModel.getData().getPath();
                            }
                            // After each successful upload the picture library's cached image
                            // files are deleted. This also runs when type is outside 1 to 6 and no
                            // slot was updated.
                            PictureFileUtils.deleteCacheDirFile(MemberAlbumActivity.this, PictureMimeType.ofImage());
                        }
                    });
                }
            }
        });

    }
}
