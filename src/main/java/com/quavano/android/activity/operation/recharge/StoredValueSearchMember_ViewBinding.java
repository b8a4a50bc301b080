/*
 * Connects StoredValueSearchMember's view fields to views found under a source view and sends
 * clicks on the clean and QR icons to its onViewClicked. The constructor looks up each required
 * view by id, casts it to the field's type, and keeps the two clickable views so unbind can detach
 * their listeners. unbind clears the target's fields and those listeners, and it can run only
 * once.
 */
package com.quavano.android.activity.operation.recharge;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.quavano.android.R;

public class StoredValueSearchMember_ViewBinding implements Unbinder {
    private StoredValueSearchMember target;

    private View view7f0900e2;
    private View view7f0900f2;

    public StoredValueSearchMember_ViewBinding(StoredValueSearchMember target) {
        // With no source given, the activity's window decor view is used, so lookups search the
        // whole window.
        this(target, target.getWindow().getDecorView());
    }

    public StoredValueSearchMember_ViewBinding(final StoredValueSearchMember target, View source) {
        this.target = target;

        View view;
        target.idListView = Utils.findRequiredViewAsType(source, R.id.id_listView, "field 'idListView'", ListView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", BGARefreshLayout.class);
        target.idEdtSearch = Utils.findRequiredViewAsType(source, R.id.id_edt_search, "field 'idEdtSearch'", EditText.class);
        // A single lookup serves both the field and the click wiring, which is why the view is
        // cast separately afterwards.
        view = Utils.findRequiredView(source, R.id.id_img_clean, "field 'idImgClean' and method 'onViewClicked'");
        target.idImgClean = Utils.castView(view, R.id.id_img_clean, "field 'idImgClean'", ImageView.class);
        view7f0900e2 = view;
        // The debouncing listener filters rapid repeated taps before calling the activity's
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_img_qr_code, "field 'idImgQrCode' and method 'onViewClicked'");
        target.idImgQrCode = Utils.castView(view, R.id.id_img_qr_code, "field 'idImgQrCode'", ImageView.class);
        view7f0900f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        StoredValueSearchMember target = this.target;
        // After the first call the target is null, so a second call throws rather than silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.idListView = null;
        target.contentView = null;
        target.idEdtSearch = null;
        target.idImgClean = null;
        target.idImgQrCode = null;

        // Removing the listeners stops these views from holding references back to the activity.
        view7f0900e2.setOnClickListener(null);
        view7f0900e2 = null;
        view7f0900f2.setOnClickListener(null);
        view7f0900f2 = null;
    }
}
