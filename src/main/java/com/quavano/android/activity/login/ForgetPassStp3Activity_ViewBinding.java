/*
 * Connects ForgetPassStp3Activity's id_btn_next view to its onViewClicked method through a
 * DebouncingOnClickListener, and keeps that view in viewBtnNext so unbind can detach the listener.
 * unbind also clears target, so a second call throws IllegalStateException.
 */
package com.quavano.android.activity.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavano.android.R;

public class ForgetPassStp3Activity_ViewBinding implements Unbinder {
  private ForgetPassStp3Activity target;

  private View viewBtnNext;

  public ForgetPassStp3Activity_ViewBinding(ForgetPassStp3Activity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPassStp3Activity_ViewBinding(final ForgetPassStp3Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the method, when the id is not found under source.
    view = Utils.findRequiredView(source, R.id.id_btn_next, "method 'onViewClicked'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
