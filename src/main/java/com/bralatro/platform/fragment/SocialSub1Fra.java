/*
 * Shows a two-column staggered feed of community posts under an image banner and a row of category
 * tabs. Loading is chained: getOtherData fetches the banners, then, only after that succeeds, the
 * categories, and then calls getData with the first category id. Tapping a tab swaps class_id,
 * resets paging and calls getData again. The list rows are shared with like clicks and with
 * UpdatePraiseEvent posts from other screens, which patch praise state in place. EventBus
 * registration in initView is paired with the unregister in onDestroy.
 */
package com.bralatro.platform.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoren.library.base.RefreshQuickFragment;
import com.ralnoren.library.bean.BaseBean;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.MultipleItem;
import com.ralnoren.library.utlis.RxUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.TieZiDetailAct;
import com.bralatro.platform.activity.UserZhuYeAct;
import com.bralatro.platform.activity.event.UpdatePraiseEvent;
import com.bralatro.platform.adapter.SocialSub1Adp;
import com.bralatro.platform.bean.BannerBean;
import com.bralatro.platform.bean.CommuBean;
import com.bralatro.platform.bean.SocialSub1Bean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.BannerUtil;
import com.bralatro.platform.utils.Indicator;
import com.bralatro.platform.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SocialSub1Fra extends RefreshQuickFragment {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.lly_indi)
    LinearLayout llyIndi;
    @BindView(R.id.lly_to_top)
    LinearLayout llyToTop;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.indi)
    MagicIndicator indi;
    private BannerUtil bannerUtil;
    /**
     * Image URLs handed to the banner. Cleared and rebuilt on each banner response.
     */
    private List<String> bannerStr = new ArrayList<>();
    /**
     * Category titles for the tab indicator, kept at the same indices as commuBeanList so a tab
     * position maps to the category at that position.
     */
    private List<String> tiStr = new ArrayList<>();
    Indicator indicator;
    /**
     * Category id sent with every list request. It stays empty until the category response sets it
     * to the first category's id.
     */
    String class_id="";
    List<CommuBean.ResultBean> commuBeanList=new ArrayList<>();
    /**
     * Rows for page 1. This list is only filled when the page index is 1.
     */
    private List<MultipleItem> list = new ArrayList<>();
    /**
     * Rows for later pages. It is rebuilt on every page after the first, so list keeps only page-1
     * rows.
     */
    private List<MultipleItem> listTemp = new ArrayList<>();


    public static SocialSub1Fra newInstance() {

        Bundle bundle = new Bundle();

        SocialSub1Fra fragment = new SocialSub1Fra();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fra_social_sub1;
    }

    @Override
    protected boolean isImmediaGetLoadMoreDta() {
        return false;
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        return new SocialSub1Adp(null);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    protected void onItemChildClick(View view, int position) {
        switch (view.getId()) {
            case R.id.lly_like:
                // The clicked row's content is held by the callbacks below, which change this same
                // object in place and then refresh the adapter.
                SocialSub1Bean.ResultBean content = (SocialSub1Bean.ResultBean) ((MultipleItem) mAdapter.getData().get(position)).getContent();
                addSubscription(HttpManger.getApiCommon().getForumpraisehtml(""+content.getId(),
                        PreferenceUtil.getString("user_id", "-1"))
                        .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        // On success the post is marked liked and its count goes up by one, for
                        // example 5 becomes 6.
                        content.setPraise(1);
                        content.setPraise_num(content.getPraise_num() + 1);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void getFailBean(BaseBean baseBean) {
                        // Code "203" is handled as an unlike: the post is unmarked and its count
                        // goes down by one, for example 5 becomes 4. Any other failure code leaves
                        // the row unchanged.
                        if(baseBean.code.equals("203")){
                            content.setPraise(0);
                            content.setPraise_num(content.getPraise_num() -1 );
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(String s) {

                    }
                });

                break;
            case R.id.iv_head_img:
                SocialSub1Bean.ResultBean content1 = (SocialSub1Bean.ResultBean) ((MultipleItem) mAdapter.getData().get(position)).getContent();

                // Opens the author's page, passing the author's user id as a string under "uid".
                startActivity(new Intent(mContext, UserZhuYeAct.class)
                        .putExtra("uid",""+content1.getUser().getUser_id())
                );

                break;
        }
    }

    @Override
    protected void onItemClick(View view, int position) {
        SocialSub1Bean.ResultBean content = (SocialSub1Bean.ResultBean) ((MultipleItem) mAdapter.getData().get(position)).getContent();

        // Opens the post detail, passing the post id as a string under "id".
        startActivity(new Intent(mContext, TieZiDetailAct.class)
                .putExtra("id", "" + content.getId())
        );

    }
    @Override
    public void initView() {
        super.initView();
        bannerUtil = new BannerUtil(banner,mContext);
        // Expands the app bar so the banner shows again. It stops any running fling before jumping
        // to row 0, so leftover momentum doesn't scroll the list away from the top.
        llyToTop.setOnClickListener(view -> {
            appbar.setExpanded(true);
            mRv.stopScroll ();
            mRv.scrollToPosition(0);
        });

        indicator=new Indicator();
        // On a tab change the spinner is shown by hand, the category at the selected index becomes
        // class_id, paging restarts at 1 and the old rows are dropped before the new request.
        indicator.setHandleSeleted(seletedPostion -> {
            mSwipeLayout.setRefreshing(true);
            class_id=""+commuBeanList.get(seletedPostion).getId();
            mCurrentIndex=1;
            if(list != null && list.size() > 0){
                list.clear();
            }

            getData();
        });


        EventBus.getDefault().register(this);

    }

    @Override
    protected void getOtherData() {

        // Only the banner request starts here. The category request is nested in its success
        // handler, so a banner failure stops the spinner and no categories or posts are requested
        // from this chain.
        addSubscription(HttpManger.getApiCommon().getBannerlisthtml()
                .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BannerBean>() {
            @Override
            protected void onSuccess(BannerBean bannerBean) {
                bannerStr.clear();
                for (int i=0;i<bannerBean.getResult().size();i++){
                    bannerStr.add(bannerBean.getResult().get(i).getPic());
                }
                bannerUtil.setBanner(bannerStr,llyIndi);

                addSubscription(HttpManger.getApiCommon().getGetcomclasshtml()
                        .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<CommuBean>() {
                    @Override
                    protected void onSuccess(CommuBean commuBean) {
                        commuBeanList.clear();
                        tiStr.clear();
                        for (int i=0;i<commuBean.getResult().size();i++){
                            commuBeanList.add(commuBean.getResult().get(i));
                            tiStr.add(commuBean.getResult().get(i).getTitle());
                        }
                        // With an empty category list, class_id keeps its earlier value and
                        // getData still runs.
                        if(commuBean.getResult().size()>0){
                            class_id=""+commuBean.getResult().get(0).getId();
                        }

                        // The tabs are built from tiStr after both lists are refilled, so tab
                        // indices line up with commuBeanList.
                        indicator.comRedNoViewpager(mContext,tiStr,indi,false);
                        getData();
                    }

                    @Override
                    public void onFail(String s) {
                        super.onFail(s);
                        mSwipeLayout.setRefreshing(false);
                    }
                });

            }

            @Override
            public void onFail(String s) {
                super.onFail(s);
                mSwipeLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected void getData() {

        // The page index is sent as a string, and the user id defaults to "-1" when no "user_id"
        // preference is stored.
        addSubscription(HttpManger.getApiCommon().getGetcomlisthtml(class_id,PreferenceUtil.getString("user_id", "-1"), mCurrentIndex + "")
                .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<SocialSub1Bean>() {
            @Override
            protected void onSuccess(SocialSub1Bean socialSub1Bean) {
                if(mCurrentIndex == 1 ) {

                    if(list != null && list.size() > 0){
                        list.clear();
                    }


                    // Posts of type 1 or 3 become rows of view type 2, and every other type
                    // becomes view type 1. For example, a type-3 post goes to type 2 and a type-2
                    // post goes to type 1.
                    for (int i = 0; i < socialSub1Bean.getResult().size(); i++) {
                        if(socialSub1Bean.getResult().get(i).getType() == 1 || socialSub1Bean.getResult().get(i).getType() == 3){
                            list.add(new MultipleItem(2, socialSub1Bean.getResult().get(i)));
                        }else {
                            list.add(new MultipleItem(1, socialSub1Bean.getResult().get(i)));
                        }

                    }

                    miv.getListDataSuc(list);
                }else {

                    if(listTemp != null && listTemp.size() > 0){
                        listTemp.clear();
                    }


                    for (int i = 0; i < socialSub1Bean.getResult().size(); i++) {
                        if(socialSub1Bean.getResult().get(i).getType() == 1 || socialSub1Bean.getResult().get(i).getType() == 3){
                            listTemp.add(new MultipleItem(2, socialSub1Bean.getResult().get(i)));
                        }else {
                            listTemp.add(new MultipleItem(1, socialSub1Bean.getResult().get(i)));
                        }
                    }
                    miv.getListDataSuc(listTemp);
                }
            }

            @Override
            protected void onNoData(String erroe) {
                super.onNoData(erroe);
                miv.getListNoData();
            }

            @Override
            public void onFail(String code) {
                super.onFail(code);
                miv.getListDataEor();
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister( this);
    }

    @Subscribe
    public void updatePraise(UpdatePraiseEvent async){

        List<MultipleItem> data =  mAdapter.getData();
        for (int i=0;i< data.size();i++){
            SocialSub1Bean.ResultBean bean = (SocialSub1Bean.ResultBean) data.get(i).getContent();
            // Every row whose post id matches the event gets the event's praise flag and count.
            // Only those positions are redrawn.
            if(bean.getId() == async.getTieziId()){
                bean.setPraise(async.getPraise());
                bean.setPraise_num(async.getPraiseNum());
                mAdapter.notifyItemChanged(i);
            }
        }
    }

}
