/*
 * Lists the user's friends page by page in SocialMyFriendsAdapter and lets a button on each row
 * toggle following. getData requests page mCurrentIndex for the saved user id and reports success,
 * no data or failure to miv. A tap on tv_btn sends a follow request for that row's user. The row's
 * follow_state is then updated locally from the response.
 */
package com.bralatro.platform.fragment;

import android.os.Bundle;
import android.view.View;

import com.ralnoren.library.base.RefreshQuickFragment;
import com.ralnoren.library.bean.BaseBean;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.SocialMyFriendsAdapter;
import com.bralatro.platform.bean.MyFriendsListBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

/**
 * 我的好友列表
 */

public class MyFriendsFra extends RefreshQuickFragment<MyFriendsListBean.ResultBean, SocialMyFriendsAdapter> {

    /**
     * Arguments stay empty; nothing in this fragment reads them.
     */
    public static MyFriendsFra newInstance() {
        Bundle args = new Bundle();
        MyFriendsFra fragment = new MyFriendsFra();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void processLogic() {
        super.processLogic();
    }

    @Override
    protected void getData() {
        // A missing user id falls back to "-1", and the page index is sent as a decimal string.
        addSubscription(HttpManger.getApiCommon().getMyFriendsList(PreferenceUtil.getString("user_id", "-1"), mCurrentIndex + "")
                        .compose(RxUtils.rxSchedulerHelper())
                , new BaseObserver<MyFriendsListBean>() {
                    @Override
                    protected void onSuccess(MyFriendsListBean bean) {
                        miv.getListDataSuc(bean.getResult());
                    }

                    @Override
                    protected void onNoData(String errorMessage) {
                        super.onNoData(errorMessage);
                        miv.getListNoData();
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                        miv.getListDataEor();
                    }
                });


    }

    @Override
    protected void onItemChildClick(View view, int position) {
        super.onItemChildClick(view, position);
        if (view.getId() == R.id.tv_btn) {
            // The tapped row's user id goes first and the saved user id second.
            addSubscription(HttpManger.getApiCommon().getUidfollowhtml(
                    "" + getItemDataByPosition(position).getUser_id(),
                    PreferenceUtil.getString("user_id", "-1"))
                            .compose(RxUtils.rxSchedulerHelper())
                    , new BaseHandleObserver2<BaseBean>() {
                        @Override
                        protected void onSuccess(BaseBean bean) {
                            // The row is fetched again by position when the response arrives.
                            // Success sets follow_state to 1 and code "203" sets it to 0. onFail
                            // is empty, so a failed request leaves the row unchanged.
                            getItemDataByPosition(position).setFollow_state(1);
                            mAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void getFailBean(BaseBean bean) {
                            if (bean.code.equals("203")) {
                                getItemDataByPosition(position).setFollow_state(0);
                                mAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onFail(String error) {
                        }
                    });
        }

    }

    @Override
    protected SocialMyFriendsAdapter initAdapter() {

        return new SocialMyFriendsAdapter();
    }

    @Override
    protected int getContentViewId() {
        // Layout used as this fragment's content view.
        return R.layout.fra_my_friends;
    }
}
