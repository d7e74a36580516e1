/*
 * Declares the callbacks a goods detail view receives as product, coupon, cart and collect results
 * come back. The presenter interface adds nothing to IBasePresenter.
 */
package com.bralatro.platform.contract;

import com.ralnoren.library.presenter.IBasePresenter;
import com.bralatro.platform.bean.GoodsCupoonBean;
import com.bralatro.platform.bean.GoodsDetailBean;

import java.util.List;

public interface IGoodsDetailContract {

    interface IGoodsDetailView {

        //获取商品信息
        void getNorGoodsSuc(GoodsDetailBean.ResultBean resultBean);

        //获取商品信息
        void getYanXuanrGoodsSuc(GoodsDetailBean.ResultBean resultBean);

        //加载优惠券信息
        void getSupplyCupoonSuc(List<GoodsCupoonBean.ResultBean> resultBean);

        //加入购物车
        void addToCartSuc();

        //收藏
        void collectOrNotSuc(boolean is_arrd);

        /**
         * Receives one chosen sub-spec price entry together with the item id list as a single
         * string.
         */
        void getItemidAndStr(GoodsDetailBean.ResultBean.SpecGoodsPriceBean.SonBeanX sub_spec_goods_pr, String item_id_list);

    }

    interface IGoodsDetailPre extends IBasePresenter {
    }
}
