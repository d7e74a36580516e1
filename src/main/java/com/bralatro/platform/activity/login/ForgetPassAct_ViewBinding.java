/*
 * ButterKnife binding for ForgetPassAct: it fills the seven annotated view fields from the
 * activity's layout. It routes clicks on tv_code and btn_next to onViewClicked through debouncing
 * listeners. Unbind nulls every field and detaches both listeners, and it may run only once.
 */
package com.bralatro.platform.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

public class ForgetPassAct_ViewBinding implements Unbinder {
  private ForgetPassAct target;

  /**
   * Kept outside the activity so unbind can detach the listener after target.tvCode is nulled.
   */
  private View tvCodeView;

  /**
   * Same role as tvCodeView, for the next button.
   */
  private View btnNextView;

  @UiThread
  public ForgetPassAct_ViewBinding(ForgetPassAct target) {
    // The window's decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPassAct_ViewBinding(final ForgetPassAct target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.close1 = Utils.findRequiredViewAsType(source, R.id.close1, "field 'close1'", ImageView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.close2 = Utils.findRequiredViewAsType(source, R.id.close2, "field 'close2'", ImageView.class);
    View view;
    // One required lookup covers both the tvCode field and its click binding. A missing id or a
    // wrong widget class throws at bind time.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // A click that comes right after another is dropped. The activity also applies its own
    // NoDoubleClick check to this view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only; no click handler is attached to it.
    target.llyCode = Utils.findRequiredViewAsType(source, R.id.lly_code, "field 'llyCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPassAct target = this.target;
    // Throws on a second unbind, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.close1 = null;
    target.etNumber = null;
    target.close2 = null;
    target.tvCode = null;
    target.llyCode = null;
    target.btnNext = null;

    // Detaching the listeners removes their final reference to the activity, so it is not held
    // after unbind.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
