/*
 * Binds the three views of BrandsFra from its inflated layout and clears them on unbind. A second
 * unbind throws, because the first one nulls the target.
 */
package com.bralatro.platform.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.library.indexlib.IndexBar.widget.IndexBar;
import com.bralatro.platform.R;

public class BrandsFra_ViewBinding implements Unbinder {

    private BrandsFra target;

    @UiThread
    public BrandsFra_ViewBinding(BrandsFra target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and
        // names the field in the message.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
        target.tvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'tvSideBarHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrandsFra target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to its views.
        target.rv = null;
        target.mIndexBar = null;
        target.tvSideBarHint = null;
    }
}
