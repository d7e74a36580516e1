/*
 * Loads one page of list items for the id given to newInstance and reports the result to the
 * refresh-list base class. getData sends the stored user id, the id argument and mCurrentIndex as
 * the page to the list request, then routes success, empty result and failure to the three
 * matching miv callbacks. initAdapter supplies the InvitePersonalLessonAdp that draws the rows.
 */
package com.bralatro.platform.fragment;

import android.graphics.Color;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoren.library.base.RefreshQuickFragment;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.adapter.InvitePersonalLessonAdp;
import com.bralatro.platform.bean.CommerceSchoolBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

/**
 * Description：邀请有礼--私教课
 */
public class InvitePersonalLessonFra extends RefreshQuickFragment {

    /**
     * The id is stored under the key "id", which getData reads back for every page request.
     */
    public static InvitePersonalLessonFra newInstance(String id) {

        Bundle args = new Bundle();
        InvitePersonalLessonFra fragment = new InvitePersonalLessonFra();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void getData() {
        // The list background is set again on each load, including each refresh and next page.
        mRv.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // Without arguments the id is sent as an empty string; the user id defaults to "-1" when
        // none is stored, and the page goes as text, so page 2 becomes "2".
        addSubscription(HttpManger.getApiCommon()
                .getGetsikelisthtml(PreferenceUtil.getString("user_id", "-1"),
                        getArguments() == null ? "" : getArguments().getString("id"), mCurrentIndex + "")
                .compose(RxUtils.rxSchedulerHelper())
                , new BaseObserver<CommerceSchoolBean>() {
                    @Override
                    protected void onSuccess(CommerceSchoolBean model) {
                        miv.getListDataSuc(model.getResult());
                    }

                    @Override
                    protected void onNoData(String message) {
                        // The base handling runs first, then the view is told there is no data so
                        // it can show its empty state.
                        super.onNoData(message);
                        miv.getListNoData();
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        // Failure reaches the view through getListDataEor after the base onFail
                        // has run.
                        miv.getListDataEor();
                    }
                }
        );
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        return new InvitePersonalLessonAdp();
    }

}
