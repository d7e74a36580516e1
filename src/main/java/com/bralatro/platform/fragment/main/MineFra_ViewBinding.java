/*
 * Connects the views of the source layout to the target. It stores 21 views in the target's fields
 * and attaches a click listener to 25 views, each of which calls target.onViewClicked with the
 * tapped view. Five views get both a field and a listener. Each clicked view is also kept in one
 * of the view7f090a01 to view7f090a19 fields, because unbind needs those references to remove the
 * listeners after it has nulled the target's fields. The constructor runs on the UI thread with
 * the inflated source, and unbind can run only once.
 */
package com.bralatro.platform.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bralatro.platform.R;

/**
 * As an Unbinder, its only public operation after construction is unbind.
 */
public class MineFra_ViewBinding implements Unbinder {
  /**
   * The bound target, null after unbind; the listeners below capture the constructor's final
   * parameter instead, so clearing this field does not change which object they call.
   */
  private MineFra target;

  /**
   * Each of these 25 fields keeps one clicked view so unbind can detach its listener. The
   * constructor fills them out of numeric order, with view7f090a08 first, so match a field to its
   * view by the id passed to findRequiredView, not by its place in this list.
   */
  private View view7f090a01;

  private View view7f090a02;

  private View view7f090a03;

  private View view7f090a04;

  private View view7f090a05;

  private View view7f090a06;

  private View view7f090a07;

  private View view7f090a08;

  private View view7f090a09;

  private View view7f090a0a;

  private View view7f090a0b;

  private View view7f090a0c;

  private View view7f090a0d;

  private View view7f090a0e;

  private View view7f090a0f;

  private View view7f090a10;

  private View view7f090a11;

  private View view7f090a12;

  private View view7f090a13;

  private View view7f090a14;

  private View view7f090a15;

  private View view7f090a16;

  private View view7f090a17;

  private View view7f090a18;

  private View view7f090a19;

  /**
   * Every lookup throws IllegalStateException when the id is missing from source, and castView or
   * findRequiredViewAsType throws when the view has another class. A layout change therefore fails
   * here at bind time rather than showing up later as a null field.
   */
  @UiThread
  public MineFra_ViewBinding(final MineFra target, View source) {
    this.target = target;

    // Reused for each view that needs a listener, whether or not it also gets a field.
    View view;
    // The description string is used only in the error message if the lookup fails; it names both
    // the field and the handler this view serves.
    view = Utils.findRequiredView(source, R.id.iv_head_img, "field 'ivHeadImg' and method 'onViewClicked'");
    target.ivHeadImg = Utils.castView(view, R.id.iv_head_img, "field 'ivHeadImg'", RoundedImageView.class);
    // Stored before the listener is set, so unbind can still reach this view after it has nulled
    // the target's ivHeadImg field.
    view7f090a08 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click from any such
    // listener is still pending, until a task it posts to the view has run, so a quick double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The single handler receives the tapped view, which is the only thing that tells the 25
        // sources apart.
        target.onViewClicked(p0);
      }
    });
    // Views bound only as fields need no stored reference, because unbind just nulls the target's
    // field.
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    // Field names do not follow the ids: imgLevel comes from img_mine_level and, further down,
    // imgGif250 from img_mine_banner1. Search by id when editing the layout.
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.img_mine_level, "field 'imgLevel'", ImageView.class);
    target.tvBeike = Utils.findRequiredViewAsType(source, R.id.tv_beike, "field 'tvBeike'", TextView.class);
    target.tvCanWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_can_withdraw, "field 'tvCanWithdraw'", TextView.class);
    target.tvCupoon = Utils.findRequiredViewAsType(source, R.id.tv_cupoon, "field 'tvCupoon'", TextView.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tvNum1'", TextView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
    target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tvNum3'", TextView.class);
    target.tvNum4 = Utils.findRequiredViewAsType(source, R.id.tv_num4, "field 'tvNum4'", TextView.class);
    target.tvNum5 = Utils.findRequiredViewAsType(source, R.id.tv_num5, "field 'tvNum5'", TextView.class);
    target.imgGif180 = Utils.findRequiredViewAsType(source, R.id.img_fra_mine_180, "field 'imgGif180'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_mine_banner1, "field 'imgGif250' and method 'onViewClicked'");
    target.imgGif250 = Utils.castView(view, R.id.img_mine_banner1, "field 'imgGif250'", ImageView.class);
    view7f090a01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only; this class sets no refresh listener on swipeLayout.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_mine_grow_value, "field 'tvGrowValue' and method 'onViewClicked'");
    target.tvGrowValue = Utils.castView(view, R.id.tv_mine_grow_value, "field 'tvGrowValue'", TextView.class);
    view7f090a06 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nSV = Utils.findRequiredViewAsType(source, R.id.n_s_v, "field 'nSV'", NestedScrollView.class);
    target.tvFansText = Utils.findRequiredViewAsType(source, R.id.tv_mine_fans_text, "field 'tvFansText'", TextView.class);
    // imgOpen and imgInvite follow the same field-plus-listener pattern as ivHeadImg, each kept in
    // its own view7f090a.. field.
    view = Utils.findRequiredView(source, R.id.img_mine_open, "field 'imgOpen' and method 'onViewClicked'");
    target.imgOpen = Utils.castView(view, R.id.img_mine_open, "field 'imgOpen'", ImageView.class);
    view7f090a07 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_mine_invite, "field 'imgInvite' and method 'onViewClicked'");
    target.imgInvite = Utils.castView(view, R.id.img_mine_invite, "field 'imgInvite'", ImageView.class);
    view7f090a03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutVipText = Utils.findRequiredViewAsType(source, R.id.layout_mine_vip_text, "field 'layoutVipText'", LinearLayout.class);
    // From here on each view is bound only for clicks. No target field receives it, so the stored
    // view7f090a.. field is the only reference this class keeps.
    view = Utils.findRequiredView(source, R.id.my_coll, "method 'onViewClicked'");
    view7f090a02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_mine_setting, "method 'onViewClicked'");
    view7f090a04 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_mine_msg, "method 'onViewClicked'");
    view7f090a05 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Adding another clickable container means three matching edits: a lookup here, a new
    // view7f090a.. field, and its release lines in unbind.
    view = Utils.findRequiredView(source, R.id.lly_cupoon, "method 'onViewClicked'");
    view7f090a09 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_beike, "method 'onViewClicked'");
    view7f090a0a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_yuoe, "method 'onViewClicked'");
    view7f090a0b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_pintuan, "method 'onViewClicked'");
    view7f090a0c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_can_withdraw, "method 'onViewClicked'");
    view7f090a0d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_all_order, "method 'onViewClicked'");
    view7f090a0e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_dfk, "method 'onViewClicked'");
    view7f090a0f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_dct, "method 'onViewClicked'");
    view7f090a10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_dsh, "method 'onViewClicked'");
    view7f090a11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_dpj, "method 'onViewClicked'");
    view7f090a12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_sh, "method 'onViewClicked'");
    view7f090a13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_chongzhi, "method 'onViewClicked'");
    view7f090a14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_kefu, "method 'onViewClicked'");
    view7f090a15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_muchang, "method 'onViewClicked'");
    view7f090a16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_uhxtyt, "method 'onViewClicked'");
    view7f090a17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_yijiank, "method 'onViewClicked'");
    view7f090a18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_tbsutsdk, "method 'onViewClicked'");
    view7f090a19 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up: first the target reference, then the 21 target
   * fields, then the 25 listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFra target = this.target;
    // A second call sees the null target and throws IllegalStateException instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above fails on any later call even if a step below throws.
    this.target = null;

    // Nulling these fields drops the target's hold on the bound views; views kept only in the
    // view7f090a.. fields are handled below.
    target.ivHeadImg = null;
    target.tvNick = null;
    target.imgLevel = null;
    target.tvBeike = null;
    target.tvCanWithdraw = null;
    target.tvCupoon = null;
    target.tvYue = null;
    target.tvNum1 = null;
    target.tvNum2 = null;
    target.tvNum3 = null;
    target.tvNum4 = null;
    target.tvNum5 = null;
    target.imgGif180 = null;
    target.imgGif250 = null;
    target.swipeLayout = null;
    target.tvGrowValue = null;
    target.nSV = null;
    target.tvFansText = null;
    target.imgOpen = null;
    target.imgInvite = null;
    target.layoutVipText = null;

    // Removing each listener breaks the link from the view back to target through its anonymous
    // class; the order among the 25 does not matter.
    view7f090a01.setOnClickListener(null);
    view7f090a01 = null;
    view7f090a02.setOnClickListener(null);
    view7f090a02 = null;
    view7f090a03.setOnClickListener(null);
    view7f090a03 = null;
    view7f090a04.setOnClickListener(null);
    view7f090a04 = null;
    view7f090a05.setOnClickListener(null);
    view7f090a05 = null;
    view7f090a06.setOnClickListener(null);
    view7f090a06 = null;
    view7f090a07.setOnClickListener(null);
    view7f090a07 = null;
    view7f090a08.setOnClickListener(null);
    view7f090a08 = null;
    view7f090a09.setOnClickListener(null);
    view7f090a09 = null;
    view7f090a0a.setOnClickListener(null);
    view7f090a0a = null;
    view7f090a0b.setOnClickListener(null);
    view7f090a0b = null;
    view7f090a0c.setOnClickListener(null);
    view7f090a0c = null;
    view7f090a0d.setOnClickListener(null);
    view7f090a0d = null;
    view7f090a0e.setOnClickListener(null);
    view7f090a0e = null;
    view7f090a0f.setOnClickListener(null);
    view7f090a0f = null;
    view7f090a10.setOnClickListener(null);
    view7f090a10 = null;
    view7f090a11.setOnClickListener(null);
    view7f090a11 = null;
    view7f090a12.setOnClickListener(null);
    view7f090a12 = null;
    view7f090a13.setOnClickListener(null);
    view7f090a13 = null;
    view7f090a14.setOnClickListener(null);
    view7f090a14 = null;
    view7f090a15.setOnClickListener(null);
    view7f090a15 = null;
    view7f090a16.setOnClickListener(null);
    view7f090a16 = null;
    view7f090a17.setOnClickListener(null);
    view7f090a17 = null;
    view7f090a18.setOnClickListener(null);
    view7f090a18 = null;
    view7f090a19.setOnClickListener(null);
    view7f090a19 = null;
  }
}
