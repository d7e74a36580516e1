/*
 * Shows a paged list of the current user's growth-value records (成长值明细) in a titled,
 * pull-to-refresh list screen. The base class supplies the page index mCurrentIndex, the list view
 * mRv and the view callbacks miv. getData requests one page for the stored user id and reports
 * success, failure or an empty result to miv, which fills the adapter created by initAdapter.
 */
package com.bralatro.platform.activity;

import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.GrowValueDetailAdp;
import com.bralatro.platform.base.TitleLayoutActWithRefrash;
import com.bralatro.platform.bean.GrowValueBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

//成长值明细
public class GrowValueDetailAct extends TitleLayoutActWithRefrash<GrowValueBean.ResultBean,GrowValueDetailAdp> {

    @Override
    protected void getData() {
        // The user id comes from preferences, falling back to "-1" when none is stored, and the
        // page index is sent as a string.
        addSubscription(HttpManger.getApiCommon().getGrowthValueList(PreferenceUtil.getString("user_id", "-1"),""+mCurrentIndex).compose(RxUtils.rxSchedulerHelper()),
                new BaseObserver<GrowValueBean>() {

                    @Override
                    protected void onSuccess(GrowValueBean baseBean) {
                        // Only the result list of the response is passed on to fill the current
                        // page.
                        miv.getListDataSuc(baseBean.getResult());
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        // super.onFail runs first so the base observer handles the message, then
                        // the list is put into its error state.
                        miv.getListDataEor();
                    }

                    @Override
                    protected void onNoData(String msg) {
                        miv.getListNoData();
                    }
                });
    }

    @Override
    protected GrowValueDetailAdp initAdapter() {
        // Uses mRv here, so mRv must already be bound when the base class calls initAdapter.
        mRv.setBackgroundResource(R.color.lineGrey2);
        return new GrowValueDetailAdp();
    }

    @Override
    protected int getContentId() {
        return R.layout.act_buy_together;
    }

    @Override
    protected String setTvTitle() {
        return "成长值明细";
    }
}
