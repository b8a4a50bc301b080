/* Stand-in for com.github.razerdp:BasePopup 1.x (the served 3.x has another API): only the members this app calls. */
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

/**
 * A full-screen popup over an activity, on a dimmed background. The constructor asks the
 * subclass for its view ({@link #onCreatePopupView()}), the part that animates
 * ({@link #initAnimaView()}) and the view whose tap closes it ({@link #getClickToDismissView()}),
 * in that order and before the subclass's own constructor body runs (so a subclass keeps the view
 * in a field with no initializer). {@link #showPopupWindow()} shows it and plays
 * {@link #initShowAnimation()} on the animated part; {@link #dismiss()} closes it, as do a tap on
 * the dismiss view and the back key.
 */
public abstract class BasePopupWindow {

    private final Activity activity;
    private final View popupView;
    private final View animaView;
    private final PopupWindow popupWindow;

    public BasePopupWindow(Activity context) {
        this.activity = context;
        popupView = onCreatePopupView();
        animaView = initAnimaView();
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#8f000000")));
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /** The popup's whole view (full screen). */
    public abstract View onCreatePopupView();

    /** The part of the popup view that the show animation moves. */
    public abstract View initAnimaView();

    /** A view whose tap dismisses the popup. */
    public abstract View getClickToDismissView();

    /** The animation played on {@link #initAnimaView()} when the popup shows. */
    protected abstract Animation initShowAnimation();

    public Context getContext() {
        return activity;
    }

    public View findViewById(int id) {
        return popupView.findViewById(id);
    }

    public void showPopupWindow() {
        View anchor = activity.getWindow().getDecorView();
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        Animation showAnimation = initShowAnimation();
        if (animaView != null && showAnimation != null) {
            animaView.clearAnimation();
            animaView.startAnimation(showAnimation);
        }
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /** Moves vertically from fromY to toY (px) in durationMillis. */
    protected Animation getTranslateAnimation(int fromY, int toY, int durationMillis) {
        Animation animation = new TranslateAnimation(0, 0, fromY, toY);
        animation.setDuration(durationMillis);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        return animation;
    }
}
