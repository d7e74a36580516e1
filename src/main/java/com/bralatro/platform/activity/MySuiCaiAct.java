/*
 * Shows one page of the current user's material entries. Each entry is tagged with a view type
 * from its status, and the list goes to miv for MultiMySuCaiAdp. An empty reply goes to miv's
 * no-data state, which uses this screen's own empty layout, and a failed reply goes to its error
 * state.
 */
package com.bralatro.platform.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.MultipleItem;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.MultiMySuCaiAdp;
import com.bralatro.platform.base.TitleLayoutActWithRefrash;
import com.bralatro.platform.bean.MySuCaiBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class MySuiCaiAct extends TitleLayoutActWithRefrash {
    List<MultipleItem> list = new ArrayList<>();

    @Override
    public void initViewww() {
        super.initViewww();
    }

    @Override
    protected void getData() {
        // Sends the stored user_id, or "-1" when none is stored, with the page index from
        // mCurrentIndex as text.
        addSubscription(HttpManger.getApiCommon().getGetmymateriallisthtml(PreferenceUtil.getString("user_id", "-1"), mCurrentIndex + "").compose(RxUtils.rxSchedulerHelper()),
                new BaseObserver<MySuCaiBean>() {
                    @Override
                    protected void onSuccess(MySuCaiBean tBaseData) {
                        // A new list replaces the field on every success, so a list handed over
                        // earlier is not changed by this fill.
                        list = new ArrayList<>();
                        for (int i = 0; i < tBaseData.getResult().getList().size(); i++) {
                            // Only status 2 maps to type 2, and every other value, including
                            // unknown ones, maps to type 1. Example: statuses 1, 2 and 3 give
                            // types 1, 2 and 1.
                            if (tBaseData.getResult().getList().get(i).getStatus() == 2) {
                                list.add(new MultipleItem(2, tBaseData.getResult().getList().get(i)));
                            } else {
                                list.add(new MultipleItem(1, tBaseData.getResult().getList().get(i)));
                            }
                        }
                        miv.getListDataSuc(list);
                    }

                    @Override
                    protected void onNoData(String result) {
                        super.onNoData(result);
                        miv.getListNoData();
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        miv.getListDataEor();

                    }
                });
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        return new MultiMySuCaiAdp(null);
    }

    @Override
    protected int getContentId() {
        return R.layout.act_my_sui_cai;
    }

    @Override
    protected int getNoDataShowViewId() {
        // Overrides the base layout used for the no-data view with one made for this screen.
        return R.layout.empty_view_no_sucai;
    }

    @Override
    protected String setTvTitle() {
        return "我的素材";

    }
}
