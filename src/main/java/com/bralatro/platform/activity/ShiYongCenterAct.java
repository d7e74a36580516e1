/*
 * Shows a screen whose content area switches between two fragments, free trials and my trials,
 * through a bottom tab bar. onCreate builds the bar and then makes the status bar transparent.
 */
package com.bralatro.platform.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ralnoren.library.utlis.BottomBar;
import com.bralatro.platform.R;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.fragment.ShiYCenter1Fra;
import com.bralatro.platform.fragment.ShiYCenter2Fra;
import com.bralatro.platform.utils.StatusBarUtil;

public class ShiYongCenterAct extends TitleLayoutAct {
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.bottom_bar)
    BottomBar bottomBar;

    @Override
    protected int getContentId() {
        return R.layout.act_shi_yong_center;
    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbottombar();
        // Called after setbottombar(), once the content view exists.
        StatusBarUtil.transparencyBar(this);
    }

    /**
     * The bar places the fragment of the selected tab in fl_container. Each item gives a fragment
     * class, a title, and normal and selected icons, and titles switch from grey to red when
     * selected. Icons are sized 24 by 24.
     */
    public void setbottombar(){

        bottomBar.setContainer(R.id.fl_container)
                .setTitleBeforeAndAfterColor("#666666", "#F82050")
                .setIconHeight(24)
                .setIconWidth(24)
                .addItem(ShiYCenter1Fra.class,
                        "免费试用",
                        R.mipmap.mainfz_nor,
                        R.mipmap.mianfz_sel)
                .addItem(ShiYCenter2Fra.class,
                        "我的试用",
                        R.mipmap.wode_shi_y_nor,
                        R.mipmap.wode_shi_y_sel)
                .build();
    }
}
