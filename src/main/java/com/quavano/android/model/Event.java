/*
 * Holds small event payload classes in one place. Each is a plain carrier: a message string, a tab
 * index, or a type code with a flag plus an optional member model or count string. None of them
 * has behaviour beyond storing its constructor arguments.
 */
package com.quavano.android.model;

import com.quavano.android.model.member.MemberHeadModel;

public class Event {
    public Event() {
    }

    public static class MessageEvent {
        public final String message;

        public MessageEvent(String message) {
            this.message = message;
        }
    }

    public static class TabSwichEvent {
        public final int mTab;

        public TabSwichEvent(int mTab) {
            this.mTab = mTab;
        }
    }

    public static class TypeEvent {
        public final int type;
        public final boolean flag;
        /**
         * Not final, and left null when the two-argument constructor is used, so receivers must
         * handle a missing model.
         */
        public MemberHeadModel model;

        public TypeEvent(int type, boolean flag) {
            this.type = type;
            this.flag = flag;
        }

        public TypeEvent(int type, boolean flag, MemberHeadModel model) {
            this.type = type;
            this.flag = flag;
            this.model = model;
        }
    }

    /**
     * Has the same fields as TypeEvent, but as a distinct class it can be told apart from
     * TypeEvent by its type.
     */
    public static class OtherTypeEvent {
        public final int type;
        public final boolean flag;
        public MemberHeadModel model;

        public OtherTypeEvent(int type, boolean flag) {
            this.type = type;
            this.flag = flag;
        }

        public OtherTypeEvent(int type, boolean flag, MemberHeadModel model) {
            this.type = type;
            this.flag = flag;
            this.model = model;
        }
    }

    /**
     * Unlike the other events, every field here is mutable, and the constructor takes nums before
     * flag.
     */
    public static class NumTypeEvent {
        public int type;
        public boolean flag;
        public String nums;

        public NumTypeEvent(int type, String nums, boolean flag) {
            this.type = type;
            this.flag = flag;
            this.nums = nums;
        }
    }

}
