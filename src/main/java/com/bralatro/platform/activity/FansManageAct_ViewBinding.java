/*
 * Binds FansManageAct's @BindView fields to views in its layout and clears them on unbind. The
 * one-argument constructor uses the window's decor view as the root. The two-argument form looks
 * up each required ID under the given view and casts it to the field's type. unbind nulls the same
 * fields and can run only once.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.FrameLayout;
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

public class FansManageAct_ViewBinding implements Unbinder {
  private FansManageAct target;

  @UiThread
  public FansManageAct_ViewBinding(FansManageAct target) {
    // Uses the activity's whole window, so binding must happen after the content view is set or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FansManageAct_ViewBinding(FansManageAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an ID is absent or the view has the wrong type, so every
    // field here must match act_fans_manage.
    target.flRight = Utils.findRequiredViewAsType(source, R.id.fl_right, "field 'flRight'", FrameLayout.class);
    target.indi = Utils.findRequiredViewAsType(source, R.id.indi, "field 'indi'", MagicIndicator.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", TextView.class);
    target.llyInviteFans = Utils.findRequiredViewAsType(source, R.id.lly_invite_fans, "field 'llyInviteFans'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansManageAct target = this.target;
    // A second unbind throws rather than silently doing nothing, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flRight = null;
    target.indi = null;
    target.appbar = null;
    target.viewPager = null;
    target.tvInviteCode = null;
    target.copy = null;
    target.llyInviteFans = null;
  }
}
