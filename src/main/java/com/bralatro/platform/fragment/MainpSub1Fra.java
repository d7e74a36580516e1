/*
 * Runs one tab of the home page. A collapsing header holds two image carousels, a navigation grid,
 * four activity tiles, a headline ticker and a rotating broadcast strip, and below it sits a paged
 * goods list filtered by flash-sale time slot. getOtherData fills the header from several separate
 * requests. The time-slot request stores the slots in resultBeanList, picks flashSalrIndex, builds
 * the slot tabs and only then calls getData, which needs a slot id to fetch a page of goods. Row
 * buttons list or delist an item through ShangJiaPresenter, whose callbacks patch isonsale
 * locally, or open a share sheet built from the item's data.
 */
package com.bralatro.platform.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ralnoren.library.base.RefreshQuickFragment;
import com.ralnoren.library.http.BaseHandleObserver;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseJsonObserver;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.AppBarStateChangeListener;
import com.ralnoren.library.utlis.MultipleItem;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ScreenUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.BrandsHaiGouAct;
import com.bralatro.platform.activity.BuyTogetherAct;
import com.bralatro.platform.activity.CommerceSchoolAct;
import com.bralatro.platform.activity.DianZhuZhaoMuWebAct;
import com.bralatro.platform.activity.GoodsDetailAct;
import com.bralatro.platform.activity.GoodsListAct;
import com.bralatro.platform.activity.InviteFriendsOpenStoreAct;
import com.bralatro.platform.activity.TodayHotAct;
import com.bralatro.platform.activity.TouTiaoAct;
import com.bralatro.platform.activity.event.SelectTabEvent;
import com.bralatro.platform.adapter.ClassificationAdp;
import com.bralatro.platform.adapter.MultiMainFraType1Adp;
import com.bralatro.platform.bean.ActiveSectionBean;
import com.bralatro.platform.bean.BannerBean;
import com.bralatro.platform.bean.FlasSaleTimeBean;
import com.bralatro.platform.bean.HeanLineBean;
import com.bralatro.platform.bean.MainFraType1Bean;
import com.bralatro.platform.bean.ShareDataBean;
import com.bralatro.platform.bean.VersionCheckBean;
import com.bralatro.platform.contract.ShangJiaContract;
import com.bralatro.platform.fragment.main.MainPageFra;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.presenter.ShangJiaPresenter;
import com.bralatro.platform.utils.AppUtils;
import com.bralatro.platform.utils.BannerUtil;
import com.bralatro.platform.utils.CommonUtils;
import com.bralatro.platform.utils.Indicator;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.ShowDialog;
import com.bralatro.platform.utils.TimeUtils;
import com.bralatro.platform.utils.Url2Bitm;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import listener.UpdateDownloadListener;

import me.shaohui.bottomdialog.BaseBottomDialog;

import model.UiConfig;
import model.UpdateConfig;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;

import update.UpdateAppUtils;

/**
 *
 * 首页 ->推荐 的数据界面
 */

public class MainpSub1Fra extends RefreshQuickFragment<MultipleItem, MultiMainFraType1Adp> implements ShangJiaContract.IShnagJiaView {
    /**
     * Top carousel; setBanner sets its height from the screen width each time the banner request
     * succeeds.
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.layout_main_sub1_banner1)
    LinearLayout layoutBanner1;
    @BindView(R.id.lly_today_hot)
    LinearLayout llyTodayHot;
    @BindView(R.id.lly_buy_together)
    LinearLayout llyBuyTogether;
    @BindView(R.id.lly_99)
    LinearLayout lly99;
    @BindView(R.id.l1_iv1)
    ImageView l1Iv1;
    @BindView(R.id.l1_iv2)
    ImageView l1Iv2;
    @BindView(R.id.l1_tv1)
    TextView l1Tv1;
    @BindView(R.id.l1_tv2)
    TextView l1Tv2;
    @BindView(R.id.l2_iv1)
    ImageView l2Iv1;
    @BindView(R.id.l2_iv2)
    ImageView l2Iv2;
    @BindView(R.id.l2_tv1)
    TextView l2Tv1;
    @BindView(R.id.l2_tv2)
    TextView l2Tv2;
    @BindView(R.id.l3_iv1)
    ImageView l3Iv1;
    @BindView(R.id.l3_iv2)
    ImageView l3Iv2;
    @BindView(R.id.l3_tv1)
    TextView l3Tv1;
    @BindView(R.id.l3_tv2)
    TextView l3Tv2;
    @BindView(R.id.l4_iv1)
    ImageView l4Iv1;
    @BindView(R.id.l4_iv2)
    ImageView l4Iv2;
    @BindView(R.id.l4_tv1)
    TextView l4Tv1;
    @BindView(R.id.l4_tv2)
    TextView l4Tv2;
    /**
     * Holds the flash-sale time-slot tabs built by indicatoru; picking a tab reloads the goods
     * list for that slot.
     */
    @BindView(R.id.indi)
    MagicIndicator indi;
    /**
     * Second carousel, fed by the advertising request, which setBanner starts only after the top
     * carousel's request succeeds.
     */
    @BindView(R.id.banner2)
    Banner banner2;
    @BindView(R.id.lly_brands)
    LinearLayout llyBrands;
    @BindView(R.id.indi_notab)
    MagicIndicator indiNotab;
    @BindView(R.id.lly_indi)
    LinearLayout llyIndi;
    @BindView(R.id.lly_indi2)
    LinearLayout llyIndi2;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.rv_main_sub1_navigation)
    RecyclerView rvNavigation;
    @BindView(R.id.lly_tout)
    LinearLayout llyTout;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_mainpage_alert)
    TextView tvBroadcast;
    @BindView(R.id.lly_scroll_mess)
    LinearLayout llyScrollMess;
    /**
     * Visible only while the app bar is fully collapsed; tapping it expands the bar and jumps the
     * list back to its first row.
     */
    @BindView(R.id.lly_to_top)
    FrameLayout llyToTop;
    /**
     * Current-row counter, updated in onScrolled and shown only while the list is moving.
     */
    @BindView(R.id.tv_cur_page)
    TextView tvCurPage;
    @BindView(R.id.tv_tal_page)
    TextView tvTalPage;
    @BindView(R.id.lly_page)
    LinearLayout llyPage;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.view_pager)
    ViewPager viewPager;


    /**
     * Creates the share sheet once in initView; each share tap hands it a bitmap and share data
     * through setShareData before showing it.
     */
    private ShowDialog showDialog;
    BaseBottomDialog baseBottomDialog;//分享弹窗
    /**
     * Picture URLs for the top carousel, cleared and rebuilt on each banner response so refreshes
     * do not pile up entries.
     */
    private List<String> listbann1 = new ArrayList<>();
    /**
     * Picture URLs for the advertising carousel, rebuilt the same way on each ad response.
     */
    private List<String> listbann2 = new ArrayList<>();
    /**
     * Time slots from the latest slot response; flashSalrIndex indexes into this list and getData
     * reads the selected slot's id from it.
     */
    List<FlasSaleTimeBean.ResultBean> resultBeanList = new ArrayList<>();
    /**
     * The total_page string from the first item of the latest goods page, shown as-is beside the
     * current-row counter.
     */
    private String totalPage;
    /**
     * Builds the slot tab strip into indi and reports tab selections back through
     * setHandleSeleted.
     */
    Indicator indicatoru;


    /**
     * 创建 MainpSub1Fra 对象 使用position 区分首页上方是第几个tab页
     * position 通过 Bundle 传参
     *
     * @param position
     * @return
     */
    public static MainpSub1Fra newInstance(int position) {

        Bundle args = new Bundle();
        MainpSub1Fra fragment = new MainpSub1Fra();
        // The "pos" key must match the one initView reads; without arguments the fragment falls
        // back to position 0.
        args.putInt("pos", position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Index into MainPageFra.naviBean's result list that chooses which navigation group this tab
     * shows.
     */
    private int fraPosition = 0;

    @Override
    public void initView() {
        super.initView();
        showDialog = new ShowDialog();
        // The dialog is built once here and reused for every share tap, so each tap overwrites its
        // data just before it is shown.
        baseBottomDialog = showDialog.showShareDia(0, getFragmentManager(), mContext);
        presenter = new ShangJiaPresenter(this);
        fraPosition = getArguments() != null ? getArguments().getInt("pos") : 0;
        indicatoru = new Indicator();
        // AppBarLayout reports 0 when fully expanded and negative values as it collapses, for
        // example -120 once the header has moved 120 px up. Enabling pull-to-refresh only at 0
        // stops a pull gesture from refreshing while the header is partly collapsed.
        appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (verticalOffset >= 0) {
                //防止下拉刷新跟appbar的偏移事件冲突
                mSwipeLayout.setEnabled(true);
            } else {
                mSwipeLayout.setEnabled(false);
            }
        });
        //今日热卖
        llyTodayHot.setOnClickListener(v -> {
            startActivity(new Intent(mContext, TodayHotAct.class).putExtra(TodayHotAct.type, "0"));
        });
        //多人拼购
        llyBuyTogether.setOnClickListener(v -> {
            startActivity(new Intent(mContext, BuyTogetherAct.class).putExtra(BuyTogetherAct.type, "0"));
        });
        // Opens the same screen as the group-buy entry, but with type "1".
        lly99.setOnClickListener(v -> {
            startActivity(new Intent(mContext, BuyTogetherAct.class).putExtra(BuyTogetherAct.type, "1"));
        });
        //品牌海购
        llyBrands.setOnClickListener(v -> {
            startActivity(new Intent(mContext, BrandsHaiGouAct.class));
        });
        //头条
        llyTout.setOnClickListener(v -> {
            startActivity(new Intent(mContext, TouTiaoAct.class).putExtra(TouTiaoAct.type, "0"));
        });
        //appbar 折叠状态
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.COLLAPSED) {
                    //折叠之后 的事件
                    llyToTop.setVisibility(View.VISIBLE);
                } else {
                    llyToTop.setVisibility(View.GONE);
                }
            }
        });

        // State 0 is RecyclerView.SCROLL_STATE_IDLE. While the list is dragged or settling, the
        // page counter replaces the back-to-top icon, and once the list comes to rest the icon
        // returns.
        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == 0) {
                    llyPage.setVisibility(View.GONE);
                    ivTop.setVisibility(View.VISIBLE);
                } else {
                    llyPage.setVisibility(View.VISIBLE);
                    ivTop.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (llyPage.getVisibility() == View.VISIBLE) {
                    // Shows the first visible position plus one, so the row at position 0 reads
                    // "1"; the text changes only while the counter is visible.
                    tvCurPage.setText(String.valueOf(((LinearLayoutManager) mLayoutManager).findFirstVisibleItemPosition() + 1));
                    tvTalPage.setText(totalPage);
                }

            }
        });

        llyToTop.setOnClickListener(v -> {
            //回到顶部
            appbar.setExpanded(true);
            // Cancels any fling in progress so the jump to position 0 is not followed by further
            // list motion.
            mRv.stopScroll();
            mRv.scrollToPosition(0);
        });
        //滚动消息5秒钟消失
        addSubscription(Observable.interval(0, 8000, TimeUnit.MILLISECONDS).
                compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver<Long>() {
            @Override
            public void onNext(Long aLong) {
                tvBroadcast.setText(AppUtils.getRandomBroadcast(mContext));
                llyScrollMess.setVisibility(View.VISIBLE);
                addSubscription(Observable.timer(5000, TimeUnit.MILLISECONDS).
                        compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver() {
                    @Override
                    public void onNext(Object o) {
                        llyScrollMess.setVisibility(View.INVISIBLE);
                    }
                });
            }
        });


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 轮播下方活动分区
     */
    private void setSection() {
        // Fills the four fixed tiles from result entries 0 to 3; the response must hold at least
        // four entries.
        addSubscription(HttpManger.getApiCommon().
                        getGetactivesectionhtml().compose(RxUtils.rxSchedulerHelper()),
                new BaseObserver<ActiveSectionBean>() {
                    @Override
                    protected void onSuccess(ActiveSectionBean data) {
                        setSingleSection(l1Iv1, l1Iv2, l1Tv1, l1Tv2, 0, data);
                        setSingleSection(l2Iv1, l2Iv2, l2Tv1, l2Tv2, 1, data);
                        setSingleSection(l3Iv1, l3Iv2, l3Tv1, l3Tv2, 2, data);
                        setSingleSection(l4Iv1, l4Iv2, l4Tv1, l4Tv2, 3, data);
                    }
                });
    }

    /**
     * One result entry supplies both images, loaded from its img and ad_code fields, and both text
     * lines; position must be below the result size.
     */
    private void setSingleSection(ImageView imageView1, ImageView imageView2, TextView tvTitle, TextView tvTitle2, int position, ActiveSectionBean data) {
        Glide.with(mContext).load(data.getResult().get(position).getImg()).into(imageView1);
        Glide.with(mContext).load(data.getResult().get(position).getAd_code()).into(imageView2);
        tvTitle.setText(data.getResult().get(position).getAd_name());
        tvTitle2.setText(data.getResult().get(position).getAd_names());
    }

    @Override
    protected void getOtherData() {
        // These header requests run independently, and each writes only to its own views, so the
        // order in which they finish does not matter.
        setBanner();
        setNavi();
        setSection();
        //获取时间 和 timeid
        addSubscription(HttpManger.getApiCommon().getFlashsalelisttimehtml()
                .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<FlasSaleTimeBean>() {
            @Override
            protected void onSuccess(FlasSaleTimeBean data) {
                // Clearing before copying makes a refresh replace the slots instead of appending
                // to them.
                resultBeanList.clear();
                for (int i = 0; i < data.getResult().size(); i++) {
                    resultBeanList.add(data.getResult().get(i));
                }
                //当前秒杀中 的Id
                for (int i = 0; i < data.getResult().size(); i++) {
                    if (resultBeanList.get(i).getState() == 2) {
                        flashSalrIndex = i;
                        break;
                    } else {
                        if (data.getResult().get(i).getId() == 5) {
                            flashSalrIndex = i;
                        } else if (i == 0) {
                            flashSalrIndex = 0;
                        }
                    }
                }
                indicatoru.initMaIndicatorCus(mContext, resultBeanList, indi, flashSalrIndex);
                // getData is called only after resultBeanList is filled, because it reads the
                // selected slot's id from that list.
                getData();
                //只第一次打开应用检测版本更新
                if (showUpdateDialog) {
                    versionCheck();
                }
                //切换时间段后重新加载
                indicatoru.setHandleSeleted(selected -> {
                    flashSalrIndex = selected;
                    mCurrentIndex = 1;
                    getData();
                });
            }
        });

        //头条
        addSubscription(HttpManger.getApiCommon().getGetheadlineshtml().
                compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<HeanLineBean>() {
            @Override
            protected void onSuccess(HeanLineBean data) {
                // Headline titles are collected in response order for the ticker.
                List<String> mainConetnt = new ArrayList<>();
                for (int i = 0; i < data.getResult().size(); i++) {
                    mainConetnt.add(data.getResult().get(i).getNews_title());
                }
                marqueeView.startWithList(mainConetnt);
                // Every ticker line opens the same headline screen with type "0", whichever line
                // was tapped.
                marqueeView.setOnItemClickListener((Position, textView) -> {
                    startActivity(new Intent(mContext, TouTiaoAct.class)
                            .putExtra(TouTiaoAct.type, "0"));
                });
            }
        });
    }


    /**
     * Starts true and is cleared in versionCheck's onNext, which gates the check in the
     * slot-response handler.
     */
    boolean showUpdateDialog = true;

    /**
     * 版本更新检测
     */
    final void versionCheck() {
        // Parses the raw JSON response itself in onNext with Gson instead of relying on a typed
        // result.
        addSubscription(HttpManger.getApiCommon().getversionCheck()
                        .compose(RxUtils.rxSchedulerHelper()),
                new BaseJsonObserver<String>() {
                    @Override
                    protected void onSuccess(String data) {


                    }

                    @Override
                    public void onNext(String s) {
                        // The flag is cleared before parsing, so even a response that parses to
                        // null stops further checks.
                        showUpdateDialog = false;
                        VersionCheckBean bean = new Gson().fromJson(s, VersionCheckBean.class);
                        // A response that parses to null shows nothing.
                        if (bean == null) return;
                        // Removes a previously downloaded package before the new download is
                        // configured.
                        UpdateAppUtils.getInstance().deleteInstalledApk();
                        UiConfig uiConfig = new UiConfig();
                        uiConfig.setUiType("SIMPLE");

                        UpdateConfig updateConfig = new UpdateConfig();
                        updateConfig.setCheckWifi(true);
                        updateConfig.setDownloadBy(257);
                        // Whether the update is forced comes straight from the server's isUpdate
                        // value.
                        updateConfig.setForce(bean.getAndroid().isUpdate());
                        updateConfig.setNotifyImgRes(R.drawable.icon_logo);
                        // The APK is saved under the external storage directory, with a file name
                        // that includes the server's version string.
                        updateConfig.setApkSavePath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "demoshop");
                        updateConfig.setApkSaveName("示例商城" + bean.getAndroid().getVersion());
                        // The dialog appears only if needUpdate accepts the server's version_code
                        // and TimeUtils allows it; the current time, in seconds, is saved under
                        // "updateShowTime" before the dialog is shown.
                        if (CommonUtils.needUpdate(bean.getAndroid().getVersion_code())) {
                            //距上次弹出超过间隔才再弹
                            if (TimeUtils.showUpdateDialog()) {
                                PreferenceUtil.putLong("updateShowTime", System.currentTimeMillis() / 1000);
                                UpdateAppUtils.getInstance()
                                        .apkUrl(bean.getAndroid().getUrl())
                                        .updateTitle(bean.getAndroid().getTitle())
                                        .updateContent(bean.getAndroid().getNote())
                                        .uiConfig(uiConfig)
                                        .updateConfig(updateConfig)
                                        .setUpdateDownloadListener(new UpdateDownloadListener() {
                                            @Override
                                            public void onStart() {

                                            }

                                            @Override
                                            public void onDownload(int progress) {

                                            }

                                            @Override
                                            public void onFinish() {

                                            }

                                            @Override
                                            public void onError(Throwable e) {

                                            }
                                        })
                                        .update();

                            }


                        }
                    }
                });
    }


    /**
     * 加载导航栏
     */
    private void setNavi() {
        // A span count of 2 with horizontal orientation lays the items out in two rows that scroll
        // sideways.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        rvNavigation.setLayoutManager(gridLayoutManager);
        ClassificationAdp classificationAdp = new ClassificationAdp();
        rvNavigation.setAdapter(classificationAdp);
        // The data comes from the static MainPageFra.naviBean; if it is null or empty the grid
        // stays empty. fraPosition must be a valid index into its result list.
        if (MainPageFra.naviBean != null && MainPageFra.naviBean.getResult() != null && MainPageFra.naviBean.getResult().size() > 0) {
            classificationAdp.setNewData(
                    MainPageFra.naviBean.getResult().get(fraPosition).getSon());
        }

    }


    /**
     * banner相关的
     */
    private void setBanner() {

        // The advertising request is nested in this request's success handler, so it is never sent
        // unless the top carousel request succeeds.
        addSubscription(HttpManger.getApiCommon().
                        getGetindexbannerhtml().compose(RxUtils.rxSchedulerHelper()),
                new BaseObserver<BannerBean>() {
                    @Override
                    protected void onSuccess(BannerBean data) {

                        listbann1.clear();
                        // A null result is treated as empty, so the loop runs zero times.
                        for (int i = 0; i < (data.getResult() != null ? data.getResult().size() : 0); i++) {
                            listbann1.add(data.getResult().get(i).getPic());
                        }
                        //banner1 的布局设置
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtil.captureScreenweigth(getActivity()) / 2.34));
                        banner.setLayoutParams(layoutParams);
                        layoutBanner1.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtil.captureScreenweigth(getActivity()) / 2.34)));
                        new BannerUtil(banner, mContext).setBanner(listbann1, llyIndi);
                        // The click handler keeps this response's result list, so a carousel
                        // position maps to the matching entry.
                        banner.setOnBannerListener(position -> clickBanner(data.getResult(), position));
                        //广告位
                        addSubscription(HttpManger.getApiCommon().
                                        getGetindexguanggaohtml().compose(RxUtils.rxSchedulerHelper()),
                                new BaseObserver<BannerBean>() {
                                    @Override
                                    protected void onSuccess(BannerBean data) {

                                        listbann2.clear();
                                        for (int i = 0; i < (data.getResult() != null ? data.getResult().size() : 0); i++) {
                                            listbann2.add(data.getResult().get(i).getPic());
                                        }
                                        // Kept for the click handler, so taps map onto this ad
                                        // response's entries.
                                        List<BannerBean.ResultBean> listBanner = data.getResult();
                                        // Height is one third of screen width; a 1080 px screen
                                        // gives 360 px.
                                        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.captureScreenweigth(getActivity()) / 3);
                                        banner2.setLayoutParams(layoutParams2);
                                        banner2.setOnBannerListener(position -> clickBanner(listBanner, position));
                                        new BannerUtil(banner2, mContext).setBanner(listbann2, llyIndi2);
                                    }
                                });
                    }
                });

    }

    /**
     * Routes a carousel tap by link_type, with link_id as its parameter: 1 opens a goods list, 2
     * posts a tab switch, 3 opens goods detail, and 5 picks one of three screens. Types 0, 4 and
     * any other value do nothing, and a null list is ignored.
     */
    private void clickBanner(List<BannerBean.ResultBean> listBanner, int position) {
        if (listBanner != null) {
            int adId = listBanner.get(position).getAd_id();
            int type = listBanner.get(position).getLink_type();
            int typeId = listBanner.get(position).getLink_id();
            if (!TextUtils.isEmpty(listBanner.get(position).getAd_link())) {
                String adLink = listBanner.get(position).getAd_link();
            }
            if (!TextUtils.isEmpty(listBanner.get(position).getAd_name())) {
                String adName = listBanner.get(position).getAd_name();
            }
            switch (type) {
                case 0:
                    break;
                case 1:
                    //商品分类 id 跳转
                    mContext.startActivity(new Intent(mContext, GoodsListAct.class)
                            .putExtra("id", "" + typeId));
                    break;
                case 2:
                    //切换首页 tab
                    EventBus.getDefault().post(new SelectTabEvent(typeId));
                    break;
                case 3:
                    mContext.startActivity(new Intent(mContext, GoodsDetailAct.class)
                            .putExtra("id", "" + typeId)
                            .putExtra("type", "0"));
                    break;
                case 4:
                    break;
                case 5:
                    // Link ids other than 0, 1 and 2 do nothing.
                    if (typeId == 0) {
                        //店主招募
                        startActivity(new Intent(mContext, DianZhuZhaoMuWebAct.class));
                    } else if (typeId == 1) {
                        //邀请好友开店
                        startActivity(new Intent(mContext, InviteFriendsOpenStoreAct.class));
                    } else if (typeId == 2) {
                        //商务学院
                        startActivity(new Intent(mContext, CommerceSchoolAct.class));
                    }
                    break;

            }
        }


    }

    @Override
    protected void getData() {

        // Sends the selected slot's id, the current page index and the stored user_id, which
        // defaults to "-1", all as strings.
        addSubscription(HttpManger.getApiCommon()
                .getFlashsalelisttimegoodshtml(""
                        + resultBeanList.get(flashSalrIndex).getId(), "" + mCurrentIndex,
                        PreferenceUtil.getString("user_id", "-1"))
                .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<MainFraType1Bean>() {
            @Override
            protected void onSuccess(MainFraType1Bean data) {

                // The total page count is read only from the first item of the page.
                if (data.getResult() != null && data.getResult().get(0) != null) {
                    totalPage = data.getResult().get(0).getTotal_page();
                }
                List<MultipleItem> list = new ArrayList<>();
                // Server type 1 maps to view type 1 and every other type maps to 2; for example,
                // types [1,3,1] become [1,2,1].
                for (int i = 0; i < data.getResult().size(); i++) {
                    if (data.getResult().get(i).getType() == 1) {
                        list.add(new MultipleItem(1, data.getResult().get(i)));
                    } else {
                        list.add(new MultipleItem(2, data.getResult().get(i)));
                    }
                }
                // Hands the built page to miv; the empty-page and failure outcomes go to onNoData
                // and onFail below.
                miv.getListDataSuc(list);
            }


            @Override
            protected void onNoData(String message) {
                super.onNoData(message);
                miv.getListNoData();
            }

            @Override
            public void onFail(String e) {
                super.onFail(e);
                miv.getListDataEor();
            }

        });

    }

    @Override
    protected MultiMainFraType1Adp initAdapter() {
        // Starts with no data; rows arrive through getListDataSuc after each goods request.
        return new MultiMainFraType1Adp(null);
    }


    @Override
    protected void onItemChildClick(View view, int position) {
        switch (view.getId()) {
            // Calls shangJia when isonsale is 0 and xiaJia otherwise, using the stored shopid,
            // which defaults to "-1". The row position is passed along so the success callback
            // updates that same row.
            case R.id.tv_shangjw://上架 下架
                MainFraType1Bean.ResultBean itemBean = (MainFraType1Bean.ResultBean) getItemDataByPosition(position).getContent();
                if (itemBean.getIsonsale() == 0) {
                    ((ShangJiaPresenter) presenter).shangJia(PreferenceUtil.getString("shopid", "-1"), "" + itemBean.getGoods_id(), position);
                } else {
                    ((ShangJiaPresenter) presenter).xiaJia(PreferenceUtil.getString("shopid", "-1"), "" + itemBean.getGoods_id(), position);
                }

                break;
            case R.id.tv_share:
                MainFraType1Bean.ResultBean itemBean2 = (MainFraType1Bean.ResultBean) getItemDataByPosition(position).getContent();
                if (itemBean2 != null) {
                    // The item image is fetched as a bitmap asynchronously, and the share sheet is
                    // filled and shown only in the callback, once the bitmap is ready.
                    new Url2Bitm().returnBitMap(itemBean2.getImg()).setGetBmListener(bitmap -> {

                        ShareDataBean shareDataBean = new ShareDataBean();
                        shareDataBean.setShareUrl(itemBean2.getShareinfo().getShare_url());
                        // The price is shown with a yuan sign in front.
                        shareDataBean.setGoodsPrice("¥" + itemBean2.getShop_price());
                        shareDataBean.setGoodsName(itemBean2.getGoods_name());
                        shareDataBean.setDes(itemBean2.getShareinfo().getShare_describe());
                        shareDataBean.setTitle(itemBean2.getShareinfo().getShare_title());
                        shareDataBean.setLabelTitle(itemBean2.getShareinfo().getImg_title_label());
                        shareDataBean.setImgUrl(itemBean2.getShareinfo().getShare_img());
                        shareDataBean.setLabel1(itemBean2.getShareinfo().getImg_label());
                        shareDataBean.setLabel2(itemBean2.getShareinfo().getImg_time_text());
                        shareDataBean.setGoodsId("" + itemBean2.getGoods_id());
                        shareDataBean.setCommission(itemBean2.getCommission());

                        showDialog.setShareData(bitmap, shareDataBean);
                        baseBottomDialog.show(getFragmentManager());

                    });

                }
                break;

        }
    }

    @Override
    public void shangJiaSuc(int position) {
        ((MainFraType1Bean.ResultBean) getItemDataByPosition(position).getContent()).setIsonsale(1);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void xiaJiaSuc(int position) {
        ((MainFraType1Bean.ResultBean) getItemDataByPosition(position).getContent()).setIsonsale(0);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Index into resultBeanList of the selected time slot. The selection rule in getOtherData and
     * tab taps set it, and getData reads it.
     */
    int flashSalrIndex = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.fra_mainpage_sub1;
    }

    @Override
    protected boolean isImmediaGetLoadMoreDta() {
        // The first goods request comes from the time-slot callback in getOtherData, since getData
        // needs resultBeanList filled.
        return false;
    }
}
