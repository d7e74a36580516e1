/*
 * Binds the indicator, app bar and pager of the open-store invite screen into the activity's
 * fields, and clears the three fields in a one-time unbind. Construction throws if any id is
 * absent or belongs to a different view class.
 */
package com.bralatro.platform.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.bralatro.platform.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class InviteFriendsOpenStoreAct_ViewBinding implements Unbinder {
  private InviteFriendsOpenStoreAct target;

  @UiThread
  public InviteFriendsOpenStoreAct_ViewBinding(InviteFriendsOpenStoreAct target) {
    // Roots the lookups at the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendsOpenStoreAct_ViewBinding(InviteFriendsOpenStoreAct target, View source) {
    this.target = target;

    target.indi = Utils.findRequiredViewAsType(source, R.id.indi, "field 'indi'", MagicIndicator.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendsOpenStoreAct target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indi = null;
    target.appbar = null;
    target.viewPager = null;
  }
}
