/*
 * Shows an enlarged image loaded from a URL, inside a container whose height follows the device.
 * The constructor stores the arguments, then bindEvent sizes the container and starts the load
 * only if onCreatePopupView has already inflated popupView. The close icon and the outer layout
 * both dismiss the popup.
 */
package com.quavano.android.view.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.github.fenlaza.util.DensityUtil;
import com.quavano.android.R;
import com.quavano.android.net.Glide.GlideUtils;

import razerdp.basepopup.BasePopupWindow;

public class ImageEnlagePopup extends BasePopupWindow {

    private ImageView idImgClose;
    private View popupView;
    private Activity mContext;
    private String url;
    private int error;
    private ImageView idLargeImg;
    private RelativeLayout idRlayoutImgBg;

    public ImageEnlagePopup(Activity mContext, String url, int error) {
        super(mContext);
        this.mContext = mContext;
        this.url = url;
        this.error = error;
        bindEvent();
    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.id_rlayout_all);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_image_enlage, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.id_rlayout_bottom);
    }

    private void bindEvent() {
        if (popupView != null) {
            initView();
            // The container height is the first value from DensityUtil.getDeviceInfo minus 40, in
            // the same units; for example 1080 gives 1040.
            int width = DensityUtil.getDeviceInfo(mContext)[0] - 40;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) idRlayoutImgBg.getLayoutParams();
            layoutParams.height = width;
            idRlayoutImgBg.setLayoutParams(layoutParams);

            // Glide fills idLargeImg inside the resized container, falling back to the error
            // resource id on failure.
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
        idRlayoutImgBg = (RelativeLayout) popupView.findViewById(R.id.id_rlayout_img_bg);
    }
}
