/*
 * Binds a GoodsClassificationAct to its layout: the constructor looks up both recycler views, the
 * back icon, the search bar and the cancel text by id and assigns them to the activity's fields,
 * and unbind sets all five back to null. A missing view or a wrong type fails at bind time rather
 * than later.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

public class GoodsClassificationAct_ViewBinding implements Unbinder {
  private GoodsClassificationAct target;

  @UiThread
  public GoodsClassificationAct_ViewBinding(GoodsClassificationAct target) {
    // Looks the views up under the window's decor view, so this must run after the activity's
    // content is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsClassificationAct_ViewBinding(GoodsClassificationAct target, View source) {
    this.target = target;

    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.llySear = Utils.findRequiredViewAsType(source, R.id.lly_sear, "field 'llySear'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsClassificationAct target = this.target;
    // A target of null marks bindings already cleared, so a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv1 = null;
    target.rv2 = null;
    target.ivBack = null;
    target.llySear = null;
    target.tvCancel = null;
  }
}
