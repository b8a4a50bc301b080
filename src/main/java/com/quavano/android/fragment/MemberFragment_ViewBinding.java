/*
 * Binds the views of a MemberFragment from its inflated layout root and routes clicks on four
 * views to the fragment's single onViewClicked(View) handler. The constructor must run on the UI
 * thread, and each lookup throws if the id is missing, with the field or method named in the
 * message. Views that only carry a listener are also kept in private fields so that unbind() can
 * detach every listener. unbind() then clears the fragment's view fields, and calling it a second
 * time throws IllegalStateException.
 */
package com.quavano.android.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.classic.common.MultipleStatusView;
import com.quavano.android.R;

public class MemberFragment_ViewBinding implements Unbinder {
  private MemberFragment target;

  /**
   * Each of these four fields holds a view that has a click listener, because unbind() needs that
   * view to remove the listener, even where the fragment keeps no field of its own for it.
   */
  private View titlebarIvLeftView;

  private View idImgCleanView;

  private View titlebarTvRightView;

  private View idImgQrCodeView;

  @UiThread
  public MemberFragment_ViewBinding(final MemberFragment target, View source) {
    this.target = target;

    target.idEdtSearch = Utils.findRequiredViewAsType(source, R.id.id_edt_search, "field 'idEdtSearch'", EditText.class);
    target.idTvAllMember = Utils.findRequiredViewAsType(source, R.id.id_tv_all_member, "field 'idTvAllMember'", TextView.class);
    target.idListView = Utils.findRequiredViewAsType(source, R.id.id_listView, "field 'idListView'", ListView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", BGARefreshLayout.class);
    target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
    View view;
    // The view is found once and then cast, because it is both stored in a fragment field and
    // given a listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft' and method 'onViewClicked'");
    target.titlebarIvLeft = Utils.castView(view, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    titlebarIvLeftView = view;
    // All four listeners pass the clicked view to the same handler, so onViewClicked has to tell
    // them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_img_clean, "field 'idImgClean' and method 'onViewClicked'");
    target.idImgClean = Utils.castView(view, R.id.id_img_clean, "field 'idImgClean'", ImageView.class);
    idImgCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the QR code view get only a click handler; the fragment has no field for
    // either.
    view = Utils.findRequiredView(source, R.id.titlebar_tv_right, "method 'onViewClicked'");
    titlebarTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_img_qr_code, "method 'onViewClicked'");
    idImgQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberFragment target = this.target;
    // target serves as the bound flag: it is null after the first unbind, so a repeat call fails
    // here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idEdtSearch = null;
    target.idTvAllMember = null;
    target.idListView = null;
    target.contentView = null;
    target.idMultipleStatusView = null;
    target.titlebarIvLeft = null;
    target.idImgClean = null;

    // Listeners are removed before the references are dropped, so no click can reach a fragment
    // whose view fields are already null.
    titlebarIvLeftView.setOnClickListener(null);
    titlebarIvLeftView = null;
    idImgCleanView.setOnClickListener(null);
    idImgCleanView = null;
    titlebarTvRightView.setOnClickListener(null);
    titlebarTvRightView = null;
    idImgQrCodeView.setOnClickListener(null);
    idImgQrCodeView = null;
  }
}
