/*
 * Shows the user's collected circle posts in a two-column staggered grid. getData requests page
 * mCurrentIndex with collection type "2". It keeps the raw results in listResult for position
 * lookups, wraps each one in a MultipleItem and hands the list to miv. It also installs the
 * long-press handler that confirms before sending a removal request. Item taps open TieZiDetailAct
 * with the post id, and taps on lly_like send a praise request and adjust the local count.
 * isLoadmore returns false, so load more is switched off for this list.
 */
package com.bralatro.platform.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoren.library.base.RefreshQuickFragment;
import com.ralnoren.library.bean.BaseBean;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.MultipleItem;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.TieZiDetailAct;
import com.bralatro.platform.adapter.SocialSub1Adp;
import com.bralatro.platform.bean.SocialSub1Bean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.AlertDialogUtils;
import com.bralatro.platform.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的搜藏-圈子
 */

public class MyColl2Fra extends RefreshQuickFragment<MultipleItem, SocialSub1Adp> {
    /**
     * Raw posts from the last response, in the same order as the adapter rows. Tap and long press
     * index into it by position.
     */
    private List<SocialSub1Bean.ResultBean> listResult;

    public static MyColl2Fra newInstance() {
        Bundle args = new Bundle();
        MyColl2Fra fragment = new MyColl2Fra();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getData() {
        // An empty category and type "2" are sent, paged by mCurrentIndex.
        addSubscription(HttpManger.getApiCommon().getUsercollecthtml2(PreferenceUtil.getString("user_id", "-1"), "", "2", mCurrentIndex + "")
                        .compose(RxUtils.rxSchedulerHelper()),
                new BaseObserver<SocialSub1Bean>() {
                    @Override
                    protected void onSuccess(SocialSub1Bean listBeanMultiple) {
                        listResult = listBeanMultiple.getResult();
                        List<MultipleItem> listData = new ArrayList<>();
                        // Posts are wrapped in response order, so row i in the adapter matches
                        // listResult index i.
                        for (int i = 0; i < listBeanMultiple.getResult().size(); i++) {
                            listData.add(new MultipleItem(1, 1, listBeanMultiple.getResult().get(i)));
                        }

                        miv.getListDataSuc(listData);
                    }

                    @Override
                    protected void onNoData(String errorMessage) {
                        miv.getListNoData();
                    }
                });

        // The long-press listener is set again on every getData call, replacing the previous one.
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                AlertDialogUtils.twoChoiceDialog(mContext, "提示", "确认删除收藏心得？", new AlertDialogUtils.TwoChoiceInterface() {
                    @Override
                    public void onPositiveButton() {
                        // Sends the removal for the post id at the pressed position. A null
                        // listResult sends an empty id.
                        addSubscription(HttpManger.getApiCommon().getCollectforumhtml(PreferenceUtil.getString("user_id", "")
                                        , listResult == null ? "" : listResult.get(position).getId() + "")
                                        .compose(RxUtils.rxSchedulerHelper())
                                , new BaseHandleObserver2<BaseBean>() {
                                    @Override
                                    protected void onSuccess(BaseBean bean) {
                                    }

                                    @Override
                                    public void getFailBean(BaseBean bean) {
                                        // Only code "203" on the failure bean calls refreshData
                                        // and redraws; onSuccess leaves the list unchanged.
                                        if (bean.code.equals("203")) {
                                            refreshData();
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onNegativeButton() {

                    }
                });
                return true;
            }
        });
    }

    @Override
    protected SocialSub1Adp initAdapter() {
        return new SocialSub1Adp(null);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // mRv is available when the layout manager is requested, so the grey background is set
        // here.
        mRv.setBackgroundResource(R.color.lineGrey2);
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    protected boolean isLoadmore() {
        return false;
    }

    @Override
    protected void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        // The post id is passed as text, so id 42 goes out as "42".
        mContext.startActivity(new Intent(mContext, TieZiDetailAct.class)
                .putExtra("id", "" + listResult.get(position).getId()));
    }

    @Override
    protected void onItemChildClick(View view, int position) {
        if (view.getId() == R.id.lly_like) {
            // The post is read from the adapter row's MultipleItem content, so the praise change
            // edits the object the adapter draws.
            SocialSub1Bean.ResultBean resultBean = (SocialSub1Bean.ResultBean) mAdapter.getData().get(position).getContent();

            addSubscription(HttpManger.getApiCommon().getForumpraisehtml("" + resultBean.getId(), PreferenceUtil.getString("user_id", "-1"))
                            .compose(RxUtils.rxSchedulerHelper()),
                    new BaseHandleObserver2<BaseBean>() {
                        @Override
                        protected void onSuccess(BaseBean bean) {
                            // Success marks the post as praised and adds one. Code "203" unmarks
                            // it and subtracts one. For example, 7 becomes 8 or 6. onFail is
                            // empty, so a failed request leaves the count as it was.
                            resultBean.setPraise(1);
                            resultBean.setPraise_num(resultBean.getPraise_num() + 1);
                            mAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void getFailBean(BaseBean bean) {
                            if (bean.code.equals("203")) {
                                resultBean.setPraise(0);
                                resultBean.setPraise_num(resultBean.getPraise_num() - 1);
                                mAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onFail(String error) {
                        }
                    });
        }
    }
}
