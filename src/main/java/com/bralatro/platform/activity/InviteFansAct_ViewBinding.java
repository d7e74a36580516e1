/*
 * Looks up the nine views the fans-invite screen uses, by id under the given root, and assigns
 * them to the activity's fields; unbind nulls the same nine fields. Every lookup is required, so a
 * layout missing any of these ids, or holding one with a different view class, fails during
 * construction. No click listeners are attached, so unbind has nothing to detach.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.bralatro.platform.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class InviteFansAct_ViewBinding implements Unbinder {
  private InviteFansAct target;

  @UiThread
  public InviteFansAct_ViewBinding(InviteFansAct target) {
    // The single-argument form roots the search at the window's decor view, which holds the layout
    // only after the content has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFansAct_ViewBinding(InviteFansAct target, View source) {
    this.target = target;

    target.indi = Utils.findRequiredViewAsType(source, R.id.indi, "field 'indi'", MagicIndicator.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.llyFansInvite = Utils.findRequiredViewAsType(source, R.id.lly_fans_invite, "field 'llyFansInvite'", LinearLayout.class);
    target.tvYuji = Utils.findRequiredViewAsType(source, R.id.tv_yuji, "field 'tvYuji'", TextView.class);
    target.tvYkqnCode = Utils.findRequiredViewAsType(source, R.id.tv_ykqn_code, "field 'tvYkqnCode'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.tvInviteNow = Utils.findRequiredViewAsType(source, R.id.tv_invite_now, "field 'tvInviteNow'", TextView.class);
    target.tvMyFans = Utils.findRequiredViewAsType(source, R.id.tv_my_fans, "field 'tvMyFans'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFansAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind call throw IllegalStateException.
    this.target = null;

    target.indi = null;
    target.appbar = null;
    target.viewPager = null;
    target.llyFansInvite = null;
    target.tvYuji = null;
    target.tvYkqnCode = null;
    target.tvCopy = null;
    target.tvInviteNow = null;
    target.tvMyFans = null;
  }
}
