/*
 * Binds the search activity's search box, clear icon and result list from a source view to the
 * activity's fields, and nulls them again on unbind. unbind() works only once, because it clears
 * the stored target and fails if the target is already gone.
 */
package com.quavano.android.activity.operation.consumption.shops;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavano.android.R;

public class ShopOrTimeSearchActivity_ViewBinding implements Unbinder {
  private ShopOrTimeSearchActivity target;

  public ShopOrTimeSearchActivity_ViewBinding(ShopOrTimeSearchActivity target) {
    // Without an explicit root, the ids are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShopOrTimeSearchActivity_ViewBinding(ShopOrTimeSearchActivity target, View source) {
    this.target = target;

    target.idEdtSearch = Utils.findRequiredViewAsType(source, R.id.id_edt_search, "field 'idEdtSearch'", EditText.class);
    target.idImgClean = Utils.findRequiredViewAsType(source, R.id.id_img_clean, "field 'idImgClean'", ImageView.class);
    target.idListViewSearch = Utils.findRequiredViewAsType(source, R.id.id_listView_search, "field 'idListViewSearch'", ListView.class);
  }

  @Override
  public void unbind() {
    ShopOrTimeSearchActivity target = this.target;
    // A repeated unbind() call throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idEdtSearch = null;
    target.idImgClean = null;
    target.idListViewSearch = null;
  }
}
