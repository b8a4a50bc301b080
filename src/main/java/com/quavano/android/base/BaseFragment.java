package com.quavano.android.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * Base of the tab and list fragments. onCreateView inflates getContentViewId(); subclasses call
 * super.onCreateView and bind the returned view. mAc is the host activity from onAttach on.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mAc;
    protected String TAG = getClass().getSimpleName();
    private ProgressDialog progressDialog;

    /**
     * @return the layout this fragment shows
     */
    public abstract int getContentViewId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mAc = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getContentViewId(), container, false);
    }

    @Override
    public void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }

    public void showToast(String msg) {
        Toast.makeText(mAc, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts the activity without extras.
     */
    public void intent2Activity(Class<?> cls) {
        startActivity(new Intent(mAc, cls));
    }

    /**
     * Sets the delegate and the standard pull-down header; loadMore turns on the load-more footer.
     */
    public void initRefreshLayout(BGARefreshLayout refreshLayout, BGARefreshLayout.BGARefreshLayoutDelegate delegate, boolean loadMore) {
        refreshLayout.setDelegate(delegate);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mAc, loadMore));
    }

    public void showProgressDialog() {
        if (mAc == null || mAc.isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mAc);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage("加载中...");
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
