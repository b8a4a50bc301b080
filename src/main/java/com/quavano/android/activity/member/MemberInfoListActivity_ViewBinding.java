/*
 * Binds eighteen views of a MemberInfoListActivity layout to the activity's fields and sends
 * clicks on sixteen of them to its single onViewClicked method; unbind reverses both steps.
 * idTvCardInfor and idTvName are only looked up and typed, with no listener. The clickable views
 * are one ImageView, several TextViews and a set of RelativeLayout rows. Each one is also kept in
 * a private field so unbind can remove its listener after releasing the activity. The constructor
 * runs once per binding and unbind may follow once; a second unbind throws.
 */
package com.quavano.android.activity.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavano.android.R;

/**
 * Owns the link between one activity and its views from construction until unbind, plus the
 * sixteen clickable views that unbind must detach.
 */
public class MemberInfoListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind relies on that to reject a repeated
   * call.
   */
  private MemberInfoListActivity target;

  /**
   * One field per clickable view, sixteen in all, declared in the order the constructor binds them
   * and unbind releases them.
   */
  private View view2131296487;

  private View view2131296717;

  private View view2131296759;

  private View view2131296751;

  private View view2131296654;

  private View view2131296818;

  private View view2131296816;

  private View view2131296588;

  private View view2131296586;

  private View view2131296592;

  private View view2131296594;

  private View view2131296593;

  private View view2131296595;

  private View view2131296589;

  private View view2131296590;

  private View view2131296687;

  /**
   * Uses the window decor view as the lookup root, so the activity's content view must already be
   * set or the first required lookup throws.
   */
  public MemberInfoListActivity_ViewBinding(MemberInfoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws IllegalStateException with the quoted field description when an id is
   * missing, and castView throws when the type differs. A layout that drops or changes any of
   * these eighteen views therefore fails at bind time. target is final because each anonymous
   * listener captures it.
   */
  public MemberInfoListActivity_ViewBinding(final MemberInfoListActivity target, View source) {
    this.target = target;

    // Holds each clickable view long enough to cast it into the activity, store it here and attach
    // the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.id_img_head, "field 'idImgHead' and method 'onViewClicked'");
    target.idImgHead = Utils.castView(view, R.id.id_img_head, "field 'idImgHead'", ImageView.class);
    view2131296487 = view;
    // All sixteen listeners call the same onViewClicked with the clicked view, so any new
    // clickable view needs its own case in that method. The debouncing base class collapses rapid
    // repeated clicks into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two TextViews are only read or updated by the activity, so they are fetched and typed
    // in one step and need no view field here.
    target.idTvCardInfor = Utils.findRequiredViewAsType(source, R.id.id_tv_card_infor, "field 'idTvCardInfor'", TextView.class);
    target.idTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'idTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_lock, "field 'idTvLock' and method 'onViewClicked'");
    target.idTvLock = Utils.castView(view, R.id.id_tv_lock, "field 'idTvLock'", TextView.class);
    view2131296717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_report, "field 'idTvReport' and method 'onViewClicked'");
    target.idTvReport = Utils.castView(view, R.id.id_tv_report, "field 'idTvReport'", TextView.class);
    view2131296759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_recharge, "field 'idTvRecharge' and method 'onViewClicked'");
    target.idTvRecharge = Utils.castView(view, R.id.id_tv_recharge, "field 'idTvRecharge'", TextView.class);
    view2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_changing_card, "field 'idTvChangingCard' and method 'onViewClicked'");
    target.idTvChangingCard = Utils.castView(view, R.id.id_tv_changing_card, "field 'idTvChangingCard'", TextView.class);
    view2131296654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_update_password, "field 'idTvUpdatePassword' and method 'onViewClicked'");
    target.idTvUpdatePassword = Utils.castView(view, R.id.id_tv_update_password, "field 'idTvUpdatePassword'", TextView.class);
    view2131296818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_update, "field 'idTvUpdate' and method 'onViewClicked'");
    target.idTvUpdate = Utils.castView(view, R.id.id_tv_update, "field 'idTvUpdate'", TextView.class);
    view2131296816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The whole RelativeLayout row is the click target rather than a child view. castView requires
    // a RelativeLayout, so changing the row's container type in the layout breaks this line.
    view = Utils.findRequiredView(source, R.id.id_rl_info, "field 'idRlInfo' and method 'onViewClicked'");
    target.idRlInfo = Utils.castView(view, R.id.id_rl_info, "field 'idRlInfo'", RelativeLayout.class);
    view2131296588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_consume, "field 'idRlConsume' and method 'onViewClicked'");
    target.idRlConsume = Utils.castView(view, R.id.id_rl_consume, "field 'idRlConsume'", RelativeLayout.class);
    view2131296586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_residual_count, "field 'idRlResidualCount' and method 'onViewClicked'");
    target.idRlResidualCount = Utils.castView(view, R.id.id_rl_residual_count, "field 'idRlResidualCount'", RelativeLayout.class);
    view2131296592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_residual_time, "field 'idRlResidualTime' and method 'onViewClicked'");
    target.idRlResidualTime = Utils.castView(view, R.id.id_rl_residual_time, "field 'idRlResidualTime'", RelativeLayout.class);
    view2131296594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_residual_more_time, "field 'idRlResidualMoreTime' and method 'onViewClicked'");
    target.idRlResidualMoreTime = Utils.castView(view, R.id.id_rl_residual_more_time, "field 'idRlResidualMoreTime'", RelativeLayout.class);
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_stored_value, "field 'idRlStoredValue' and method 'onViewClicked'");
    target.idRlStoredValue = Utils.castView(view, R.id.id_rl_stored_value, "field 'idRlStoredValue'", RelativeLayout.class);
    view2131296595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_integral, "field 'idRlIntegral' and method 'onViewClicked'");
    target.idRlIntegral = Utils.castView(view, R.id.id_rl_integral, "field 'idRlIntegral'", RelativeLayout.class);
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_integral_exchange, "field 'idRlIntegralExchange' and method 'onViewClicked'");
    target.idRlIntegralExchange = Utils.castView(view, R.id.id_rl_integral_exchange, "field 'idRlIntegralExchange'", RelativeLayout.class);
    view2131296590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last clickable view follows the same pattern as the rest; it is also the last one
    // released in unbind.
    view = Utils.findRequiredView(source, R.id.id_tv_del, "field 'idTvDel' and method 'onViewClicked'");
    target.idTvDel = Utils.castView(view, R.id.id_tv_del, "field 'idTvDel'", TextView.class);
    view2131296687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Throws IllegalStateException if called again, because target is cleared before anything else.
   */
  @Override
  public void unbind() {
    // The local copy lets the field resets below run after this.target is nulled. Nulling it first
    // leaves the binding marked as released even if a later step fails.
    MemberInfoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all eighteen activity fields, including the two TextViews that had no listener.
    target.idImgHead = null;
    target.idTvCardInfor = null;
    target.idTvName = null;
    target.idTvLock = null;
    target.idTvReport = null;
    target.idTvRecharge = null;
    target.idTvChangingCard = null;
    target.idTvUpdatePassword = null;
    target.idTvUpdate = null;
    target.idRlInfo = null;
    target.idRlConsume = null;
    target.idRlResidualCount = null;
    target.idRlResidualTime = null;
    target.idRlResidualMoreTime = null;
    target.idRlStoredValue = null;
    target.idRlIntegral = null;
    target.idRlIntegralExchange = null;
    target.idTvDel = null;

    // Removing each listener cuts the view's reference to the anonymous listener that captured
    // target. Nulling the field then drops this object's hold on the view.
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
    view2131296654.setOnClickListener(null);
    view2131296654 = null;
    view2131296818.setOnClickListener(null);
    view2131296818 = null;
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
    view2131296586.setOnClickListener(null);
    view2131296586 = null;
    view2131296592.setOnClickListener(null);
    view2131296592 = null;
    view2131296594.setOnClickListener(null);
    view2131296594 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131296590.setOnClickListener(null);
    view2131296590 = null;
    // After this last pair, the binding keeps no reference to the activity or any of its views.
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
  }
}
