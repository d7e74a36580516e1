/*
 * Connects UpgradeDianVhFra's view fields to the views of an inflated layout and later disconnects
 * them. The constructor looks up each id in the source view, checks the view's type against the
 * field, and stores it on the target fragment. unbind sets every one of those fields back to null
 * and drops the reference to the fragment, so it can run only once per binding. Both lists follow
 * the same field order, and any field added to the fragment needs a line in each.
 */
package com.bralatro.platform.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bralatro.platform.R;

/**
 * Implements Unbinder, so the caller keeps this object and calls unbind() when the fragment's
 * views are no longer used.
 */
public class UpgradeDianVhFra_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until unbind(); unbind() uses null here to tell that the
     * bindings were already cleared.
     */
    private UpgradeDianVhFra target;

    @UiThread
    public UpgradeDianVhFra_ViewBinding(UpgradeDianVhFra target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class. The quoted field name is used in that error message.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.tvIfvhvi = Utils.findRequiredViewAsType(source, R.id.tv_ifvhvi, "field 'tvIfvhvi'", TextView.class);
        target.llyIfvhvi = Utils.findRequiredViewAsType(source, R.id.lly_ifvhvi, "field 'llyIfvhvi'", LinearLayout.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundedImageView.class);
        target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
        target.ivQryi1 = Utils.findRequiredViewAsType(source, R.id.iv_qryi1, "field 'ivQryi1'", ImageView.class);
        target.tvQryi11 = Utils.findRequiredViewAsType(source, R.id.tv_qryi1_1, "field 'tvQryi11'", TextView.class);
        target.tvQryi12 = Utils.findRequiredViewAsType(source, R.id.tv_qryi1_2, "field 'tvQryi12'", TextView.class);
        target.ivQryi2 = Utils.findRequiredViewAsType(source, R.id.iv_qryi2, "field 'ivQryi2'", ImageView.class);
        target.tvQryi21 = Utils.findRequiredViewAsType(source, R.id.tv_qryi2_1, "field 'tvQryi21'", TextView.class);
        target.tvQryi22 = Utils.findRequiredViewAsType(source, R.id.tv_qryi2_2, "field 'tvQryi22'", TextView.class);
        target.ivQryi3 = Utils.findRequiredViewAsType(source, R.id.iv_qryi3, "field 'ivQryi3'", ImageView.class);
        target.tvQryi31 = Utils.findRequiredViewAsType(source, R.id.tv_qryi3_1, "field 'tvQryi31'", TextView.class);
        target.tvQryi32 = Utils.findRequiredViewAsType(source, R.id.tv_qryi3_2, "field 'tvQryi32'", TextView.class);
        target.ivQryi4 = Utils.findRequiredViewAsType(source, R.id.iv_qryi4, "field 'ivQryi4'", ImageView.class);
        target.tvQryi41 = Utils.findRequiredViewAsType(source, R.id.tv_qryi4_1, "field 'tvQryi41'", TextView.class);
        target.tvQryi42 = Utils.findRequiredViewAsType(source, R.id.tv_qryi4_2, "field 'tvQryi42'", TextView.class);
        target.sbYjxrMore = Utils.findRequiredViewAsType(source, R.id.sb_yjxr_more, "field 'sbYjxrMore'", SuperButton.class);
        target.ivYjxr1 = Utils.findRequiredViewAsType(source, R.id.iv_yjxr1, "field 'ivYjxr1'", ImageView.class);
        target.tvYjxr1Name = Utils.findRequiredViewAsType(source, R.id.tv_yjxr1_name, "field 'tvYjxr1Name'", TextView.class);
        target.tvYjxr1Pri = Utils.findRequiredViewAsType(source, R.id.tv_yjxr1_pri, "field 'tvYjxr1Pri'", TextView.class);
        target.ivYjxr2 = Utils.findRequiredViewAsType(source, R.id.iv_yjxr2, "field 'ivYjxr2'", ImageView.class);
        target.tvYjxr2Name = Utils.findRequiredViewAsType(source, R.id.tv_yjxr2_name, "field 'tvYjxr2Name'", TextView.class);
        target.tvYjxr2Pri = Utils.findRequiredViewAsType(source, R.id.tv_yjxr2_pri, "field 'tvYjxr2Pri'", TextView.class);
        target.ivYjxr3 = Utils.findRequiredViewAsType(source, R.id.iv_yjxr3, "field 'ivYjxr3'", ImageView.class);
        target.tvYjxr3Name = Utils.findRequiredViewAsType(source, R.id.tv_yjxr3_name, "field 'tvYjxr3Name'", TextView.class);
        target.tvYjxr3Pri = Utils.findRequiredViewAsType(source, R.id.tv_yjxr3_pri, "field 'tvYjxr3Pri'", TextView.class);
        target.sbFanMore = Utils.findRequiredViewAsType(source, R.id.sb_fan_more, "field 'sbFanMore'", SuperButton.class);
        target.ivFan1 = Utils.findRequiredViewAsType(source, R.id.iv_fan1, "field 'ivFan1'", ImageView.class);
        target.tvFans1 = Utils.findRequiredViewAsType(source, R.id.tv_fans1, "field 'tvFans1'", TextView.class);
        target.ivFan2 = Utils.findRequiredViewAsType(source, R.id.iv_fan2, "field 'ivFan2'", ImageView.class);
        target.tvFan2 = Utils.findRequiredViewAsType(source, R.id.tv_fan2, "field 'tvFan2'", TextView.class);
        target.ivFan3 = Utils.findRequiredViewAsType(source, R.id.iv_fan3, "field 'ivFan3'", ImageView.class);
        target.tvFan3 = Utils.findRequiredViewAsType(source, R.id.tv_fan3, "field 'tvFan3'", TextView.class);
        target.sbNormalMore = Utils.findRequiredViewAsType(source, R.id.sb_normal_more, "field 'sbNormalMore'", SuperButton.class);
        target.ivNor1 = Utils.findRequiredViewAsType(source, R.id.iv_nor1, "field 'ivNor1'", ImageView.class);
        target.tvNor11 = Utils.findRequiredViewAsType(source, R.id.tv_nor1_1, "field 'tvNor11'", TextView.class);
        target.tvNor12 = Utils.findRequiredViewAsType(source, R.id.tv_nor1_2, "field 'tvNor12'", TextView.class);
        target.ivNor2 = Utils.findRequiredViewAsType(source, R.id.iv_nor2, "field 'ivNor2'", ImageView.class);
        target.tvNor21 = Utils.findRequiredViewAsType(source, R.id.tv_nor2_1, "field 'tvNor21'", TextView.class);
        target.tvNor22 = Utils.findRequiredViewAsType(source, R.id.tv_nor2_2, "field 'tvNor22'", TextView.class);
        target.ivNor3 = Utils.findRequiredViewAsType(source, R.id.iv_nor3, "field 'ivNor3'", ImageView.class);
        // ivTv31 and ivTv32 are bound as TextView, and llywx1 below as TextView, to match their
        // declared field types in the fragment, not their name prefixes.
        target.ivTv31 = Utils.findRequiredViewAsType(source, R.id.iv_tv3_1, "field 'ivTv31'", TextView.class);
        target.ivTv32 = Utils.findRequiredViewAsType(source, R.id.iv_tv3_2, "field 'ivTv32'", TextView.class);
        target.sbToWx = Utils.findRequiredViewAsType(source, R.id.sb_to_wx, "field 'sbToWx'", SuperButton.class);
        target.llywx1 = Utils.findRequiredViewAsType(source, R.id.llywx1, "field 'llywx1'", TextView.class);
        target.llywx2 = Utils.findRequiredViewAsType(source, R.id.llywx2, "field 'llywx2'", LinearLayout.class);
        // No click listeners are attached here; the fragment wires all of them itself in its
        // request callback.
        target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_contact, "field 'tvContact'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local so that the field can be cleared first and the views still
        // reached through the local.
        UpgradeDianVhFra target = this.target;
        // A second call to unbind fails fast here instead of quietly nulling fields on nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this first makes any later unbind() hit the check above, even if a line below
        // were to throw.
        this.target = null;

        // Every view field bound in the constructor is set to null, so the fragment no longer
        // holds the old views after unbinding.
        target.name = null;
        target.tvIfvhvi = null;
        target.llyIfvhvi = null;
        target.img = null;
        target.img2 = null;
        target.ivQryi1 = null;
        target.tvQryi11 = null;
        target.tvQryi12 = null;
        target.ivQryi2 = null;
        target.tvQryi21 = null;
        target.tvQryi22 = null;
        target.ivQryi3 = null;
        target.tvQryi31 = null;
        target.tvQryi32 = null;
        target.ivQryi4 = null;
        target.tvQryi41 = null;
        target.tvQryi42 = null;
        target.sbYjxrMore = null;
        target.ivYjxr1 = null;
        target.tvYjxr1Name = null;
        target.tvYjxr1Pri = null;
        target.ivYjxr2 = null;
        target.tvYjxr2Name = null;
        target.tvYjxr2Pri = null;
        target.ivYjxr3 = null;
        target.tvYjxr3Name = null;
        target.tvYjxr3Pri = null;
        target.sbFanMore = null;
        target.ivFan1 = null;
        target.tvFans1 = null;
        target.ivFan2 = null;
        target.tvFan2 = null;
        target.ivFan3 = null;
        target.tvFan3 = null;
        target.sbNormalMore = null;
        target.ivNor1 = null;
        target.tvNor11 = null;
        target.tvNor12 = null;
        target.ivNor2 = null;
        target.tvNor21 = null;
        target.tvNor22 = null;
        target.ivNor3 = null;
        target.ivTv31 = null;
        target.ivTv32 = null;
        target.sbToWx = null;
        target.llywx1 = null;
        target.llywx2 = null;
        // This is the last field in the constructor's list, so after this line no bound view is
        // left on the target.
        target.tvContact = null;
    }
}
