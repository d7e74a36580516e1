/*
 * Shows an invite-exclusive screen: a list header holding a featured product with a coupon
 * countdown, above a paged product list whose rows can be put on or off sale and shared.
 * initViewww starts the banner load and fetches the featured item. On success it fills the header,
 * wires the share and detail clicks, and starts a ticker that re-renders the countdown through
 * setTime. One ShowDialog and its bottom dialog are created in initViewww and reused by the header
 * share button and each row's share button. getData fetches the page at mCurrentIndex and reports
 * to miv, and the sale callbacks flip is_on_sale locally once the presenter reports success.
 */
package com.bralatro.platform.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoren.library.http.BaseHandleObserver;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.DimensUtils;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ScreenUtil;
import com.youth.banner.Banner;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.InviteZhuanXiangAdp;
import com.bralatro.platform.base.TitleLayoutActWithRefrash;
import com.bralatro.platform.bean.MainFraType2Bean;
import com.bralatro.platform.bean.ShareDataBean;
import com.bralatro.platform.bean.ShareSuccessBean;
import com.bralatro.platform.bean.TodayBiTBean;
import com.bralatro.platform.contract.ShangJiaContract;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.presenter.BannerPresenter;
import com.bralatro.platform.presenter.ShangJiaPresenter;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.ShowDialog;
import com.bralatro.platform.utils.StatusBarUtil;
import com.bralatro.platform.utils.TimeUtils;
import com.bralatro.platform.utils.Url2Bitm;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class InviteZhuanXiangAct extends TitleLayoutActWithRefrash implements ShangJiaContract.IShnagJiaView {

    private Banner banner;

    /**
     * Plain fields assigned in setHeaderView from the inflated header view. banner and llyIndi
     * must already be set when initViewww builds the BannerPresenter.
     */
    TextView btnShareEarn;
    ImageView img;
    TextView goodsName;
    TextView goodsPrice;
    TextView info1;
    TextView info2;
    private ShangJiaPresenter shangJiaPresenter;
    TextView tvAdvertisin;
    LinearLayout layoutToday;
    /**
     * Both are created once near the end of initViewww and shared by every share click;
     * setShareData fills the dialog before each show.
     */
    ShowDialog showDialog;
    BaseBottomDialog baseBottomDialog;

    /**
     * Filled by InviteZhuanXiangAct_ViewBinding from the window's decor view, not from the header.
     */
    @BindView(R.id.tv_cupoon_value)
    TextView tvCupoonValue;
    @BindView(R.id.tv_day1)
    TextView tvDay1;
    @BindView(R.id.tv_hour1)
    TextView tvHour1;
    @BindView(R.id.tv_minute1)
    TextView tvMinute1;
    @BindView(R.id.tv_second1)
    TextView tvSecond1;
    @BindView(R.id.lly_time)
    LinearLayout llyTime;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.view_status_bar2)
    View viewStatusBar;

    private LinearLayout llyIndi;

    @Override
    protected int getContentId() {
        return R.layout.act_invite_zhuan_xiang;
    }

    @Override
    protected int getHeaderViewId() {
        return R.layout.h_invite_fan_zhuanxiang;
    }

    @Override
    public void initViewww() {
        super.initViewww();

        // presenter is declared with a wider type, so the cast is needed to reach the banner
        // request.
        presenter = new BannerPresenter(llyIndi, banner, mContext);
        ((BannerPresenter) presenter).getInvitePowderEnjoymentBanner();

        shangJiaPresenter = new ShangJiaPresenter(this);

        // Starts empty on each init and is filled only after the featured image downloads.
        shareData = new HashMap<>();

        // User id comes from preferences and falls back to "-1" when absent.
        addSubscription(HttpManger.getApiCommon().getInvitepowderenjoymentmustpushhtml(PreferenceUtil.getString("user_id", "-1")).compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<TodayBiTBean>() {
            @Override
            protected void onSuccess(final TodayBiTBean todayBiTBean) {

                // Without a result or goods nothing is rendered, no click is wired and no ticker
                // is started.
                if (todayBiTBean.getResult() == null || todayBiTBean.getResult().getGoods() == null) {
                    return;
                }

                SpannableStringBuilder stringSpan = new SpannableStringBuilder("推广文案 | " + todayBiTBean.getResult().getGoods().getPromotion());
                // Colours characters 0 to 4, the four-character label before " | ", red, and
                // leaves the promotion text plain.
                stringSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#E60039")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvAdvertisin.setText(stringSpan);

                goodsName.setText(todayBiTBean.getResult().getGoods().getGoods_name());
                goodsPrice.setText("¥" + todayBiTBean.getResult().getGoods().getShop_price());
                info1.setText(todayBiTBean.getResult().getGoods().getTitles());
                info2.setText(todayBiTBean.getResult().getGoods().getTitles());
                Glide.with(mContext).load(todayBiTBean.getResult().getGoods().getImg()).into(img);
                tvCupoonValue.setText(todayBiTBean.getResult().getCoupon().getMoney() + "元");

                // Hiding is one-way here: setTime only ever sets GONE, and the ticker keeps
                // writing the hidden text views.
                close.setOnClickListener(view -> llyTime.setVisibility(View.GONE));

                btnShareEarn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The goods bean is read again at click time, and a missing one ends the
                        // click with no dialog.
                        TodayBiTBean.ResultBean.GoodsBean goodsBean = todayBiTBean.getResult().getGoods();

                        if (goodsBean == null) {
                            return;
                        }

                        // The dialog appears only inside the bitmap callback, so nothing shows
                        // until the share image has been fetched.
                        new Url2Bitm()
                                .returnBitMap(goodsBean.getShareinfo().getShare_img())
                                .setGetBmListener(bitmap -> {
                                    ShareDataBean shareDataBean = new ShareDataBean();
                                    shareDataBean.setShareUrl(goodsBean.getShareinfo().getShare_url());
                                    shareDataBean.setGoodsPrice("¥" + goodsBean.getShop_price());
                                    shareDataBean.setGoodsName(goodsBean.getGoods_name());
                                    shareDataBean.setDes(goodsBean.getShareinfo().getShare_describe());
                                    shareDataBean.setTitle(goodsBean.getShareinfo().getShare_title());
                                    shareDataBean.setLabelTitle(goodsBean.getShareinfo().getImg_title_label());
                                    shareDataBean.setImgUrl(goodsBean.getShareinfo().getShare_img());
                                    shareDataBean.setLabel1(goodsBean.getShareinfo().getImg_label());
                                    shareDataBean.setLabel2(goodsBean.getShareinfo().getImg_time_text());
                                    shareDataBean.setGoodsId(goodsBean.getGoods_id() + "");

                                    showDialog.setShareData(bitmap, shareDataBean);
                                    baseBottomDialog.show(getSupportFragmentManager());
                                });

                    }
                });

                // Opens the detail screen with type "0" and the goods id converted to a string.
                layoutToday.setOnClickListener(view -> startActivity(new Intent(mContext, GoodsDetailAct.class)
                        .putExtra("type", "0")
                        .putExtra("id", todayBiTBean.getResult().getGoods().getGoods_id() + "")));

                // Renders the countdown at once so the views are filled before the first tick.
                setTime(todayBiTBean);

                if (todayBiTBean.getResult().getGoods() != null) {
                    new Url2Bitm().returnBitMap(todayBiTBean.getResult().getGoods().getImg()).setGetBmListener(new Url2Bitm.getBmListener() {
                        @Override
                        public void getBSuc(Bitmap bitmap) {
                            shareData.put("shareTitle", "送你10元好礼，还有新人特惠商品随便选");
                            // With price 9.9 and name X this stores "¥ 9.9 X".
                            shareData.put("shareDesc", "¥ " + todayBiTBean.getResult().getGoods().getShop_price() + " " + todayBiTBean.getResult().getGoods().getGoods_name());
                            shareData.put("shareBitmap", bitmap);
                        }
                    });

                }


                // Emits immediately and then every 1010 ms, each tick redrawing the countdown. It
                // is registered through addSubscription like the network requests.
                addSubscription(Observable.interval(0, 1010, TimeUnit.MILLISECONDS).compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        setTime(todayBiTBean);
                    }
                });
            }
        });

        // Share clicks call setShareData and show on these fields, so they must be created before
        // any click reaches the dialog.
        showDialog = new ShowDialog();
        baseBottomDialog = showDialog.showShareDia(0, getSupportFragmentManager(), mContext);

        StatusBarUtil.transparencyBar(InviteZhuanXiangAct.this);
        StatusBarUtil.StatusBarLightModeAndTrasp(InviteZhuanXiangAct.this);
        // The status bar is made transparent, so this spacer view is sized to the status bar
        // height to keep content below it.
        viewStatusBar.setLayoutParams(new LinearLayout.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ScreenUtil.captureStausBarHeight(InviteZhuanXiangAct.this)));
        // Height is (captureScreenweigth minus 16dp) divided by 2.15; with 1080 and a 48 px
        // dipToPx result that is 1032 / 2.15 = 480 px.
        banner
                .setLayoutParams(new FrameLayout.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, (int) ((ScreenUtil
                        .captureScreenweigth(this) - DimensUtils.dipToPx(mContext, 16)) / 2.15)));

    }

    /**
     * Shows or hides the coupon countdown. It runs once after the featured item loads and again on
     * every tick.
     */
    final void setTime(TodayBiTBean todayBiTBean) {

        TimeUtils.dateDiff3(System.currentTimeMillis(), Long.parseLong(todayBiTBean.getResult().getGoods().getDatetime() + "000"));

        // A coupon time of 0 hides the countdown row and skips the text update.
        if (todayBiTBean.getResult().getCoupon().getTime() == 0) {
            llyTime.setVisibility(View.GONE);
        } else {
            // The server datetime is in seconds; appending "000" turns it into milliseconds, so
            // 1500 becomes 1500000. A non-numeric value makes parseLong throw.
            String[] strs = TimeUtils.dateDiff3(System.currentTimeMillis(),
                    Long.parseLong(todayBiTBean.getResult().getCoupon().getDatetime() + "000"));
            // dateDiff3 parts go to the day, hour, minute and second views in that order.
            tvDay1.setText(strs[0]);
            tvHour1.setText(strs[1]);
            tvMinute1.setText(strs[2]);
            tvSecond1.setText(strs[3]);
        }

    }


    @Override
    protected String setTvTitle() {
        return "邀粉专享";
    }

    @Override
    protected int setRightIv() {
        return R.drawable.btn_share_white;
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        return new InviteZhuanXiangAdp();
    }

    @Override
    protected void setHeaderView(View headerView) {
        banner = headerView.findViewById(R.id.banner);
        llyIndi = headerView.findViewById(R.id.lly_indi);
        img = headerView.findViewById(R.id.img);
        goodsName = headerView.findViewById(R.id.goods_name);
        goodsPrice = headerView.findViewById(R.id.goods_price);
        info1 = headerView.findViewById(R.id.info1);
        info2 = headerView.findViewById(R.id.info2);
        btnShareEarn = headerView.findViewById(R.id.btn_share_earn);
        tvAdvertisin = headerView.findViewById(R.id.tv_zhuanxiang_advertisin);
        layoutToday = headerView.findViewById(R.id.layout_invite_zhuanxiang_today);
    }

    @Override
    protected void onItemChildClick(View view, int position) {
        switch (view.getId()) {
            // Toggles sale state: is_on_sale 0 calls shangJia and any other value calls xiaJia.
            // The shop id falls back to "-1", and the position is passed so the success callback
            // can find the row.
            case R.id.tv_shangjw:
                MainFraType2Bean.ResultBean resultBean1 = (MainFraType2Bean.ResultBean) getItemDataByPosition(position);

                if (resultBean1.getIs_on_sale() == 0) {
                    shangJiaPresenter.shangJia(PreferenceUtil.getString("shopid", "-1"), resultBean1.getGoods_id() + "", position);
                } else {
                    shangJiaPresenter.xiaJia(PreferenceUtil.getString("shopid", "-1"), resultBean1.getGoods_id() + "", position);
                }
                break;
            case R.id.btn_share_earn:
                MainFraType2Bean.ResultBean resultBean = (MainFraType2Bean.ResultBean) getItemDataByPosition(position);

                // A position with no item ends the click without loading anything.
                if (resultBean == null) {
                    return;
                }

                new Url2Bitm().returnBitMap(resultBean.getShareinfo().getShare_img()).setGetBmListener(bitmap -> {

                    ShareDataBean shareDataBean = new ShareDataBean();
                    shareDataBean.setShareUrl(resultBean.getShareinfo().getShare_url());
                    shareDataBean.setGoodsPrice("¥" + resultBean.getShop_price());
                    shareDataBean.setGoodsName(resultBean.getGoods_name());
                    shareDataBean.setDes(resultBean.getShareinfo().getShare_describe());

                    shareDataBean.setTitle(resultBean.getShareinfo().getShare_title());
                    shareDataBean.setLabelTitle(resultBean.getShareinfo().getImg_title_label());
                    shareDataBean.setImgUrl(resultBean.getShareinfo().getShare_img());

                    shareDataBean.setLabel1(resultBean.getShareinfo().getImg_label());
                    shareDataBean.setLabel2(resultBean.getShareinfo().getImg_time_text());
                    shareDataBean.setGoodsId(resultBean.getGoods_id() + "");
                    // Only list items pass a commission; the header share in initViewww does not
                    // set one.
                    shareDataBean.setCommission(resultBean.getCommission());

                    showDialog.setShareData(bitmap, shareDataBean);
                    baseBottomDialog.show(getSupportFragmentManager());

                    // The share-count request fires only after the image loads and the dialog is
                    // shown. On success it stores the new share_sum on the row and redraws the
                    // whole list.
                    addSubscription(HttpManger.getApiCommon().inviteZhuanxiangShare(resultBean.getGoods_id() + "").compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<ShareSuccessBean>() {
                        @Override
                        protected void onSuccess(ShareSuccessBean shareSuccessBean) {
                            resultBean.setShare_sum(shareSuccessBean.getResult().getShare_sum() + "");
                            mAdapter.notifyDataSetChanged();
                        }
                    });

                });
                break;

        }
    }

    @Override
    public void shangJiaSuc(int position) {
        // Runs on presenter success: marks the row on sale and redraws the list so the toggle
        // shows the new state.
        MainFraType2Bean.ResultBean resultBean = (MainFraType2Bean.ResultBean) getItemDataByPosition(position);
        resultBean.setIs_on_sale(1);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void xiaJiaSuc(int position) {
        MainFraType2Bean.ResultBean resultBean = (MainFraType2Bean.ResultBean) getItemDataByPosition(position);
        // Mirrors shangJiaSuc with 0, so the next click on the same row calls shangJia again.
        resultBean.setIs_on_sale(0);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getUrlPos() {
        return 12;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release runs only if initViewww got far enough to create the presenter.
        if (shangJiaPresenter != null) {
            shangJiaPresenter.release();
        }
    }

    @Override
    protected void getData() {
        // Requests the page at mCurrentIndex, sent as a string along with the stored user id.
        addSubscription(HttpManger.getApiCommon()
                        .getInvitepowderenjoymentlisthtml(PreferenceUtil.getString("user_id", "-1"), mCurrentIndex + "")
                        .compose(RxUtils.rxSchedulerHelper()),
                new BaseObserver<MainFraType2Bean>() {
                    @Override
                    protected void onSuccess(final MainFraType2Bean resultBean) {
                        // Each outcome maps to one miv callback: the list on success,
                        // getListNoData on no data, and getListDataEor on failure, each after the
                        // base handling.
                        miv.getListDataSuc(resultBean.getResult());
                    }

                    @Override
                    protected void onNoData(String msg) {
                        super.onNoData(msg);
                        miv.getListNoData();
                    }

                    @Override
                    public void onFail(String e) {
                        super.onFail(e);
                        miv.getListDataEor();
                    }
                });
    }
}
