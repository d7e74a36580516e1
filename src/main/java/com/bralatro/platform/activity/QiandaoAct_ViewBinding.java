/*
 * Binds QiandaoAct's fading title bar and status-bar strip from a root view and clears both fields
 * again on unbind.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

public class QiandaoAct_ViewBinding implements Unbinder {
  private QiandaoAct target;

  @UiThread
  public QiandaoAct_ViewBinding(QiandaoAct target) {
    // With no root view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QiandaoAct_ViewBinding(QiandaoAct target, View source) {
    this.target = target;

    // Each lookup requires the view to exist; the quoted field name is used in the error raised
    // when it does not.
    target.llyTitle2 = Utils.findRequiredViewAsType(source, R.id.lly_title2, "field 'llyTitle2'", RelativeLayout.class);
    target.view_status_bar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'view_status_bar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    QiandaoAct target = this.target;
    // Unbinding a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyTitle2 = null;
    target.view_status_bar = null;
  }
}
