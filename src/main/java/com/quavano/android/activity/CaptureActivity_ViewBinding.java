/*
 * Fills CaptureActivity's preview surface and viewfinder fields from a root view, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view. Each lookup
 * casts to the field's type and throws when the id is not found.
 */
package com.quavano.android.activity;

import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavano.android.R;
import com.quavano.android.utils.zxing.view.ViewfinderView2;

public class CaptureActivity_ViewBinding implements Unbinder {
    private CaptureActivity target;

    public CaptureActivity_ViewBinding(CaptureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CaptureActivity_ViewBinding(CaptureActivity target, View view) {
        this.target = target;
        target.previewView = Utils.findRequiredViewAsType(view, R.id.preview_view, "field 'previewView'", SurfaceView.class);
        target.viewfinderView = Utils.findRequiredViewAsType(view, R.id.viewfinder_view, "field 'viewfinderView'", ViewfinderView2.class);
    }

    @Override
    public void unbind() {
        CaptureActivity target = this.target;
        // unbind may run only once; the second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.previewView = null;
        target.viewfinderView = null;
    }
}
