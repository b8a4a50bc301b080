/* Stand-in for com.classic.common:multiple-status-view (not served here): only the members this app calls. */
package com.classic.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Switches between its content (the children declared inside it in the layout) and three views
 * it makes itself: loading (a ProgressBar), empty ("暂无数据") and error ("加载失败，点击重试",
 * a tap calls the retry listener). Only one of these is shown at a time; the content children get
 * back the visibility they had when they were hidden.
 */
public class MultipleStatusView extends RelativeLayout {

    private static final int STATUS_CONTENT = 0;
    private static final int STATUS_LOADING = 1;
    private static final int STATUS_EMPTY = 2;
    private static final int STATUS_ERROR = 3;

    private int status = STATUS_CONTENT;
    private View loadingView;
    private View emptyView;
    private View errorView;
    private OnClickListener onRetryClickListener;
    private final Map<View, Integer> hiddenContentVisibility = new HashMap<>();

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRetryClickListener(OnClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
    }

    public void showLoading() {
        if (loadingView == null) {
            ProgressBar progressBar = new ProgressBar(getContext());
            progressBar.setIndeterminate(true);
            loadingView = addStatusView(progressBar, false);
        }
        switchTo(STATUS_LOADING);
    }

    public void showEmpty() {
        if (emptyView == null) {
            emptyView = addStatusView(makeText("暂无数据"), true);
        }
        switchTo(STATUS_EMPTY);
    }

    public void showError() {
        if (errorView == null) {
            TextView text = makeText("加载失败，点击重试");
            text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRetryClickListener != null) {
                        onRetryClickListener.onClick(v);
                    }
                }
            });
            errorView = addStatusView(text, true);
        }
        switchTo(STATUS_ERROR);
    }

    public void showContent() {
        switchTo(STATUS_CONTENT);
    }

    private TextView makeText(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.parseColor("#999999"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    /** Adds a status view centred in this view; fill makes it cover the whole view (a larger tap area). */
    private View addStatusView(View view, boolean fill) {
        int size = fill ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
        LayoutParams lp = new LayoutParams(size, size);
        lp.addRule(CENTER_IN_PARENT);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        view.setVisibility(GONE);
        addView(view, lp);
        return view;
    }

    private boolean isStatusView(View view) {
        return view == loadingView || view == emptyView || view == errorView;
    }

    private void switchTo(int newStatus) {
        if (newStatus == STATUS_CONTENT) {
            if (status != STATUS_CONTENT) {
                for (Map.Entry<View, Integer> e : hiddenContentVisibility.entrySet()) {
                    e.getKey().setVisibility(e.getValue());
                }
                hiddenContentVisibility.clear();
            }
        } else if (status == STATUS_CONTENT) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (!isStatusView(child)) {
                    hiddenContentVisibility.put(child, child.getVisibility());
                    child.setVisibility(GONE);
                }
            }
        }
        status = newStatus;
        setStatusVisible(loadingView, newStatus == STATUS_LOADING);
        setStatusVisible(emptyView, newStatus == STATUS_EMPTY);
        setStatusVisible(errorView, newStatus == STATUS_ERROR);
    }

    private static void setStatusVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
