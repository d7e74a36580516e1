/*
 * Loads product detail for ordinary and YanXuan goods, keeps the latest result in detailBean, and
 * serves later actions from it. Both load methods store the result, preselect the first option of
 * each spec group through setfirstSel, then notify the view. setGvgeItem turns the selected
 * options into a key and matches it against spec prices, and collectOrNot updates the stored
 * collect flag. A load must therefore succeed before either of those is called. Add to cart and
 * supplier coupons only forward server responses to the view.
 */
package com.bralatro.platform.presenter;

import com.ralnoren.library.bean.BaseBean;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.presenter.BasePresenter;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ToastUtil;
import com.bralatro.platform.bean.GoodsCupoonBean;
import com.bralatro.platform.bean.GoodsDetailBean;
import com.bralatro.platform.contract.IGoodsDetailContract;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoodsDetailPresenter extends BasePresenter<IGoodsDetailContract.IGoodsDetailView> implements IGoodsDetailContract.IGoodsDetailPre {

    /**
     * Latest detail result, shared by the load, collect and spec-key methods; null until a load
     * succeeds.
     */
    private GoodsDetailBean.ResultBean detailBean;

    public GoodsDetailPresenter(IGoodsDetailContract.IGoodsDetailView iView) {
        super(iView);
    }

    public void getNorGoodsData(String goodsId) {
        // The user id falls back to "-1" when none is stored; the argument order is (goodsId,
        // userId), the reverse of the YanXuan request.
        addSubscription(HttpManger.getApiCommon().getGetgoodsdatahtml(goodsId, PreferenceUtil.getString("user_id", "-1")).compose(
                RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<GoodsDetailBean>() {
            @Override
            protected void onSuccess(GoodsDetailBean bean) {
                GoodsDetailPresenter.this.detailBean = bean.getResult();
                // Preselection runs before the view gets the data, so it renders with default
                // options already chosen.
                setfirstSel();
                mIView.getNorGoodsSuc(detailBean);
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
            }
        });
    }

    public void getYanXuanGoodsData(String goodsId) {
        // Same flow as getNorGoodsData, but the user id comes first here.
        addSubscription(HttpManger.getApiCommon().getGetyanxuangoodsdatahtml(PreferenceUtil.getString("user_id", "-1")
                , goodsId).compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<GoodsDetailBean>() {
            @Override
            protected void onSuccess(GoodsDetailBean bean) {
                GoodsDetailPresenter.this.detailBean = bean.getResult();
                setfirstSel();
                mIView.getYanXuanrGoodsSuc(detailBean);
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
            }
        });
    }

    public void collectOrNot(String goods_id, String user_id) {
        addSubscription(HttpManger.getApiCommon().getCollect_goodshtml(goods_id, user_id).compose(
                RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BaseBean>() {
            @Override
            protected void onSuccess(BaseBean baseBean) {
                // Success reports true and sets the stored flag to 1.
                mIView.collectOrNotSuc(true);
                detailBean.setCollect(1);
            }

            @Override
            public void getFailBean(BaseBean bean) {
                // Only a failure with code "203" reports false and sets the flag to 0; any other
                // failure code leaves both unchanged.
                if (bean.code.equals("203")) {
                    mIView.collectOrNotSuc(false);
                    detailBean.setCollect(0);
                }
            }
        });
    }

    public void setGvgeItem() {
        StringBuilder keystringBuilder = new StringBuilder();
        List<GoodsDetailBean.ResultBean.FilterSpecBean> filter_spec = detailBean.getFilter_spec();
        List<Integer> lists = new ArrayList<>();
        // A null filter_spec gives zero groups and so an empty key.
        for (int j = 0; j < (filter_spec != null ? detailBean.getFilter_spec().size() : 0); j++) {
            // Gathers the item id of every selected option across all groups.
            for (int i = 0; i < detailBean.getFilter_spec().get(j).getSon().size(); i++) {
                if (detailBean.getFilter_spec().get(j).getSon().get(i).isSel()) {
                    lists.add(detailBean.getFilter_spec().get(j).getSon().get(i).getItem_id());
                }
            }
        }
        // Sorting makes the key independent of group order: selections 12 and 5 give "5_12".
        Collections.sort(lists);//按item_id升序排列
        for (int m = 0; m < lists.size(); m++) {
            if (m != 0) {
                keystringBuilder.append("_");
            }
            keystringBuilder.append(lists.get(m));
        }
        // The first spec_goods_price entry whose title equals the key wins and its son goes to the
        // view; if none matches, the view is not called.
        for (int n = 0; n < (detailBean.getSpec_goods_price() == null ? 0 : detailBean.getSpec_goods_price().size()); n++) {
            if (keystringBuilder.toString().equals(detailBean.getSpec_goods_price().get(n).getTitle())) {
                mIView.getItemidAndStr(detailBean.getSpec_goods_price().get(n).getSon(), "");
                break;
            }
        }
    }

    public void addToCart(String goods_id, String spec_key, String goods_num, String key_name, String cart) {
        addSubscription(HttpManger.getApiCommon().getAjaxaddcarthtml(goods_id, spec_key, goods_num, key_name, cart).
                compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BaseBean>() {
            @Override
            protected void onSuccess(BaseBean bean) {
                // Shows the server's message before telling the view the add succeeded.
                ToastUtil.show(bean.msg);
                mIView.addToCartSuc();
            }
        });
    }

    public void getSupplyCupoon(String suppliers_id, String uid) {
        addSubscription(HttpManger.getApiCommon().getGetsuppliercouponhtml(suppliers_id, uid).compose(
                RxUtils.rxSchedulerHelper()), new BaseObserver<GoodsCupoonBean>() {
            @Override
            protected void onSuccess(GoodsCupoonBean cupoonBean) {
                mIView.getSupplyCupoonSuc(cupoonBean.getResult());
            }
        });
    }

    private void setfirstSel() {
        // Nothing to preselect when no detail is stored or it has no spec groups.
        if (detailBean == null || detailBean.getFilter_spec() == null
                || detailBean.getFilter_spec() == null || detailBean.getFilter_spec().size() <= 0) {
            return;
        }
        for (int i = 0; i < detailBean.getFilter_spec().size(); i++) {
            // Groups such as [color, size] each get their first option marked selected.
            detailBean.getFilter_spec().get(i).getSon().get(0).setSel(true);
        }
    }
}
