/*
 * Shows a user's orders by tab and, once a tab's orders run out, fills the rest of the same
 * two-column grid with recommended goods. Paging runs in two phases held by isGoodsDataEnd.
 * getData pages through orders until the server reports no data, then adds an end marker plus a
 * cached first page of recommendations and goes on to page further recommendations. getOtherData
 * fills that cache before it calls getData. Tab changes, setSwip, onResume after the first load
 * and successful cancel, delete or confirm requests all clear the flag, so loading starts again
 * from orders.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralnoren.library.bean.BaseBean;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.MultipleItem;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ToastUtil;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.event.RefreshTabEvent;
import com.bralatro.platform.adapter.OrderAdpMultiAdp;
import com.bralatro.platform.base.TitleLayoutActWithRefrash;
import com.bralatro.platform.bean.CartMayLikeBean;
import com.bralatro.platform.bean.OrderBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.Indicator;
import com.bralatro.platform.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.shaohui.bottomdialog.BottomDialog;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的订单
 */
public class MyOrderAct2 extends TitleLayoutActWithRefrash<MultipleItem, OrderAdpMultiAdp> {
    /**
     * Key of the int intent extra naming the tab to open; it also seeds type.
     */
    public static String index = "index";
    @BindView(R.id.indi)
    MagicIndicator indi;
    /**
     * Selected tab position, sent as the order type in every order request.
     */
    int type = 0;
    /**
     * False while pages come from the order list; true once orders are exhausted and pages come
     * from recommendations instead.
     */
    boolean isGoodsDataEnd = false;
    /**
     * Cleared at the end of the first getData call, so onResume reloads only when the screen is
     * shown again, not on first display.
     */
    private boolean isFirst = true;
    /**
     * Reason text sent by the cancel-before-send sheet; the plain confirmation dialog in
     * OrderCancel sends "" instead.
     */
    private String reason = "买错了";//取消订单原因

    @Override
    public void initViewww() {
        super.initViewww();
        Indicator indicator = new Indicator();
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("待付款");
        list.add("待成团");
        list.add("待收货");
        list.add("评价");
        indicator
                .comRedNoViewpager(mContext, list, indi, true)
                .handlePageSelected(getIntent().getIntExtra(index, 0));
        type = getIntent().getIntExtra(index, 0);
        // Switching tabs stores the new type and resets the phase before refreshing, otherwise a
        // tab reached after exhausting another would start in the recommendation phase.
        indicator.setHandleSeleted(type1 -> {
            type = type1;
            isGoodsDataEnd = false;
            refreshData();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the first resume because the initial load is already under way; later resumes
        // reload in case an order changed while the screen was hidden.
        if (!isFirst) {
            isGoodsDataEnd = false;
            refreshData();
        }
    }

    @Override
    protected void getData() {
        if (!isGoodsDataEnd) {
            addSubscription(HttpManger.getApiCommon()
                            .getOrder_listhtml(PreferenceUtil.getString("user_id", "-1"), type + "",
                                    PreferenceUtil.getString("user_token", "-1"), mCurrentIndex + "")
                            .compose(RxUtils.rxSchedulerHelper()),
                    new BaseObserver<OrderBean>() {
                        @Override
                        protected void onSuccess(OrderBean o) {
                            // Flattens groups into rows: each order gets a header row (kind 1),
                            // then one row per good (kind 2), and each group ends with a footer
                            // row (kind 3). One group with orders of 1 and 3 goods gives 1+1+1+3+1
                            // = 7 rows, all span 2, so each fills a full grid row.
                            List list = new ArrayList<>();
                            for (int i = 0; i < o.getResult().size(); i++) {
                                for (int j = 0; j < o.getResult().get(i).getList().size(); j++) {
                                    list.add(new MultipleItem(1, 2, o.getResult().get(i).getList().get(j)));
                                    for (int k = 0; k < o.getResult().get(i).getList().get(j).getGoods().size(); k++) {
                                        // Copies the parent order id onto each good so a goods row
                                        // can refer to its order on its own.
                                        o.getResult().get(i).getList().get(j).getGoods().get(k).setOrder_id(o.getResult().get(i).getList().get(j).getOrder_id());
                                        list.add(new MultipleItem(2, 2, o.getResult().get(i).getList().get(j).getGoods().get(k)));
                                    }
                                }
                                list.add(new MultipleItem(3, 2, o.getResult().get(i)));
                            }
                            miv.getListDataSuc(list);
                            // Each row's span comes from its MultipleItem, so in the two-column
                            // grid span-2 rows take a whole line and span-1 rows sit two to a
                            // line.
                            mAdapter.setSpanSizeLookup((gridLayoutManager, i) -> ((MultipleItem) getItemDataByPosition(i)).getSpanSize());
                        }

                        @Override
                        protected void onNoData(String msg) {
                            List list = new ArrayList<>();
                            // On page 1 no data means the tab has no orders at all (kind 5); on a
                            // later page it means the orders have ended (kind 6).
                            if (mCurrentIndex == 1) {
                                list.add(new MultipleItem(5, 2));
                            } else {
                                list.add(new MultipleItem(6, 2));
                            }
                            // Adds the cached first page of recommendations as span-1 cells, so
                            // they show two per row after the marker.
                            for (int i = 0; i < cartMayLikeBeansFirstPage.size(); i++) {
                                list.add(new MultipleItem(4, 1, cartMayLikeBeansFirstPage.get(i)));
                            }
                            miv.getListDataSuc(list);
                            mAdapter.setSpanSizeLookup((gridLayoutManager, i) -> ((MultipleItem) getItemDataByPosition(i)).getSpanSize());
                            // Switches to the recommendation phase; the page counter becomes 2
                            // because page 1 of recommendations is already on screen from the
                            // cache.
                            isGoodsDataEnd = true;
                            mCurrentIndex = 2;
                        }
                    });
        } else {
            // Recommendation phase: pages come from the guess list at the current page number,
            // each item a span-1 cell.
            addSubscription(HttpManger.getApiCommon()
                            .getGuessgoodslisthtml(PreferenceUtil.getString("user_id", "-1"),
                                    mCurrentIndex + "")
                            .compose(RxUtils.rxSchedulerHelper()),
                    new BaseObserver<CartMayLikeBean>() {
                        @Override
                        protected void onSuccess(CartMayLikeBean bean) {
                            List list = new ArrayList<>();
                            for (int i = 0; i < bean.getResult().size(); i++) {
                                list.add(new MultipleItem(4, 1, bean.getResult().get(i)));
                            }
                            miv.getListDataSuc(list);
                            mAdapter.setSpanSizeLookup((gridLayoutManager, i) -> ((MultipleItem) getItemDataByPosition(i)).getSpanSize());
                        }

                        @Override
                        protected void onNoData(String msg) {
                            // No more recommendations ends paging for the list.
                            miv.getListNoData();
                        }
                    });
        }
        isFirst = false;
    }

    @Override
    protected void getOtherData() {
        // Always fetches recommendation page 1 and calls getData only after it answers, so
        // onNoData in the order phase can rely on the cache being current.
        addSubscription(HttpManger.getApiCommon()
                        .getGuessgoodslisthtml(PreferenceUtil.getString("user_id", "-1"), "1")
                        .compose(RxUtils.rxSchedulerHelper()),
                new BaseObserver<CartMayLikeBean>() {
                    @Override
                    protected void onSuccess(CartMayLikeBean bean) {
                        // Clears before adding so a refresh replaces the cache instead of stacking
                        // a second copy.
                        cartMayLikeBeansFirstPage.clear();
                        cartMayLikeBeansFirstPage.addAll(bean.getResult());
                        getData();
                    }

                    @Override
                    protected void onNoData(String msg) {
                        // An empty answer still lets orders load, with no recommendations after
                        // the end marker.
                        cartMayLikeBeansFirstPage.clear();
                        getData();
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        // On failure getData is not called, so the list shows its error state and
                        // no orders are requested.
                        miv.getListDataEor();
                    }
                });
    }

    @Override
    protected OrderAdpMultiAdp initAdapter() {
        return new OrderAdpMultiAdp(null);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two columns, matching the span sizes set on each row.
        return new GridLayoutManager(this, 2);
    }

    /**
     * Bottom sheet built on first use and reused afterwards.
     */
    BaseBottomDialog cancelDialog;
    /**
     * Order targeted by the reused sheet; kept in a field because the sheet's listeners are
     * created once and must see the id of the latest call.
     */
    private String cancelOrderId;

    /**
     * Asks for confirmation, then cancels the order with an empty reason; on success it shows the
     * server message and reloads from the order phase.
     */
    public void OrderCancel(String order_id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("确定取消此订单？")
                .setPositiveButton("确定", (dialog, which) -> addSubscription(HttpManger.getApiCommon()
                                .getCancel_order_newhtml(PreferenceUtil.getString("user_id", "-1"),
                                        order_id, PreferenceUtil.getString("user_token", "-1"), "")
                                .compose(RxUtils.rxSchedulerHelper()),
                        new BaseHandleObserver2<BaseBean>() {
                            @Override
                            protected void onSuccess(BaseBean o) {
                                ToastUtil.show(o.msg);
                                isGoodsDataEnd = false;
                                refreshData();
                            }
                        }))
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    /**
     * Cancels an order through a bottom sheet where the user picks a reason; the sheet is created
     * once and later calls only swap the order id.
     */
    public void orderCancelBeforeSend(String order_id) {
        cancelOrderId = order_id;
        if (cancelDialog == null) {
            cancelDialog = BottomDialog.create(getSupportFragmentManager())
                    .setLayoutRes(R.layout.dia_order_cancel_before_send)
                    .setDimAmount(0.5f)
                    .setViewListener(v -> {
                        ImageView close = v.findViewById(R.id.close);
                        close.setOnClickListener(v1 -> cancelDialog.dismiss());
                        RadioGroup radioGroup = v.findViewById(R.id.group_cancel_order);
                        // Keeps the text of whichever radio button is checked, starting with the
                        // 买错了 the sheet shows checked each time it opens.
                        reason = "买错了";
                        radioGroup.setOnCheckedChangeListener((group, checkedId) -> reason = (((RadioButton) v.findViewById(checkedId))).getText().toString());
                        TextView confirm = v.findViewById(R.id.tv_cancel_confirm);
                        confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                addSubscription(HttpManger.getApiCommon()
                                                .getCancel_order_newhtml(PreferenceUtil.getString("user_id", "-1")
                                                        , cancelOrderId, PreferenceUtil.getString("user_token", "-1"), reason)
                                                .compose(RxUtils.rxSchedulerHelper()),
                                        new BaseHandleObserver2<BaseBean>() {
                                            @Override
                                            protected void onSuccess(BaseBean o) {
                                                ToastUtil.show(o.msg);
                                                isGoodsDataEnd = false;
                                                // The sheet may already be closed, so it is
                                                // dismissed only while visible; failure closes it as
                                                // well.
                                                if (cancelDialog != null && cancelDialog.isVisible()) {
                                                    cancelDialog.dismiss();
                                                }
                                                refreshData();
                                            }

                                            @Override
                                            public void onFail(String msg) {
                                                super.onFail(msg);
                                                if (cancelDialog != null && cancelDialog.isVisible()) {
                                                    cancelDialog.dismiss();
                                                }
                                            }
                                        });

                            }
                        });
                    });
        }
        cancelDialog.show(getSupportFragmentManager());
    }

    /**
     * Confirms, then deletes the order; on success it shows the message and reloads from the order
     * phase.
     */
    public void OrderDel(String order_id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("确定删除此订单？")
                .setPositiveButton("确定", (dialog, which) -> addSubscription(HttpManger.getApiCommon()
                                .getOrder_deletehtml(PreferenceUtil.getString("user_id", "-1")
                                        , order_id, PreferenceUtil.getString("user_token", "-1"))
                                .compose(RxUtils.rxSchedulerHelper()),
                        new BaseHandleObserver2<BaseBean>() {
                            @Override
                            protected void onSuccess(BaseBean o) {
                                ToastUtil.show(o.msg);
                                isGoodsDataEnd = false;
                                refreshData();
                            }
                        }))
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    /**
     * Confirms receipt of the order; on success it also posts RefreshTabEvent on the default
     * EventBus so subscribers elsewhere can update, then reloads from the order phase.
     */
    public void OrderConfirm(String order_id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("确定收货此订单？")
                .setPositiveButton("确定", (dialog, which) -> addSubscription(HttpManger.getApiCommon()
                                .getOrder_confirmhtml(PreferenceUtil.getString("user_id", "-1")
                                        , order_id, PreferenceUtil.getString("user_token", "-1"))
                                .compose(RxUtils.rxSchedulerHelper()),
                        new BaseHandleObserver2<BaseBean>() {
                            @Override
                            protected void onSuccess(BaseBean o) {
                                EventBus.getDefault().post(new RefreshTabEvent());
                                ToastUtil.show(o.msg);
                                isGoodsDataEnd = false;
                                refreshData();
                            }
                        }))
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.show();
    }


    @Override
    protected String setTvTitle() {
        return "我的订单";
    }

    @Override
    protected void setSwip() {
        // Resets the phase so the next load starts from orders again.
        isGoodsDataEnd = false;
    }

    @Override
    protected boolean isImmediaGetLoadMoreDta() {
        return false;
    }

    @Override
    protected int getContentId() {
        return R.layout.act_my_order2;
    }

    /**
     * First page of recommendations from getOtherData, shown right after the order end marker.
     */
    List<CartMayLikeBean.ResultBean> cartMayLikeBeansFirstPage = new ArrayList<>();

    @Override
    protected boolean isDisableLoadMoreIfNotFullPage() {
        return false;
    }
}
