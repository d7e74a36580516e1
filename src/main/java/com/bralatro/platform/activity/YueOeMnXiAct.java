/*
 * Lists the user's records page by page on a screen titled 明细, opened from YuEAct. getData
 * requests page mCurrentIndex for the stored user_id (-1 if absent) and passes rows, an empty
 * result or a failure on to miv; the adapter is MnXiAdp.
 */
package com.bralatro.platform.activity;

import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.MnXiAdp;
import com.bralatro.platform.base.TitleLayoutActWithRefrash;
import com.bralatro.platform.bean.MnXiBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

/**
 * Describe: 余额明细
 */

public class YueOeMnXiAct extends TitleLayoutActWithRefrash<MnXiBean.ResultBean, MnXiAdp> {


    @Override
    protected void getData() {

        addSubscription(HttpManger.getApiCommon().getGetusermoneyloghtml(PreferenceUtil.getString("user_id", "-1"), mCurrentIndex + "")
                .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<MnXiBean>() {
            @Override
            protected void onSuccess(MnXiBean data) {
                miv.getListDataSuc(data.getResult());
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                miv.getListDataEor();
            }

            // Unlike onFail, this does not call the base onNoData before telling miv the page was
            // empty.
            @Override
            protected void onNoData(String msg) {
                miv.getListNoData();
            }
        });
    }

    @Override
    protected MnXiAdp initAdapter() {
        // mRv must already exist when the base class asks for the adapter, since its background is
        // set here.
        mRv.setBackgroundResource(R.color.lineGrey2);
        return new MnXiAdp();
    }

    @Override
    protected int getContentId() {
        return R.layout.act_buy_together;
    }

    @Override
    protected String setTvTitle() {
        return "明细";
    }
}
