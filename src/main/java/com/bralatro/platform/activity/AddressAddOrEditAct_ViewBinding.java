/*
 * Finds the form views of an AddressAddOrEditAct and stores them in its fields. It routes clicks
 * on the region row, default switch and delete button to the activity's onViewClicked. Those three
 * clickable views are also kept here, so unbind can remove their listeners after clearing the
 * activity's fields. The one-argument constructor searches the whole window, and unbind works only
 * once.
 */
package com.bralatro.platform.activity;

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

public class AddressAddOrEditAct_ViewBinding implements Unbinder {
  private AddressAddOrEditAct target;

  /**
   * Kept only so unbind can detach this view's listener. The next two fields serve the same
   * purpose.
   */
  private View llyAddressView;

  private View ivDefaultView;

  private View tvDelView;

  @UiThread
  public AddressAddOrEditAct_ViewBinding(AddressAddOrEditAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressAddOrEditAct_ViewBinding(final AddressAddOrEditAct target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    // The view is first found as a plain View, so one reference can take the click listener and be
    // kept here. It is then cast to its field's type.
    view = Utils.findRequiredView(source, R.id.lly_address, "field 'llyAddress' and method 'onViewClicked'");
    target.llyAddress = Utils.castView(view, R.id.lly_address, "field 'llyAddress'", LinearLayout.class);
    llyAddressView = view;
    // The debouncing listener ignores further clicks until the first one has been handled. A quick
    // double tap therefore sends one delete or opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etDetailAdd = Utils.findRequiredViewAsType(source, R.id.et_detail_add, "field 'etDetailAdd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_default, "field 'ivDefault' and method 'onViewClicked'");
    target.ivDefault = Utils.castView(view, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    ivDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAddOrEditAct target = this.target;
    // A second unbind throws instead of detaching listeners from views that are already null here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.tvAdd = null;
    target.llyAddress = null;
    target.etDetailAdd = null;
    target.ivDefault = null;
    target.tvDel = null;

    // Removing the listeners stops clicks from calling into the activity after its fields have
    // been cleared.
    llyAddressView.setOnClickListener(null);
    llyAddressView = null;
    ivDefaultView.setOnClickListener(null);
    ivDefaultView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
  }
}
