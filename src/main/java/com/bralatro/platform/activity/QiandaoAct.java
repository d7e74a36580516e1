/*
 * Drives a daily sign-in screen. A header holds a banner, a 30-slot row of day markers, the user's
 * reward total and one action button, and below it sits a two-column grid of goods whose pages
 * come from getData. Every onResume reruns initData, which rebuilds the dialogs, asks the server
 * for the sign-in state, fills the day row and wires up the button, the rules button and the
 * withdraw row. While the sign flag is 0 the button signs in; after that it opens the share sheet
 * that getData builds from the first goods item. Scrolling the grid fades in the title bar and
 * status-bar strip, and each item's share button fills a second sheet from that item's share data.
 */
package com.bralatro.platform.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseJsonObserver;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.DensityUtil;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ScreenUtil;
import com.just.agentweb.AgentWeb;
import com.youth.banner.Banner;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.QianDao2Adp;
import com.bralatro.platform.adapter.QianDaoAdp;
import com.bralatro.platform.base.TitleLayoutActWithRefrash;
import com.bralatro.platform.bean.GoodsBuyedBean;
import com.bralatro.platform.bean.QianDao2Bean;
import com.bralatro.platform.bean.ShareDataBean;
import com.bralatro.platform.bean.ShareUrlBean;
import com.bralatro.platform.bean.SignIndexBena;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.presenter.BannerPresenter;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.ShowDialog;
import com.bralatro.platform.utils.StatusBarUtil;
import com.bralatro.platform.utils.Url2Bitm;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

/**
 * Paged list over GoodsBuyedBean.ResultBean items drawn by QianDaoAdp. The header fields below are
 * looked up by hand in setHeaderView, while llyTitle2 and view_status_bar are bound by
 * QiandaoAct_ViewBinding.
 */
public class QiandaoAct extends TitleLayoutActWithRefrash<GoodsBuyedBean.ResultBean, QianDaoAdp> {

    LinearLayout llyBar;
    Banner banner;
    LinearLayout llyIndi;
    RecyclerView rv2;
    TextView btnQd;
    TextView tvMy;
    LinearLayout llytixm;
    /**
     * Share sheet opened by the success dialog's invite button and by the main button once signed
     * in. It is assigned only in getData, and only when a page comes back with at least one item.
     */
    public BaseBottomDialog baseBottomDialog;
    public ShowDialog showDialog;
    /**
     * Second share sheet, used only by the per-item share button; initData replaces it on every
     * resume and onItemChildClick fills it.
     */
    private BaseBottomDialog baseBottomDialog2;
    private ShowDialog showDialog2;
    /**
     * Web view held inside the rules dialog; initData creates a new one on every resume.
     */
    protected AgentWeb mAgentWeb;
    @BindView(R.id.lly_title2)
    RelativeLayout llyTitle2;
    @BindView(R.id.view_status_bar)
    View view_status_bar;
    private boolean refreshFlag = false;

    @Override
    protected void getData() {
        // Asks for page mCurrentIndex of goods for the stored user id, or for "-1" when no id is
        // saved.
        addSubscription(HttpManger.getApiCommon().getGoodslisthtml(PreferenceUtil.getString("user_id", "-1")
                , mCurrentIndex + "").compose(RxUtils.rxSchedulerHelper()), new BaseObserver<GoodsBuyedBean>() {
            @Override
            protected void onSuccess(GoodsBuyedBean data) {
                // The page goes to the list view first, and the share setup below runs only for a
                // non-empty page.
                miv.getListDataSuc(data.getResult());
                if (data.getResult().size() > 0) {
                    showDialog = new ShowDialog();
                    // A type 2 sheet that is rebuilt for every non-empty page, so the last page
                    // loaded decides what the invite share shows.
                    baseBottomDialog = showDialog.showShareDia(2, getSupportFragmentManager(), mContext);
                    addSubscription(HttpManger.getApiCommon().getGetshareurlhtml(PreferenceUtil.getString("user_id", "-1"))
                            .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<ShareUrlBean>() {
                        @Override
                        protected void onSuccess(ShareUrlBean bean) {
                            // The share text comes from the first item of the current page; for
                            // example, a price of 9.9 and the name "Cup" give "¥ 9.9 Cup".
                            showDialog.setData(BitmapFactory.decodeResource(getResources(), R.drawable.icon_share_red_bag),
                                    "https://sj.qq.com/myapp/detail.htm?apkName=com.bralatro.platform", "¥ " + data.getResult().get(0).getShop_price() + " " + data.getResult().get(0).getGoods_name(),
                                    "你有一个红包待领取，去益万贝app签到领取", "", "", "");
                        }
                    });
                }
            }

            // Empty and failed pages are passed on to the list view after the base observer has
            // handled them.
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
    protected QianDaoAdp initAdapter() {
        return new QianDaoAdp();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two goods per row, under the header layout.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        return gridLayoutManager;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so the reward total, sign flag and day row are
        // fetched again and the dialogs and pulse animation are rebuilt.
        initData();
    }

    @Override
    public void initViewww() {
        super.initViewww();
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightModeAndTrasp(this);
        // Moves the header bar's content down by the status bar height. llyBar must already have
        // been found by setHeaderView.
        llyBar.setPadding(0, ScreenUtil.captureStausBarHeight(this), 0, 0);
        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This is the list's total vertical scroll distance in pixels, not the change
                // since the last event, so the fade depends only on position.
                int off = mRv.computeVerticalScrollOffset();
                DecimalFormat df = new DecimalFormat("0.00");
                //滑动0~200px时标题栏透明度从0渐变到1
                if (off >= 0 && off <= 200) {
                    // Alpha is off/200 formatted to two decimals; for example, off 150 gives 0.75.
                    // Past 200, both views are held fully opaque.
                    String sf = df.format(off * 0.5 / 100);
                    llyTitle2.setAlpha(Float.valueOf(sf));
                    view_status_bar.setAlpha(Float.valueOf(sf));
                } else {
                    llyTitle2.setAlpha(1);
                    view_status_bar.setAlpha(1);
                }
            }
        });
    }

    private void initData() {
        showDialog2 = new ShowDialog();
        // A type 0 sheet for per-item sharing; a new ShowDialog and sheet replace the earlier pair
        // on each resume.
        baseBottomDialog2 = showDialog2.showShareDia(0, getSupportFragmentManager(), mContext);
        QianDao2Adp adp = new QianDao2Adp();
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv2.setAdapter(adp);
        // Horizontal day row, which stays empty until the sign-in state request succeeds.
        rv2.setLayoutManager(linearLayoutManager2);
        //弹窗
        View v_btn = View.inflate(mContext, R.layout.dia_qndk_btn, null);
        //签到成功弹窗
        Dialog dialog_btn = ShowDialog.showFillWxD(QiandaoAct.this, v_btn);
        v_btn.findViewById(R.id.close).setOnClickListener(v -> {
            dialog_btn.dismiss();
        });
        // The success dialog's invite button reuses the sheet that getData prepared.
        v_btn.findViewById(R.id.tv_dialog_invite_signed).setOnClickListener(v -> {
            //分享
            baseBottomDialog.show(getSupportFragmentManager());
        });
        // Later shows the amount returned by the sign request.
        TextView tv_money = v_btn.findViewById(R.id.tv_money);
        View v_gz = View.inflate(mContext, R.layout.dia_qmdkgvze, null);
        //规则dialog
        Dialog dialog_gz = ShowDialog.showFillWxD(QiandaoAct.this, v_gz);
        // The web view is attached inside the rules dialog's lly container and starts with no page
        // (go(null)); the rule address is loaded each time the rules dialog is opened.
        mAgentWeb = AgentWeb.with(QiandaoAct.this)//传入Activity or Fragment
                .setAgentWebParent(v_gz.findViewById(R.id.lly), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件 。
                .closeIndicator()//  关闭进度条。
                .createAgentWeb()
                .ready()
                .go(null);
        v_gz.findViewById(R.id.close).setOnClickListener(v -> {
            dialog_gz.dismiss();
        });
        //动画
        final AnimatorSet animatorSet = new AnimatorSet();
        // Pulse on the sign button: the set runs for 1700 ms, each animator repeats forever, and
        // the set is started only after the sign-in state arrives.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(btnQd, "scaleX", 1.0f, 1.3f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(btnQd, "scaleX", 1.0f, 1.2f, 1.0f);
        animatorSet.setDuration(1700);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        animatorSet.play(scaleX).with(scaleY);

        // Fetches the sign-in state for this user: the reward total, the sign flag, the count of
        // signed days and the rule address.
        addSubscription(HttpManger.getApiCommon().getIndexhtml(PreferenceUtil.getString("user_id", "-1"))
                .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<SignIndexBena>() {
            @Override
            protected void onSuccess(SignIndexBena bena) {
                tvMy.setText(getMoneySpannableString(bena.getResult().getUser_award()));
                btnQd.setText(bena.getResult().getSign() == 0 ? "签到领奖励金" : "邀请好友领奖励金");
                // The button is made visible and starts pulsing only once the state has arrived.
                btnQd.setVisibility(View.VISIBLE);
                animatorSet.start();
                List<QianDao2Bean> list = new ArrayList<>();
                // There are always 30 slots, and the first getDays() of them are marked; for
                // example, days 3 marks slots 0 to 2 and leaves 27 unmarked.
                for (int i = 0; i < 30; i++) {
                    if (i < bena.getResult().getDays()) {
                        list.add(new QianDao2Bean(true));
                    } else {
                        list.add(new QianDao2Bean(false));
                    }
                }
                adp.setNewData(list);
                btnQd.setOnClickListener(v -> {
                    // The flag is read on each click, so after setSign(1) below the same button
                    // switches from signing in to sharing without a new fetch.
                    if (bena.getResult().getSign() == 0) {
                        addSubscription(HttpManger.getApiCommon().getSignhtml(PreferenceUtil.getString("user_id", "-1"))
                                .compose(RxUtils.rxSchedulerHelper()), new BaseJsonObserver<String>() {
                            @Override
                            protected void onSuccess(String message) {
                                showSucMsg(message);
                                //签到成功
                                dialog_btn.show();

                                // The new total is the returned money plus the earlier user_award;
                                // for example, "0.5" and "1.20" give "1.7". Both strings must
                                // parse as floats.
                                String m = getJsonValue(message, "money");
                                tv_money.setText(m);
                                tvMy.setText(getMoneySpannableString(Float.parseFloat(m) + Float.parseFloat(bena.getResult().getUser_award()) + ""));
                                btnQd.setText("邀请好友领奖励金");
                                bena.getResult().setSign(1);
                                // Marks the slot just after the days already signed, so days 3
                                // marks slot 3; getDays() itself is left unchanged. getDays() must
                                // be below 30 for that slot to exist.
                                list.get(bena.getResult().getDays()).setSel(true);
                                adp.notifyDataSetChanged();
                            }
                        });
                    } else {
                        //邀请好友分享
                        baseBottomDialog.show(getSupportFragmentManager());
                    }
                });
                llytixm.setOnClickListener(v -> {
                    startActivity(new Intent(mContext, WithDrawAct.class));
                });
                // The title's right button opens the rules dialog and reloads the rule address
                // from the fetched state each time.
                flRight.setOnClickListener(v -> {
                    dialog_gz.show();
                    mAgentWeb.getUrlLoader().loadUrl(bena.getResult().getSignRule());
                });
            }
        });
        // Banner and indicator loading is handed to BannerPresenter, which is kept in the
        // inherited presenter field.
        presenter = new BannerPresenter(llyIndi, banner, mContext);
        ((BannerPresenter) presenter).getSignBanner();
    }

    @Override
    protected void onItemChildClick(View view, int position) {
        super.onItemChildClick(view, position);
        switch (view.getId()) {
            case R.id.tv_qiandao_share:
                GoodsBuyedBean.ResultBean itemData = getItemDataByPosition(position);
                // Positions with no item are ignored.
                if (null != itemData) {
                    // The progress indicator stays up until the share image has been turned into a
                    // bitmap; then the item's share info fills the second sheet and the sheet is
                    // shown.
                    progress.show();
                    new Url2Bitm().returnBitMap(itemData.getShareinfo().getShare_img()).setGetBmListener(bm -> {
                        ShareDataBean shareDataBean = new ShareDataBean();
                        shareDataBean.setShareUrl(itemData.getShareinfo().getShare_url());
                        shareDataBean.setGoodsPrice("¥" + itemData.getShop_price());
                        shareDataBean.setGoodsName(itemData.getGoods_name());
                        shareDataBean.setDes(itemData.getShareinfo().getShare_describe());
                        shareDataBean.setTitle(itemData.getShareinfo().getShare_title());
                        shareDataBean.setLabelTitle(itemData.getShareinfo().getImg_title_label());
                        shareDataBean.setImgUrl(itemData.getShareinfo().getShare_img());
                        shareDataBean.setLabel1(itemData.getShareinfo().getImg_label());
                        shareDataBean.setLabel2(itemData.getShareinfo().getImg_time_text());
                        // Goods id and commission are turned into strings by concatenation.
                        shareDataBean.setGoodsId(itemData.getGoods_id() + "");
                        shareDataBean.setCommission(itemData.getCommission() + "");
                        showDialog2.setShareData(bm, shareDataBean);
                        baseBottomDialog2.show(getSupportFragmentManager());
                        progress.dismiss();
                    });
                }
                break;
            case R.id.tv_buy_now:
                // Opens the detail screen with the goods id as a string and type "0".
                mContext.startActivity(new Intent(mContext, GoodsDetailAct.class)
                        .putExtra("id", getItemDataByPosition(position).getGoods_id() + "").putExtra("type", "0"));
                break;
        }
    }

    /**
     * Splits money text at the first dot. For "12.50", indexOf gives 2, so "12." gets 36sp and
     * ".50" (from index 2) gets 24sp, which puts the dot in both spans. With no dot the 24sp span
     * is skipped, and empty text comes back with no spans.
     */
    final SpannableString getMoneySpannableString(String string) {
        SpannableString ss = new SpannableString(string);
        if (!TextUtils.isEmpty(string)) {
            ss.setSpan(new AbsoluteSizeSpan(DensityUtil.spToPixels(mContext, 36)), 0, string.indexOf(".") + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (string.indexOf(".") > -1) {
                ss.setSpan(new AbsoluteSizeSpan(DensityUtil.spToPixels(mContext, 24)),
                        string.indexOf("."), string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ss;
    }

    @Override
    protected void setHeaderView(View headerView) {
        // The header views are found here by hand; initViewww and initData use them directly, so
        // this must run before either one.
        llyBar = headerView.findViewById(R.id.lly_bar);
        banner = headerView.findViewById(R.id.banner);
        llyIndi = headerView.findViewById(R.id.lly_indi);
        rv2 = headerView.findViewById(R.id.rv2);
        btnQd = headerView.findViewById(R.id.btn);
        tvMy = headerView.findViewById(R.id.tv_my);
        llytixm = headerView.findViewById(R.id.lly_tixm);
    }

    @Override
    protected boolean isSwipRefrash() {
        return false;
    }

    @Override
    protected int getHeaderViewId() {
        return R.layout.h_qm_dk;
    }

    @Override
    protected int getContentId() {
        return R.layout.act_qiandao;
    }
}
