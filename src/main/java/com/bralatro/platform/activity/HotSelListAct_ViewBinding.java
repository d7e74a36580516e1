/*
 * Binds the five views that HotSelListAct declares with @BindView to its fields, and clears them
 * in unbind. The constructors locate each id under the decor view or a given root and cast it to
 * the field's type. unbind may run only once: it clears the target reference, then nulls each
 * field.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HotSelListAct_ViewBinding implements Unbinder {
  private HotSelListAct target;

  @UiThread
  public HotSelListAct_ViewBinding(HotSelListAct target) {
    // The content view must already be set, because the decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotSelListAct_ViewBinding(HotSelListAct target, View source) {
    this.target = target;

    // Butter Knife throws if an id is absent under source or the view cannot be cast to the given
    // class, naming the quoted field.
    target.indi = Utils.findRequiredViewAsType(source, R.id.indi, "field 'indi'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.llyTitle = Utils.findRequiredViewAsType(source, R.id.lly_title, "field 'llyTitle'", LinearLayout.class);
    target.llyExpand = Utils.findRequiredViewAsType(source, R.id.lly_expand, "field 'llyExpand'", LinearLayout.class);
    target.llyColl = Utils.findRequiredViewAsType(source, R.id.lly_coll, "field 'llyColl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotSelListAct target = this.target;
    // A repeated unbind throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indi = null;
    target.viewPager = null;
    target.llyTitle = null;
    target.llyExpand = null;
    target.llyColl = null;
  }
}
