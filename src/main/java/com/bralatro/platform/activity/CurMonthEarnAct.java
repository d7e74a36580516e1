/*
 * Requests one page of this month's sales for the shop id stored in preferences and reports the
 * outcome to miv, the list view held by TitleLayoutActWithRefrash, whose rows are drawn by
 * CurMonthAdp. getData builds each request from mCurrentIndex, so every call asks for the position
 * the base class holds at that moment. A result reaches the view by one of three routes: rows, no
 * data, or error.
 */
package com.bralatro.platform.activity;

import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.CurMonthAdp;
import com.bralatro.platform.base.TitleLayoutActWithRefrash;
import com.bralatro.platform.bean.CurMonthBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

/**
 * 本月销售
 */
public class CurMonthEarnAct extends TitleLayoutActWithRefrash<CurMonthBean.ResultBean, CurMonthAdp> {
    @Override
    protected CurMonthAdp initAdapter() {
        return new CurMonthAdp();
    }

    @Override
    protected void getData() {
        // The shop id falls back to "-1" when none is stored, and mCurrentIndex is sent as a
        // string, e.g. 2 becomes "2"; the call is registered through addSubscription.
        addSubscription(HttpManger.getApiCommon()
                        .getGetsalesthismonthmoneyhtml(PreferenceUtil.getString("shopid", "-1"), mCurrentIndex + "")
                        .compose(RxUtils.rxSchedulerHelper()),
                new BaseObserver<CurMonthBean>() {
                    @Override
                    protected void onSuccess(CurMonthBean curMonthBean) {
                        // A response with a null body or a null result counts as an error rather
                        // than as an empty list.
                        if (curMonthBean != null && curMonthBean.getResult() != null)
                            miv.getListDataSuc(curMonthBean.getResult());
                        else miv.getListDataEor();
                    }

                    @Override
                    protected void onNoData(String des) {
                        // The base handling runs first, then the list is told there is nothing to
                        // show.
                        super.onNoData(des);
                        miv.getListNoData();
                    }

                    @Override
                    public void onFail(String msg) {
                        // The base handling gets the message first, then the list switches to its
                        // error state.
                        super.onFail(msg);
                        miv.getListDataEor();
                    }
                });
    }

    @Override
    protected int getContentId() {
        return R.layout.act_cur_month_earn;
    }

    @Override
    protected String setTvTitle() {
        return "本月销售";
    }
}
