/*
 * Connects a member-details activity to the views of its inflated layout and routes taps on six
 * image views to one handler on that activity. The constructor finds each required view by
 * resource id, checks its type and stores it in a matching field of the activity. For each of the
 * six images it also keeps its own reference to that view and attaches a debouncing click
 * listener. unbind() reverses all of this by clearing the activity's view fields and then
 * detaching the listeners, and it may run only once per binding.
 */
package com.quavano.android.activity.member;

import android.view.View;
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

public class MemberInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set to null in unbind(), so a null value means the
   * bindings are already cleared.
   */
  private MemberInfoActivity target;

  /**
   * Held separately from target.idImg1 so unbind() can still reach the view and remove its
   * listener after the activity's fields are nulled. The other five ClickView fields work the same
   * way.
   */
  private View idImg1ClickView;

  private View idImg2ClickView;

  private View idImg3ClickView;

  private View idImg4ClickView;

  private View idImg5ClickView;

  private View idImg6ClickView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The content view must already be set, or the required lookups below fail.
   */
  public MemberInfoActivity_ViewBinding(MemberInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is missing under source or the view has the wrong
   * class. The quoted description is used only in that error message, so a layout change breaks
   * binding at once rather than leaving a null field.
   */
  public MemberInfoActivity_ViewBinding(final MemberInfoActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in sequence, and the first missing or mistyped view aborts the constructor,
    // leaving the fields before it set and the rest unset.
    target.idImgHead = Utils.findRequiredViewAsType(source, R.id.id_img_head, "field 'idImgHead'", ImageView.class);
    target.idTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'idTvName'", TextView.class);
    target.idTvcardNumber = Utils.findRequiredViewAsType(source, R.id.id_tvcard_number, "field 'idTvcardNumber'", TextView.class);
    target.idTvCardInfor = Utils.findRequiredViewAsType(source, R.id.id_tv_card_infor, "field 'idTvCardInfor'", TextView.class);
    target.idTvCardNo = Utils.findRequiredViewAsType(source, R.id.id_tv_card_no, "field 'idTvCardNo'", TextView.class);
    target.idTvConfirmCard = Utils.findRequiredViewAsType(source, R.id.id_tv_confirm_card, "field 'idTvConfirmCard'", TextView.class);
    target.idTvMemberLever = Utils.findRequiredViewAsType(source, R.id.id_tv_member_lever, "field 'idTvMemberLever'", TextView.class);
    target.idTvShopName = Utils.findRequiredViewAsType(source, R.id.id_tv_shop_name, "field 'idTvShopName'", TextView.class);
    target.idTvTime = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'idTvTime'", TextView.class);
    target.idTvSex = Utils.findRequiredViewAsType(source, R.id.id_tv_sex, "field 'idTvSex'", TextView.class);
    target.idTvTel = Utils.findRequiredViewAsType(source, R.id.id_tv_tel, "field 'idTvTel'", TextView.class);
    target.idTvBrithday = Utils.findRequiredViewAsType(source, R.id.id_tv_brithday, "field 'idTvBrithday'", TextView.class);
    target.idTvAnniversary = Utils.findRequiredViewAsType(source, R.id.id_tv_anniversary, "field 'idTvAnniversary'", TextView.class);
    target.idTvRecommender = Utils.findRequiredViewAsType(source, R.id.id_tv_recommender, "field 'idTvRecommender'", TextView.class);
    target.idTvSalesman = Utils.findRequiredViewAsType(source, R.id.id_tv_salesman, "field 'idTvSalesman'", TextView.class);
    target.idTvRemarks = Utils.findRequiredViewAsType(source, R.id.id_tv_remarks, "field 'idTvRemarks'", TextView.class);
    target.idLlayoutDiy = Utils.findRequiredViewAsType(source, R.id.id_llayout_diy, "field 'idLlayoutDiy'", LinearLayout.class);
    target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
    // idViews is bound as a plain View with no type check, because the field needs no subclass.
    // idViewUnderline further down is bound the same way.
    target.idViews = Utils.findRequiredView(source, R.id.id_views, "field 'idViews'");
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.idTvCarNo = Utils.findRequiredViewAsType(source, R.id.id_tv_car_no, "field 'idTvCarNo'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", ScrollView.class);
    target.titlebarIvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    target.titlebarTvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_left, "field 'titlebarTvLeft'", TextView.class);
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.titlebarIvRight2 = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right_2, "field 'titlebarIvRight2'", ImageView.class);
    target.titlebarIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
    target.titlebarTvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
    target.idViewUnderline = Utils.findRequiredView(source, R.id.id_view_underline, "field 'idViewUnderline'");
    target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    // Found as a plain View first, because the same object is both cast into the field and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.id_img1, "field 'idImg1' and method 'onViewClicked'");
    // castView does the type check separately, so the error names the field if the view is not an
    // ImageView.
    target.idImg1 = Utils.castView(view, R.id.id_img1, "field 'idImg1'", ImageView.class);
    idImg1ClickView = view;
    // DebouncingOnClickListener passes a click on to doClick only when it is not a rapid repeat,
    // so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six images share this one handler, so onViewClicked must tell them apart by the id
        // of v. The anonymous class captures the constructor's final target, not the field, so it
        // keeps working even after this.target is nulled.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_img2, "field 'idImg2' and method 'onViewClicked'");
    target.idImg2 = Utils.castView(view, R.id.id_img2, "field 'idImg2'", ImageView.class);
    idImg2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_img3, "field 'idImg3' and method 'onViewClicked'");
    target.idImg3 = Utils.castView(view, R.id.id_img3, "field 'idImg3'", ImageView.class);
    idImg3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_img4, "field 'idImg4' and method 'onViewClicked'");
    target.idImg4 = Utils.castView(view, R.id.id_img4, "field 'idImg4'", ImageView.class);
    idImg4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The first-image container is bound between the fourth and fifth images, but the order does
    // not matter because each lookup is independent.
    target.idLlayoutFirstImg = Utils.findRequiredViewAsType(source, R.id.id_llayout_first_img, "field 'idLlayoutFirstImg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_img5, "field 'idImg5' and method 'onViewClicked'");
    target.idImg5 = Utils.castView(view, R.id.id_img5, "field 'idImg5'", ImageView.class);
    idImg5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_img6, "field 'idImg6' and method 'onViewClicked'");
    target.idImg6 = Utils.castView(view, R.id.id_img6, "field 'idImg6'", ImageView.class);
    idImg6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last required lookup. Only when it succeeds is the binding complete and unbind() safe to
    // call.
    target.idLlayoutNextImg = Utils.findRequiredViewAsType(source, R.id.id_llayout_next_img, "field 'idLlayoutNextImg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled before the activity's members are cleared.
    MemberInfoActivity target = this.target;
    // A second call to unbind() reaches this point with null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the check above even if the clearing below were to
    // stop partway.
    this.target = null;

    // Nulling each view field lets the views be collected while the activity object may still be
    // referenced elsewhere.
    target.idImgHead = null;
    target.idTvName = null;
    target.idTvcardNumber = null;
    target.idTvCardInfor = null;
    target.idTvCardNo = null;
    target.idTvConfirmCard = null;
    target.idTvMemberLever = null;
    target.idTvShopName = null;
    target.idTvTime = null;
    target.idTvSex = null;
    target.idTvTel = null;
    target.idTvBrithday = null;
    target.idTvAnniversary = null;
    target.idTvRecommender = null;
    target.idTvSalesman = null;
    target.idTvRemarks = null;
    target.idLlayoutDiy = null;
    target.idMultipleStatusView = null;
    target.idViews = null;
    target.linearLayout = null;
    target.idTvCarNo = null;
    target.contentView = null;
    target.titlebarIvLeft = null;
    target.titlebarTvLeft = null;
    target.titlebarTv = null;
    target.titlebarIvRight2 = null;
    target.titlebarIvRight = null;
    target.titlebarTvRight = null;
    target.idViewUnderline = null;
    target.rlTitlebar = null;
    target.idImg1 = null;
    target.idImg2 = null;
    target.idImg3 = null;
    target.idImg4 = null;
    target.idLlayoutFirstImg = null;
    target.idImg5 = null;
    target.idImg6 = null;
    target.idLlayoutNextImg = null;

    // Removing the listener breaks the view-to-activity link held by the anonymous listener, which
    // captured target. Without this, the views would keep the activity alive. These calls assume
    // the constructor finished, because a ClickView field left null would throw here.
    idImg1ClickView.setOnClickListener(null);
    idImg1ClickView = null;
    idImg2ClickView.setOnClickListener(null);
    idImg2ClickView = null;
    idImg3ClickView.setOnClickListener(null);
    idImg3ClickView = null;
    idImg4ClickView.setOnClickListener(null);
    idImg4ClickView = null;
    idImg5ClickView.setOnClickListener(null);
    idImg5ClickView = null;
    idImg6ClickView.setOnClickListener(null);
    idImg6ClickView = null;
  }
}
