/*
 * Binds the QR consumption activity's views by looking up each id in a source view and assigning
 * it to the matching field on the activity, then releases them on unbind. The constructor fills
 * all eleven fields. unbind() must be called at most once, and only after construction, because it
 * clears the stored target and fails if that target is already gone.
 */
package com.quavano.android.activity.operation.consumption.shops;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavano.android.R;
import com.quavano.android.utils.zxing.view.ViewfinderView;

public class ShopOrTimeQrConsumptionActivity_ViewBinding implements Unbinder {
  private ShopOrTimeQrConsumptionActivity target;

  public ShopOrTimeQrConsumptionActivity_ViewBinding(ShopOrTimeQrConsumptionActivity target) {
    // Without an explicit source view, the lookup root is the activity window's decor view, so
    // every id must exist somewhere in the content set on that window.
    this(target, target.getWindow().getDecorView());
  }

  public ShopOrTimeQrConsumptionActivity_ViewBinding(ShopOrTimeQrConsumptionActivity target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view is not of the
    // given class. The quoted field name appears in that error message.
    target.previewView = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'previewView'", SurfaceView.class);
    target.titlebarIvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    target.titlebarTvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_left, "field 'titlebarTvLeft'", TextView.class);
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.titlebarIvRight2 = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right_2, "field 'titlebarIvRight2'", ImageView.class);
    target.titlebarIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
    target.titlebarTvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
    // This lookup has no type argument because the underline field is held as a plain View.
    target.idViewUnderline = Utils.findRequiredView(source, R.id.id_view_underline, "field 'idViewUnderline'");
    target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinder_view, "field 'viewfinderView'", ViewfinderView.class);
    target.idListView = Utils.findRequiredViewAsType(source, R.id.id_listView, "field 'idListView'", ListView.class);
  }

  @Override
  public void unbind() {
    ShopOrTimeQrConsumptionActivity target = this.target;
    // A second unbind() call finds the target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the activity is no longer held by
    // this binder once unbind starts.
    this.target = null;

    target.previewView = null;
    target.titlebarIvLeft = null;
    target.titlebarTvLeft = null;
    target.titlebarTv = null;
    target.titlebarIvRight2 = null;
    target.titlebarIvRight = null;
    target.titlebarTvRight = null;
    target.idViewUnderline = null;
    target.rlTitlebar = null;
    target.viewfinderView = null;
    target.idListView = null;
  }
}
