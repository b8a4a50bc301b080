/*
 * Forwards each candidate point that the ZXing decoder reports while scanning straight to a
 * ViewfinderView2, holding no state besides that view.
 */
package com.quavano.android.utils.zxing.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/**
 * Simple listener used to exchange {@link ResultPoint}s found during scanning.
 */
public final class ViewfinderResultPointCallback2 implements ResultPointCallback {

  private final ViewfinderView2 viewfinderView;

  public ViewfinderResultPointCallback2(ViewfinderView2 viewfinderView) {
    this.viewfinderView = viewfinderView;
  }

  @Override
  public void foundPossibleResultPoint(ResultPoint point) {
    viewfinderView.addPossibleResultPoint(point);
  }

}
