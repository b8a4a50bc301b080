package com.quavano.android.utils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavano.android.R;

/**
 * Fills the shared title bar (layout_titlebar) of a screen or of a fragment's view. Each setter
 * shows the view it fills and returns this builder for chaining.
 */
public class TitleBuilder {

    private final View titleView;
    private final TextView tvTitle;
    private final ImageView ivLeft;
    private final TextView tvRight;

    public TitleBuilder(Activity context) {
        this(context.getWindow().getDecorView());
    }

    /**
     * @param view the title bar itself or any view that contains it
     */
    public TitleBuilder(View view) {
        titleView = view.findViewById(R.id.rl_titlebar);
        tvTitle = titleView.findViewById(R.id.titlebar_tv);
        ivLeft = titleView.findViewById(R.id.titlebar_iv_left);
        tvRight = titleView.findViewById(R.id.titlebar_tv_right);
    }

    public TitleBuilder setTitleText(String text) {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(text);
        return this;
    }

    public TitleBuilder setLeftImage(int resId) {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(resId);
        return this;
    }

    public TitleBuilder setLeftOnClickListener(View.OnClickListener listener) {
        ivLeft.setOnClickListener(listener);
        return this;
    }

    public TitleBuilder setRightText(String text) {
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(text);
        return this;
    }

    public TitleBuilder setRightOnClickListener(View.OnClickListener listener) {
        tvRight.setOnClickListener(listener);
        return this;
    }
}
