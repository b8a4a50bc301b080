/*
 * Fills seven view fields of a JiciOperaOrderActivity from its layout and clears them again on
 * unbind. The one-argument constructor searches from the activity's window decor view by handing
 * it to the two-argument one, and a binding can be released only once.
 */
package com.quavano.android.activity.operation.consumption.jici;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.quavano.android.R;

public class JiciOperaOrderActivity_ViewBinding implements Unbinder {
  private JiciOperaOrderActivity target;

  public JiciOperaOrderActivity_ViewBinding(JiciOperaOrderActivity target) {
    // Passing the decor view makes the whole window the search root.
    this(target, target.getWindow().getDecorView());
  }

  public JiciOperaOrderActivity_ViewBinding(JiciOperaOrderActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the quoted field if the id is missing or the view is not
    // a ListView; the same holds for each lookup below.
    target.idListview = Utils.findRequiredViewAsType(source, R.id.id_listview, "field 'idListview'", ListView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
    target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
    target.idImgHead = Utils.findRequiredViewAsType(source, R.id.id_img_head, "field 'idImgHead'", ImageView.class);
    target.idTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'idTvName'", TextView.class);
    target.idTvcardNumber = Utils.findRequiredViewAsType(source, R.id.id_tvcard_number, "field 'idTvcardNumber'", TextView.class);
    target.idTvCardInfor = Utils.findRequiredViewAsType(source, R.id.id_tv_card_infor, "field 'idTvCardInfor'", TextView.class);
  }

  @Override
  public void unbind() {
    JiciOperaOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a repeated unbind hits the check above and
    // throws.
    this.target = null;

    target.idListview = null;
    target.contentView = null;
    target.idMultipleStatusView = null;
    target.idImgHead = null;
    target.idTvName = null;
    target.idTvcardNumber = null;
    target.idTvCardInfor = null;
  }
}
