/*
 * Binds the annotated view fields of IntegralMemberActivity to views in its layout and sends
 * clicks on the clear and QR icons to onViewClicked. The constructor finds each view by id and
 * assigns it to the activity; unbind later sets those fields to null and removes both click
 * listeners, and it may run only once.
 */
package com.quavano.android.activity.operation.integral;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.quavano.android.R;

public class IntegralMemberActivity_ViewBinding implements Unbinder {
  private IntegralMemberActivity target;

  private View idImgCleanView;
  private View idImgQrCodeView;

  /**
   * Searches the whole window's decor view, so setContentView must already have run.
   */
  @UiThread
  public IntegralMemberActivity_ViewBinding(IntegralMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralMemberActivity_ViewBinding(final IntegralMemberActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, while the view is being bound.
    target.idEdtSearch = Utils.findRequiredViewAsType(source, R.id.id_edt_search, "field 'idEdtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_img_clean, "field 'idImgClean' and method 'onViewClicked'");
    target.idImgClean = Utils.castView(view, R.id.id_img_clean, "field 'idImgClean'", ImageView.class);
    // Kept so that unbind can remove the click listener.
    idImgCleanView = view;
    // A debouncing listener drops a click that follows another one too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_img_qr_code, "field 'idImgQrCode' and method 'onViewClicked'");
    target.idImgQrCode = Utils.castView(view, R.id.id_img_qr_code, "field 'idImgQrCode'", ImageView.class);
    idImgQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.idListView = Utils.findRequiredViewAsType(source, R.id.id_listView, "field 'idListView'", ListView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralMemberActivity target = this.target;
    // The target is cleared first, so a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idEdtSearch = null;
    target.idImgClean = null;
    target.idImgQrCode = null;
    target.idListView = null;
    target.contentView = null;

    // Removing the listeners stops these views from still pointing back to the activity.
    idImgCleanView.setOnClickListener(null);
    idImgCleanView = null;
    idImgQrCodeView.setOnClickListener(null);
    idImgQrCodeView = null;
  }
}
