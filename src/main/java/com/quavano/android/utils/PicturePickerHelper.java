package com.quavano.android.utils;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.quavano.android.R;

import java.util.List;

/**
 * Single-image pickers built on PictureSelector. Results arrive in onActivityResult and are read
 * with onPickLogoOrAvatarActivityResult.
 */
public class PicturePickerHelper {

    public static void pickLogoOrAvatar(Activity activity) {
        // Uses the same request code as pickLogo, so results of the two cannot be told apart by
        // code.
        pickAvatar(activity, PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Picks a single image, cropped to 3:1 and compressed. The cropped file path is what the
     * result handler returns.
     */
    public static void pickLogo(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.PictureSelector)// 主题样式(不设置为默认样式) 也可参考demo values/styles下 例如：R.style.picture.white.style
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5F)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .withAspectRatio(3, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .cropCompressQuality(80)// 裁剪压缩质量 默认100
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                .cropWH(500, 500)// 裁剪宽高比，设置如果大于图片本身宽高则无效
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .minimumCompressSize(200)// 小于 xx kb的不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Same settings as pickLogo but with a 1:1 crop. requestCode comes back unchanged to
     * onActivityResult.
     */
    public static void pickAvatar(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.PictureSelector)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5F)
                .enableCrop(true)
                .compress(true)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(false)
                .showCropGrid(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .cropCompressQuality(80)
                .hideBottomControls(false)
                .cropWH(500, 500)// 裁剪宽高比，设置如果大于图片本身宽高则无效
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)  // 裁剪是否可放大缩小图片 true or false
                .minimumCompressSize(200)
                .forResult(requestCode);
    }

    /**
     * Both branches behave the same: on RESULT_OK the crop path of the first selection is
     * returned. A cancelled result or an empty selection returns null.
     */
    public static String onPickLogoOrAvatarActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() > 0) {
                    // Both pickers enable cropping, so the crop output is returned rather than the
                    // original file.
                    return selectList.get(0).getCutPath();
                }
            }
        } else {
            if (resultCode == Activity.RESULT_OK) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() > 0) {
                    String path = selectList.get(0).getCutPath();
                    return path;
                }
            }
        }
        return null;
    }

    private static final int NUM = 3;
}
