/*
 * Serves three relation lists from one screen, chosen by the "type" intent extra. "0" is the
 * current user's fans, "1" is whom another user follows, and "2" is that other user's fans; the
 * other user comes from the "uid" extra. setTvTitle and getData both switch on this extra, and
 * getData loads page mCurrentIndex and reports the outcome to miv. Tapping a row's tv_btn sends a
 * follow request for that row's user, then updates the row's follow_state in place and redraws the
 * list.
 */
package com.bralatro.platform.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoren.library.bean.BaseBean;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.GuanZhuAdp;
import com.bralatro.platform.base.TitleLayoutActWithRefrash;
import com.bralatro.platform.bean.GuanZhuBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

import java.util.List;

//我的粉丝&TA的关注&TA的粉丝
public class GuanZhuAndFansAct extends TitleLayoutActWithRefrash {

    /**
     * Name of the intent extra that selects the list; getData reads the literal "type", so both
     * depend on this value staying "type".
     */
    static public String type = "type";

    @Override
    protected String setTvTitle() {
        // A String switch throws NullPointerException if the extra is absent; any value other than
        // "0", "1" or "2" gives an empty title.
        switch (getIntent().getStringExtra(type)) {
            case "0":
                return "我的粉丝";
            case "1":
                return "TA的关注";
            case "2":
                return "TA的粉丝";
                default:
                    return "";
        }
    }

    @Override
    public void initViewww() {
        // Adds nothing beyond the base class setup.
        super.initViewww();
    }

    @Override
    protected void getData() {
        // A type matching no case starts no request, so the list is never filled.
        switch (getIntent().getStringExtra("type")) {
            case "0":
                // Type "0": the current user's fans, needing only the stored user id ("-1" if
                // none) and the page index.
                addSubscription(
                        HttpManger.getApiCommon()
                                .getMyfanslisthtml(PreferenceUtil.getString("user_id", "-1"), "" + mCurrentIndex)
                                .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<GuanZhuBean>() {

                            @Override
                            protected void onSuccess(GuanZhuBean baseBean) {
                                miv.getListDataSuc(baseBean.getResult());
                            }

                            @Override
                            protected void onNoData(String msg) {
                                // The base handling runs first, then the list shows its empty
                                // state.
                                super.onNoData(msg);
                                miv.getListNoData();
                            }

                            @Override
                            public void onFail(String msg) {
                                super.onFail(msg);
                                miv.getListDataEor();
                            }
                        });
                break;
            case "1":
                // Type "1": the other user's follow list, sending that user's "uid" extra together
                // with the current user's id.
                addSubscription(HttpManger.getApiCommon()
                                .getHisfollowlisthtml(getIntent().getStringExtra("uid"), PreferenceUtil.getString("user_id", "-1"), "" + mCurrentIndex)
                                .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<GuanZhuBean>() {

                            @Override
                            protected void onSuccess(GuanZhuBean baseBean) {
                                miv.getListDataSuc(baseBean.getResult());
                            }

                            @Override
                            protected void onNoData(String msg) {
                                super.onNoData(msg);
                                miv.getListNoData();
                            }

                            @Override
                            public void onFail(String msg) {
                                super.onFail(msg);
                                miv.getListDataEor();
                            }
                        });
                break;
            case "2":
                // Type "2": the same request shape as type "1", but for the other user's fans.
                addSubscription(
                        HttpManger.getApiCommon()
                                .getHisfanslisthtml(getIntent().getStringExtra("uid"), PreferenceUtil.getString("user_id", "-1"),"" + mCurrentIndex)
                                .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<GuanZhuBean>() {

                            @Override
                            protected void onSuccess(GuanZhuBean baseBean) {
                                miv.getListDataSuc(baseBean.getResult());
                            }

                            @Override
                            protected void onNoData(String msg) {
                                super.onNoData(msg);
                                miv.getListNoData();
                            }

                            @Override
                            public void onFail(String msg) {
                                super.onFail(msg);
                                miv.getListDataEor();
                            }
                        });
                break;
        }
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        return new GuanZhuAdp();
    }

    @Override
    protected void onItemChildClick(View view, int position) {
        if (view.getId() == R.id.tv_btn) {
            // This is the adapter's own data list, so changing a row's follow_state below and
            // calling notifyDataSetChanged redraws that row.
            List<GuanZhuBean.ResultBean> list = mAdapter.getData();
            // The tapped row's user_id is sent as a string together with the current user's id.
            addSubscription(HttpManger.getApiCommon()
                            .getUidfollowhtml("" + list.get(position).getUser_id(), PreferenceUtil.getString("user_id", "-1"))
                            .compose(RxUtils.rxSchedulerHelper()),
                    new BaseHandleObserver2<BaseBean>() {

                        @Override
                        protected void onSuccess(BaseBean baseBean) {
                            // Success marks the row as followed (1) and redraws the whole list.
                            list.get(position).setFollow_state(1);
                            mAdapter.notifyDataSetChanged();
                        }

                        // Ordinary failures are ignored, so the row keeps its current state.
                        @Override
                        public void onFail(String msg) {

                        }

                        @Override
                        public void getFailBean(BaseBean baseBean) {
                            // Only a failure response with code "203" marks the row as not
                            // followed (0); any other failure code leaves the row unchanged.
                            if (baseBean.code.equals("203")) {
                                list.get(position).setFollow_state(0);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    });
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.act_guan_zhu_and_fans;
    }

}
