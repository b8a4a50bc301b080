/*
 * Asks for an image captcha before an SMS code is requested for a phone number. Each time the
 * dialog shows, and each time the image is tapped, a new random token is made. The captcha image
 * is loaded with that token, and the same token goes with the typed code to the SMS request, so
 * the two must match. If the request succeeds, the countdown timer passed in by the caller is
 * started and the dialog closes.
 */
package com.quavano.android.view.dialog.login;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.github.fenlaza.util.StringUtils;
import com.quavano.android.R;
import com.quavano.android.constants.Api;
import com.quavano.android.constants.Web;
import com.quavano.android.net.Glide.GlideUtils;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.CountDownTimerUtils;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.MyToast;

/**
 * 输入验证码
 */

public class ForgetCodeDialog extends BaseDialog<ForgetCodeDialog> {
    /**
     * Links the captcha image to the code the user types. It is replaced whenever a new image is
     * loaded, so only the latest image's code is valid.
     */
    private  String cToken = "";
    private ImageView idImgCode;
    private EditText idEdtCode;
    private TextView idTvClose;
    private TextView idTvRight;
    private String userName;
    private String userTel;
    private CountDownTimerUtils countDownTimerUtils;
    private String isForget;

    /**
     * The timer belongs to the caller and is only started here. isForget is passed through
     * unchanged as a request parameter.
     */
    public ForgetCodeDialog(Context context, String userName, String userTel, CountDownTimerUtils countDownTimerUtils,String isForget) {
        super(context);
        this.userName = userName;
        this.userTel = userTel;
        this.countDownTimerUtils = countDownTimerUtils;
        this.isForget = isForget;
    }

    @Override
    public View onCreateView() {
        widthScale(0f);
        View inflate = View.inflate(mContext, R.layout.dialog_forger_code, null);
        idImgCode = inflate.findViewById(R.id.id_img_code);
        idEdtCode = inflate.findViewById(R.id.id_edt_code);
        idTvClose = inflate.findViewById(R.id.id_tv_close);
        idTvRight = inflate.findViewById(R.id.id_tv_right);
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#f8f9fa"), dp2px(10)));
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // A new Math.random() string, such as "0.42…", is made per show, so an old captcha cannot
        // be reused.
        cToken = "" + Math.random();
        // If the image cannot be loaded, ic_forget_code_error is shown instead.
        GlideUtils.loadImages(mContext, Web.VERIFICATION_CODE + "?Ctoken=" + cToken, idImgCode, R.mipmap.ic_forget_code_error);
        idImgCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the image swaps in a new token first, then reloads, so the image and the
                // token stay in step.
                cToken = "" + Math.random();
                GlideUtils.loadImages(mContext, Web.VERIFICATION_CODE + "?Ctoken=" + cToken, idImgCode, R.mipmap.ic_forget_code_error);
            }
        });

        idTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        idTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field gets a toast instead of a request.
                if (!StringUtils.isEmpty(idEdtCode.getText().toString())) {
                    initHttp();
                } else {
                    MyToast.showShortToast(mContext, "还未输入验证码");
                }
            }
        });
    }

    private void initHttp() {
        HttpRequest.postUrl(Api.GET_SMS_CODE)
                .addParams("Phone", userTel)
                .addParams("UserName", userName)
                .addParams("Ctoken", cToken + "")
                .addParams("ImgCode", idEdtCode.getText().toString())
                .addParams("isForget", isForget)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        boolean cs = Utils.checkCode(mContext, response);
                        if (cs) {
                            // The timer is started only on success; otherwise the dialog stays
                            // open so the user can try another code.
                            countDownTimerUtils.start();
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // A network failure shows an error toast and leaves the dialog open for
                        // another try.
                        MyToast.showShortToast(mContext, R.string.http_error);
                    }
                });
    }
}
