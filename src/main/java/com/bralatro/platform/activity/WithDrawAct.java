/*
 * Withdraw screen that shows the user's avatar, name and balance, a two-column grid of coupons
 * with a single selected entry, and a button that exchanges the selected coupon. The header comes
 * from getIndexhtml and the grid from getCouponhtml. cupoonId is shared state: getData and
 * onItemClick set it, and the exchange button sends it. A rules dialog hosts an AgentWeb page that
 * gets its URL when the right title text is tapped, and the lifecycle overrides pass pause, resume
 * and destroy on to it.
 */
package com.bralatro.platform.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ralnoren.library.bean.BaseBean;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ToastUtil;
import com.just.agentweb.AgentWeb;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.CupoonDvHrAdp;
import com.bralatro.platform.base.TitleLayoutActWithRefrash;
import com.bralatro.platform.bean.CupoonDvHrBean;
import com.bralatro.platform.bean.SignIndexBena;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.ShowDialog;

public class WithDrawAct extends TitleLayoutActWithRefrash<CupoonDvHrBean.ResultBean, CupoonDvHrAdp> {
    @Override
    protected String setTvTitle() {
        return "提现专区";
    }

    @Override
    protected boolean isLoadmore() {
        return false;
    }

    @Override
    protected int getContentId() {
        return R.layout.act_with_draw;
    }

    @Override
    public void initViewww() {
        super.initViewww();
        // The rules dialog is built once here and reused on every tap of the right title text.
        View diaView = View.inflate(mContext, R.layout.dia_qmdkgvze, null);
        dia = ShowDialog.showFillWxD(WithDrawAct.this, diaView);
        ((TextView) diaView.findViewById(R.id.tv_gvze)).setText("提现规则");

        // The web view goes into the dialog's lly container at full size. go(null) gives it no
        // page, and the rule URL is loaded later on each tap.
        mAgentWeb = AgentWeb.with(WithDrawAct.this)
                .setAgentWebParent((LinearLayout) diaView.findViewById(R.id.lly), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator().createAgentWeb()
                .ready()
                .go(null);

        diaView.findViewById(R.id.close).setOnClickListener(vv -> {
            dia.dismiss();
        });
        // The rule and coupon listeners are attached only when this header request succeeds,
        // because the rule URL comes from its result. This code sets no listener on rightv before
        // then.
        addSubscription(HttpManger.getApiCommon().getIndexhtml(PreferenceUtil.getString("user_id", "-1")).compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<SignIndexBena>() {
            @Override
            protected void onSuccess(SignIndexBena res) {
                Glide.with(mContext).load(res.getResult().getHeadimg()).into(img);
                tvName.setText(res.getResult().getNickname());
                tvYuoe.setText("¥" + res.getResult().getUser_award());
                rightv.setOnClickListener(view -> {
                    dia.show();
                    mAgentWeb.getUrlLoader().loadUrl(res.getResult().getSignRule());
                });
                tvMnxi.setOnClickListener(view -> {
                    startActivity(new Intent(mContext, MyCupoonAct.class).putExtra("isCupoonAct", false));
                });
            }
        });
        // Sends the currently selected cupoonId, which is "" if the grid loaded no coupons. The
        // progress dialog is dismissed in onSuccess and onFail, and a success also reloads the
        // balance.
        btnDvhr.setOnClickListener(view -> {
            progress.show();
            addSubscription(HttpManger.getApiCommon().getExchangecouponhtml(PreferenceUtil.getString("user_id", "-1"), cupoonId).compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BaseBean>() {
                @Override
                protected void onSuccess(BaseBean res) {
                    ToastUtil.show(res.msg);
                    refreshYue();
                    progress.dismiss();

                }

                @Override
                public void onFail(String msg) {
                    super.onFail(msg);
                    progress.dismiss();
                }
            });
        });
    }

    /**
     * mAgentWeb and dia are created in initViewww. The lifecycle overrides check them for null in
     * case that has not happened.
     */
    AgentWeb mAgentWeb;
    Dialog dia;
    /**
     * The fields below are assigned by WithDrawAct_ViewBinding.
     */
    @BindView(R.id.tv_mnxi)
    TextView tvMnxi;
    @BindView(R.id.btn_dvhr)
    TextView btnDvhr;
    @BindView(R.id.img)
    RoundedImageView img;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_yuoe)
    TextView tvYuoe;

    @Override
    protected void getData() {
        addSubscription(HttpManger.getApiCommon().getCouponhtml(PreferenceUtil.getString("user_id", "-1")).compose(RxUtils.rxSchedulerHelper()), new BaseObserver<CupoonDvHrBean>() {
            @Override
            protected void onSuccess(CupoonDvHrBean res) {
                miv.getListDataSuc(res.getResult());
                // A non-empty list starts with its first coupon selected. For example, ids [7, 9]
                // give cupoonId "7".
                if (res.getResult().size() > 0) {
                    getItemDataByPosition(0).setSel(true);
                    mAdapter.notifyDataSetChanged();
                    cupoonId = getItemDataByPosition(0).getId() + "";
                }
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
    protected CupoonDvHrAdp initAdapter() {
        return new CupoonDvHrAdp(false);
    }

    /**
     * The right title text; tapping it opens the rules dialog once the header has loaded.
     */
    @Override
    protected String setRightTv() {
        return "规则";
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(mContext, 2);
    }

    /**
     * Id of the selected coupon as a string, or "" until a list with items loads.
     */
    String cupoonId = "";

    /**
     * Repeats the header request but only updates the balance text.
     */
    final void refreshYue() {
        addSubscription(HttpManger.getApiCommon().getIndexhtml(PreferenceUtil.getString("user_id", "-1")).compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<SignIndexBena>() {
            @Override
            protected void onSuccess(SignIndexBena res) {
                tvYuoe.setText("¥" + res.getResult().getUser_award());
            }
        });

    }

    @Override
    protected void onItemClick(View view, int position) {
        // Clears every flag and then sets the tapped one, so a single coupon stays selected. With
        // ids [7, 9], tapping position 1 gives "9".
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            getItemDataByPosition(i).setSel(false);
        }
        getItemDataByPosition(position).setSel(true);
        mAdapter.notifyDataSetChanged();
        cupoonId = getItemDataByPosition(position).getId() + "";
    }

    @Override
    protected void onPause() {
        // The web view's lifecycle is forwarded before the activity's own.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the rules dialog so its window does not outlive the activity.
        if (dia != null) {
            dia.dismiss();
        }
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }
}
