/*
 * ButterKnife binding that points TopUpGame2Act's rv field at the RecyclerView with id rv, and
 * sets it back to null on unbind.
 */
package com.bralatro.platform.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

public class TopUpGame2Act_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, which marks the binding as cleared.
   */
  private TopUpGame2Act target;

  @UiThread
  public TopUpGame2Act_ViewBinding(TopUpGame2Act target) {
    // Searches the whole window by starting from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopUpGame2Act_ViewBinding(TopUpGame2Act target, View source) {
    this.target = target;

    // Throws if no view with this id exists or it is not a RecyclerView; the message names the
    // field.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopUpGame2Act target = this.target;
    // Unbinding may happen only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
