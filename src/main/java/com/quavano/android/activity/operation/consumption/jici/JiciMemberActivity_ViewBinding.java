/*
 * Binds the member search screen's views. It looks up each required view by id under a root view,
 * assigns it to the activity's field, and sends clicks on the clean and QR icons to onViewClicked
 * through DebouncingOnClickListener. unbind reverses this by clearing the fields and detaching
 * both listeners.
 */
package com.quavano.android.activity.operation.consumption.jici;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.quavano.android.R;

public class JiciMemberActivity_ViewBinding implements Unbinder {
  private JiciMemberActivity target;

  /**
   * Kept so unbind can take the listener off the clean icon.
   */
  private View idImgCleanView;

  private View idImgQrCodeView;

  /**
   * Uses the window's decor view as the root, so the whole activity layout is searched.
   */
  public JiciMemberActivity_ViewBinding(JiciMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JiciMemberActivity_ViewBinding(final JiciMemberActivity target, View source) {
    this.target = target;

    View view;
    target.idListView = Utils.findRequiredViewAsType(source, R.id.id_listView, "field 'idListView'", ListView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", BGARefreshLayout.class);
    target.idEdtSearch = Utils.findRequiredViewAsType(source, R.id.id_edt_search, "field 'idEdtSearch'", EditText.class);
    // The text names the field and method for the error raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.id_img_clean, "field 'idImgClean' and method 'onViewClicked'");
    target.idImgClean = Utils.castView(view, R.id.id_img_clean, "field 'idImgClean'", ImageView.class);
    idImgCleanView = view;
    // Debouncing stops rapid repeated taps from all reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_img_qr_code, "field 'idImgQrCode' and method 'onViewClicked'");
    target.idImgQrCode = Utils.castView(view, R.id.id_img_qr_code, "field 'idImgQrCode'", ImageView.class);
    idImgQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JiciMemberActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idListView = null;
    target.contentView = null;
    target.idEdtSearch = null;
    target.idImgClean = null;
    target.idImgQrCode = null;

    // Both click listeners are removed before the view references are dropped.
    idImgCleanView.setOnClickListener(null);
    idImgCleanView = null;
    idImgQrCodeView.setOnClickListener(null);
    idImgQrCodeView = null;
  }
}
