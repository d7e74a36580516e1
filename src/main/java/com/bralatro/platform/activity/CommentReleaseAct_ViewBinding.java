/*
 * ButterKnife binder that finds the five @BindView views of CommentReleaseAct in a view tree,
 * stores them in the activity's fields, and nulls those fields again in unbind. The one-argument
 * constructor uses the window's decor view as the root to search.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bralatro.platform.R;

public class CommentReleaseAct_ViewBinding implements Unbinder {
  private CommentReleaseAct target;

  @UiThread
  public CommentReleaseAct_ViewBinding(CommentReleaseAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentReleaseAct_ViewBinding(CommentReleaseAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the tree or the view is not of the
    // given class, so a layout change that drops or retypes one of these views fails here at bind
    // time.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundedImageView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentReleaseAct target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.img = null;
    target.price = null;
    target.name = null;
    target.etDetail = null;
  }
}
