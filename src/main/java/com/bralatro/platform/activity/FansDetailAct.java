/*
 * Shows one fan's detail page for a shop: a header with avatar, order count, amount and nickname,
 * above a paged list of that fan's orders. initViewww loads the header once. getData loads each
 * page of orders and flattens every order and its goods into typed rows for FansDetailMultiAdp.
 * Both requests read the "shop_id" and "user_id" intent extras, so the starting Intent must carry
 * both.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.MultipleItem;
import com.ralnoren.library.utlis.RxUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.FansDetailMultiAdp;
import com.bralatro.platform.base.TitleLayoutActWithRefrash;
import com.bralatro.platform.bean.FanDetailBean;
import com.bralatro.platform.bean.FanDetailLisBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.ShowImg;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 粉丝详情
 */
public class FansDetailAct extends TitleLayoutActWithRefrash {
    /**
     * Header views, found in setHeaderView and later written by the header request in initViewww.
     */
    RoundedImageView img;
    TextView tvBuyNum;
    TextView tvGsXmUbyi;
    TextView tvNick;

    /**
     * Replaced with a fresh list on every page response, so each call to getListDataSuc receives
     * only that page's rows.
     */
    private List<MultipleItem> list = new ArrayList<>();

    @Override
    protected void setHeaderView(View mHeaderView) {
        // Looks up the views inside the given header view, not the activity content, so these IDs
        // must exist in h_act_fans_detail.
        img = mHeaderView.findViewById(R.id.img);
        tvBuyNum = mHeaderView.findViewById(R.id.tv_buy_num);
        tvGsXmUbyi = mHeaderView.findViewById(R.id.tv_gs_xm_ubyi);
        tvNick = mHeaderView.findViewById(R.id.tv_nick);
    }

    @Override
    protected void getData() {
        // Page request; mCurrentIndex is converted to a string and sent as the page number
        // alongside the shop and user IDs.
        addSubscription(HttpManger.getApiCommon().getGetfansorderlisthtml(getIntent().getStringExtra("shop_id"), getIntent().getStringExtra("user_id"), mCurrentIndex + "")
                        .compose(RxUtils.rxSchedulerHelper())
                , new BaseObserver<FanDetailLisBean>() {
                    @Override
                    protected void onSuccess(FanDetailLisBean data) {
                        list = new ArrayList<>();
                        // Flattens orders into rows: type 1 carries the order, type 2 carries each
                        // of its goods, and type 3 carries the order again. Two orders, the first
                        // with 3 goods and the second with 1, give types 1,2,2,2,3,1,2,3.
                        for (int i = 0; i < data.getResult().size(); i++) {
                            list.add(new MultipleItem(1, data.getResult().get(i)));
                            for (int j = 0; j < data.getResult().get(i).getGoods().size(); j++) {
                                list.add(new MultipleItem(2, data.getResult().get(i).getGoods().get(j)));
                            }
                            list.add(new MultipleItem(3, data.getResult().get(i)));
                        }
                        // Only this page's rows are handed over; how they join earlier pages is up
                        // to the list view callbacks.
                        miv.getListDataSuc(list);
                    }

                    @Override
                    protected void onNoData(String msg) {
                        // An empty page and a failed request report different list states.
                        miv.getListNoData();
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        miv.getListDataEor();
                    }
                }
        );
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        return new FansDetailMultiAdp(null);
    }

    @Override
    public void initViewww() {
        super.initViewww();
        // Runs after super.initViewww(), and its success handler writes the fields filled by
        // setHeaderView, so those lookups must already have happened.
        addSubscription(HttpManger.getApiCommon().getGetfansdatahtml(getIntent().getStringExtra("shop_id"), getIntent().getStringExtra("user_id"))
                        .compose(RxUtils.rxSchedulerHelper())
                , new BaseHandleObserver2<FanDetailBean>() {
                    @Override
                    protected void onSuccess(FanDetailBean data) {
                        ShowImg.show(mContext,data.getResult().getHeadimg(),img);
                        // Appending "" makes a numeric count display as text; TextView.setText
                        // with an int would instead look it up as a string resource ID.
                        tvBuyNum.setText(data.getResult().getOrder_num() + "");
                        tvGsXmUbyi.setText(data.getResult().getMoney());
                        tvNick.setText(data.getResult().getNickname()+"");
                    }

                }
        );
    }

    @Override
    protected int getContentId() {
        return R.layout.act_buy_together;
    }

    @Override
    protected int getHeaderViewId() {
        return R.layout.h_act_fans_detail;
    }

    @Override
    protected String setTvTitle() {
        return "粉丝详情";
    }


}
