/*
 * Wires ExpertAdviseAct's view fields to their views by id at construction and clears them again
 * in unbind. The one-argument constructor searches the window's decor view. Each lookup fails at
 * once if the id is missing or the view has a different type, and the quoted field name goes into
 * that error.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.bralatro.platform.R;

public class ExpertAdviseAct_ViewBinding implements Unbinder {
    private ExpertAdviseAct target;
    @UiThread
    public ExpertAdviseAct_ViewBinding(ExpertAdviseAct target) {
        // Uses the decor view as the root for every lookup.
        this(target,target.getWindow().getDecorView());
    }
    @UiThread
    public ExpertAdviseAct_ViewBinding(ExpertAdviseAct target, View source) {
        // Kept so that unbind can reach the same activity; its null value also marks the binding
        // as already cleared.
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.llyIndi = Utils.findRequiredViewAsType(source, R.id.lly_indi, "field 'llyIndi'", LinearLayout.class);
        target.llyBoy = Utils.findRequiredViewAsType(source, R.id.lly_boy, "field 'llyBoy'", LinearLayout.class);
        target.llyGirl = Utils.findRequiredViewAsType(source, R.id.lly_girl, "field 'llyGirl'", LinearLayout.class);
        target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
        target.llyBirth = Utils.findRequiredViewAsType(source, R.id.lly_birth, "field 'llyBirth'", LinearLayout.class);
        target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", EditText.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.picNum = Utils.findRequiredViewAsType(source, R.id.pic_num, "field 'picNum'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
        target.ivBoy = Utils.findRequiredViewAsType(source, R.id.iv_boy, "field 'ivBoy'", ImageView.class);
        target.ivGirl = Utils.findRequiredViewAsType(source, R.id.iv_girl, "field 'ivGirl'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ExpertAdviseAct target = this.target;
        // A second unbind finds target null and throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding stops holding the activity.
        this.target = null;

        // Nulls all thirteen view fields the constructor set, releasing the views from the
        // activity.
        target.banner = null;
        target.llyIndi = null;
        target.llyBoy = null;
        target.llyGirl = null;
        target.tvBirth = null;
        target.llyBirth = null;
        target.etDetail = null;
        target.rv = null;
        target.picNum = null;
        target.tvPrice = null;
        target.tvPay = null;
        target.ivBoy = null;
        target.ivGirl = null;
    }
}
