/*
 * Lets the user look up a recommending member by card number or phone and return that member to
 * the caller. The verify button posts the typed value. A successful reply stores the parsed
 * member, sets isTrue and shows the member's name. The confirm button works only after that and
 * passes the stored card number and name to StringTwoInterface. The clear button passes two empty
 * strings so the caller can remove the recommender.
 */
package com.quavano.android.view.dialog.member;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.github.fenlaza.util.StringUtils;
import com.github.fenlaza.util.ToastUtils;
import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.constants.Api;
import com.quavano.android.interfaces.StringTwoInterface;
import com.quavano.android.model.member.MemberRecommendModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.MyToast;

/**
 * 会员推荐人
 */

public class MemberRecommenderDialog extends BaseDialog<MemberRecommenderDialog> {
    /**
     * Set once a verification succeeds and never reset while the dialog lives.
     */
    private boolean isTrue = false;
    private Context context;
    TextView idTvRight;
    private ImageView idImgClose;
    private StringTwoInterface stringTwoInterface;
    private EditText idEdtRecommendCard;
    private TextView idTvVerification;
    private TextView idTvName;
    private TextView idTvClean;
    /**
     * Member from the last successful verification; the confirm button reads its card number and
     * name.
     */
    private MemberRecommendModel memberRecommendModel;

    /**
     * The callback receives either the verified card number and name, or two empty strings from
     * the clear button.
     */
    public MemberRecommenderDialog(Context context, StringTwoInterface stringTwoInterface) {
        super(context);
        this.context = context;
        this.stringTwoInterface = stringTwoInterface;
    }

    @Override
    public View onCreateView() {
        widthScale(0f);
        View inflate = View.inflate(mContext, R.layout.dialog_recommender_member, null);
        idTvRight = inflate.findViewById(R.id.id_tv_right);
        idImgClose = inflate.findViewById(R.id.id_img_close);
        idEdtRecommendCard = inflate.findViewById(R.id.id_edt_recommend_card);
        idTvVerification = inflate.findViewById(R.id.id_tv_verification);
        idTvName = inflate.findViewById(R.id.id_tv_name);
        idTvClean = inflate.findViewById(R.id.id_tv_clean);
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#f8f9fa"), dp2px(10)));
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        idImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        idTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // There are three cases: verified returns the stored member; typed but not
                // verified shows a "not verified" toast; an empty field shows a "not entered"
                // toast.
                if (isTrue) {
                    // Returns the card number from the server reply, not the field's current text,
                    // so editing after verification does not change what is returned.
                    stringTwoInterface.getString(memberRecommendModel.getData().getCard_no(), memberRecommendModel.getData().getMember_name());
                    dismiss();
                } else if (!StringUtils.isEmpty(idEdtRecommendCard.getText().toString())) {
                    MyToast.showShortToast(mContext, "还未验证推荐人卡号、手机号");
                } else {
                    MyToast.showShortToast(mContext, "还未输入推荐人卡号、手机号");
                }
            }
        });
        idTvVerification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmpty(idEdtRecommendCard.getText().toString())) {
                    initHttp();
                } else {
                    MyToast.showShortToast(mContext, "还未输入推荐人卡号、手机号");
                }
            }
        });
        idTvClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty strings tell the caller to clear any chosen recommender.
                stringTwoInterface.getString("", "");
                dismiss();
            }
        });
    }

    private void initHttp() {
        // The type is always "recommend_cardno", and the field text is sent as the value.
        HttpRequest.postUrl(Api.VERIFICATION_RECOMMENDER)
                .addParams("type", "recommend_cardno")
                .addParams("value", "" + idEdtRecommendCard.getText().toString())
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        boolean cs = Utils.checkCode(mContext, response);
                        if (cs) {
                            // A failed check keeps any earlier successful result and the name
                            // shown for it.
                            isTrue = cs;
                            Gson gson = new Gson();
                            memberRecommendModel = gson.fromJson(response, MemberRecommendModel.class);
                            // Shows the verified name so the user can see who was found before
                            // confirming.
                            idTvName.setText("推荐人姓名：" + memberRecommendModel.getData().getMember_name());
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // On a network error the dialog shows a toast and closes, so any result
                        // not yet confirmed is lost.
                        ToastUtils.showToast(mContext, "系统错误");
                        dismiss();
                    }
                });
    }


}
