/*
 * Binds the views of a GoodsDetailAct screen to its fields, wires one click handler, and undoes
 * both on unbind. The constructor looks up each view by id under the source view and stores it in
 * the activity's field. It also attaches a debounced click listener to the top cart layout that
 * calls target.onViewClicked(). unbind clears those fields and detaches the listener, and it works
 * only once: a second call throws.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GoodsDetailAct_ViewBinding implements Unbinder {
    private GoodsDetailAct target;

    /**
     * Kept as a field so unbind can detach the listener set on this view.
     */
    private View view7f0903ae;

    @UiThread
    public GoodsDetailAct_ViewBinding(GoodsDetailAct target) {
        // The window's decor view is the root for every lookup, so the activity's content must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsDetailAct_ViewBinding(final GoodsDetailAct target, View source) {
        this.target = target;


        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted string names the field in that error.
        target.indi = Utils.findRequiredViewAsType(source, R.id.indi, "field 'indi'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.layoutCustomer = Utils.findRequiredViewAsType(source, R.id.lly_goods_detail_customer, "field 'layoutCustomer'", LinearLayout.class);
        target.llyShare = Utils.findRequiredViewAsType(source, R.id.lly_share, "field 'llyShare'", LinearLayout.class);
        target.cartNum = Utils.findRequiredViewAsType(source, R.id.cart_num, "field 'cartNum'", TextView.class);
        target.llyUhjw = Utils.findRequiredViewAsType(source, R.id.lly_uhjw, "field 'llyUhjw'", LinearLayout.class);
        target.bottomTv1 = Utils.findRequiredViewAsType(source, R.id.bottom_tv1, "field 'bottomTv1'", TextView.class);
        target.bottomTv2 = Utils.findRequiredViewAsType(source, R.id.bottom_tv2, "field 'bottomTv2'", TextView.class);
        target.llyToCart = Utils.findRequiredViewAsType(source, R.id.lly_to_cart, "field 'llyToCart'", LinearLayout.class);
        target.ivUhjw = Utils.findRequiredViewAsType(source, R.id.iv_uhjw, "field 'ivUhjw'", ImageView.class);
        target.tvUhjw = Utils.findRequiredViewAsType(source, R.id.tv_uhjw, "field 'tvUhjw'", TextView.class);

        view7f0903ae = Utils.findRequiredView(source, R.id.lly_top_cart, "method 'onViewClicked'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so one double
        // tap does not run onViewClicked twice.
        view7f0903ae.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as released, which makes any later unbind call
        // hit the check above.
        this.target = null;


        target.indi = null;
        target.viewPager = null;
        target.layoutCustomer = null;
        target.llyShare = null;
        target.cartNum = null;
        target.llyUhjw = null;
        target.bottomTv1 = null;
        target.bottomTv2 = null;
        target.llyToCart = null;
        target.ivUhjw = null;
        target.tvUhjw = null;

        // Removing the listener drops the anonymous class's hold on the activity once the binding
        // is released.
        view7f0903ae.setOnClickListener(null);
        view7f0903ae = null;
    }
}
