package com.quavano.android.view.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * ListView whose rows slide left to reveal an action (a delete button). A row is a ViewGroup
 * laid out one screen wide, with the action as its last child just past the right edge; sliding
 * scrolls the row by up to the action's width. Only one row is open at a time; a touch on
 * another row closes it. A tap that is no slide is an ordinary item click.
 */
public class SilderListView extends ListView {

    private final int touchSlop;
    private float downX;
    private float downY;
    private int startScrollX;
    private View touchView;
    private View openView;
    private boolean sliding;
    /**
     * The gesture only closed the open row, so it is not passed on as a click.
     */
    private boolean consumed;

    public SilderListView(Context context) {
        this(context, null);
    }

    public SilderListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SilderListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // A horizontal drag that starts on the action button slides the row too.
                if (isHorizontalDrag(ev)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                // A touch outside the open row's action closes the row and ends there.
                if (openView != null && openView.getScrollX() != 0) {
                    closeOpenView();
                    consumed = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (consumed) {
                    return true;
                }
                if (!sliding && isHorizontalDrag(ev)) {
                    sliding = true;
                    // Let the list drop its press and long press of this row.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (sliding) {
                    int menuWidth = menuWidth(touchView);
                    int x = startScrollX + (int) (downX - ev.getX());
                    touchView.scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (consumed) {
                    consumed = false;
                    return true;
                }
                if (sliding) {
                    sliding = false;
                    int menuWidth = menuWidth(touchView);
                    if (touchView.getScrollX() > menuWidth / 2) {
                        touchView.scrollTo(menuWidth, 0);
                        openView = touchView;
                    } else {
                        touchView.scrollTo(0, 0);
                        if (openView == touchView) {
                            openView = null;
                        }
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void onDown(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        sliding = false;
        consumed = false;
        int position = pointToPosition((int) downX, (int) downY);
        touchView = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
        startScrollX = touchView == null ? 0 : touchView.getScrollX();
    }

    private boolean isHorizontalDrag(MotionEvent ev) {
        if (touchView == null || menuWidth(touchView) == 0) {
            return false;
        }
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        return dx > touchSlop && dx > dy;
    }

    private void closeOpenView() {
        if (openView != null) {
            openView.scrollTo(0, 0);
            openView = null;
        }
    }

    /**
     * @return the width of the row's last child (its action), 0 for a row without one
     */
    private static int menuWidth(View row) {
        if (!(row instanceof ViewGroup) || ((ViewGroup) row).getChildCount() < 2) {
            return 0;
        }
        ViewGroup group = (ViewGroup) row;
        return group.getChildAt(group.getChildCount() - 1).getWidth();
    }
}
