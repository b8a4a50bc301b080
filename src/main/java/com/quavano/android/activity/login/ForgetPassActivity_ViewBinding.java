/*
 * Finds five views of ForgetPassActivity under a root view and wires clicks on idTvTime and
 * idBtnNext to onViewClicked. Both clickable views are also kept in their own fields so unbind can
 * remove their listeners after the activity's fields are nulled. The one-argument constructor
 * binds against the window decor view, which needs the layout already set. A second unbind throws.
 */
package com.quavano.android.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavano.android.R;

public class ForgetPassActivity_ViewBinding implements Unbinder {
  private ForgetPassActivity target;

  /**
   * Kept separately from target.idTvTime so the listener can still be removed after the target
   * fields are cleared.
   */
  private View idTvTimeView;

  private View idBtnNextView;

  public ForgetPassActivity_ViewBinding(ForgetPassActivity target) {
    // Requires setContentView to have run, otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPassActivity_ViewBinding(final ForgetPassActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first so the same object can be cast into the field and also given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.id_tv_time, "field 'idTvTime' and method 'onViewClicked'");
    target.idTvTime = Utils.castView(view, R.id.id_tv_time, "field 'idTvTime'", TextView.class);
    idTvTimeView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idEdtZh = Utils.findRequiredViewAsType(source, R.id.id_edt_zh, "field 'idEdtZh'", EditText.class);
    target.idEdtPhone = Utils.findRequiredViewAsType(source, R.id.id_edt_phone, "field 'idEdtPhone'", EditText.class);
    target.idEdtCode = Utils.findRequiredViewAsType(source, R.id.id_edt_code, "field 'idEdtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_btn_next, "field 'idBtnNext' and method 'onViewClicked'");
    target.idBtnNext = Utils.castView(view, R.id.id_btn_next, "field 'idBtnNext'", Button.class);
    idBtnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPassActivity target = this.target;
    // Second unbind throws instead of touching already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idTvTime = null;
    target.idEdtZh = null;
    target.idEdtPhone = null;
    target.idEdtCode = null;
    target.idBtnNext = null;

    // Removing the listener breaks the reference from the view back to the activity through the
    // anonymous class.
    idTvTimeView.setOnClickListener(null);
    idTvTimeView = null;
    idBtnNextView.setOnClickListener(null);
    idBtnNextView = null;
  }
}
