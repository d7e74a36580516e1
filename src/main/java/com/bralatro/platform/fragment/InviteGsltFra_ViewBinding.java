/*
 * Connects InviteGsltFra's view fields to the inflated layout and clears them again. The
 * constructor looks up each id inside the given root view and stores the typed view in the
 * matching fragment field; unbind sets the same fields to null, and each binding can be unbound
 * only once.
 */
package com.bralatro.platform.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;
import com.bralatro.platform.R;

public class InviteGsltFra_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null means the bindings were already cleared.
   */
  private InviteGsltFra target;

  @UiThread
  public InviteGsltFra_ViewBinding(InviteGsltFra target, View source) {
    this.target = target;

    // Each lookup needs the id to exist in source with the stated type; otherwise ButterKnife
    // fails with an error naming the field given in the quoted text.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llyIndi = Utils.findRequiredViewAsType(source, R.id.lly_indi, "field 'llyIndi'", LinearLayout.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", RoundedImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.lly1 = Utils.findRequiredViewAsType(source, R.id.lly1, "field 'lly1'", LinearLayout.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", RoundedImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.lly2 = Utils.findRequiredViewAsType(source, R.id.lly2, "field 'lly2'", LinearLayout.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", RoundedImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.lly3 = Utils.findRequiredViewAsType(source, R.id.lly3, "field 'lly3'", LinearLayout.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", RoundedImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.lly4 = Utils.findRequiredViewAsType(source, R.id.lly4, "field 'lly4'", LinearLayout.class);
    // The field tvInvite is bound to the id tv_invite_gslt, not to an id built from its own name.
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite_gslt, "field 'tvInvite'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteGsltFra target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the check above.
    this.target = null;

    // Nulling every field drops the fragment's references to the old view tree; after this, code
    // that touches these views meets null.
    target.banner = null;
    target.llyIndi = null;
    target.iv1 = null;
    target.tv1 = null;
    target.lly1 = null;
    target.iv2 = null;
    target.tv2 = null;
    target.lly2 = null;
    target.iv3 = null;
    target.tv3 = null;
    target.lly3 = null;
    target.iv4 = null;
    target.tv4 = null;
    target.lly4 = null;
    target.tvInvite = null;
  }
}
