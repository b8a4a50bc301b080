/*
 * Sets the splash image and skip button fields from views under a source view, and sends skip
 * clicks to onViewClicked through a debouncing listener. The button view is also kept in
 * spJumpBtnView so that unbind can remove its click listener after clearing the fields. Nulling
 * target first makes a second unbind throw.
 */
package com.quavano.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavano.android.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View spJumpBtnView;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.spBg = Utils.findRequiredViewAsType(source, R.id.sp_bg, "field 'spBg'", ImageView.class);
    // The button is looked up once and then cast, because the same view serves as both the field
    // and the click source.
    view = Utils.findRequiredView(source, R.id.sp_jump_btn, "field 'spJumpBtn' and method 'onViewClicked'");
    target.spJumpBtn = Utils.castView(view, R.id.sp_jump_btn, "field 'spJumpBtn'", Button.class);
    spJumpBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spBg = null;
    target.spJumpBtn = null;

    spJumpBtnView.setOnClickListener(null);
    spJumpBtnView = null;
  }
}
