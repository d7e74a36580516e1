/*
 * Binds SocialCommunityFra's three view fields and sends clicks on three ids to its
 * onViewClicked(View). The two views that are only clickable have no fragment field and are
 * reached only through the holder fields here. unbind nulls the fields and detaches the listeners,
 * and it may run once.
 */
package com.bralatro.platform.fragment.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bralatro.platform.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SocialCommunityFra_ViewBinding implements Unbinder {
  private SocialCommunityFra target;

  /**
   * These holders keep every clicked view, including ivMyZhuye, which is also a field, so that
   * unbind can detach its listener.
   */
  private View ivMyZhuyeView;
  private View ivMyMessView;
  private View llyReleaseTieziView;

  @UiThread
  public SocialCommunityFra_ViewBinding(final SocialCommunityFra target, View source) {
    this.target = target;

    View view;
    target.indi = Utils.findRequiredViewAsType(source, R.id.indi, "field 'indi'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_my_zhuye, "field 'ivMyZhuye' and method 'onViewClicked'");
    target.ivMyZhuye = Utils.castView(view, R.id.iv_my_zhuye, "field 'ivMyZhuye'", RoundedImageView.class);
    ivMyZhuyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only: the fragment declares no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_my_mess, "method 'onViewClicked'");
    ivMyMessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_release_tiezi, "method 'onViewClicked'");
    llyReleaseTieziView = view;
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
    SocialCommunityFra target = this.target;
    // A second call finds target null and throws instead of dereferencing the holders, which are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indi = null;
    target.viewPager = null;
    target.ivMyZhuye = null;

    // The listeners capture the fragment through the constructor parameter, so they must be
    // detached here. Clearing this.target alone would not release the fragment.
    ivMyZhuyeView.setOnClickListener(null);
    ivMyZhuyeView = null;
    ivMyMessView.setOnClickListener(null);
    ivMyMessView = null;
    llyReleaseTieziView.setOnClickListener(null);
    llyReleaseTieziView = null;
  }
}
