/*
 * Lists the user's trial applications filtered by status, with a three-tab indicator above the
 * list. The type field holds the selected tab index as text. The tab callback updates it and calls
 * refreshData, and getData then sends the stored user id, type and the page counter mCurrentIndex.
 * initAdapter builds the adapter from type as it is when that method runs. Results reach miv as in
 * the other list fragments.
 */
package com.bralatro.platform.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoren.library.base.RefreshQuickFragment;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.AppManager;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.ShiYongAdp2;
import com.bralatro.platform.bean.ShiYongBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.Indicator;
import com.bralatro.platform.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShiYCenter2Fra extends RefreshQuickFragment{

    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.indi)
    MagicIndicator indi;

    public static ShiYCenter2Fra newInstance() {
        Bundle args = new Bundle();
        ShiYCenter2Fra fragment = new ShiYCenter2Fra();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Selected tab index as text, "0" for the first tab. It must parse as an int, because
     * initAdapter passes it through Integer.valueOf.
     */
    private String type = "0";

    @Override
    public void initView() {
        super.initView();

        List<String> list = new ArrayList<>();
        // The order of the labels fixes the type codes: the first tab gives "0", the second "1",
        // the third "2".
        list.add("等待公布");
        list.add("申请成功");
        list.add("申请失败");

        Indicator indicator = new Indicator();
        // The indicator is not linked to a ViewPager, so selection reaches this fragment only
        // through setHandleSeleted.
        indicator.comRedNoViewpager(mContext,list,indi,true);

        indicator.setHandleSeleted(pos -> {
            // For example, tapping the third tab sets type to "2", and refreshData reloads the
            // list with that filter.
            type = ""+pos;
            refreshData();
        });

        llyBack.setOnClickListener(v -> AppManager.getAppManager().finishActivity());

        tvTitle.setText("试用中心");
    }

    @Override
    protected void getData() {

        // Every request carries the current type, so pages loaded after a tab change use the new
        // filter.
        addSubscription(HttpManger.getApiCommon().getMyontrialapplyhtml(PreferenceUtil.getString("user_id","-1")
                        ,type,""+ mCurrentIndex)
                .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<ShiYongBean>() {
            @Override
            protected void onSuccess(ShiYongBean info){
                miv.getListDataSuc(info.getResult());
            }

            @Override
            protected void onNoData(String el) {
                super.onNoData(el);
                miv.getListNoData();
            }

            @Override
            public void onFail(String el) {
                super.onFail(el);
                miv.getListDataEor();
            }
        });
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        // type is parsed once when this runs; with the default "0" the adapter gets (1, 0). A
        // later change to type does not reach an adapter that already exists.
        return new ShiYongAdp2(1,Integer.valueOf(type));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fra_shi_y_center_fra2;
    }
}
