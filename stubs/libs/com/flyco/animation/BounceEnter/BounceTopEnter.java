/* Stand-in for com.flyco.animation:FlycoAnimation_Lib (not served here): only the members this app calls. */
package com.flyco.animation.BounceEnter;

import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

/** Drops the view in from above, overshoots a little and settles, while it fades in. */
public class BounceTopEnter extends BaseAnimatorSet {

    public BounceTopEnter() {
        duration = 1000;
    }

    @Override
    public void setAnimation(View view) {
        DisplayMetrics dm = view.getContext().getResources().getDisplayMetrics();
        float from = -250 * dm.density;
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f, 1f, 1f),
                ObjectAnimator.ofFloat(view, "translationY", from, 30 * dm.density, -10 * dm.density, 0f));
    }
}
