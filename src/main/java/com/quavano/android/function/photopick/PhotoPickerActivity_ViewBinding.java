/*
 * Connects PhotoPickerActivity to its window views. The view fields are found by id and checked
 * for type, and the back icon's clicks are routed to the activity's onClick. unbind releases all
 * of it.
 */
package com.quavano.android.function.photopick;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavano.android.R;

public class PhotoPickerActivity_ViewBinding implements Unbinder {
  private PhotoPickerActivity target;

  private View icImgBackView;

  public PhotoPickerActivity_ViewBinding(PhotoPickerActivity target) {
    // With no root given, the window's decor view is used, so lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoPickerActivity_ViewBinding(final PhotoPickerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ic_img_back, "field 'mIcImgBack' and method 'onClick'");
    target.mIcImgBack = Utils.castView(view, R.id.ic_img_back, "field 'mIcImgBack'", ImageView.class);
    // Kept so that unbind can remove the click listener it attached here.
    icImgBackView = view;
    // The debouncing listener filters out repeated rapid clicks before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIdTxtPickAlbum = Utils.findRequiredViewAsType(source, R.id.id_txt_pick_album, "field 'mIdTxtPickAlbum'", TextView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PhotoPickerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcImgBack = null;
    target.mIdTxtPickAlbum = null;
    target.mContentLayout = null;

    // Removing the listener drops the callback that still refers to the activity.
    icImgBackView.setOnClickListener(null);
    icImgBackView = null;
  }
}
