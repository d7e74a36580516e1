/*
 * Picks one of the user's purchased goods and returns it to the caller. getData loads the goods
 * list page by page for the "user_id" saved in preferences. The top bar's cancel button closes the
 * screen, and its search field opens SearchAct in choose-goods mode. Tapping a row sets result
 * code 222 with the item's name, price, image and ID as strings, then finishes.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.AppManager;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.GoodsBuyedAdp;
import com.bralatro.platform.base.TitleLayoutActWithRefrash;
import com.bralatro.platform.bean.GoodsBuyedBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

public class GoodsBuyedAct extends TitleLayoutActWithRefrash<GoodsBuyedBean.ResultBean, GoodsBuyedAdp> {


    @Override
    protected boolean isSwipRefrash() {
        // Turns off swipe-to-refresh for this list.
        return false;
    }

    @Override
    protected void getData() {
        // The user ID defaults to "-1" when none is stored. mCurrentIndex is sent as the page
        // number.
        addSubscription(HttpManger.getApiCommon().getGoodslisthtml(PreferenceUtil.getString("user_id","-1"), mCurrentIndex + "")
                        .compose(RxUtils.rxSchedulerHelper())
                , new BaseObserver<GoodsBuyedBean>() {
                    @Override
                    protected void onSuccess(GoodsBuyedBean data) {
                        miv.getListDataSuc(data.getResult());
                    }

                    @Override
                    protected void onNoData(String msg) {
                        // Calls the base handling first, then marks the list as empty.
                        super.onNoData(msg);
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

    @BindView(R.id.et_sear)
    TextView etSear;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @Override
    protected GoodsBuyedAdp initAdapter() {
        return new GoodsBuyedAdp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvCancel.setOnClickListener(view -> AppManager.getAppManager().finishActivity());
        // Opens search with the isChoosGoods flag set to true.
        etSear.setOnClickListener(view -> startActivity(new Intent(GoodsBuyedAct.this,SearchAct.class).putExtra(SearchAct.isChoosGoods,true)));
    }


    @Override
    protected void onItemClick(View view, int position) {
        // The result must be set before finishing, or the caller gets no data. Appending "" turns
        // each field into a string, so null fields arrive as the text "null".
        setResult(222,new Intent()
                .putExtra("name",getItemDataByPosition(position).getGoods_name()+"")
                .putExtra("price",getItemDataByPosition(position).getShop_price()+"")
                .putExtra("img",getItemDataByPosition(position).getImg()+"")
                .putExtra("id",getItemDataByPosition(position).getGoods_id()+""));
        AppManager.getAppManager().finishActivity();
    }

    @Override
    protected int getContentId() {
        return R.layout.act_goods_buyed;
    }

}
