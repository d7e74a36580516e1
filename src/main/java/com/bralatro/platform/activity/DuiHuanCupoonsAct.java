/*
 * Lets the user pick one coupon from a two-column grid and exchange it. onCreate fetches the
 * coupon list for the stored user id; on success it preselects the first coupon, and only then
 * attaches the item click handler and the exchange button handler, so neither responds before the
 * list arrives. cupoon_id holds the id of the selected coupon and is the value the exchange
 * request sends.
 */
package com.bralatro.platform.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralnoren.library.bean.BaseBean;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ToastUtil;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.CupoonDvHrAdp;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.CupoonDvHrBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class DuiHuanCupoonsAct extends TitleLayoutAct {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_dvhr)
    TextView tvDvhr;
    /**
     * Handed to the adapter, and the same list is changed in place when the user taps an item.
     */
    List<CupoonDvHrBean.ResultBean> list = new ArrayList<>();

    /**
     * Stays empty when the fetched list is empty, and the exchange request then sends an empty id.
     */
    String cupoon_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        CupoonDvHrAdp adp = new CupoonDvHrAdp(true);
        rv.setAdapter(adp);
        addSubscription(HttpManger.getApiCommon().getShellcouponhtml(PreferenceUtil.getString("user_id", "-1"))
                        .compose(RxUtils.rxSchedulerHelper()),
                new BaseHandleObserver2<CupoonDvHrBean>() {
                    @Override
                    protected void onSuccess(CupoonDvHrBean cupoonDvHrBean) {
                        // Appends rather than replaces, so items already in the list are kept
                        // ahead of the new result.
                        list.addAll(cupoonDvHrBean.getResult());
                        // Example: with three coupons the first gets sel set to true and its id
                        // becomes cupoon_id before any tap.
                        if (list.size() > 0) {
                            list.get(0).setSel(true);
                            cupoon_id = list.get(0).getId() + "";
                        }
                        adp.setNewData(list);
                        adp.setOnItemClickListener((adapter, view, position) -> {
                            // Every flag is cleared before the tapped one is set, so exactly one
                            // coupon stays selected; tapping position 2 makes that item's id the
                            // new cupoon_id.
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setSel(false);
                            }
                            cupoon_id = "" + list.get(position).getId();
                            list.get(position).setSel(true);
                            // All rows are redrawn because both the old and the new selection
                            // change.
                            adapter.notifyDataSetChanged();
                        });
                        tvDvhr.setOnClickListener(v -> {
                            // Reads cupoon_id when the button is pressed, so the latest tap
                            // decides which coupon is exchanged; on success the server message is
                            // shown as a toast.
                            addSubscription(HttpManger.getApiCommon()
                                            .getExchangeshellcouponhtml(PreferenceUtil.getString("user_id", "-1"), cupoon_id)
                                            .compose(RxUtils.rxSchedulerHelper()),
                                    new BaseHandleObserver2<BaseBean>() {
                                        @Override
                                        protected void onSuccess(BaseBean baseBean) {
                                            ToastUtil.show(baseBean.msg);
                                        }
                                    });
                        });
                    }
                });
    }


    @Override
    protected int getContentId() {
        return R.layout.act_dui_huan_cupoons;
    }

    @Override
    protected String setTvTitle() {
        return "兑换优惠券";
    }
}
