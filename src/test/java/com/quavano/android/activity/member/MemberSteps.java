package com.quavano.android.activity.member;

import android.view.View;
import android.widget.TextView;

import com.quavano.android.AppTest;
import com.quavano.android.model.member.MemberHeadModel;

/** Steps the member tests share: the member hub, and what the member screens show. */
public abstract class MemberSteps extends AppTest {

    /** The member hub, started as the member list starts it. */
    protected MemberInfoListActivity hub(MemberHeadModel model) {
        return open(MemberInfoListActivity.class, intentWith(MemberInfoListActivity.class,
                MemberInfoListActivity.MEMBER_BUNDLE, MemberInfoListActivity.MEMBER_MODEL, model));
    }

    /** Whether the screen shows the empty state of its MultipleStatusView. */
    protected static boolean saysEmpty(View root) {
        for (TextView view : collect(root, TextView.class)) {
            if ("暂无数据".contentEquals(view.getText()) && view.isShown()) {
                return true;
            }
        }
        return false;
    }

    /** Waits until a field of a screen (a flag the screen keeps) holds the value. */
    protected static void waitForField(Object owner, String name, Object value) {
        waitFor(name + " = " + value, () -> value.equals(field(owner, name)));
    }
}
