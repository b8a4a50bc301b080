/*
 * Binds UpdateMemberInfoActivity's view fields to views in its layout and sends clicks on fifteen
 * of those views to the activity's single onViewClicked handler. The constructor looks up each
 * view by id and casts it to the field's type before writing it into the activity. For each
 * clickable view it also keeps the view in a private field of this class and attaches a debouncing
 * click listener. unbind undoes all of this and can succeed only once per binding instance, after
 * the constructor has run.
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

public class UpdateMemberInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that null as its
   * "already unbound" marker.
   */
  private UpdateMemberInfoActivity target;

  /**
   * These fields hold the fifteen clickable views independently of the activity's own fields,
   * because unbind nulls the activity's fields before it detaches the listeners.
   */
  private View idLlayoutLevelView;
  private View idLlayoutTimeView;
  private View idLlayoutHeadView;
  private View idLlayoutSexView;
  private View idLlayoutBirthdayView;
  private View idLlayoutAnniversaryDayView;
  private View idEdtRecommendCardView;
  private View idLlayoutSalesmanView;
  private View idImg1View;
  private View idImg2View;
  private View idImg3View;
  private View idImg4View;
  private View idImg5View;
  private View idImg6View;
  private View idLlayoutAlbumView;

  /**
   * Uses the window's decor view as the lookup root, so the activity must already have called
   * setContentView; otherwise the required lookups below throw on the first missing id.
   */
  public UpdateMemberInfoActivity_ViewBinding(UpdateMemberInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below is independent of the others, so their order only sets which missing id is
   * reported first. The final parameter is captured by every anonymous listener so that the
   * listeners can call back into the activity.
   */
  public UpdateMemberInfoActivity_ViewBinding(final UpdateMemberInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not an instance
    // of the given class; the quoted string is used only to name the field in that error.
    target.idEdtCardNo = Utils.findRequiredViewAsType(source, R.id.id_edt_card_no, "field 'idEdtCardNo'", TextView.class);
    target.idEdtSpareCardNo = Utils.findRequiredViewAsType(source, R.id.id_edt_spare_card_no, "field 'idEdtSpareCardNo'", TextView.class);
    target.idTvCardLevel = Utils.findRequiredViewAsType(source, R.id.id_tv_card_level, "field 'idTvCardLevel'", TextView.class);
    // Clickable views use two steps. findRequiredView fetches the view, and its description names
    // both the field and the method. castView then checks the type against the field, and the raw
    // view is saved so unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.id_llayout_level, "field 'idLlayoutLevel' and method 'onViewClicked'");
    target.idLlayoutLevel = Utils.castView(view, R.id.id_llayout_level, "field 'idLlayoutLevel'", LinearLayout.class);
    idLlayoutLevelView = view;
    // The debouncing listener ignores a click that arrives before the re-enable posted after an
    // earlier click has run, so a fast double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same method, so the activity must tell the
        // sources apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    // Plain display fields such as this one get no listener and no saved copy; only the activity's
    // field is set, and unbind clears it.
    target.idTvTime = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'idTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_llayout_time, "field 'idLlayoutTime' and method 'onViewClicked'");
    target.idLlayoutTime = Utils.castView(view, R.id.id_llayout_time, "field 'idLlayoutTime'", LinearLayout.class);
    idLlayoutTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idImgHead = Utils.findRequiredViewAsType(source, R.id.id_img_head, "field 'idImgHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.id_llayout_head, "field 'idLlayoutHead' and method 'onViewClicked'");
    target.idLlayoutHead = Utils.castView(view, R.id.id_llayout_head, "field 'idLlayoutHead'", LinearLayout.class);
    idLlayoutHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idEdtName = Utils.findRequiredViewAsType(source, R.id.id_edt_name, "field 'idEdtName'", EditText.class);
    target.idTvSex = Utils.findRequiredViewAsType(source, R.id.id_tv_sex, "field 'idTvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_llayout_sex, "field 'idLlayoutSex' and method 'onViewClicked'");
    target.idLlayoutSex = Utils.castView(view, R.id.id_llayout_sex, "field 'idLlayoutSex'", LinearLayout.class);
    idLlayoutSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idEdtTel = Utils.findRequiredViewAsType(source, R.id.id_edt_tel, "field 'idEdtTel'", EditText.class);
    target.idTvBirthday = Utils.findRequiredViewAsType(source, R.id.id_tv_birthday, "field 'idTvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_llayout_birthday, "field 'idLlayoutBirthday' and method 'onViewClicked'");
    target.idLlayoutBirthday = Utils.castView(view, R.id.id_llayout_birthday, "field 'idLlayoutBirthday'", LinearLayout.class);
    idLlayoutBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The anniversary text view and its row follow the same display-plus-clickable-row pattern as
    // the level, time, sex and birthday rows above.
    target.idTvAnniversaryDay = Utils.findRequiredViewAsType(source, R.id.id_tv_anniversary_day, "field 'idTvAnniversaryDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_llayout_anniversary_day, "field 'idLlayoutAnniversaryDay' and method 'onViewClicked'");
    target.idLlayoutAnniversaryDay = Utils.castView(view, R.id.id_llayout_anniversary_day, "field 'idLlayoutAnniversaryDay'", LinearLayout.class);
    idLlayoutAnniversaryDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This container is bound as a field only, with no listener.
    target.idLlayoutDiy = Utils.findRequiredViewAsType(source, R.id.id_llayout_diy, "field 'idLlayoutDiy'", LinearLayout.class);
    // The recommend-card view is cast to TextView, not EditText, so the activity's field must be
    // declared as TextView or a supertype for the cast to succeed.
    view = Utils.findRequiredView(source, R.id.id_edt_recommend_card, "field 'idEdtRecommendCard' and method 'onViewClicked'");
    target.idEdtRecommendCard = Utils.castView(view, R.id.id_edt_recommend_card, "field 'idEdtRecommendCard'", TextView.class);
    idEdtRecommendCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idTvSalesman = Utils.findRequiredViewAsType(source, R.id.id_tv_salesman, "field 'idTvSalesman'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_llayout_salesman, "field 'idLlayoutSalesman' and method 'onViewClicked'");
    target.idLlayoutSalesman = Utils.castView(view, R.id.id_llayout_salesman, "field 'idLlayoutSalesman'", LinearLayout.class);
    idLlayoutSalesmanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idEdtRemark = Utils.findRequiredViewAsType(source, R.id.id_edt_remark, "field 'idEdtRemark'", EditText.class);
    // From here through rlTitlebar every view is bound without a listener, so clicks on the title
    // bar views do not reach onViewClicked through this binding.
    target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
    target.titlebarIvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    target.titlebarTvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_left, "field 'titlebarTvLeft'", TextView.class);
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.titlebarIvRight2 = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right_2, "field 'titlebarIvRight2'", ImageView.class);
    target.titlebarIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
    target.titlebarTvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
    // No class argument is given here, so the view is assigned uncast and the activity's field can
    // be a plain View.
    target.idViewUnderline = Utils.findRequiredView(source, R.id.id_view_underline, "field 'idViewUnderline'");
    target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    target.idEdtCarNo = Utils.findRequiredViewAsType(source, R.id.id_edt_car_no, "field 'idEdtCarNo'", EditText.class);
    // Each of the six image slots is bound and listened to separately; onViewClicked receives the
    // clicked image itself as p0.
    view = Utils.findRequiredView(source, R.id.id_img1, "field 'idImg1' and method 'onViewClicked'");
    target.idImg1 = Utils.castView(view, R.id.id_img1, "field 'idImg1'", ImageView.class);
    idImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_img2, "field 'idImg2' and method 'onViewClicked'");
    target.idImg2 = Utils.castView(view, R.id.id_img2, "field 'idImg2'", ImageView.class);
    idImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_img3, "field 'idImg3' and method 'onViewClicked'");
    target.idImg3 = Utils.castView(view, R.id.id_img3, "field 'idImg3'", ImageView.class);
    idImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_img4, "field 'idImg4' and method 'onViewClicked'");
    target.idImg4 = Utils.castView(view, R.id.id_img4, "field 'idImg4'", ImageView.class);
    idImg4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two image rows, first and next, are bound as plain containers; clicks on their image
    // children are handled through the image listeners.
    target.idLlayoutFirstImg = Utils.findRequiredViewAsType(source, R.id.id_llayout_first_img, "field 'idLlayoutFirstImg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_img5, "field 'idImg5' and method 'onViewClicked'");
    target.idImg5 = Utils.castView(view, R.id.id_img5, "field 'idImg5'", ImageView.class);
    idImg5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_img6, "field 'idImg6' and method 'onViewClicked'");
    target.idImg6 = Utils.castView(view, R.id.id_img6, "field 'idImg6'", ImageView.class);
    idImg6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idLlayoutNextImg = Utils.findRequiredViewAsType(source, R.id.id_llayout_next_img, "field 'idLlayoutNextImg'", LinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", ScrollView.class);
    // The album row is the last clickable binding and is the fifteenth view saved for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.id_llayout_album, "field 'idLlayoutAlbum' and method 'onViewClicked'");
    target.idLlayoutAlbum = Utils.castView(view, R.id.id_llayout_album, "field 'idLlayoutAlbum'", LinearLayout.class);
    idLlayoutAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateMemberInfoActivity target = this.target;
    // A second unbind finds the target already null and throws IllegalStateException instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call to unbind fails at the check above even if
    // the steps below throw.
    this.target = null;

    // Nulling the activity's references lets the activity drop its hold on the view hierarchy;
    // every field set in the constructor is cleared here.
    target.idEdtCardNo = null;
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
    target.idEdtRecommendCard = null;
    target.idTvSalesman = null;
    target.idLlayoutSalesman = null;
    target.idEdtRemark = null;
    target.idMultipleStatusView = null;
    target.titlebarIvLeft = null;
    target.titlebarTvLeft = null;
    target.titlebarTv = null;
    target.titlebarIvRight2 = null;
    target.titlebarIvRight = null;
    target.titlebarTvRight = null;
    target.idViewUnderline = null;
    target.rlTitlebar = null;
    target.idEdtCarNo = null;
    target.idImg1 = null;
    target.idImg2 = null;
    target.idImg3 = null;
    target.idImg4 = null;
    target.idLlayoutFirstImg = null;
    target.idImg5 = null;
    target.idImg6 = null;
    target.idLlayoutNextImg = null;
    target.contentView = null;
    target.idLlayoutAlbum = null;

    // The listeners are removed through the saved views because the activity's fields are already
    // null. Detaching them drops each anonymous listener, and with it that listener's reference to
    // the activity.
    idLlayoutLevelView.setOnClickListener(null);
    idLlayoutLevelView = null;
    idLlayoutTimeView.setOnClickListener(null);
    idLlayoutTimeView = null;
    idLlayoutHeadView.setOnClickListener(null);
    idLlayoutHeadView = null;
    idLlayoutSexView.setOnClickListener(null);
    idLlayoutSexView = null;
    idLlayoutBirthdayView.setOnClickListener(null);
    idLlayoutBirthdayView = null;
    idLlayoutAnniversaryDayView.setOnClickListener(null);
    idLlayoutAnniversaryDayView = null;
    idEdtRecommendCardView.setOnClickListener(null);
    idEdtRecommendCardView = null;
    idLlayoutSalesmanView.setOnClickListener(null);
    idLlayoutSalesmanView = null;
    idImg1View.setOnClickListener(null);
    idImg1View = null;
    idImg2View.setOnClickListener(null);
    idImg2View = null;
    idImg3View.setOnClickListener(null);
    idImg3View = null;
    idImg4View.setOnClickListener(null);
    idImg4View = null;
    idImg5View.setOnClickListener(null);
    idImg5View = null;
    idImg6View.setOnClickListener(null);
    idImg6View = null;
    idLlayoutAlbumView.setOnClickListener(null);
    idLlayoutAlbumView = null;
  }
}
