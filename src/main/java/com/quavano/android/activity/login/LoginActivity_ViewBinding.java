/*
 * Attaches LoginActivity's views and click handling. The constructor looks up each required view
 * under source and assigns the username, password, login button, checkbox and web view fields. It
 * routes clicks on the login, register and forgot views to onViewClicked through debouncing
 * listeners, keeping those three views so unbind can detach their listeners. unbind nulls every
 * field it set and throws if the binding was already cleared.
 */
package com.quavano.android.activity.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavano.android.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewBtnLogin;

  private View viewBtnRegister;

  private View viewTvForget;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.idEdtUsername = Utils.findRequiredViewAsType(source, R.id.id_edt_username, "field 'idEdtUsername'", EditText.class);
    target.idEdtPassword = Utils.findRequiredViewAsType(source, R.id.id_edt_password, "field 'idEdtPassword'", EditText.class);
    // One lookup serves both the idBtnLogin field and the click listener; castView then checks
    // that the view is a Button.
    view = Utils.findRequiredView(source, R.id.id_btn_login, "field 'idBtnLogin' and method 'onViewClicked'");
    target.idBtnLogin = Utils.castView(view, R.id.id_btn_login, "field 'idBtnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.idCheckPass = Utils.findRequiredViewAsType(source, R.id.id_check_pass, "field 'idCheckPass'", CheckBox.class);
    target.idWebView = Utils.findRequiredViewAsType(source, R.id.id_webView, "field 'idWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.id_btn_register, "method 'onViewClicked'");
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_forget, "method 'onViewClicked'");
    viewTvForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for clearing its fields after this.target is
    // nulled, which marks the binding as released.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idEdtUsername = null;
    target.idEdtPassword = null;
    target.idBtnLogin = null;
    target.idCheckPass = null;
    target.idWebView = null;

    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewTvForget.setOnClickListener(null);
    viewTvForget = null;
  }
}
