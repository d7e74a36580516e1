/*
 * Shows the cart fragment, built with newInstance(true), inside the shared fragment activity,
 * under the cart title.
 */
package com.bralatro.platform.activity;

import androidx.fragment.app.Fragment;

import com.bralatro.platform.base.FraActivity;
import com.bralatro.platform.fragment.main.CartFra;

public class CartAct extends FraActivity {

    @Override
    protected Fragment getRefreshFragment() {
        return CartFra.newInstance(true);
    }

    @Override
    protected String setTvTitle() {
        return "购物车";
    }
}
