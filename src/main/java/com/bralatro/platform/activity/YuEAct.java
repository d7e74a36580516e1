/*
 * Shows the signed-in user's money, user_money and entry amounts above a paged list of entries.
 * Each onResume reloads the amounts from the server, formats them to two decimals and wires the
 * withdraw button. getData fetches one list page for the current user and mCurrentIndex and hands
 * the outcome to miv. The right-hand title text opens YueOeMnXiAct.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ralnoren.library.http.BaseJsonObserver;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.DaiRuZhangAdp;
import com.bralatro.platform.base.TitleLayoutActWithRefrash;
import com.bralatro.platform.bean.DaiRuZhangBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

import java.text.DecimalFormat;

/**
 * Describe: 余额
 */

public class YuEAct extends TitleLayoutActWithRefrash<DaiRuZhangBean.ResultBean, DaiRuZhangAdp> {

    @BindView(R.id.tv_yuoe)
    TextView tvYuoe;
    @BindView(R.id.tv_keuiys)
    TextView tvKeuiys;
    @BindView(R.id.tv_can_withdraw)
    TextView tvCanWithdraw;
    @BindView(R.id.tv_dlruvh)
    TextView tvDlruvh;
    /**
     * Lets onResume skip refreshData the first time, so only later resumes, such as returning from
     * the withdrawal or detail screens, reload the list.
     */
    private boolean isFirst = true;

    @Override
    protected void rightTvClick() {
        startActivity(new Intent(this, YueOeMnXiAct.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The amounts are reloaded on every resume, not just on create, so they reflect changes
        // made on screens opened from here; a missing user_id is sent as -1.
        addSubscription(HttpManger.getApiCommon().getGetusermoneydatahtml(PreferenceUtil.getString("user_id", "-1"))
                .compose(RxUtils.rxSchedulerHelper()), new BaseJsonObserver<String>() {
            @Override
            protected void onSuccess(String json) {
                //1.判断当前用户 实名认证了吗？
                tvCanWithdraw.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads is_cashauth at click time; anything other than the stored string
                        // 1, including the default 0 when nothing is stored, leads to
                        // IdentityAuthAct.
                        if (TextUtils.equals(PreferenceUtil.getString("is_cashauth", "0"), "1")) {
                            //如果实名认证了，就直接提现界面
                            startActivity(new Intent(mContext, WithdrawMoneyAct.class));

                        } else {
                            //如果没有实名认证
                            startActivity(new Intent(mContext, IdentityAuthAct.class));
                        }

                    }
                });
                // Always two decimals: 12.5 shows as 12.50 and 3 as 3.00; a field that is not a
                // number makes Float.valueOf throw NumberFormatException.
                DecimalFormat format = new DecimalFormat("0.00");

                //2.余额
                tvYuoe.setText(format.format(Float.valueOf(getJsonValue(json, "money"))));
                //3.可用余额
                tvKeuiys.setText(format.format(Float.valueOf(getJsonValue(json, "user_money"))));

                //4.待入账
                tvDlruvh.setText(format.format(Float.valueOf(getJsonValue(json, "entry"))));

            }
        });

        if (!isFirst)
            refreshData();
        isFirst = false;
    }

    @Override
    protected boolean isSwipRefrash() {
        return false;
    }

    @Override
    protected DaiRuZhangAdp initAdapter() {
        return new DaiRuZhangAdp();
    }

    @Override
    protected void getData() {

        // The page number is sent as text, so mCurrentIndex 2 becomes "2"; the three callbacks
        // tell miv whether the page had rows, was empty or failed.
        addSubscription(HttpManger.getApiCommon().getGetentryusermoneylisthtml(PreferenceUtil.getString("user_id", "-1"), mCurrentIndex + "")
                .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<DaiRuZhangBean>() {
            @Override
            protected void onSuccess(DaiRuZhangBean bean) {
                miv.getListDataSuc(bean.getResult());
            }

            @Override
            protected void onNoData(String msg) {
                super.onNoData(msg);
                miv.getListNoData();
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                miv.getListDataEor();
            }
        });

    }


    @Override
    protected int getContentId() {
        return R.layout.act_yu_e;
    }

    @Override
    protected String setRightTv() {
        return "明细";
    }


    @Override
    protected String setTvTitle() {
        return "余额";
    }
}
