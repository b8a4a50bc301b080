/*
 * Connects PhotoPickerFragment to its layout. The constructor finds seven views by id and checks
 * their types before assigning the fragment's fields. The preview button and the OK button both
 * forward their clicks to the fragment's single onClick. unbind clears the fields, detaches both
 * listeners and drops the target.
 */
package com.quavano.android.function.photopick;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavano.android.R;

public class PhotoPickerFragment_ViewBinding implements Unbinder {
  private PhotoPickerFragment target;

  /**
   * Both button views are kept so that unbind can detach the listeners set on them.
   */
  private View choosePreviewBtnView;
  private View chooseOkBtnView;

  public PhotoPickerFragment_ViewBinding(final PhotoPickerFragment target, View source) {
    this.target = target;

    View view;
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.media_recycleview, "field 'mRecycleView'", RecyclerView.class);
    target.mEmptyTxt = Utils.findRequiredViewAsType(source, R.id.empty_txt, "field 'mEmptyTxt'", TextView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadingView'", ProgressBar.class);
    // Both buttons call the same target.onClick, so the fragment must tell them apart by the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.choose_preview_btn, "field 'mPreBtn' and method 'onClick'");
    target.mPreBtn = Utils.castView(view, R.id.choose_preview_btn, "field 'mPreBtn'", Button.class);
    choosePreviewBtnView = view;
    // The debouncing wrapper filters repeated rapid taps before forwarding, which keeps a double
    // tap from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_ok_btn, "field 'mOkBtn' and method 'onClick'");
    target.mOkBtn = Utils.castView(view, R.id.choose_ok_btn, "field 'mOkBtn'", Button.class);
    chooseOkBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMultiPickerLayout = Utils.findRequiredViewAsType(source, R.id.multi_picker_layout, "field 'mMultiPickerLayout'", FrameLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PhotoPickerFragment target = this.target;
    // The target is set to null on the first unbind, so any later call throws rather than acting
    // on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mEmptyTxt = null;
    target.mLoadingView = null;
    target.mPreBtn = null;
    target.mOkBtn = null;
    target.mMultiPickerLayout = null;
    target.mContainer = null;

    // Listeners are removed last, after the fragment's fields are cleared. This uses the view
    // references kept at bind time, since the fragment's own fields are already null.
    choosePreviewBtnView.setOnClickListener(null);
    choosePreviewBtnView = null;
    chooseOkBtnView.setOnClickListener(null);
    chooseOkBtnView = null;
  }
}
