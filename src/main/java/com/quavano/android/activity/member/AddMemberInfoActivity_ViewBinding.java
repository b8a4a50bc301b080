/*
 * Binds the member-entry screen's views into an AddMemberInfoActivity and wires its clickable
 * views to the activity's single onViewClicked handler. The constructor searches the source root
 * by resource id, writes each found view into a field of the activity, and attaches a debouncing
 * listener to each clickable one. It keeps each listened-to view in a field of its own, because
 * the activity does not hold every one of them. unbind() then nulls the activity's fields, removes
 * those listeners and drops the activity reference. Create it after the layout is inflated, and
 * call unbind() at most once.
 */
package com.quavano.android.activity.member;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.quavano.android.R;

public class AddMemberInfoActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; null after unbind(), which is how a repeat unbind() is detected.
     */
    private AddMemberInfoActivity target;

    /**
     * These seventeen fields hold each view that got a click listener, so that unbind() can remove
     * the listener. The same-number view has no activity field, so this is the only place it is
     * stored.
     */
    private View imgCodeClickView;
    private View levelClickView;
    private View timeClickView;
    private View headClickView;
    private View sexClickView;
    private View birthdayClickView;
    private View anniversaryDayClickView;
    private View recommendCardClickView;
    private View salesmanClickView;
    private View albumClickView;
    private View img1ClickView;
    private View img2ClickView;
    private View img3ClickView;
    private View img4ClickView;
    private View img5ClickView;
    private View img6ClickView;
    private View sameNumberClickView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set,
     * or the required lookups throw.
     */
    public AddMemberInfoActivity_ViewBinding(AddMemberInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target is final because each anonymous listener below captures it. Every lookup is
     * required, so an id missing from the layout, or a view of the wrong class, throws during
     * construction rather than leaving a null field.
     */
    public AddMemberInfoActivity_ViewBinding(final AddMemberInfoActivity target, View source) {
        this.target = target;

        target.idEdtCardNo = Utils.findRequiredViewAsType(source, R.id.id_edt_card_no, "field 'idEdtCardNo'", EditText.class);
        // Reused for every view that needs both a field and a listener: it is found once, cast for
        // the field, and the uncast reference is kept for the listener.
        View view;
        // The description string appears only in the exception message when the id is missing; it
        // names both the field and the method that depend on this view.
        view = Utils.findRequiredView(source, R.id.id_img_code, "field 'idImgCode' and method 'onViewClicked'");
        // castView checks the class of a view that is already found, so a layout that puts a
        // different widget type under this id fails here with a message naming the field.
        target.idImgCode = Utils.castView(view, R.id.id_img_code, "field 'idImgCode'", ImageView.class);
        imgCodeClickView = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it,
        // so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every clickable view on this screen calls the same handler with the clicked
                // view, so the activity must tell them apart, for example by the view's id.
                target.onViewClicked(clickedView);
            }
        });
        target.idEdtSpareCardNo = Utils.findRequiredViewAsType(source, R.id.id_edt_spare_card_no, "field 'idEdtSpareCardNo'", EditText.class);
        target.idTvCardLevel = Utils.findRequiredViewAsType(source, R.id.id_tv_card_level, "field 'idTvCardLevel'", TextView.class);
        // The click listener goes on the surrounding layout, not on the level text view above it,
        // so a tap anywhere in that row counts.
        view = Utils.findRequiredView(source, R.id.id_llayout_level, "field 'idLlayoutLevel' and method 'onViewClicked'");
        target.idLlayoutLevel = Utils.castView(view, R.id.id_llayout_level, "field 'idLlayoutLevel'", LinearLayout.class);
        levelClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.idTvTime = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'idTvTime'", TextView.class);
        // The time row follows the same pattern: the text view is bound without a listener, and
        // its enclosing layout gets the listener.
        view = Utils.findRequiredView(source, R.id.id_llayout_time, "field 'idLlayoutTime' and method 'onViewClicked'");
        target.idLlayoutTime = Utils.castView(view, R.id.id_llayout_time, "field 'idLlayoutTime'", LinearLayout.class);
        timeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.idImgHead = Utils.findRequiredViewAsType(source, R.id.id_img_head, "field 'idImgHead'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.id_llayout_head, "field 'idLlayoutHead' and method 'onViewClicked'");
        target.idLlayoutHead = Utils.castView(view, R.id.id_llayout_head, "field 'idLlayoutHead'", LinearLayout.class);
        headClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.idEdtName = Utils.findRequiredViewAsType(source, R.id.id_edt_name, "field 'idEdtName'", EditText.class);
        target.idTvSex = Utils.findRequiredViewAsType(source, R.id.id_tv_sex, "field 'idTvSex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_llayout_sex, "field 'idLlayoutSex' and method 'onViewClicked'");
        target.idLlayoutSex = Utils.castView(view, R.id.id_llayout_sex, "field 'idLlayoutSex'", LinearLayout.class);
        sexClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.idEdtTel = Utils.findRequiredViewAsType(source, R.id.id_edt_tel, "field 'idEdtTel'", EditText.class);
        target.idTvBirthday = Utils.findRequiredViewAsType(source, R.id.id_tv_birthday, "field 'idTvBirthday'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_llayout_birthday, "field 'idLlayoutBirthday' and method 'onViewClicked'");
        target.idLlayoutBirthday = Utils.castView(view, R.id.id_llayout_birthday, "field 'idLlayoutBirthday'", LinearLayout.class);
        birthdayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.idTvAnniversaryDay = Utils.findRequiredViewAsType(source, R.id.id_tv_anniversary_day, "field 'idTvAnniversaryDay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_llayout_anniversary_day, "field 'idLlayoutAnniversaryDay' and method 'onViewClicked'");
        target.idLlayoutAnniversaryDay = Utils.castView(view, R.id.id_llayout_anniversary_day, "field 'idLlayoutAnniversaryDay'", LinearLayout.class);
        anniversaryDayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Bound for the activity's use only; it gets no click handler.
        target.idLlayoutDiy = Utils.findRequiredViewAsType(source, R.id.id_llayout_diy, "field 'idLlayoutDiy'", LinearLayout.class);
        target.idEdtPassword = Utils.findRequiredViewAsType(source, R.id.id_edt_password, "field 'idEdtPassword'", EditText.class);
        // This view is both stored in a field and made clickable, so tapping it reaches
        // onViewClicked instead of relying on focus alone.
        view = Utils.findRequiredView(source, R.id.id_edt_recommend_card, "field 'idEdtRecommendCard' and method 'onViewClicked'");
        // Cast to TextView, so the widget in the layout under this id must be a TextView or a
        // subclass of it.
        target.idEdtRecommendCard = Utils.castView(view, R.id.id_edt_recommend_card, "field 'idEdtRecommendCard'", TextView.class);
        recommendCardClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.idTvSalesman = Utils.findRequiredViewAsType(source, R.id.id_tv_salesman, "field 'idTvSalesman'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_llayout_salesman, "field 'idLlayoutSalesman' and method 'onViewClicked'");
        target.idLlayoutSalesman = Utils.castView(view, R.id.id_llayout_salesman, "field 'idLlayoutSalesman'", LinearLayout.class);
        salesmanClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.idEdtRemark = Utils.findRequiredViewAsType(source, R.id.id_edt_remark, "field 'idEdtRemark'", EditText.class);
        // MultipleStatusView comes from an external library, and it is bound the same way as the
        // platform widgets.
        target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
        target.idLlayoutPassword = Utils.findRequiredViewAsType(source, R.id.id_llayout_password, "field 'idLlayoutPassword'", LinearLayout.class);
        // Looked up without a type, so the field gets the plain View and no cast is checked.
        target.idViewPassword = Utils.findRequiredView(source, R.id.id_view_password, "field 'idViewPassword'");
        target.idEdtCarNo = Utils.findRequiredViewAsType(source, R.id.id_edt_car_no, "field 'idEdtCarNo'", EditText.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", ScrollView.class);
        // The title bar views are bound only as fields; none of them gets a listener here, so any
        // click handling for them must be set up elsewhere.
        target.titlebarIvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
        target.titlebarTvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_left, "field 'titlebarTvLeft'", TextView.class);
        target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
        target.titlebarIvRight2 = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right_2, "field 'titlebarIvRight2'", ImageView.class);
        target.titlebarIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
        target.titlebarTvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
        target.idViewUnderline = Utils.findRequiredView(source, R.id.id_view_underline, "field 'idViewUnderline'");
        target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.id_llayout_album, "field 'idLlayoutAlbum' and method 'onViewClicked'");
        target.idLlayoutAlbum = Utils.castView(view, R.id.id_llayout_album, "field 'idLlayoutAlbum'", LinearLayout.class);
        albumClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The six image slots are wired one by one with identical listeners, and onViewClicked
        // receives the tapped slot's view.
        view = Utils.findRequiredView(source, R.id.id_img1, "field 'idImg1' and method 'onViewClicked'");
        target.idImg1 = Utils.castView(view, R.id.id_img1, "field 'idImg1'", ImageView.class);
        img1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_img2, "field 'idImg2' and method 'onViewClicked'");
        target.idImg2 = Utils.castView(view, R.id.id_img2, "field 'idImg2'", ImageView.class);
        img2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_img3, "field 'idImg3' and method 'onViewClicked'");
        target.idImg3 = Utils.castView(view, R.id.id_img3, "field 'idImg3'", ImageView.class);
        img3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_img4, "field 'idImg4' and method 'onViewClicked'");
        target.idImg4 = Utils.castView(view, R.id.id_img4, "field 'idImg4'", ImageView.class);
        img4ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // This container between the fourth and fifth image is bound only as a field, with no
        // listener.
        target.idLlayoutFirstImg = Utils.findRequiredViewAsType(source, R.id.id_llayout_first_img, "field 'idLlayoutFirstImg'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.id_img5, "field 'idImg5' and method 'onViewClicked'");
        target.idImg5 = Utils.castView(view, R.id.id_img5, "field 'idImg5'", ImageView.class);
        img5ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_img6, "field 'idImg6' and method 'onViewClicked'");
        target.idImg6 = Utils.castView(view, R.id.id_img6, "field 'idImg6'", ImageView.class);
        img6ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.idLlayoutNextImg = Utils.findRequiredViewAsType(source, R.id.id_llayout_next_img, "field 'idLlayoutNextImg'", LinearLayout.class);
        // Only the click method depends on this view, so it is found without a cast and is not
        // written into any activity field.
        view = Utils.findRequiredView(source, R.id.id_tv_same_number, "method 'onViewClicked'");
        sameNumberClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Undoes the constructor. It clears the activity's view fields so they stop pointing at the
     * old view tree, and it removes each listener, which holds a reference to the activity.
     */
    @Override
    public void unbind() {
        AddMemberInfoActivity target = this.target;
        // A null target means the bindings were already cleared, so a second call throws instead
        // of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the bound activity is no longer referenced from
        // here once the call returns.
        this.target = null;

        // Covers all forty-five fields set in the constructor, including the ones that also got
        // listeners.
        target.idEdtCardNo = null;
        target.idImgCode = null;
        target.idEdtSpareCardNo = null;
        target.idTvCardLevel = null;
        target.idLlayoutLevel = null;
        target.idTvTime = null;
        target.idLlayoutTime = null;
        target.idImgHead = null;
        target.idLlayoutHead = null;
        target.idEdtName = null;
        target.idTvSex = null;
        target.idLlayoutSex = null;
        target.idEdtTel = null;
        target.idTvBirthday = null;
        target.idLlayoutBirthday = null;
        target.idTvAnniversaryDay = null;
        target.idLlayoutAnniversaryDay = null;
        target.idLlayoutDiy = null;
        target.idEdtPassword = null;
        target.idEdtRecommendCard = null;
        target.idTvSalesman = null;
        target.idLlayoutSalesman = null;
        target.idEdtRemark = null;
        target.idMultipleStatusView = null;
        target.idLlayoutPassword = null;
        target.idViewPassword = null;
        target.idEdtCarNo = null;
        target.contentView = null;
        target.titlebarIvLeft = null;
        target.titlebarTvLeft = null;
        target.titlebarTv = null;
        target.titlebarIvRight2 = null;
        target.titlebarIvRight = null;
        target.titlebarTvRight = null;
        target.idViewUnderline = null;
        target.rlTitlebar = null;
        target.idLlayoutAlbum = null;
        target.idImg1 = null;
        target.idImg2 = null;
        target.idImg3 = null;
        target.idImg4 = null;
        target.idLlayoutFirstImg = null;
        target.idImg5 = null;
        target.idImg6 = null;
        target.idLlayoutNextImg = null;

        // Each listener is removed before its view reference is dropped. Otherwise the view would
        // still hold the listener, and through it the activity, after unbinding.
        imgCodeClickView.setOnClickListener(null);
        imgCodeClickView = null;
        levelClickView.setOnClickListener(null);
        levelClickView = null;
        timeClickView.setOnClickListener(null);
        timeClickView = null;
        headClickView.setOnClickListener(null);
        headClickView = null;
        sexClickView.setOnClickListener(null);
        sexClickView = null;
        birthdayClickView.setOnClickListener(null);
        birthdayClickView = null;
        anniversaryDayClickView.setOnClickListener(null);
        anniversaryDayClickView = null;
        recommendCardClickView.setOnClickListener(null);
        recommendCardClickView = null;
        salesmanClickView.setOnClickListener(null);
        salesmanClickView = null;
        albumClickView.setOnClickListener(null);
        albumClickView = null;
        img1ClickView.setOnClickListener(null);
        img1ClickView = null;
        img2ClickView.setOnClickListener(null);
        img2ClickView = null;
        img3ClickView.setOnClickListener(null);
        img3ClickView = null;
        img4ClickView.setOnClickListener(null);
        img4ClickView = null;
        img5ClickView.setOnClickListener(null);
        img5ClickView = null;
        img6ClickView.setOnClickListener(null);
        img6ClickView = null;
        // The same-number view is handled here too, since this field was the only place it was
        // kept.
        sameNumberClickView.setOnClickListener(null);
        sameNumberClickView = null;
    }
}
