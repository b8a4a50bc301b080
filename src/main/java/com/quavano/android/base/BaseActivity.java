package com.quavano.android.base;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.quavano.android.R;
import com.quavano.android.activity.CaptureActivity;
import com.quavano.android.utils.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every screen. It sets mAc before the subclass's onCreate code runs, and keeps the live
 * activities so that exit() can close them all. It neither sets the content view nor registers
 * with EventBus: each screen does that itself.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Activities created and not yet destroyed, oldest first.
     */
    private static final List<Activity> activities = new ArrayList<>();
    /**
     * The request code of scanCode's camera permission.
     */
    private static final int REQUEST_CAMERA_FOR_SCAN = 100;

    protected Activity mAc;
    protected String TAG = getClass().getSimpleName();
    private ProgressDialog progressDialog;
    /**
     * The request code scanCode opens the scanner with once the camera is allowed; 0 until it has
     * asked for the camera.
     */
    private int scanRequestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mAc = this;
        super.onCreate(savedInstanceState);
        activities.add(this);
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        activities.remove(this);
        super.onDestroy();
    }

    /**
     * Starts the activity without extras; this screen stays open.
     */
    public void intent2Activity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    public void showLog(String msg) {
        Log.i(TAG, msg);
    }

    public void showProgressDialog() {
        showProgressDialog("加载中...");
    }

    /**
     * Shows a modal progress dialog with the message; a dialog already showing takes the new
     * message.
     */
    public void showProgressDialog(String msg) {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Sets the delegate and the standard pull-down header; loadMore turns on the load-more footer.
     */
    public void initRefreshLayout(BGARefreshLayout refreshLayout, BGARefreshLayout.BGARefreshLayoutDelegate delegate, boolean loadMore) {
        refreshLayout.setDelegate(delegate);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, loadMore));
    }

    /**
     * Title bar with the title, the back icon, and finish on back.
     */
    public TitleBuilder initBackAndTitle(String title) {
        return new TitleBuilder(this)
                .setTitleText(title)
                .setLeftImage(R.mipmap.ic_go_back)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    /**
     * 扫码: opens CaptureActivity for a result under requestCode, asking for the camera first when
     * it is not allowed yet. A refusal shows "相机权限未通过" and opens nothing.
     */
    protected void scanCode(int requestCode) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            scanRequestCode = requestCode;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_FOR_SCAN);
        } else {
            startActivityForResult(new Intent(this, CaptureActivity.class), requestCode);
        }
    }

    /**
     * Answers scanCode's camera request only: other screens may ask under the same code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA_FOR_SCAN || scanRequestCode == 0 || grantResults.length == 0) {
            return;
        }
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                showToast("相机权限未通过");
                return;
            }
        }
        startActivityForResult(new Intent(this, CaptureActivity.class), scanRequestCode);
    }

    /**
     * Finishes every live activity, which closes the app.
     */
    public void exit() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
