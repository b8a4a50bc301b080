/*
 * Connects the annotated fields and the onViewClicked handler of GuadanReceivablesSuccessActivity
 * to its inflated layout. The constructor looks up every view by id, stores it in the matching
 * activity field, and hooks the close, continue and print views to onViewClicked through
 * debouncing listeners. unbind later clears those fields and removes the listeners. Binding must
 * follow setContentView, since a lookup that finds nothing throws.
 */
package com.quavano.android.activity.operation.consumption.guadan;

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

public class GuadanReceivablesSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null so a second call can be detected.
   */
  private GuadanReceivablesSuccessActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these three views.
   */
  private View idTvCloseView;
  private View idTvContinueView;
  private View idTvPrintView;

  public GuadanReceivablesSuccessActivity_ViewBinding(
      GuadanReceivablesSuccessActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GuadanReceivablesSuccessActivity_ViewBinding(
      final GuadanReceivablesSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name if the id is absent or the view has another type.
    target.idTvPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_price, "field 'idTvPrice'", TextView.class);
    target.idTvOrderNo = Utils.findRequiredViewAsType(source, R.id.id_tv_order_no, "field 'idTvOrderNo'", TextView.class);
    target.idTvTime = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'idTvTime'", TextView.class);
    target.idTvPayType = Utils.findRequiredViewAsType(source, R.id.id_tv_pay_type, "field 'idTvPayType'", TextView.class);
    target.idTvOperationMan = Utils.findRequiredViewAsType(source, R.id.id_tv_operation_man, "field 'idTvOperationMan'", TextView.class);
    // Click targets are first fetched as plain views, so one reference serves the field cast, the
    // listener and the later unbind.
    view = Utils.findRequiredView(source, R.id.id_tv_close, "field 'idTvClose' and method 'onViewClicked'");
    target.idTvClose = Utils.castView(view, R.id.id_tv_close, "field 'idTvClose'", TextView.class);
    idTvCloseView = view;
    // The debouncing listener ignores further taps until the main thread has moved on, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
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
    // Bound as a plain View because no narrower type is asked for.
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
  }

  @Override
  public void unbind() {
    GuadanReceivablesSuccessActivity target = this.target;
    // A second unbind throws instead of running on an activity that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners drops their hold on the activity through target.
    idTvCloseView.setOnClickListener(null);
    idTvCloseView = null;
    idTvContinueView.setOnClickListener(null);
    idTvContinueView = null;
    idTvPrintView.setOnClickListener(null);
    idTvPrintView = null;
  }
}
