/*
 * Base activity that hosts one fragment, supplied by the subclass through getRefreshFragment,
 * inside container_fl of the activity_refresh_contain layout.
 */
package com.bralatro.platform.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bralatro.platform.R;

public abstract class FraActivity extends TitleLayoutAct {
    @Override
    protected void initView() {
        super.initView();
        FragmentManager fragmentManager=getSupportFragmentManager();
        // Skips the add when the container already holds a fragment, such as one the fragment
        // manager restored, so two copies are never stacked.
        if (fragmentManager.findFragmentById(R.id.container_fl) != null) return;
        FragmentTransaction transaction=fragmentManager.beginTransaction();
        transaction.add(R.id.container_fl,getRefreshFragment());
        transaction.commit();
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_refresh_contain;
    }

    protected abstract Fragment getRefreshFragment();

}
