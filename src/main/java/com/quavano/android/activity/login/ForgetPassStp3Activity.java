/*
 * Final step of password recovery, which shows a layout with a title bar and a next button. The
 * back arrow and the next button both just finish the screen. It takes no extras and makes no
 * requests.
 */
package com.quavano.android.activity.login;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavano.android.R;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.utils.TitleBuilder;

/**
 * 找回密码第三步
 */
public class ForgetPassStp3Activity extends BaseActivity {
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forger_pass_stp3);
        ButterKnife.bind(this);
        new TitleBuilder(mAc).setTitleText("忘记密码").setLeftImage(R.mipmap.ic_go_back)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    /**
     * Tapping next ends the flow; earlier steps already finished themselves, so nothing from this
     * flow remains behind it.
     */
    @OnClick(R.id.id_btn_next)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_btn_next:
                finish();
                break;
        }
    }
}
