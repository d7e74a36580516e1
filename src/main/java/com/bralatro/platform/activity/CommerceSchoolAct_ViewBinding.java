/*
 * ButterKnife binder that finds CommerceSchoolAct's six annotated views in a view tree, assigns
 * them to its fields, and nulls them in unbind. The one-argument constructor searches the window's
 * decor view. The header views filled by setHeaderView are not handled here.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.library.view.VpSwipeRefreshLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bralatro.platform.R;

public class CommerceSchoolAct_ViewBinding implements Unbinder {
  private CommerceSchoolAct target;

  @UiThread
  public CommerceSchoolAct_ViewBinding(CommerceSchoolAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommerceSchoolAct_ViewBinding(CommerceSchoolAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the tree or the view has another
    // class, so these six ids must stay in the activity's layout with these types.
    target.schoHead = Utils.findRequiredViewAsType(source, R.id.scho_head, "field 'schoHead'", RoundedImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.days = Utils.findRequiredViewAsType(source, R.id.days, "field 'days'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", VpSwipeRefreshLayout.class);
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switchBtn, "field 'switchBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommerceSchoolAct target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schoHead = null;
    target.userName = null;
    target.days = null;
    target.rv = null;
    target.swipeLayout = null;
    target.switchBtn = null;
  }
}
