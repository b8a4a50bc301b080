/*
 * Binds IntegralExchangeSuccessActivity's views and connects its close, continue and print buttons
 * to onViewClicked, then undoes both on unbind. The three clickable views are also kept in fields
 * of this class, so unbind can still remove their listeners after it has cleared the activity's
 * fields. Each required lookup throws when its id is missing or the view has the wrong type, and
 * the message names the field and the method. The instance can be unbound only once.
 */
package com.quavano.android.activity.operation.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.quavano.android.R;

public class IntegralExchangeSuccessActivity_ViewBinding implements Unbinder {
  private IntegralExchangeSuccessActivity target;

  /**
   * Kept only so unbind can detach the close listener; the same view is also stored in the
   * activity's idTvClose.
   */
  private View idTvCloseView;

  private View idTvContinueView;

  private View idTvPrintView;

  /**
   * Uses the decor view, so the layout must already be set when this runs.
   */
  public IntegralExchangeSuccessActivity_ViewBinding(IntegralExchangeSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralExchangeSuccessActivity_ViewBinding(final IntegralExchangeSuccessActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is fetched as a plain View, cast for the activity's
    // field, saved for unbind and then given a listener.
    View view;
    target.idTvOrderNo = Utils.findRequiredViewAsType(source, R.id.id_tv_order_no, "field 'idTvOrderNo'", TextView.class);
    target.idTvTime = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'idTvTime'", TextView.class);
    target.idTvOperationMan = Utils.findRequiredViewAsType(source, R.id.id_tv_operation_man, "field 'idTvOperationMan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_close, "field 'idTvClose' and method 'onViewClicked'");
    target.idTvClose = Utils.castView(view, R.id.id_tv_close, "field 'idTvClose'", TextView.class);
    idTvCloseView = view;
    // The debouncing listener ignores clicks that come right after one it has accepted, so a
    // double tap does not open two screens or start two print runs. Every button forwards to the
    // same onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_continue, "field 'idTvContinue' and method 'onViewClicked'");
    target.idTvContinue = Utils.castView(view, R.id.id_tv_continue, "field 'idTvContinue'", TextView.class);
    idTvContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idTvSuccess = Utils.findRequiredViewAsType(source, R.id.id_tv_success, "field 'idTvSuccess'", TextView.class);
    target.titlebarIvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    target.titlebarTvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_left, "field 'titlebarTvLeft'", TextView.class);
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.titlebarIvRight2 = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right_2, "field 'titlebarIvRight2'", ImageView.class);
    target.titlebarIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
    target.titlebarTvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
    // Stored as a plain View, so no cast or type check happens here.
    target.idViewUnderline = Utils.findRequiredView(source, R.id.id_view_underline, "field 'idViewUnderline'");
    target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.id_tv_print, "field 'idTvPrint' and method 'onViewClicked'");
    target.idTvPrint = Utils.castView(view, R.id.id_tv_print, "field 'idTvPrint'", TextView.class);
    idTvPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
    target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    IntegralExchangeSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idTvOrderNo = null;
    target.idTvTime = null;
    target.idTvOperationMan = null;
    target.idTvClose = null;
    target.idTvContinue = null;
    target.idTvSuccess = null;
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

    idTvCloseView.setOnClickListener(null);
    idTvCloseView = null;
    idTvContinueView.setOnClickListener(null);
    idTvContinueView = null;
    idTvPrintView.setOnClickListener(null);
    idTvPrintView = null;
  }
}
