/*
 * ButterKnife binder that, when constructed, fills the five @BindView fields of SocialSub1Fra from
 * a root view and nulls them again on unbind.
 */
package com.bralatro.platform.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;
import com.bralatro.platform.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SocialSub1Fra_ViewBinding implements Unbinder {
  private SocialSub1Fra target;

  @UiThread
  public SocialSub1Fra_ViewBinding(SocialSub1Fra target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llyIndi = Utils.findRequiredViewAsType(source, R.id.lly_indi, "field 'llyIndi'", LinearLayout.class);
    target.llyToTop = Utils.findRequiredViewAsType(source, R.id.lly_to_top, "field 'llyToTop'", LinearLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.indi = Utils.findRequiredViewAsType(source, R.id.indi, "field 'indi'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialSub1Fra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.llyIndi = null;
    target.llyToTop = null;
    target.appbar = null;
    target.indi = null;
  }
}
