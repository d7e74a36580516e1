/*
 * Binds MainPageFra's indicator, pager and error view by id. It also attaches click listeners to
 * the message view and the two search views, each passing the click on to onViewClicked. The three
 * click views are kept in fields so unbind can remove their listeners after clearing the bound
 * fields.
 */
package com.bralatro.platform.fragment.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainPageFra_ViewBinding implements Unbinder {
  private MainPageFra target;

  private View viewLlyMess;

  private View viewLlySear;

  private View viewLlySear2;

  @UiThread
  public MainPageFra_ViewBinding(final MainPageFra target, View source) {
    this.target = target;

    View view;
    target.indi = Utils.findRequiredViewAsType(source, R.id.indi, "field 'indi'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.llyErrView = Utils.findRequiredViewAsType(source, R.id.lly_err_view, "field 'llyErrView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lly_mess, "method 'onViewClicked'");
    viewLlyMess = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_sear, "method 'onViewClicked'");
    viewLlySear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_sear2, "method 'onViewClicked'");
    viewLlySear2 = view;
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
    MainPageFra target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indi = null;
    target.viewPager = null;
    target.llyErrView = null;

    // Removing the listeners stops these views from calling into the fragment after unbinding.
    viewLlyMess.setOnClickListener(null);
    viewLlyMess = null;
    viewLlySear.setOnClickListener(null);
    viewLlySear = null;
    viewLlySear2.setOnClickListener(null);
    viewLlySear2 = null;
  }
}
