/*
 * Shows two red-packet packages fetched from the server and lets the user switch between them with
 * two tabs before paying. onCreate requests the package index; its success callback fills the tab
 * titles, renders package 0 through setHsB and wires every click listener. In each package, coupon
 * 0 fills the header fields and the remaining coupons fill the two-column grid. The selected
 * package id is kept in hsbk_id, which the tab clicks update and the buy button reads when it
 * opens PayHsBkAct.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.SuperButton;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.HsBkAdp;
import com.bralatro.platform.base.CommonWebAct;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.HsBkBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class HsBkTkCjAct extends TitleLayoutAct {


    @BindView(R.id.tv_tkcj1)
    TextView tvTkcj1;
    @BindView(R.id.tv_tkcj2)
    TextView tvTkcj2;
    @BindView(R.id.tvjwvi)
    TextView tvjwvi;
    @BindView(R.id.desc1)
    TextView desc1;
    @BindView(R.id.desc2)
    TextView desc2;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.mj)
    TextView mj;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.num)
    SuperButton num;
    @BindView(R.id.btn)
    TextView btn;
    /**
     * Id of the selected package as a string; the buy button that reads it is only wired after the
     * response has set it.
     */
    String hsbk_id;

    @Override
    protected int getContentId() {
        return R.layout.act_hs_bk_tk_cj;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HsBkAdp adp = new HsBkAdp();

        rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        rv.setAdapter(adp);
        rv.setNestedScrollingEnabled(false);
        rv.setFocusableInTouchMode(false);

        // Uses the stored user_id, or "-1" when none is stored; every listener below is attached
        // only when this call succeeds, so until then the tabs, rule text and button do nothing.
        addSubscription(HttpManger.getApiCommon().getredIndexhtml(PreferenceUtil.getString("user_id", "-1")).compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<HsBkBean>() {
            @Override
            protected void onSuccess(HsBkBean bean) {
                // Assumes the response holds at least two packages; with fewer, get(1) throws
                // IndexOutOfBoundsException.
                tvTkcj1.setText(bean.getResult().getRed().get(0).getTitle());
                tvTkcj2.setText(bean.getResult().getRed().get(1).getTitle());

                setHsB(bean, adp, 0);


                // Coupon 0 is already shown in the header by setHsB, so the grid starts at index
                // 1; a package with 4 coupons puts 3 in the grid, and one with a single coupon
                // gives an empty grid.
                List<HsBkBean.ResultBean.RedBean.CouponlistBean> cls = new ArrayList<>();
                for (int i = 1; i < bean.getResult().getRed().get(0).getCouponlist().size(); i++) {
                    cls.add(bean.getResult().getRed().get(0).getCouponlist().get(i));
                }
                adp.setNewData(cls);

                // Built once here so the second tab can swap its list in without rebuilding it on
                // each click.
                List<HsBkBean.ResultBean.RedBean.CouponlistBean> cls2 = new ArrayList<>();
                for (int i = 1; i < bean.getResult().getRed().get(1).getCouponlist().size(); i++) {
                    cls2.add(bean.getResult().getRed().get(1).getCouponlist().get(i));
                }
                // Starts on package 0, matching the setHsB call above.
                hsbk_id = bean.getResult().getRed().get(0).getId() + "";
                // Each tab click redraws the header, swaps the grid data, recolours both tabs and
                // updates hsbk_id, so all four steps must stay together.
                tvTkcj1.setOnClickListener(view -> {
                    setHsB(bean, adp, 0);
                    adp.setNewData(cls);
                    tvTkcj1.setTextColor(getResources().getColor(R.color.red));
                    tvTkcj2.setTextColor(getResources().getColor(R.color.black));
                    hsbk_id = bean.getResult().getRed().get(0).getId() + "";

                });
                tvTkcj2.setOnClickListener(view -> {
                    setHsB(bean, adp, 1);
                    adp.setNewData(cls2);
                    hsbk_id = bean.getResult().getRed().get(1).getId() + "";

                    tvTkcj2.setTextColor(getResources().getColor(R.color.red));
                    tvTkcj1.setTextColor(getResources().getColor(R.color.black));

                });
                // rightv shows the "规则" text from setRightTv; tapping it opens the package rule
                // URL in the web screen.
                rightv.setOnClickListener(view -> {
                    startActivity(new Intent(mContext, CommonWebAct.class).putExtra("title", "购买规则").putExtra("url", bean.getResult().getRule()));
                });
                btn.setOnClickListener(view -> {
                    // Passes whichever package id was selected last.
                    startActivity(new Intent(mContext, PayHsBkAct.class).putExtra("id", hsbk_id));

                });
            }
        });

    }

    /**
     * Fills the header from package pos and its first coupon; needs a non-empty couponlist and at
     * least two desc entries, otherwise get throws.
     */
    void setHsB(HsBkBean bean, HsBkAdp adp, int pos) {
        HsBkBean.ResultBean.RedBean.CouponlistBean apbk = bean.getResult().getRed().get(pos).getCouponlist().get(0);

        tvjwvi.setText("含价值" + bean.getResult().getRed().get(pos).getCoupon_money() + "组合券");
        desc1.setText(bean.getResult().getRed().get(pos).getDesc().get(0));
        desc2.setText(bean.getResult().getRed().get(pos).getDesc().get(1));
        btn.setText("限时优惠¥" + bean.getResult().getRed().get(pos).getMoney());
        mj.setText(apbk.getCondition());
        price.setText(apbk.getMoney() + "");
        info.setText(apbk.getDate() + "");
        // coupon_num is a string parsed as an integer; "3" shows a "3张" badge, while "1" or "0"
        // hides it, and a non-numeric value throws NumberFormatException.
        if (Integer.valueOf(apbk.getCoupon_num()) > 1) {
            num.setText(apbk.getCoupon_num() + "张");
            num.setVisibility(View.VISIBLE);
        } else {
            num.setVisibility(View.GONE);
        }

    }


    @Override
    protected String setTvTitle() {
        return "红包套餐";
    }

    @Override
    protected String setRightTv() {
        // Text of the title bar's right-hand item, which becomes the rule link once the data has
        // loaded.
        return "规则";
    }


}
