/*
 * Binds FaPiaoAct's views by id and routes clicks on five of them to the activity's onViewClicked
 * through debouncing listeners: the two invoice toggles, the two type rows and the confirm button.
 * Each clicked view is also kept in a private field so that unbind can detach its listener after
 * nulling the activity's fields. Lookups fail immediately when an id is missing or the view has
 * the wrong type.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

public class FaPiaoAct_ViewBinding implements Unbinder {
    private FaPiaoAct target;
    @UiThread
    public FaPiaoAct_ViewBinding(FaPiaoAct target) {
        // Uses the window's decor view as the root for every lookup.
        this(target,target.getWindow().getDecorView());
    }
    @UiThread
    public FaPiaoAct_ViewBinding(FaPiaoAct target, View source) {
        this.target = target;

        View view;
        // Each clickable view is found as a plain View, cast into the typed field, kept in a
        // private field and then given a listener, so the field, the kept reference and the
        // listener's view are the same object.
        view = Utils.findRequiredView(source, R.id.tv_nofap, "field 'tvNofap' and method 'onViewClicked'");
        target.tvNofap = Utils.castView(view, R.id.tv_nofap, "field 'tvNofap'", TextView.class);
        nofapView=view;
        // DebouncingOnClickListener drops a tap that arrives too soon after one it has just
        // handled. doClick passes the tapped view on, so onViewClicked tells the five sources
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yesfap, "field 'tvYesfap' and method 'onViewClicked'");
        target.tvYesfap = Utils.castView(view, R.id.tv_yesfap, "field 'tvYesfap'", TextView.class);
        yesfapView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // vGerf and vDjwz are bound as plain View, since the activity only changes their
        // visibility.
        target.vGerf = Utils.findRequiredView(source, R.id.v_gerf, "field 'vGerf'");
        target.tvGerf = Utils.findRequiredViewAsType(source, R.id.tv_gerf, "field 'tvGerf'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lly_gerf, "field 'llyGerf' and method 'onViewClicked'");
        target.llyGerf = Utils.castView(view, R.id.lly_gerf, "field 'llyGerf'", LinearLayout.class);
        gerfView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vDjwz = Utils.findRequiredView(source, R.id.v_djwz, "field 'vDjwz'");
        target.tvDjwz = Utils.findRequiredViewAsType(source, R.id.tv_djwz, "field 'tvDjwz'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lly_djwz, "field 'llyDjwz' and method 'onViewClicked'");
        target.llyDjwz = Utils.castView(view, R.id.lly_djwz, "field 'llyDjwz'", LinearLayout.class);
        djwzView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etMail = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'etMail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        confirmView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llyKlfapc = Utils.findRequiredViewAsType(source, R.id.lly_klfapc, "field 'llyKlfapc'", LinearLayout.class);
        target.llyOvalGerf = Utils.findRequiredViewAsType(source, R.id.lly_oval_gerf, "field 'llyOvalGerf'", LinearLayout.class);
        target.llyOvalDjwz = Utils.findRequiredViewAsType(source, R.id.lly_oval_djwz, "field 'llyOvalDjwz'", LinearLayout.class);
        target.etCompany = Utils.findRequiredViewAsType(source,R.id.et_fa_piao_company,"field 'etCompany'",EditText.class);
        target.etTaxpayer = Utils.findRequiredViewAsType(source,R.id.et_fa_piao_taxpayer,"field 'etTaxpayer'",EditText.class);
        target.llyCompany = Utils.findRequiredViewAsType(source,R.id.lly_fa_piao_company,"field 'llyCompany'",LinearLayout.class);
    }
    /**
     * These are held only so unbind can clear the listeners. The listeners capture target, so
     * leaving them set would keep the activity reachable from its views.
     */
    private View yesfapView;
    private View nofapView;
    private View gerfView;
    private View djwzView;
    private View confirmView;
    @CallSuper
    @Override
    public void unbind() {
        FaPiaoAct target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all seventeen fields the constructor set.
        target.tvNofap = null;
        target.tvYesfap = null;
        target.vGerf = null;
        target.tvGerf = null;
        target.llyGerf = null;
        target.vDjwz = null;
        target.tvDjwz = null;
        target.llyDjwz = null;
        target.etPhone = null;
        target.etMail = null;
        target.tvConfirm = null;
        target.llyKlfapc = null;
        target.llyOvalGerf = null;
        target.llyOvalDjwz = null;
        target.etCompany = null;
        target.etTaxpayer = null;
        target.llyCompany=null;
        // Listeners are removed after the fields are nulled. This relies on the five kept views
        // being set, which the constructor ensures because each of those lookups throws otherwise.
        nofapView.setOnClickListener(null);
        nofapView=null;
        yesfapView.setOnClickListener(null);
        yesfapView=null;
        gerfView.setOnClickListener(null);
        gerfView=null;
        djwzView.setOnClickListener(null);
        djwzView=null;
        confirmView.setOnClickListener(null);
        confirmView=null;
    }
}
