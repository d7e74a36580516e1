/*
 * Sends shelve and unshelve requests for one goods item and user, then reports success to the view
 * with the list position the caller passed, so the view can update that row. pos is final so the
 * anonymous observers can capture it. Failures only reach the base onFail, and the view gets no
 * callback for them.
 */
package com.bralatro.platform.presenter;

import com.ralnoren.library.bean.BaseBean;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.presenter.BasePresenter;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.contract.ShangJiaContract;
import com.bralatro.platform.http.HttpManger;

public class ShangJiaPresenter extends BasePresenter<ShangJiaContract.IShnagJiaView> implements ShangJiaContract.IShnagJiaPresenter {
    public ShangJiaPresenter(ShangJiaContract.IShnagJiaView iView) {
        super(iView);
    }

    public void shangJia(String goods_id, String user_id, final int pos) {
        addSubscription(HttpManger.getApiCommon().getSetuppershelfgoodshtml(goods_id, user_id).compose(
                RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BaseBean>() {
            @Override
            protected void onSuccess(BaseBean bean) {
                // The position is echoed back unchanged; the response body is not read.
                mIView.shangJiaSuc(pos);
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
            }
        });
    }

    public void xiaJia(String goods_id, String user_id, final int pos) {
        addSubscription(HttpManger.getApiCommon().getSetlowershelfgoodshtml(goods_id, user_id).compose(
                RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BaseBean>() {
            @Override
            protected void onSuccess(BaseBean bean) {
                // Mirrors shangJia, using the lower-shelf endpoint and the xiaJiaSuc callback.
                mIView.xiaJiaSuc(pos);
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
            }
        });
    }
}
