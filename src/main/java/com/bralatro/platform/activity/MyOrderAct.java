/*
 * Sets up an order screen with a tab indicator, an order list and a two-column grid under it. The
 * int "index" extra, or 0 when it is absent, picks the highlighted tab. That tab's position is
 * sent as the order type when page 1 of orders is requested, and each later tab selection requests
 * again with the new position. An empty-data response clears the list so its empty view shows.
 */
package com.bralatro.platform.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.CartMayLikeAdp;
import com.bralatro.platform.adapter.OrderAdp;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.CartMayLikeBean;
import com.bralatro.platform.bean.OrderBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.Indicator;
import com.bralatro.platform.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

@Deprecated
public class MyOrderAct extends TitleLayoutAct {
    /**
     * Key of the int intent extra holding the tab position to open; the same number is sent to the
     * server as the order type.
     */
    public static String index = "index";
    @BindView(R.id.indi)
    MagicIndicator indi;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv2)
    RecyclerView rv2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Indicator indicator = new Indicator();
        // Label order fixes tab positions 0 to 4, and a position is what getRvOrderData sends as
        // the order type, so reordering these labels changes which orders each tab requests.
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("待付款");
        list.add("待成团");
        list.add("待收货");
        list.add("评价");
        indicator
                .comRedNoViewpager(mContext, list, indi, true)
                .handlePageSelected(getIntent().getIntExtra(index, 0));
        OrderAdp orderAdp = new OrderAdp(false, null);
        // Shown whenever the adapter holds no items, for example after onNoData below sets null
        // data.
        orderAdp.setEmptyView(View.inflate(mContext, R.layout.layout_empty_view, null));
        setRv(rv1);
        setRv(rv2);
        rv1.setAdapter(orderAdp);
        rv1.setLayoutManager(new LinearLayoutManager(this));
        getRvOrderData(orderAdp, getIntent().getIntExtra(index, 0) + "");
        // The listener gets the newly selected position and reuses the same adapter, so each
        // response lands in the one list.
        indicator.setHandleSeleted(i -> getRvOrderData(orderAdp, i + ""));
        CartMayLikeAdp cartMayLikeAdp = new CartMayLikeAdp(0);
        // Two columns per row for the second list.
        rv2.setLayoutManager(new GridLayoutManager(mContext, 2));
        rv2.setAdapter(cartMayLikeAdp);
        List list_cart_may_like = new ArrayList<>();
        list_cart_may_like.add(new CartMayLikeBean());
        list_cart_may_like.add(new CartMayLikeBean());
        list_cart_may_like.add(new CartMayLikeBean());
        list_cart_may_like.add(new CartMayLikeBean());
        list_cart_may_like.add(new CartMayLikeBean());
    }

    /**
     * Always asks for page "1"; user id and token come from preferences and fall back to "-1" when
     * not stored.
     */
    private void getRvOrderData(OrderAdp orderAdp, String s) {
        addSubscription(HttpManger.getApiCommon()
                        .getOrder_listhtml(PreferenceUtil.getString("user_id", "-1"), s,
                                PreferenceUtil.getString("user_token", "-1"), "1")
                        .compose(RxUtils.rxSchedulerHelper()),
                new BaseObserver<OrderBean>() {
                    @Override
                    protected void onSuccess(OrderBean o) {
                    }

                    @Override
                    protected void onNoData(String msg) {
                        // Null data empties the adapter, which lets the empty view set in onCreate
                        // appear.
                        orderAdp.setNewData(null);
                    }
                });
    }

    /**
     * Turns off nested scrolling and focus-on-touch for a list; both lists get the same setup.
     */
    private void setRv(RecyclerView recyclerView) {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusableInTouchMode(false);
    }

    @Override
    protected int getContentId() {
        return R.layout.act_my_order;
    }

    @Override
    protected String setTvTitle() {
        return "我的订单";
    }


}
