/*
 * Connects UserInfoAct's annotated fields to views found under a layout root and routes clicks on
 * ten rows to UserInfoAct.onViewClicked. Each click passes through DebouncingOnClickListener,
 * which suppresses rapid repeat clicks. Row views that receive listeners are kept in this object's
 * own fields so unbind can detach them later. unbind then clears the Activity's view fields and
 * may run only once.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bralatro.platform.R;

public class UserInfoAct_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it doubles as the already-unbound flag.
   */
  private UserInfoAct target;

  /**
   * Views holding click listeners, kept so unbind can remove them. The rows without an Activity
   * field (head image, nick and others) are referenced only here.
   */
  private View llyStoreNameView;
  private View llyStoreJxukView;
  private View llyHeadImgView;
  private View llyNickNameView;
  private View llyJmJxView;
  private View llyWxView;
  private View llyAddressView;
  private View llyStoreImgView;
  private View llyCodeImgView;
  private View llyDmvkImgView;

  @UiThread
  public UserInfoAct_ViewBinding(UserInfoAct target) {
    // Uses the window's decor view as root, so each id is searched across the whole Activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoAct_ViewBinding(final UserInfoAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another type; the quoted description names
    // the field in that error message.
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", RoundedImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvJmjx = Utils.findRequiredViewAsType(source, R.id.tv_jmjx, "field 'tvJmjx'", TextView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreJxuk = Utils.findRequiredViewAsType(source, R.id.tv_store_jxuk, "field 'tvStoreJxuk'", TextView.class);
    target.ivStoreImg = Utils.findRequiredViewAsType(source, R.id.iv_store_img, "field 'ivStoreImg'", RoundedImageView.class);
    target.ivCodeImg = Utils.findRequiredViewAsType(source, R.id.iv_code_img, "field 'ivCodeImg'", RoundedImageView.class);
    target.ivDmvkImg = Utils.findRequiredViewAsType(source, R.id.iv_dmvk_img, "field 'ivDmvkImg'", ImageView.class);
    View view;
    // The store name and store description rows are both stored in an Activity field and given a
    // listener, so their descriptions name both the field and the method.
    view = Utils.findRequiredView(source, R.id.lly_store_name, "field 'llyStoreName' and method 'onViewClicked'");
    target.llyStoreName = Utils.castView(view, R.id.lly_store_name, "field 'llyStoreName'", LinearLayout.class);
    llyStoreNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_store_jxuk, "field 'llyStoreJxuk' and method 'onViewClicked'");
    target.llyStoreJxuk = Utils.castView(view, R.id.lly_store_jxuk, "field 'llyStoreJxuk'", LinearLayout.class);
    llyStoreJxukView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Section containers get no listener; UserInfoAct only toggles their visibility.
    target.llyUser = Utils.findRequiredViewAsType(source, R.id.lly_user, "field 'llyUser'", LinearLayout.class);
    target.llyStore = Utils.findRequiredViewAsType(source, R.id.lly_store, "field 'llyStore'", LinearLayout.class);
    // From here on the rows are click-only, and their views are held solely by this binding.
    view = Utils.findRequiredView(source, R.id.lly_head_img, "method 'onViewClicked'");
    llyHeadImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_nick_name, "method 'onViewClicked'");
    llyNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_jm_jx, "method 'onViewClicked'");
    llyJmJxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_wx, "method 'onViewClicked'");
    llyWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_address, "method 'onViewClicked'");
    llyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_store_img, "method 'onViewClicked'");
    llyStoreImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_code_img, "method 'onViewClicked'");
    llyCodeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_dmvk_img, "method 'onViewClicked'");
    llyDmvkImgView = view;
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
    UserInfoAct target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the Activity's fields lets the views be released; code using them afterwards would
    // see null.
    target.ivHeadImg = null;
    target.tvNick = null;
    target.tvJmjx = null;
    target.tvWx = null;
    target.tvStoreName = null;
    target.tvStoreJxuk = null;
    target.ivStoreImg = null;
    target.ivCodeImg = null;
    target.ivDmvkImg = null;
    target.llyStoreName = null;
    target.llyStoreJxuk = null;
    target.llyUser = null;
    target.llyStore = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the Activity.
    llyStoreNameView.setOnClickListener(null);
    llyStoreNameView = null;
    llyStoreJxukView.setOnClickListener(null);
    llyStoreJxukView = null;
    llyHeadImgView.setOnClickListener(null);
    llyHeadImgView = null;
    llyNickNameView.setOnClickListener(null);
    llyNickNameView = null;
    llyJmJxView.setOnClickListener(null);
    llyJmJxView = null;
    llyWxView.setOnClickListener(null);
    llyWxView = null;
    llyAddressView.setOnClickListener(null);
    llyAddressView = null;
    llyStoreImgView.setOnClickListener(null);
    llyStoreImgView = null;
    llyCodeImgView.setOnClickListener(null);
    llyCodeImgView = null;
    llyDmvkImgView.setOnClickListener(null);
    llyDmvkImgView = null;
  }
}
