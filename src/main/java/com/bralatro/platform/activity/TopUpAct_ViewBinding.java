/*
 * Binds TopUpAct's five view fields and routes clicks on seven container views to onViewClicked,
 * which switches on the clicked view's id. Each clickable view is kept in its own field so unbind
 * can later remove its listener. unbind also nulls the view fields and throws if the bindings were
 * already cleared.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.bralatro.platform.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TopUpAct_ViewBinding implements Unbinder {
    private TopUpAct target;

    /**
     * These references are kept only so unbind can detach the click listeners; each holds one of
     * the seven clickable views.
     */
    private View view7f090354;
    private View view7f090387;
    private View view7f090362;
    private View view7f0903b6;
    private View view7f090347;
    private View view7f090360;
    private View view7f090329;

    @UiThread
    public TopUpAct_ViewBinding(TopUpAct target) {
        // Uses the whole window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopUpAct_ViewBinding(final TopUpAct target, View source) {
        this.target = target;

        // Reused for each clickable view in turn; the field assignment after each lookup keeps
        // that view.
        View view;
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.llyIndi = Utils.findRequiredViewAsType(source, R.id.lly_indi, "field 'llyIndi'", LinearLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.indi = Utils.findRequiredViewAsType(source, R.id.indi, "field 'indi'", MagicIndicator.class);
        target.etPh = Utils.findRequiredViewAsType(source, R.id.et_ph, "field 'etPh'", EditText.class);
        view = Utils.findRequiredView(source, R.id.lly_hwfz, "method 'onViewClicked'");
        view7f090354 = view;
        // DebouncingOnClickListener ignores rapid repeated clicks before handing the click to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_qbi, "method 'onViewClicked'");
        view7f090387 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_jwybka, "method 'onViewClicked'");
        view7f090362 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_video, "method 'onViewClicked'");
        view7f0903b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_game, "method 'onViewClicked'");
        view7f090347 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_jcyupzxp, "method 'onViewClicked'");
        view7f090360 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_contracts, "method 'onViewClicked'");
        view7f090329 = view;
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
        TopUpAct target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.llyIndi = null;
        target.rv = null;
        target.indi = null;
        target.etPh = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        view7f090354.setOnClickListener(null);
        view7f090354 = null;
        view7f090387.setOnClickListener(null);
        view7f090387 = null;
        view7f090362.setOnClickListener(null);
        view7f090362 = null;
        view7f0903b6.setOnClickListener(null);
        view7f0903b6 = null;
        view7f090347.setOnClickListener(null);
        view7f090347 = null;
        view7f090360.setOnClickListener(null);
        view7f090360 = null;
        view7f090329.setOnClickListener(null);
        view7f090329 = null;
    }
}
