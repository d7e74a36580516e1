/*
 * Fills the indi field of a MyOrderAct2 with the indicator view looked up by id, either inside a
 * given view or inside the activity's window decor view. A required lookup throws when the id is
 * missing or the view has another type. unbind clears the field once, and a second call throws.
 */
package com.bralatro.platform.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyOrderAct2_ViewBinding implements Unbinder {
    private MyOrderAct2 target;

    @UiThread
    public MyOrderAct2_ViewBinding(MyOrderAct2 target) {
        // Looks views up in the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyOrderAct2_ViewBinding(MyOrderAct2 target, View source) {
        this.target = target;

        target.indi = Utils.findRequiredViewAsType(source, R.id.indi, "field 'indi'", MagicIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOrderAct2 target = this.target;
        // Only one unbind is allowed per binding; the target is released first so a second call
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.indi = null;
    }
}
