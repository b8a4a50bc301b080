/*
 * Attaches RegisterActivity's views to its fields and sends clicks on five of them to its single
 * onViewClicked handler. The constructor looks up each view under the given root and stores it in
 * the activity field. For the clickable views it also keeps the view in a local field and installs
 * a listener that passes the clicked view on. unbind reverses all of this once: it nulls every
 * activity field, detaches the five listeners and drops the kept views, and a second call throws.
 */
package com.quavano.android.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavano.android.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * These five views are kept only so unbind can remove their listeners, because the activity's
   * own fields are nulled first.
   */
  private View timeClickView;
  private View hyClickView;
  private View nextClickView;
  private View goLoginClickView;
  private View agreementClickView;

  /**
   * The lookup root is the window's decor view, so this constructor must run after the activity
   * has set its content view, or the required lookups fail.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the id is absent under
    // source or the view has another type, so a layout change shows up here rather than as a later
    // null.
    target.idEdtZh = Utils.findRequiredViewAsType(source, R.id.id_edt_zh, "field 'idEdtZh'", EditText.class);
    target.idEdtPass1 = Utils.findRequiredViewAsType(source, R.id.id_edt_pass1, "field 'idEdtPass1'", EditText.class);
    target.idEdtPhone = Utils.findRequiredViewAsType(source, R.id.id_edt_phone, "field 'idEdtPhone'", EditText.class);
    target.idEdtCode = Utils.findRequiredViewAsType(source, R.id.id_edt_code, "field 'idEdtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_tv_time, "field 'idTvTime' and method 'onViewClicked'");
    target.idTvTime = Utils.castView(view, R.id.id_tv_time, "field 'idTvTime'", TextView.class);
    timeClickView = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap reaches
    // onViewClicked once. The handler tells the five views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_llayout_hy, "field 'idLlayoutHy' and method 'onViewClicked'");
    target.idLlayoutHy = Utils.castView(view, R.id.id_llayout_hy, "field 'idLlayoutHy'", LinearLayout.class);
    hyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idCheckbox = Utils.findRequiredViewAsType(source, R.id.id_checkbox, "field 'idCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.id_btn_next, "field 'idBtnNext' and method 'onViewClicked'");
    target.idBtnNext = Utils.castView(view, R.id.id_btn_next, "field 'idBtnNext'", Button.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_go_login, "field 'idTvGoLogin' and method 'onViewClicked'");
    target.idTvGoLogin = Utils.castView(view, R.id.id_tv_go_login, "field 'idTvGoLogin'", TextView.class);
    goLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idTvIndustry = Utils.findRequiredViewAsType(source, R.id.id_tv_industry, "field 'idTvIndustry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_agreement, "field 'idTvAgreement' and method 'onViewClicked'");
    target.idTvAgreement = Utils.castView(view, R.id.id_tv_agreement, "field 'idTvAgreement'", TextView.class);
    agreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idCheckPass = Utils.findRequiredViewAsType(source, R.id.id_check_pass, "field 'idCheckPass'", CheckBox.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // This guards against a second unbind: target is cleared right after, so only the first call
    // gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idEdtZh = null;
    target.idEdtPass1 = null;
    target.idEdtPhone = null;
    target.idEdtCode = null;
    target.idTvTime = null;
    target.idLlayoutHy = null;
    target.idCheckbox = null;
    target.idBtnNext = null;
    target.idTvGoLogin = null;
    target.idTvIndustry = null;
    target.idTvAgreement = null;
    target.idCheckPass = null;

    // Listener removal goes through the kept views because the matching activity fields were
    // already nulled above.
    timeClickView.setOnClickListener(null);
    timeClickView = null;
    hyClickView.setOnClickListener(null);
    hyClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    goLoginClickView.setOnClickListener(null);
    goLoginClickView = null;
    agreementClickView.setOnClickListener(null);
    agreementClickView = null;
  }
}
