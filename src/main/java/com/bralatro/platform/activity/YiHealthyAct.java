/*
 * Shows a health screen: a header with a banner, two tool cards, a two-column category grid and an
 * expert link, and under it a paged two-column goods list. initViewww needs setHeaderView to have
 * assigned the header fields first. It loads the tool cards, starts the banner presenter and loads
 * the categories. Tapping a category stores its id and calls refreshData. getData then asks for
 * goods for that id and the current page, and passes the result, no-data or error to miv.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.HelthyCateAdp;
import com.bralatro.platform.adapter.QianDaoAdp;
import com.bralatro.platform.base.TitleLayoutActWithRefrash;
import com.bralatro.platform.bean.GoodsBuyedBean;
import com.bralatro.platform.bean.GoodsGvGeSubBean;
import com.bralatro.platform.bean.HealthyToolBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.presenter.BannerPresenter;
import com.bralatro.platform.utils.PreferenceUtil;

import android.content.Intent;

public class YiHealthyAct extends TitleLayoutActWithRefrash<GoodsBuyedBean.ResultBean, QianDaoAdp> {

    LinearLayout llyIndi;
    Banner banner;

    RoundedImageView ivHeadImg1;
    TextView tv11;
    TextView tv12;
    TextView tv13;
    TextView tv14;
    RoundedImageView ivHeadImg2;
    TextView tv21;
    TextView tv22;
    TextView tv23;
    TextView tv24;
    RoundedImageView ivHeadImgUequ;
    RecyclerView recyclerView;
    LinearLayout llyExpert;

    @Override
    public void initViewww() {
        super.initViewww();


        addSubscription(HttpManger.getApiCommon()
                        .getGethealthtoolshtml()
                        .compose(RxUtils.rxSchedulerHelper())
                , new BaseHandleObserver2<HealthyToolBean>() {
                    @Override
                    protected void onSuccess(HealthyToolBean bean) {
                        // Card 1 is filled from result index 0 and card 2 from index 1, so the
                        // response must hold at least two tools.
                        setHTool(bean, ivHeadImg1, tv11, tv12, tv14, 0);
                        setHTool(bean, ivHeadImg2, tv21, tv22, tv24, 1);

                        // When the response arrives during a pull-to-refresh, the spinner stops
                        // and pulling is turned off from then on.
                        if (mSwipeLayout.isRefreshing()){
                            mSwipeLayout.setRefreshing(false);
                            mSwipeLayout.setEnabled(false);
                        }

                        llyExpert.setOnClickListener(view -> startActivity(new Intent(mContext, ExpertAdviseAct.class)));
                    }
                });


        // Keeps the presenter in the inherited field, so it is cast back to BannerPresenter to
        // request the health banner.
        presenter = new BannerPresenter(llyIndi, banner, mContext);
        ((BannerPresenter) presenter).getHealthyBanner();


        //top cate
        HelthyCateAdp adp = new HelthyCateAdp();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adp);

        // Asks for all categories with three empty arguments. The grid click handler is set only
        // once this data arrives.
        addSubscription(HttpManger.getApiCommon()
                        .getGethealthcategoryhtml("","","")
                        .compose(RxUtils.rxSchedulerHelper())
                , new BaseHandleObserver2<GoodsGvGeSubBean>() {
                    @Override
                    protected void onSuccess(GoodsGvGeSubBean bean) {

                        adp.setNewData(bean.getResult());

                        // Stores the tapped item's id as a string and clears every sel flag before
                        // setting the tapped one, so only one category stays selected. It then
                        // redraws the grid and reloads the list for the new id.
                        adp.setOnItemClickListener((adapter, view, position) -> {
                            id = bean.getResult().get(position).getId() + "";
                            for (int i = 0; i < bean.getResult().size(); i++) {
                                bean.getResult().get(i).setSel(false);
                            }
                            bean.getResult().get(position).setSel(true);
                            adapter.notifyDataSetChanged();

                            refreshData();
                        });

                    }
                });

    }


    /**
     * Loads the tool image at index into uequ and sets three of its texts. An index past the end
     * of the result list throws.
     */
    final void setHTool(HealthyToolBean bean, RoundedImageView uequ, TextView tv1, TextView tv2, TextView tv3, int index) {
        Glide.with(mContext)
                .load(bean.getResult().get(index).getImg())
                .into(uequ);

        tv1.setText(bean.getResult().get(index).getTitle());
        tv2.setText(bean.getResult().get(index).getTitles());
        tv3.setText(bean.getResult().get(index).getProject());
    }


    /**
     * Stays null until a category is tapped, and getData sends it as it is.
     */
    String id;
    @Override
    protected void getData() {
        // Pages through the list with the inherited mCurrentIndex. The user id falls back to "-1"
        // when none is stored.
        addSubscription(HttpManger.getApiCommon()
                        .getGethealthcategorygoodslisthtml(id, PreferenceUtil.getString("user_id", "-1"), mCurrentIndex + "")
                        .compose(RxUtils.rxSchedulerHelper())
                , new BaseObserver<GoodsBuyedBean>() {
                    @Override
                    protected void onSuccess(GoodsBuyedBean bean) {
                        // miv gets the page's items on success, and a separate call for no data or
                        // an error, so the list can show each state.
                        miv.getListDataSuc(bean.getResult());
                    }

                    @Override
                    protected void onNoData(String msg) {
                        super.onNoData(msg);
                        miv.getListNoData();
                    }

                    @Override
                    public void onFail(String e) {
                        super.onFail(e);
                        miv.getListDataEor();
                    }
                });
    }

    @Override
    protected String setTvTitle() {
        return "益健康";
    }

    @Override
    protected int getContentId() {
        return R.layout.act_yi_healthy;
    }

    @Override
    protected int getHeaderViewId() {
        return R.layout.h_yi_healthy;
    }

    /**
     * Shows the goods list in two columns, the same as the category grid in the header.
     */
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(mContext, 2);
    }

    @Override
    protected QianDaoAdp initAdapter() {
        return new QianDaoAdp();
    }

    /**
     * Every header field is taken from the inflated header view, not from the activity layout.
     */
    @Override
    protected void setHeaderView(View head) {
        banner = head.findViewById(R.id.banner);
        llyIndi = head.findViewById(R.id.lly_indi);

        ivHeadImg1 = head.findViewById(R.id.iv_head_img1);
        llyIndi = head.findViewById(R.id.lly_indi);
        tv11 = head.findViewById(R.id.tv11);
        tv12 = head.findViewById(R.id.tv12);
        tv13 = head.findViewById(R.id.tv13);
        tv14 = head.findViewById(R.id.tv14);
        ivHeadImg2 = head.findViewById(R.id.iv_head_img2);
        tv21 = head.findViewById(R.id.tv21);
        tv22 = head.findViewById(R.id.tv22);
        tv23 = head.findViewById(R.id.tv23);
        tv24 = head.findViewById(R.id.tv24);
        ivHeadImgUequ = head.findViewById(R.id.iv_head_img_uequ);

        recyclerView = head.findViewById(R.id.grid_layout);

        llyExpert = head.findViewById(R.id.lly_expert);
    }
}
