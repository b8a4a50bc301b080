/*
 * Binds ReceivablesSuccessActivity's annotated fields to views found under a root view and sends
 * clicks on the close, continue and print views to its onViewClicked. Every lookup is required, so
 * a missing id or a view of the wrong class fails while binding. This object also keeps the three
 * clickable views so unbind can detach their listeners after clearing the activity's fields.
 * unbind may run only once; a second call throws.
 */
package com.quavano.android.activity.operation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.quavano.android.R;

public class ReceivablesSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ReceivablesSuccessActivity target;

  /**
   * Held only so unbind can remove the click listeners set on these views.
   */
  private View idTvCloseView;
  private View idTvContinueView;
  private View idTvPrintView;

  @UiThread
  public ReceivablesSuccessActivity_ViewBinding(ReceivablesSuccessActivity target) {
    // With no root given, the window's decor view is searched, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivablesSuccessActivity_ViewBinding(final ReceivablesSuccessActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, cast into the activity's
    // field, kept here and given a listener.
    View view;
    target.idTvPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_price, "field 'idTvPrice'", TextView.class);
    target.idTvOrderNo = Utils.findRequiredViewAsType(source, R.id.id_tv_order_no, "field 'idTvOrderNo'", TextView.class);
    target.idTvTime = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'idTvTime'", TextView.class);
    target.idTvPayType = Utils.findRequiredViewAsType(source, R.id.id_tv_pay_type, "field 'idTvPayType'", TextView.class);
    target.idTvOperationMan = Utils.findRequiredViewAsType(source, R.id.id_tv_operation_man, "field 'idTvOperationMan'", TextView.class);
    // The description names both the field and the method, so a failed lookup reports both uses of
    // the id.
    view = Utils.findRequiredView(source, R.id.id_tv_close, "field 'idTvClose' and method 'onViewClicked'");
    target.idTvClose = Utils.castView(view, R.id.id_tv_close, "field 'idTvClose'", TextView.class);
    idTvCloseView = view;
    // A debouncing listener ignores clicks until the main thread re-enables it, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view goes to the same onViewClicked, which tells them apart by view id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_continue, "field 'idTvContinue' and method 'onViewClicked'");
    target.idTvContinue = Utils.castView(view, R.id.id_tv_continue, "field 'idTvContinue'", TextView.class);
    idTvContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titlebarIvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    target.titlebarTvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_left, "field 'titlebarTvLeft'", TextView.class);
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.titlebarIvRight2 = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right_2, "field 'titlebarIvRight2'", ImageView.class);
    target.titlebarIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
    target.titlebarTvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
    // Found without a class check, because the field is a plain View.
    target.idViewUnderline = Utils.findRequiredView(source, R.id.id_view_underline, "field 'idViewUnderline'");
    target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.id_tv_print, "field 'idTvPrint' and method 'onViewClicked'");
    target.idTvPrint = Utils.castView(view, R.id.id_tv_print, "field 'idTvPrint'", TextView.class);
    idTvPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
    target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
    // Binding order has no effect on behaviour; each field is set independently.
    target.idTvTicheng = Utils.findRequiredViewAsType(source, R.id.id_tv_ticheng, "field 'idTvTicheng'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivablesSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind sees null and throws.
    this.target = null;

    // The activity's view fields are nulled so they no longer hold views after unbinding.
    target.idTvPrice = null;
    target.idTvOrderNo = null;
    target.idTvTime = null;
    target.idTvPayType = null;
    target.idTvOperationMan = null;
    target.idTvClose = null;
    target.idTvContinue = null;
    target.titlebarIvLeft = null;
    target.titlebarTvLeft = null;
    target.titlebarTv = null;
    target.titlebarIvRight2 = null;
    target.titlebarIvRight = null;
    target.titlebarTvRight = null;
    target.idViewUnderline = null;
    target.rlTitlebar = null;
    target.idTvPrint = null;
    target.contentView = null;
    target.idMultipleStatusView = null;
    target.idTvTicheng = null;

    // The listeners capture the activity, so removing them keeps the views from holding it after
    // unbind.
    idTvCloseView.setOnClickListener(null);
    idTvCloseView = null;
    idTvContinueView.setOnClickListener(null);
    idTvContinueView = null;
    idTvPrintView.setOnClickListener(null);
    idTvPrintView = null;
  }
}
