/*
 * Builds the visitor screen as one flat list from three requests chained in series: the visitor
 * summary, then today's visitors, then the dated history. Each response appends typed items to the
 * shared list field. Only the innermost callback hands the finished list to the view, so items
 * stay in summary, today, history order. The list is cleared only when the summary arrives. Item
 * types are 1 for the summary, 2 for a section header, 3 for a history date, 4 for a today visitor
 * and 5 for a history visitor.
 */
package com.bralatro.platform.activity;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.MultipleItem;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.FangKeAdp;
import com.bralatro.platform.base.CommonWebAct;
import com.bralatro.platform.base.TitleLayoutActWithRefrash;
import com.bralatro.platform.bean.HisFkBean;
import com.bralatro.platform.bean.MyFkBene;
import com.bralatro.platform.bean.TodayFkBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的访客
 */
public class MyFangKeAct extends TitleLayoutActWithRefrash {

    /**
     * Shared across all three callbacks; each step appends to it, and the view receives this same
     * list instance.
     */
    List<MultipleItem> list = new ArrayList<>();

    @Override
    protected String setTvTitle() {
        return "我的访客";
    }

    @Override
    protected String setRightTv() {
        return "使用攻略";
    }

    @Override
    protected int getContentId() {
        return R.layout.act_my_fang_ke;
    }

    @Override
    public void initViewww() {
        super.initViewww();

    }

    @Override
    protected void initView() {
        super.initView();
    }

    /**
     * Paging is off, so the whole screen comes from a single run of getData.
     */
    @Override
    protected boolean isLoadmore() {
        return false;
    }

    @Override
    protected void getData() {

        addSubscription(HttpManger.getApiCommon()
                .getMyvisitordatahtml(PreferenceUtil.getString("shopid", "-1"),
                        PreferenceUtil.getString("user_id", "-1"))
                .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<MyFkBene>() {
            @Override
            protected void onSuccess(MyFkBene bene) {

                // Clearing here, before anything is appended, keeps a repeated load from
                // duplicating items.
                list.clear();
                list.add(new MultipleItem(1, bene.getResult()));
                // The guide button is wired only once the summary arrives, because the guide URL
                // comes from its rule field; until then this screen sets no listener on it.
                flRight.setOnClickListener(view -> startActivity(new Intent(mContext, CommonWebAct.class).putExtra("title", "使用攻略").putExtra("url", bene.getResult().getRule())));


                // Today's visitors are fetched only after the summary succeeds, so the summary
                // item always leads the list.
                addSubscription(HttpManger.getApiCommon().getTodayvisitorslisthtml(PreferenceUtil.getString("shopid", "-1"))

                        .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<TodayFkBean>() {
                    @Override
                    protected void onSuccess(TodayFkBean bean) {

                        list.add(new MultipleItem(2, "今日访客"));

                        for (int i = 0; i < bean.getResult().size(); i++) {
                            list.add(new MultipleItem(4, bean.getResult().get(i)));
                        }

                        // History is fetched only after today's entries are in, which keeps the
                        // sections in order.
                        addSubscription(HttpManger.getApiCommon()
                                .getHistoryvisitorslisthtml(PreferenceUtil.getString("shopid", "-1"))
                                .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<HisFkBean>() {
                            @Override
                            protected void onSuccess(HisFkBean bean) {

                                list.add(new MultipleItem(2, "历史访客"));

                                // Example: two history dates with three and one visitors append a
                                // header, a date, three visitors, a date and one visitor, which is
                                // seven items after today's entries.
                                for (int i = 0; i < bean.getResult().size(); i++) {
                                    list.add(new MultipleItem(3, bean.getResult().get(i).getDate()));

                                    for (int j = 0; j < bean.getResult().get(i).getArr().size(); j++) {
                                        list.add(new MultipleItem(5, bean.getResult().get(i).getArr().get(j)));

                                    }

                                }
                                miv.getListDataSuc(list);
                            }

                            @Override
                            protected void onNoData(String msg) {
                                // No history: deliver the summary and today's visitors already assembled.
                                miv.getListDataSuc(list);
                            }

                        });


                    }

                    // With no visitors today, the today header is skipped but history is still
                    // fetched, so the list goes straight from the summary to the history section.
                    @Override
                    protected void onNoData(String msg) {

                        addSubscription(HttpManger.getApiCommon()
                                .getHistoryvisitorslisthtml(PreferenceUtil.getString("shopid", "-1"))
                                .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<HisFkBean>() {
                            @Override
                            protected void onSuccess(HisFkBean bean) {

                                list.add(new MultipleItem(2, "历史访客"));

                                for (int i = 0; i < bean.getResult().size(); i++) {
                                    list.add(new MultipleItem(3, bean.getResult().get(i).getDate()));

                                    for (int j = 0; j < bean.getResult().get(i).getArr().size(); j++) {
                                        list.add(new MultipleItem(5, bean.getResult().get(i).getArr().get(j)));

                                    }

                                }
                                miv.getListDataSuc(list);
                            }

                            // Here neither today nor history has entries, so the view is put in
                            // its no-data state even though the summary item sits in the list.
                            @Override
                            protected void onNoData(String msg) {
                                miv.getListNoData();
                            }
                        });

                    }
                });


            }
        });

    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        return new FangKeAdp();
    }
}
