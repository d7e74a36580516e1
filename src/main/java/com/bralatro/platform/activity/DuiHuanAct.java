/*
 * Shows an exchange list: onCreate sets up a vertical RecyclerView with DuiHuanAdp, then requests
 * the list for the stored user id and hands the result to the adapter.
 */
package com.bralatro.platform.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.DuiHuanAdp;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.DvHrListBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

public class DuiHuanAct extends TitleLayoutAct {


    @BindView(R.id.rv)
    RecyclerView rv;
    private DuiHuanAdp duiHuanAdp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        duiHuanAdp = new DuiHuanAdp();
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(duiHuanAdp);
        // The user id falls back to "-1" when none is stored; the list stays empty until this
        // request succeeds, and only the success case is handled here.
        addSubscription(HttpManger.getApiCommon().getShellbuttonlisthtml(PreferenceUtil.getString("user_id", "-1"))
                        .compose(RxUtils.rxSchedulerHelper()),
                new BaseHandleObserver2<DvHrListBean>() {
                    @Override
                    protected void onSuccess(DvHrListBean dvHrListBean) {
                        // setNewData replaces any rows the adapter held with the result list.
                        duiHuanAdp.setNewData(dvHrListBean.getResult());
                    }
                });
    }

    @Override
    protected int getContentId() {
        return R.layout.act_dui_huan;
    }

    @Override
    protected String setTvTitle() {
        return "兑换";
    }
}
