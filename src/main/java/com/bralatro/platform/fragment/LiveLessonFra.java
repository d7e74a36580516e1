/*
 * Loads one page of live-lesson list items for the id given to newInstance and passes the result
 * to the refresh-list base class. getData calls getGetzhibolisthtml with the stored user id, the
 * id argument and mCurrentIndex as the page, then forwards success, empty result and failure to
 * the matching miv callbacks. initAdapter supplies the LiveLessonAdp that draws the rows.
 */
package com.bralatro.platform.fragment;

import android.graphics.Color;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoren.library.base.RefreshQuickFragment;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.adapter.LiveLessonAdp;
import com.bralatro.platform.bean.CommerceSchoolBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

/**
 * Description：邀请有礼--直播课
 */
public class LiveLessonFra extends RefreshQuickFragment {

    /**
     * The id is stored under the key "id", which getData reads back on each request.
     */
    public static LiveLessonFra newInstance(String id) {

        Bundle args = new Bundle();
        LiveLessonFra fragment = new LiveLessonFra();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getData() {
        // The background is reapplied on every load, including refresh and paging.
        mRv.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // Missing arguments send an empty id, a missing stored user id sends "-1", and the page
        // number is sent as text, so page 3 becomes "3".
        addSubscription(HttpManger.getApiCommon()
                .getGetzhibolisthtml(PreferenceUtil.getString("user_id", "-1"),
                        getArguments() == null ? "" : getArguments().getString("id"), mCurrentIndex + "")
                .compose(RxUtils.rxSchedulerHelper())
                , new BaseObserver<CommerceSchoolBean>() {
                    @Override
                    protected void onSuccess(CommerceSchoolBean model) {
                        miv.getListDataSuc(model.getResult());
                    }

                    @Override
                    protected void onNoData(String message) {
                        // The base handling runs first, then the view switches to its no-data
                        // state.
                        super.onNoData(message);
                        miv.getListNoData();
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        // After the base onFail, the view is told the load failed.
                        miv.getListDataEor();
                    }
                }
        );
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        return new LiveLessonAdp();
    }

}
