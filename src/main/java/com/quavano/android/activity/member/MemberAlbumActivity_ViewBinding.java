/*
 * Binds the views of a MemberAlbumActivity layout to the activity's fields and sends clicks to its
 * onViewClicked method; unbind undoes both. The views come in six numbered rows, and each row is
 * bound the same way. In each row the ImageView idImgHeadN and the TextView idTvCleanN are
 * clickable, while the EditText idEdtN is looked up with no listener. Each clickable view is also
 * kept in a private field of this object, so unbind can remove its listener after it has released
 * the activity. The constructor runs once per instance, and unbind may then run once.
 */
package com.quavano.android.activity.member;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavano.android.R;

/**
 * Holds one activity instance from construction until unbind, together with the twelve clickable
 * views it had to wire.
 */
public class MemberAlbumActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind; unbind uses a null value here to
   * detect that it was already called.
   */
  private MemberAlbumActivity target;

  /**
   * Each of the twelve view fields keeps one clickable view for unbind. The six EditText views
   * have no such field because nothing is attached to them that would need removing.
   */
  private View view2131296488;

  private View view2131296665;

  private View view2131296489;

  private View view2131296666;

  private View view2131296490;

  private View view2131296667;

  private View view2131296491;

  private View view2131296668;

  private View view2131296492;

  private View view2131296669;

  private View view2131296493;

  private View view2131296670;

  /**
   * Looks up the views under the activity's window decor view. The layout must already be set on
   * the activity, or every required lookup below fails.
   */
  public MemberAlbumActivity_ViewBinding(MemberAlbumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws IllegalStateException naming the field when an id is absent under
   * source. castView throws when the view has another type. Either way, a layout mismatch fails
   * here rather than at first use. target is final so the anonymous listeners can capture it.
   */
  public MemberAlbumActivity_ViewBinding(final MemberAlbumActivity target, View source) {
    this.target = target;

    // view is reused for every clickable id: the same object is cast into the activity field,
    // remembered in this object and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.id_img_head_1, "field 'idImgHead1' and method 'onViewClicked'");
    target.idImgHead1 = Utils.castView(view, R.id.id_img_head_1, "field 'idImgHead1'", ImageView.class);
    view2131296488 = view;
    // Every listener forwards to the same onViewClicked with the clicked view, so the activity
    // must tell the twelve sources apart by that argument. The debouncing base class collapses
    // rapid repeated clicks into one doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The EditText is found and typed in one call, because it gets no listener and needs no view
    // field here.
    target.idEdt1 = Utils.findRequiredViewAsType(source, R.id.id_edt_1, "field 'idEdt1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_tv_clean_1, "field 'idTvClean1' and method 'onViewClicked'");
    target.idTvClean1 = Utils.castView(view, R.id.id_tv_clean_1, "field 'idTvClean1'", TextView.class);
    view2131296665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_img_head_2, "field 'idImgHead2' and method 'onViewClicked'");
    target.idImgHead2 = Utils.castView(view, R.id.id_img_head_2, "field 'idImgHead2'", ImageView.class);
    view2131296489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.idEdt2 = Utils.findRequiredViewAsType(source, R.id.id_edt_2, "field 'idEdt2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_tv_clean_2, "field 'idTvClean2' and method 'onViewClicked'");
    target.idTvClean2 = Utils.castView(view, R.id.id_tv_clean_2, "field 'idTvClean2'", TextView.class);
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_img_head_3, "field 'idImgHead3' and method 'onViewClicked'");
    target.idImgHead3 = Utils.castView(view, R.id.id_img_head_3, "field 'idImgHead3'", ImageView.class);
    view2131296490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.idEdt3 = Utils.findRequiredViewAsType(source, R.id.id_edt_3, "field 'idEdt3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_tv_clean_3, "field 'idTvClean3' and method 'onViewClicked'");
    target.idTvClean3 = Utils.castView(view, R.id.id_tv_clean_3, "field 'idTvClean3'", TextView.class);
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_img_head_4, "field 'idImgHead4' and method 'onViewClicked'");
    target.idImgHead4 = Utils.castView(view, R.id.id_img_head_4, "field 'idImgHead4'", ImageView.class);
    view2131296491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.idEdt4 = Utils.findRequiredViewAsType(source, R.id.id_edt_4, "field 'idEdt4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_tv_clean_4, "field 'idTvClean4' and method 'onViewClicked'");
    target.idTvClean4 = Utils.castView(view, R.id.id_tv_clean_4, "field 'idTvClean4'", TextView.class);
    view2131296668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_img_head_5, "field 'idImgHead5' and method 'onViewClicked'");
    target.idImgHead5 = Utils.castView(view, R.id.id_img_head_5, "field 'idImgHead5'", ImageView.class);
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.idEdt5 = Utils.findRequiredViewAsType(source, R.id.id_edt_5, "field 'idEdt5'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_tv_clean_5, "field 'idTvClean5' and method 'onViewClicked'");
    target.idTvClean5 = Utils.castView(view, R.id.id_tv_clean_5, "field 'idTvClean5'", TextView.class);
    view2131296669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_img_head_6, "field 'idImgHead6' and method 'onViewClicked'");
    target.idImgHead6 = Utils.castView(view, R.id.id_img_head_6, "field 'idImgHead6'", ImageView.class);
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.idEdt6 = Utils.findRequiredViewAsType(source, R.id.id_edt_6, "field 'idEdt6'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_tv_clean_6, "field 'idTvClean6' and method 'onViewClicked'");
    target.idTvClean6 = Utils.castView(view, R.id.id_tv_clean_6, "field 'idTvClean6'", TextView.class);
    view2131296670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Fails with IllegalStateException on a second call, because target is nulled before any other
   * work.
   */
  @Override
  public void unbind() {
    // The local copy keeps the field resets below working after this.target has been cleared.
    MemberAlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views of a layout that is being
    // released.
    target.idImgHead1 = null;
    target.idEdt1 = null;
    target.idTvClean1 = null;
    target.idImgHead2 = null;
    target.idEdt2 = null;
    target.idTvClean2 = null;
    target.idImgHead3 = null;
    target.idEdt3 = null;
    target.idTvClean3 = null;
    target.idImgHead4 = null;
    target.idEdt4 = null;
    target.idTvClean4 = null;
    target.idImgHead5 = null;
    target.idEdt5 = null;
    target.idTvClean5 = null;
    target.idImgHead6 = null;
    target.idEdt6 = null;
    target.idTvClean6 = null;

    // Removing each listener cuts the path from the view to the anonymous listener, which holds
    // target. Nulling the field then drops this object's own reference to the view.
    view2131296488.setOnClickListener(null);
    view2131296488 = null;
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296489.setOnClickListener(null);
    view2131296489 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
    view2131296491.setOnClickListener(null);
    view2131296491 = null;
    view2131296668.setOnClickListener(null);
    view2131296668 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
    view2131296669.setOnClickListener(null);
    view2131296669 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296670.setOnClickListener(null);
    view2131296670 = null;
  }
}
