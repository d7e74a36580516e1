/*
 * Connects MyMessageAct to its layout. The constructor looks up each required view by id, stores
 * it in the activity's fields, and attaches click listeners that forward to the activity's two
 * onViewClicked handlers; unbind later undoes all of it. The binding holds the activity reference
 * and a reference to every clickable view, which unbind uses to detach listeners before dropping
 * them. The one-argument constructor searches the window's decor view, so it can only find views
 * once the activity's content has been set. Each binding may be unbound once, and a null target
 * marks it as spent.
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

public class MyMessageAct_ViewBinding implements Unbinder {
    private MyMessageAct target;

    /**
     * Held only so unbind can remove the listener from each clickable view; the activity keeps no
     * field for most of them.
     */
    private View viewMustPushActivity;
    private View viewTradeLogi;
    private View viewLly1;
    private View viewLly3;
    private View viewCommunityDynamics;
    private View viewOfficialWebsite;
    private View viewNotice;
    private View viewMyProperty;
    private View viewLluHuds;

    @UiThread
    public MyMessageAct_ViewBinding(MyMessageAct target) {
        // Uses the whole window as the search root, so every id bound below must exist in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyMessageAct_ViewBinding(final MyMessageAct target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field if the id is missing or the view has
        // the wrong type. A layout edit that drops one of these ids therefore breaks the screen at
        // bind time.
        target.date1 = Utils.findRequiredViewAsType(source, R.id.date1, "field 'date1'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.date2 = Utils.findRequiredViewAsType(source, R.id.date2, "field 'date2'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.date3 = Utils.findRequiredViewAsType(source, R.id.date3, "field 'date3'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.date4 = Utils.findRequiredViewAsType(source, R.id.date4, "field 'date4'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.date5 = Utils.findRequiredViewAsType(source, R.id.date5, "field 'date5'", TextView.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
        target.date6 = Utils.findRequiredViewAsType(source, R.id.date6, "field 'date6'", TextView.class);
        target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
        // This row is both a field and a click target: it is found once, cast to LinearLayout for
        // the field, and also kept for unbinding.
        view = Utils.findRequiredView(source, R.id.layout_my_msg_must_push_activity, "field 'layoutPushActivity' and method 'onViewClicked'");
        target.layoutPushActivity = Utils.castView(view, R.id.layout_my_msg_must_push_activity, "field 'layoutPushActivity'", LinearLayout.class);
        viewMustPushActivity = view;
        // DebouncingOnClickListener filters out rapid repeat taps before forwarding to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The trade logistics row is the only one routed to the no-argument handler; every other
        // row passes the tapped view so the activity can switch on its id.
        view = Utils.findRequiredView(source, R.id.lly_trade_logi, "method 'onViewClicked'");
        viewTradeLogi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.lly1, "method 'onViewClicked'");
        viewLly1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly3, "method 'onViewClicked'");
        viewLly3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_my_msg_community_dynamics, "method 'onViewClicked'");
        viewCommunityDynamics = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_my_msg_official_website, "method 'onViewClicked'");
        viewOfficialWebsite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_my_msg_notice, "method 'onViewClicked'");
        viewNotice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_my_property, "method 'onViewClicked'");
        viewMyProperty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llu_huds, "method 'onViewClicked'");
        viewLluHuds = view;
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
        MyMessageAct target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as spent before the fields are released.
        this.target = null;

        // Nulling the activity's view fields lets the views be freed with the layout even while
        // the activity object lives on.
        target.date1 = null;
        target.tv1 = null;
        target.date2 = null;
        target.tv2 = null;
        target.date3 = null;
        target.tv3 = null;
        target.date4 = null;
        target.tv4 = null;
        target.date5 = null;
        target.tv5 = null;
        target.date6 = null;
        target.tv6 = null;
        target.layoutPushActivity = null;

        // Listeners are removed before the references are dropped, because each listener holds the
        // activity and would otherwise keep it reachable from the view.
        viewMustPushActivity.setOnClickListener(null);
        viewMustPushActivity = null;
        viewTradeLogi.setOnClickListener(null);
        viewTradeLogi = null;
        viewLly1.setOnClickListener(null);
        viewLly1 = null;
        viewLly3.setOnClickListener(null);
        viewLly3 = null;
        viewCommunityDynamics.setOnClickListener(null);
        viewCommunityDynamics = null;
        viewOfficialWebsite.setOnClickListener(null);
        viewOfficialWebsite = null;
        viewNotice.setOnClickListener(null);
        viewNotice = null;
        viewMyProperty.setOnClickListener(null);
        viewMyProperty = null;
        viewLluHuds.setOnClickListener(null);
        viewLluHuds = null;
    }
}
