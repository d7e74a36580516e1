/*
 * Supplies a refreshable list screen whose adapter is GameTopUpAdp and whose data is nine default
 * game top-up entries built locally, with no request made.
 */
package com.bralatro.platform.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.GameTopUpAdp;
import com.bralatro.platform.base.TitleLayoutActWithRefrash;
import com.bralatro.platform.bean.GameTopUpBean;

import java.util.ArrayList;
import java.util.List;

public class TopUpGameAct extends TitleLayoutActWithRefrash {
    @Override
    protected int getContentId() {
        return R.layout.act_top_up_game;
    }

    @Override
    protected String setTvTitle() {
        return "游戏充值";
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        return new GameTopUpAdp();
    }

    @Override
    protected void getData() {
        List<GameTopUpBean> list = new ArrayList<>();
        list.add(new GameTopUpBean());
        list.add(new GameTopUpBean());
        list.add(new GameTopUpBean());
        list.add(new GameTopUpBean());
        list.add(new GameTopUpBean());
        list.add(new GameTopUpBean());
        list.add(new GameTopUpBean());
        list.add(new GameTopUpBean());
        list.add(new GameTopUpBean());
        miv.getListDataSuc(list);
    }
}
