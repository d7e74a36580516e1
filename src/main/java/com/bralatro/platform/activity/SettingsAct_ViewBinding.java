/*
 * Binds views of SettingsAct's window to its fields and routes clicks from eight rows to
 * SettingsAct.onViewClicked. The constructor looks up each view by id in the given root and fails
 * if a view is missing or has the wrong type. It keeps every clickable view in its own field and
 * gives each one a DebouncingOnClickListener. unbind reverses this once: it clears the activity's
 * fields and detaches every listener, and a second call throws.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

public class SettingsAct_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which treats a null target as bindings already cleared.
     */
    private SettingsAct target;

    /**
     * Each view that gets a click listener is kept here so unbind can remove that listener later.
     */
    private View view7f0903b5;
    private View view7f090303;
    private View view7f090371;
    private View view7f090340;
    private View view7f090320;
    private View view7f0906f3;
    private View view7f0902cd;
    private View view7f090397;

    @UiThread
    public SettingsAct_ViewBinding(SettingsAct target) {
        // Uses the window's decor view as the root, so ids anywhere in the activity's content are
        // found; the layout must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingsAct_ViewBinding(final SettingsAct target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so a
        // layout change shows up as an error at bind time.
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_setting_version, "field 'tvVersion'", TextView.class);
        // The update row is both a field and a click target, so it is looked up once, cast for the
        // field, and then given the listener.
        view = Utils.findRequiredView(source, R.id.layout_settings_update, "field 'layoutUpdate' and method 'onViewClicked'");
        target.layoutUpdate = Utils.castView(view, R.id.layout_settings_update, "field 'layoutUpdate'", LinearLayout.class);
        view7f0902cd = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has
        // finished posting, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The rows from here on have no field; they are looked up only to attach the same
        // forwarding listener.
        view = Utils.findRequiredView(source, R.id.lly_user_info, "method 'onViewClicked'");
        view7f0903b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_acc_safe, "method 'onViewClicked'");
        view7f090303 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_my_add, "method 'onViewClicked'");
        view7f090371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_feedback, "method 'onViewClicked'");
        view7f090340 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_clear_cach, "method 'onViewClicked'");
        view7f090320 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_un_log, "method 'onViewClicked'");
        view7f0906f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_setting_sounds, "method 'onViewClicked'");
        view7f090397 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * The target is cleared first, so a repeated call hits the exception. Then the activity fields
     * are nulled and the listeners detached, because the anonymous listeners hold the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        SettingsAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSize = null;
        target.tvVersion = null;
        target.layoutUpdate = null;

        // Removing each listener before dropping the view reference means the views no longer call
        // into the activity.
        view7f0902cd.setOnClickListener(null);
        view7f0902cd = null;
        view7f0903b5.setOnClickListener(null);
        view7f0903b5 = null;
        view7f090303.setOnClickListener(null);
        view7f090303 = null;
        view7f090371.setOnClickListener(null);
        view7f090371 = null;
        view7f090340.setOnClickListener(null);
        view7f090340 = null;
        view7f090320.setOnClickListener(null);
        view7f090320 = null;
        view7f0906f3.setOnClickListener(null);
        view7f0906f3 = null;
        view7f090397.setOnClickListener(null);
        view7f090397 = null;
    }
}
