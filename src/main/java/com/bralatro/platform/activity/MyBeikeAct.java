/*
 * Lists shell-coin records in one of three modes, chosen by the intent extra stored under the key
 * in `type`. Mode "0" shows the available balance with income and expense tabs. Mode "1" shows the
 * pending balance. Mode "2" shows help red envelopes with the balance area hidden. setHeaderView
 * finds the header views, setTvTitle adapts the header to the mode, and getData calls one endpoint
 * per mode with the page index. The list callbacks on miv receive the result. Each later resume
 * reloads the balance.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.JiLuAdp;
import com.bralatro.platform.base.TitleLayoutActWithRefrash;
import com.bralatro.platform.bean.JiLuBean;
import com.bralatro.platform.bean.ShellDataBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.Indicator;
import com.bralatro.platform.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/****
 * 贝壳
 */
public class MyBeikeAct extends TitleLayoutActWithRefrash {

    /**
     * Header views assigned in setHeaderView. setTvTitle and the listeners in onCreate need them,
     * so setHeaderView must run first.
     */
    TextView tvVrzf;
    TextView tvDvhr;
    View line;
    MagicIndicator indi;
    LinearLayout llyInfo;
    TextView tvCanUse;

    @Override
    protected String setTvTitle() {
        String s = "";
        // The extra must be present, because a switch on a null String throws
        // NullPointerException. Values other than "0", "1" and "2" leave the title empty.
        switch (getIntent().getStringExtra(type)) {
            case "0":
                s = "可使用贝壳币";

                // The balance shown at first comes from the "num" extra, not from a request.
                tvCanUse.setText(getIntent().getStringExtra("num"));
                break;
            case "1":
                s = "待入账贝壳币";
                // The pending mode has a single list, so the income and expense tabs are hidden.
                indi.setVisibility(View.GONE);

                tvCanUse.setText(getIntent().getStringExtra("num"));
                // Also replaces the label above the balance in the header.
                tvTitleText.setText("待入账贝壳币(元)");
                break;
            case "2":
                // Leaves only the list visible: the tabs, the balance block and the divider are
                // hidden.
                indi.setVisibility(View.GONE);
                llyInfo.setVisibility(View.GONE);
                line.setVisibility(View.GONE);

                s = "助力红包";
                break;
        }
        return s;
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        return new JiLuAdp();
    }

    @Override
    protected void getData() {
        // Each branch sends the user id, the token ("-1" if unset) and the page index
        // mCurrentIndex as a String. Only mode "0" also sends isShouRu.
        switch (getIntent().getStringExtra(type)) {
            case "0":
                addSubscription(HttpManger.getApiCommon().getUsershellhtml(
                        PreferenceUtil.getString("user_id", "-1"),
                        PreferenceUtil.getString("user_token", "-1"),

                        isShouRu,
                        mCurrentIndex + "")
                                .compose(RxUtils.rxSchedulerHelper()),
                        new BaseObserver<JiLuBean>() {
                            @Override
                            protected void onSuccess(JiLuBean bean) {
                                // Success, no data and failure each map to their own list callback
                                // on miv. Modes "1" and "2" below do the same.
                                miv.getListDataSuc(bean.getResult());
                            }

                            @Override
                            protected void onNoData(String message) {
                                super.onNoData(message);
                                miv.getListNoData();
                            }

                            @Override
                            public void onFail(String message) {
                                super.onFail(message);
                                miv.getListDataEor();
                            }
                        });
                break;
            case "1":
                addSubscription(HttpManger.getApiCommon().getUsershellinghtml(
                        PreferenceUtil.getString("user_id", "-1"),
                        PreferenceUtil.getString("user_token", "-1"),
                        mCurrentIndex + "")
                                .compose(RxUtils.rxSchedulerHelper()),
                        new BaseObserver<JiLuBean>() {
                            @Override
                            protected void onSuccess(JiLuBean bean) {
                                miv.getListDataSuc(bean.getResult());
                            }

                            @Override
                            protected void onNoData(String message) {
                                super.onNoData(message);
                                miv.getListNoData();
                            }

                            @Override
                            public void onFail(String message) {
                                super.onFail(message);
                                miv.getListDataEor();
                            }
                        });
                break;
            case "2":
                addSubscription(HttpManger.getApiCommon().getHelpredenvelopehtml(
                        PreferenceUtil.getString("user_id", "-1"),
                        PreferenceUtil.getString("user_token", "-1"),
                        mCurrentIndex + "")
                                .compose(RxUtils.rxSchedulerHelper()),
                        new BaseObserver<JiLuBean>() {
                            @Override
                            protected void onSuccess(JiLuBean bean) {
                                miv.getListDataSuc(bean.getResult());
                            }

                            @Override
                            protected void onNoData(String message) {
                                super.onNoData(message);
                                miv.getListNoData();
                            }

                            @Override
                            public void onFail(String message) {
                                super.onFail(message);
                                miv.getListDataEor();
                            }
                        });
                break;
        }
    }

    /**
     * "1" selects income records and "2" selects expense records. It is derived from the tab
     * position plus one.
     */
    private String isShouRu = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Indicator indicator = new Indicator();
        List<String> mDataList = new ArrayList<>();
        mDataList.add("收入");
        mDataList.add("支出");
        // Two tabs: position 0 is income and position 1 is expense.
        indicator.comRedNoViewpager(mContext, mDataList, indi
                , true);
        indicator.setHandleSeleted(position -> {
            // For example, selecting the expense tab at position 1 gives "2", and the list reloads
            // with that filter.
            isShouRu = (1 + position) + "";
            refreshData();
        });
        // Header link that opens DuiHuanAct.
        tvDvhr.setOnClickListener(view -> {
            startActivity(new Intent(this, DuiHuanAct.class));
        });

        // Header link that opens BeikeVrZfAct.
        tvVrzf.setOnClickListener(view -> {
            startActivity(new Intent(this, BeikeVrZfAct.class));
        });

    }

    @Override
    protected int getHeaderViewId() {
        return R.layout.h_beike;
    }

    @Override
    protected int getContentId() {
        return R.layout.act_my_beike;
    }

    @Override
    protected void setHeaderView(View headerView) {
        tvVrzf = headerView.findViewById(R.id.tv_vrzf);
        tvDvhr = headerView.findViewById(R.id.tv_dvhr);
        line = headerView.findViewById(R.id.line);

        indi = headerView.findViewById(R.id.indi);

        llyInfo = headerView.findViewById(R.id.lly_info);
        tvCanUse = headerView.findViewById(R.id.tv_can_use);
        // Replaces tvTitleText with the header's title label, which mode "1" rewrites.
        tvTitleText = headerView.findViewById(R.id.tv_beike_title);
    }

    /**
     * Public so callers can put the mode extra under the same key.
     */
    public static String type = "type";
    private TextView tvTitleText;

    /**
     * Skips the first resume, since the header already shows the "num" extra by then.
     */
    private boolean firstIn=true;
    @Override
    protected void onResume() {
        super.onResume();
        if(!firstIn){
            addSubscription(HttpManger.getApiCommon().getShelldatahtml(
                    PreferenceUtil.getString("user_id", "-1"),
                    PreferenceUtil.getString("user_token", "-1"))
                            .compose(RxUtils.rxSchedulerHelper()),
                    new BaseHandleObserver2<ShellDataBean>() {
                        @Override
                        protected void onSuccess(ShellDataBean bean) {
                            // Mode "1" shows the pending amount (account_entry); every other mode
                            // shows user_shell.
                            tvCanUse.setText("1".equals(getIntent().getStringExtra(type)) ? bean.getResult().getAccount_entry() : bean.getResult().getUser_shell());

                        }
                    });
        }
        firstIn=false;
    }
}
