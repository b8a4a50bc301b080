/*
 * Shows an enlarged image loaded from a URL, with an error drawable as fallback, plus a remark
 * line prefixed with "备注：". The constructor stores the arguments, then bindEvent fills the views
 * only if onCreatePopupView has already inflated popupView. The popup dismisses on the close icon
 * and through the view returned by getClickToDismissView.
 */
package com.quavano.android.view.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.fenlaza.util.DensityUtil;
import com.quavano.android.R;
import com.quavano.android.net.Glide.GlideUtils;

import razerdp.basepopup.BasePopupWindow;

public class ImageEnlageAlbumPopup extends BasePopupWindow {

    private ImageView idImgClose;
    private View popupView;
    private Activity mContext;
    private String url;
    private int error;
    private ImageView idLargeImg;
    private LinearLayout idRlayoutImgBg;
    private TextView idTvRemarks;
    private String remark;

    public ImageEnlageAlbumPopup(Activity mContext, String url, int error, String remark) {
        super(mContext);
        this.mContext = mContext;
        this.url = url;
        this.error = error;
        this.remark = remark;
        bindEvent();
    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    public View getClickToDismissView() {
        // The library dismisses the popup when this outer layout is clicked, in addition to the
        // close icon's own listener.
        return popupView.findViewById(R.id.id_rlayout_all);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_image_enlage_album, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.id_rlayout_bottom);
    }

    private void bindEvent() {
        if (popupView != null) {
            initView();
            int width = DensityUtil.getDeviceInfo(mContext)[0];
            // Copies the layout's width value into height. A fixed width makes the image square,
            // while MATCH_PARENT or WRAP_CONTENT is copied as that same mode.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) idLargeImg.getLayoutParams();
            layoutParams.height = layoutParams.width;
            idLargeImg.setLayoutParams(layoutParams);
            idTvRemarks.setText("备注：" + remark);
            // GlideUtils shows the resource id error when url cannot be loaded.
            GlideUtils.loadImage(mContext, url, idLargeImg, error);

            idImgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    private void initView() {
        idImgClose = (ImageView) popupView.findViewById(R.id.id_img_close);
        idLargeImg = (ImageView) popupView.findViewById(R.id.id_large_img);
        idRlayoutImgBg = (LinearLayout) popupView.findViewById(R.id.id_rlayout_img_bg);
        idTvRemarks = (TextView) popupView.findViewById(R.id.id_tv_remarks);
    }
}
