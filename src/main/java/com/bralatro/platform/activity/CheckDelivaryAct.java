/*
 * Shows the logistics trail for the order whose id arrives in the "id" extra. It fills the company
 * and number labels and wires a copy button for the invoice number. It also lists the tracking
 * entries with a header holding the delivery address.
 */
package com.bralatro.platform.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.SuperButton;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.ClipboardUtil;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.CheckDelivaryAdp;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.CheckDelivaryBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

/**
 * 查看物流页面
 */

public class CheckDelivaryAct extends TitleLayoutAct {
    @BindView(R.id.comp)
    TextView comp;
    @BindView(R.id.tv_bmhk)
    TextView tvBmhk;
    @BindView(R.id.sb_copy)
    SuperButton sbCopy;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Header view. It is inflated only when the response has at least one logistics entry, so it
     * stays null otherwise.
     */
    View hv;


    @Override
    protected int getContentId() {
        return R.layout.act_check_delivary;
    }

    @Override
    protected String setTvTitle() {
        return "查看物流";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is attached before the request starts, so the list is empty until the
        // response fills it.
        CheckDelivaryAdp adp = new CheckDelivaryAdp();
        rv.setAdapter(adp);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        addSubscription(HttpManger.getApiCommon().getExpresshtml(getIntent().getStringExtra("id"), PreferenceUtil.getString("user_id", "-1")).compose(RxUtils.rxSchedulerHelper()), new BaseObserver<CheckDelivaryBean>() {
            @Override
            protected void onSuccess(CheckDelivaryBean baseBean) {
                comp.setText("物流公司：" + baseBean.getResult().getDelivery().getShipping_name());
                tvBmhk.setText("订单编号：" + baseBean.getResult().getDelivery().getInvoice_no());
                // The copy listener is attached only after a successful response; until then this
                // code gives the button no action.
                sbCopy.setOnClickListener(v -> ClipboardUtil.copy(mContext, baseBean.getResult().getDelivery().getInvoice_no()));
                // With an empty logistics list the labels are still filled, but no entries or
                // header are shown.
                if (baseBean.getResult().getLogistics().size() > 0) {
                    // The last entry gets needLine false and the first gets sel true. With 3
                    // entries, index 2 loses its line and index 0 is selected, before the list is
                    // handed to the adapter.
                    baseBean.getResult().getLogistics().get(baseBean.getResult().getLogistics().size() - 1).setNeedLine(false);
                    baseBean.getResult().getLogistics().get(0).setSel(true);
                    adp.setNewData(baseBean.getResult().getLogistics());
                    // The header is inflated with no parent and added after the data. Since this
                    // request runs once in onCreate, only one header is added.
                    adp.addHeaderView( hv = View.inflate(mContext, R.layout.h_check_delivary, null));
                    ((TextView) hv.findViewById(R.id.des)).setText("[收货地址]" + baseBean.getResult().getDelivery().getAddress());
                }
            }
        });
    }
}
