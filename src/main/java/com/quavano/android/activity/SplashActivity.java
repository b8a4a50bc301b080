/*
 * Shows a splash image and skip button, then after a countdown or a tap opens the guide screen on
 * the first launch of a newer version code, and otherwise opens login. Both routes check flag,
 * which the routing method clears, so navigation happens at most once. The timer is cancelled on
 * pause and restarted from full on each resume after the first. Without a network, WiFi settings
 * opens instead and the countdown starts only when the splash resumes again.
 */
package com.quavano.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.fenlaza.util.NetWorkUtils;
import com.github.fenlaza.util.PreferencesUtils;
import com.quavano.android.R;
import com.quavano.android.activity.login.LoginActivity;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.net.Glide.GlideUtils;
import com.quavano.android.utils.StatusBarUtil;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.sp_bg)
    ImageView spBg;
    @BindView(R.id.sp_jump_btn)
    Button spJumpBtn;

    public static final String APP_VERSION_CODE = "APP_VERSION_CODE";
    private boolean flag = true;
    private boolean trimFlag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //应用已在运行、被带到前台时直接结束启动页
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        //设置状态栏透明
        StatusBarUtil.setStatusBarTranslucent(this,false);

        //加载启动图片
        GlideUtils.loadImage(mAc, "http://www.app.example/AppImg/welcome.jpg", spBg
                , false);

        //判断网络状态，无网络时打开WiFi设置
        if (NetWorkUtils.getNetworkType(mAc) == -1) {
            Intent i = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
            startActivity(i);
        } else {
            countDownTimer.start();
            spJumpBtn.setVisibility(View.VISIBLE);
        }
    }

    private void gotoLoginOrMainActivity() {
        // If the lookup fails, versionCode stays 0, which never exceeds a stored value (default
        // 0), so login follows.
        int versionCode = 0;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // E.g. stored 3 and installed 4 stores 4 and shows the guide; the next launch sees 4 > 4
        // as false and goes to login.
        if (versionCode > PreferencesUtils.getInt(mAc, APP_VERSION_CODE, 0)) {
            PreferencesUtils.putInt(mAc, APP_VERSION_CODE, versionCode);
            intent2Activity(GuideActivity.class);
            finish();
        } else {
            intent2Activity(LoginActivity.class);
            finish();
        }
        flag = false;
    }

    /**
     * The extra 200 ms makes the first tick read 3200/1000 = 3 rather than 2; onFinish then shows
     * 0 explicitly.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(3000 + 200, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            spJumpBtn.setText((millisUntilFinished / 1000) + "秒跳过");
        }

        @Override
        public void onFinish() {
            spJumpBtn.setText("0秒跳过");
            if (flag) {
                gotoLoginOrMainActivity();
            }
        }
    };

    @OnClick({R.id.sp_jump_btn})
    public void onViewClicked() {
        if (flag) {
            gotoLoginOrMainActivity();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the first resume because onCreate already started the timer (or opened settings).
        if (!trimFlag) {
            countDownTimer.start();
            spJumpBtn.setVisibility(View.VISIBLE);
        }
        trimFlag = false;

    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling keeps onFinish from routing while the screen is not in front.
        countDownTimer.cancel();
    }

}
