/*
 * Builds a store owner's dashboard screen: it loads shop figures, order-status counts, a daily
 * material list, a promotional banner and share data from the server, and routes taps to other
 * activities. processLogic runs the one-time setup. It creates the material-save dialog and
 * SavePics, attaches the material adapter, requests order counts and materials, registers with
 * EventBus, then calls initData. initData reloads shop data and share data, and it runs again
 * whenever the fragment is shown or an UpdateMyStoreEvent arrives. Several fields are filled
 * inside response callbacks and read later by click handlers: shopId, showDialog2,
 * baseBottomDialog2, and the listeners on the head image, settings, invite and copy views.
 */
package com.bralatro.platform.fragment.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnoren.library.base.BaseFragment;
import com.ralnoren.library.bean.BaseBean;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseJsonObserver;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.ClipboardUtil;
import com.ralnoren.library.utlis.DimensUtils;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ScreenUtil;
import com.ralnoren.library.utlis.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;
import com.yanzhenjie.permission.AndPermission;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.BeikeAccountAct;
import com.bralatro.platform.activity.CommerceSchoolAct;
import com.bralatro.platform.activity.CurMonthEarnAct;
import com.bralatro.platform.activity.DianZhuZhaoMuWebAct;
import com.bralatro.platform.activity.FansManageAct;
import com.bralatro.platform.activity.GoodsDetailAct;
import com.bralatro.platform.activity.GoodsListAct;
import com.bralatro.platform.activity.InviteFansAct;
import com.bralatro.platform.activity.InviteFriendsOpenStoreAct;
import com.bralatro.platform.activity.MyFangKeAct;
import com.bralatro.platform.activity.MyShouHouAct;
import com.bralatro.platform.activity.PeiXunDaoShiAct;
import com.bralatro.platform.activity.StoreBenifitsAct;
import com.bralatro.platform.activity.StoreDetailAct;
import com.bralatro.platform.activity.StoreManageAct;
import com.bralatro.platform.activity.StorerOrderAct;
import com.bralatro.platform.activity.SuiCaiAct;
import com.bralatro.platform.activity.UserInfoAct;
import com.bralatro.platform.activity.WithdrawMoneyAct;
import com.bralatro.platform.activity.YuEAct;
import com.bralatro.platform.activity.event.UpdateMyStoreEvent;
import com.bralatro.platform.adapter.SuCaiStoreAdp;
import com.bralatro.platform.base.SuiCaiStoreBean;
import com.bralatro.platform.bean.BannerBean;
import com.bralatro.platform.bean.ShareUrlBean;
import com.bralatro.platform.bean.ShopDataBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.BannerUtil;
import com.bralatro.platform.utils.HtmlRegexpUtils;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.SavePics;
import com.bralatro.platform.utils.ShowDialog;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.shaohui.bottomdialog.BottomDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyStoreFra extends BaseFragment {
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.tv_my_store_yue)
    TextView tvYue;
    @BindView(R.id.tv_dfyt)
    TextView tvDfyt;
    @BindView(R.id.tv_lzji)
    TextView tvLzji;
    @BindView(R.id.tv_beike)
    TextView tvBeike;
    @BindView(R.id.tv_my_store_today_orders)
    TextView tvTodayOrders;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_head_img)
    RoundedImageView ivHeadImg;
    @BindView(R.id.img_mine_level)
    ImageView imgLevel;
    @BindView(R.id.iv_fans1)
    RoundedImageView ivFans1;
    @BindView(R.id.iv_fans2)
    RoundedImageView ivFans2;
    @BindView(R.id.iv_fans3)
    RoundedImageView ivFans3;
    @BindView(R.id.tv_my_fans)
    TextView tvMyFans;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.img_my_store_copy)
    ImageView imgCopy;
    @BindView(R.id.img_my_store_setting)
    ImageView imgSetting;
    @BindView(R.id.img_my_store_mentor)
    ImageView imgMentor;

    @BindView(R.id.lly_my_store_fans)
    LinearLayout layoutMyFans;
    @BindView(R.id.lly_my_store_today_orders)
    LinearLayout layoutTodayOrders;
    @BindView(R.id.layout_my_store_mentor)
    LinearLayout layoutMentor;
    @BindView(R.id.layout_my_store_withdraw)
    LinearLayout layoutWithdraw;
    @BindView(R.id.layout_my_store_share)
    LinearLayout layoutShare;
    @BindView(R.id.lly_indi2)
    LinearLayout llyIndi2;
    @BindView(R.id.lly_invite_kldm)
    RelativeLayout llyInviteKldm;

    @BindView(R.id.lly_all_order)
    LinearLayout llyAllOrder;
    @BindView(R.id.lly_dfk)
    RelativeLayout llyDfk;
    @BindView(R.id.lly_dsh)
    RelativeLayout llyDsh;
    @BindView(R.id.lly_dpj)
    RelativeLayout llyDpj;
    @BindView(R.id.lly_sh)
    RelativeLayout llySh;
    @BindView(R.id.tv_num1)
    TextView tvNum1;
    @BindView(R.id.tv_num2)
    TextView tvNum2;
    @BindView(R.id.tv_num3)
    TextView tvNum3;
    @BindView(R.id.tv_num4)
    TextView tvNum4;

    @BindView(R.id.lly_beike)
    LinearLayout llyBeike;
    @BindView(R.id.lly_lzji)
    LinearLayout llyLzji;
    @BindView(R.id.lly_bfyt)
    LinearLayout llyBfyt;
    @BindView(R.id.lly_daoshi)
    LinearLayout llyDaoshi;
    @BindView(R.id.lly_ffsivrxd)
    LinearLayout llyFfsivrxd;
    @BindView(R.id.lly_fhke)
    LinearLayout llyFhke;
    @BindView(R.id.lly_invite_fans)
    RelativeLayout llyInviteFans;

    //素材库
    @BindView(R.id.lly_sucai)
    LinearLayout llySucai;
    @BindView(R.id.tv_faqr_num)
    TextView tvFaqrNum;
    @BindView(R.id.lly_to_sucai)
    LinearLayout llyToSucai;
    @BindView(R.id.iv_sucai1)
    RoundedImageView ivSucai1;
    @BindView(R.id.iv_sucai2)
    RoundedImageView ivSucai2;
    @BindView(R.id.iv_sucai3)
    RoundedImageView ivSucai3;
    @BindView(R.id.iv_sucai4)
    RoundedImageView ivSucai4;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Created and attached in processLogic and filled by the daily material response; that
     * response also replaces the adapter's item-child click listener each time it succeeds.
     */
    SuCaiStoreAdp suCaiAdp;

    /**
     * Built by createDialog at the very start of processLogic, so it exists before any save
     * callback can try to show it; it is shown only after a material item's pictures are saved.
     */
    BaseBottomDialog baseBottomDialog;

    @BindView(R.id.banner2)
    Banner banner2;

    /**
     * The Bundle is empty; no arguments are read anywhere in this class.
     */
    public static MyStoreFra newInstance() {
        Bundle bundle = new Bundle();
        MyStoreFra fra = new MyStoreFra();
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fra_my_store;
    }

    @Override
    protected boolean isSetStatusBar() {
        return false;
    }

    /**
     * num must parse as an integer, because Integer.valueOf throws NumberFormatException on null
     * or non-numeric text. "0" makes the badge INVISIBLE, which keeps its space but leaves any old
     * text hidden underneath. "3" makes it visible and shows "3".
     */
    private void setOrdNum(String num, TextView tvNum) {
        if (Integer.valueOf(num) == 0) {
            tvNum.setVisibility(View.INVISIBLE);
        } else {
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText(num);
        }
    }

    /**
     * Setup order matters here. The dialog, SavePics and adapter are created before the requests
     * are issued, so callbacks arriving later find them ready. The order counts and material list
     * are fetched only here, while the shop and share data are fetched through initData and can be
     * refetched.
     */
    @Override
    protected void processLogic() {
        createDialog();
        savePics = new SavePics();

        // The adapter is assigned inline to the field, so the material observer below can reach it
        // as suCaiAdp.
        rv.setAdapter(suCaiAdp = new SuCaiStoreAdp());
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // With nested scrolling off, the list moves with the enclosing scroll view instead of
        // scrolling on its own; the list also does not take focus in touch mode.
        rv.setNestedScrollingEnabled(false);
        rv.setFocusableInTouchMode(false);

        // The shop id comes from preferences under "shopid", defaulting to "-1"; the other
        // requests in this class read "user_id" instead.
        addSubscription(HttpManger.getApiCommon().getShoporderstatenumhtml(
                PreferenceUtil.getString("shopid", "-1")).compose(RxUtils.rxSchedulerHelper()), new BaseJsonObserver() {

            @Override
            protected void onSuccess(String response) {
                // The four JSON fields order_count1 to order_count4 feed tvNum1 to tvNum4 in that
                // order. Each value goes through setOrdNum, so a zero count hides its badge.
                String number1 = getJsonValue(response, "order_count1");
                setOrdNum(number1, tvNum1);
                String number2 = getJsonValue(response, "order_count2");
                setOrdNum(number2, tvNum2);
                String number3 = getJsonValue(response, "order_count3");
                setOrdNum(number3, tvNum3);
                String number4 = getJsonValue(response, "order_count4");
                setOrdNum(number4, tvNum4);
            }
        });

        //素材库
        BaseObserver<SuiCaiStoreBean> observers = new BaseObserver<SuiCaiStoreBean>() {
            @Override
            protected void onSuccess(SuiCaiStoreBean response) {
                // If any level is null, the method returns before touching a view, so the previous
                // list, count and header images stay on screen.
                if (response == null || response.getResult() == null || response.getResult().getList() == null) {
                    return;
                }
                suCaiAdp.setNewData(response.getResult().getList());
                // The share count is concatenated with a fixed label, e.g. 12 gives "12" followed
                // by the label text.
                tvFaqrNum.setText(response.getResult().getSharecount() + "人正在发圈");
                // Header slots 0 to 3 map to the four small images. With two URLs, for example,
                // ivSucai1 and ivSucai2 are shown and ivSucai3 and ivSucai4 become GONE through
                // setImg.
                setImg(response.getResult().getHeaderlist(), 0, ivSucai1);
                setImg(response.getResult().getHeaderlist(), 1, ivSucai2);
                setImg(response.getResult().getHeaderlist(), 2, ivSucai3);
                setImg(response.getResult().getHeaderlist(), 3, ivSucai4);

                // The lambda captures this response. The position it receives indexes the same
                // list handed to setNewData above, so the tapped row and the looked-up item stay
                // aligned.
                suCaiAdp.setOnItemChildClickListener((adapter1, view1, position) -> {
                    switch (view1.getId()) {
                        case R.id.lly_yijmfaqr:
                            // HTML is stripped before the text reaches the clipboard. Empty
                            // content skips only the copy; the permission request and the
                            // share-count request below still run.
                            if (!TextUtils.isEmpty(response.getResult().getList().get(position).getContent())) {
                                ClipboardUtil.copy(mContext, HtmlRegexpUtils.filterHtml(response.getResult().getList().get(position).getContent()));
                            }
                            // When storage permission is denied, only a toast appears. When it is
                            // granted, the tapped item's file paths are gathered and saved, and
                            // the save-success callback shows baseBottomDialog.
                            AndPermission.with(mContext).runtime().
                                    permission("android.permission.WRITE_EXTERNAL_STORAGE").onDenied(permission -> {
                                ToastUtil.show("需要权限！");
                            }).onGranted(permission -> {
                                progress.show();
                                // listpic is shared across taps, so it is cleared first; otherwise
                                // the paths of earlier items would be saved again.
                                listpic.clear();
                                for (int i = 0; i < response.getResult().getList().get(position).getFile().size(); i++) {
                                    listpic.add(response.getResult().getList().get(position).getFile().get(i).getPath());
                                }
                                // The success callback is replaced on every grant, so only the
                                // most recently tapped item's save opens the dialog.
                                savePics.setSaceSuc(new SavePics.saveSuc() {
                                    @Override
                                    public void onSaveSuc() {
                                        baseBottomDialog.show(getFragmentManager());
                                    }
                                });
                                savePics.savePics(listpic, mContext, progress);

                            }).start();

                            //点击埋点
                            addSubscription(HttpManger.getApiCommon().getMaterialShareAdd(
                                    PreferenceUtil.getString("user_id", "-1"), "" + response.getResult().getList().get(position).getId()
                            ).compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BaseBean>() {

                                // The response is ignored. This request is issued right after
                                // start() and not inside onGranted, so it is sent on every tap of
                                // this row, whether or not permission is granted.
                                @Override
                                protected void onSuccess(BaseBean response) {
                                }
                            });

                            break;
                    }
                });

            }

            @Override
            protected void onNoData(String message) {
                super.onNoData(message);
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
            }
        };

        // The material list is requested with the fixed argument "1", and only once per view
        // setup; it is not refreshed by onHiddenChanged or updateMyStore.
        addSubscription(HttpManger.getApiCommon().getGettodaymateriallisthtml(
                "1").compose(RxUtils.rxSchedulerHelper()), observers);

        llyToSucai.setOnClickListener(v -> {
            startActivity(new Intent(mContext, SuiCaiAct.class));
        });

        // Registration lets updateMyStore rerun initData whenever an UpdateMyStoreEvent is posted
        // while this fragment is registered.
        EventBus.getDefault().register(this);
        initData();
    }

    /**
     * This fires when the fragment is shown or hidden through a show/hide transaction. Becoming
     * visible reloads the shop and share data, but not the order counts or material list.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) { // shown again
            initData();
        }
    }

    /**
     * initData is called from processLogic, onHiddenChanged and updateMyStore. It resizes the
     * status-bar spacer to the measured status-bar height, then issues the shop-data and share-url
     * requests independently, so either may finish first.
     */
    private void initData() {
        mRootView.findViewById(R.id.view_status_bar).setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.captureStausBarHeight(mActivity))
        );
        //店主接口
        addSubscription(HttpManger.getApiCommon().getGetshopdatahtml(PreferenceUtil.getString("user_id", "-1")
        ).compose(RxUtils.rxSchedulerHelper()), new BaseObserver<ShopDataBean>() {
            @Override
            protected void onSuccess(ShopDataBean response) {
                // shopId stays "" until this response arrives; a tap on the fans row before then
                // passes "" to FansManageAct.
                shopId = response.getResult().getShop_id() + "";
                tvName.setText(response.getResult().getShop_title());
                // The head image loads only when pict_url is non-empty, and pict_url must be
                // non-null because equals is called on it. The mentor image loads unconditionally
                // and is cropped to a circle.
                if (!response.getResult().getPict_url().equals("")) {
                    Glide.with(mContext).load(response.getResult().getPict_url()).into(ivHeadImg);
                }
                Glide.with(mContext).load(response.getResult().getTutor_img())
                        .apply(RequestOptions.circleCropTransform())
                        .into(imgMentor);

                tvDfyt.setText(response.getResult().getMonthSales());//当月预估金额
                tvLzji.setText(response.getResult().getCumulativeSales());//累计总金额
                tvBeike.setText(response.getResult().getShell());
                tvTodayOrders.setText(response.getResult().getToday_sales());
                tvYue.setText("账户余额 ¥" + response.getResult().getUser_money());
                tvMyFans.setText("我的粉丝（" + response.getResult().getFans() + "）");
                tvInviteCode.setText("我的邀请码：" + response.getResult().getCodeX());

                // Level 2 shows icon_mine_level1, level 3 shows icon_mine_level2, and any other
                // value, including 1 or 0, shows icon_mine_level3.
                if (response.getResult().getUser_level() == 2) {
                    imgLevel.setImageResource(R.drawable.icon_mine_level1);
                } else if (response.getResult().getUser_level() == 3) {
                    imgLevel.setImageResource(R.drawable.icon_mine_level2);
                } else {
                    imgLevel.setImageResource(R.drawable.icon_mine_level3);
                }
                // Up to three fan avatars are shown; missing ones are set to GONE by setImg.
                setImg(response.getResult().getFanslist(), 0, ivFans1);
                setImg(response.getResult().getFanslist(), 1, ivFans2);
                setImg(response.getResult().getFanslist(), 2, ivFans3);

                // This listener and those on settings, invite and copy exist only after a
                // shop-data success. Each reload replaces them so they read the newest response.
                ivHeadImg.setOnClickListener(v -> {
                    startActivity(new Intent(mContext, UserInfoAct.class)
                            .putExtra("id", response.getResult().getShop_id() + "")
                            .putExtra(UserInfoAct.isUser, "0"));
                });

                //banner
                banner2.setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, (int) ((ScreenUtil.captureScreenweigth(getActivity()) -
                        DimensUtils.dipToPx(mContext, 30)) / 3.68F)));
                // The height set just above is (screen width − 30dp) / 3.68, truncated to an int.
                // For example, a 1080px-wide screen at density 3 gives (1080 − 90) / 3.68 ≈ 269px.
                // The banner of type "1" is then refetched on every shop-data success.
                getBanner("1", banner2, llyIndi2);

                // StoreManageAct receives the shop id as a string under "shop_id".
                imgSetting.setOnClickListener(v -> {
                    startActivity(new Intent(mContext, StoreManageAct.class)
                            .putExtra("shop_id", response.getResult().getShop_id() + ""));
                });

                //邀请粉丝
                llyInviteFans.setOnClickListener(v -> {
                    startActivity(new Intent(mContext, InviteFansAct.class)
                            .putExtra("shop_id", response.getResult().getShop_id() + ""));
                });

                //复制邀请码
                imgCopy.setOnClickListener(v -> {
                    // Only the raw code is copied, without the label prefixed to it in
                    // tvInviteCode.
                    ClipboardUtil.copy(mContext, response.getResult().getCodeX());
                });
            }
        });

        //获取分享图片和文案
        addSubscription(HttpManger.getApiCommon().getGetshareurlhtml(
                PreferenceUtil.getString("user_id", "-1") + ""
        ).compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<ShareUrlBean>() {
            @Override
            protected void onSuccess(ShareUrlBean response) {
                // The launcher icon is decoded as the share thumbnail. If decoding yields null,
                // the shorter setData overload is used, which takes the link and two texts but no
                // bitmap.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                showDialog2 = new ShowDialog();
                // A new ShowDialog and dialog are created on every success. The share button shows
                // whichever was built last, and before the first success baseBottomDialog2 is null
                // and the share tap does nothing.
                baseBottomDialog2 = showDialog2.showShareDia(2, getFragmentManager(), mContext);

                // Entry 16 is read only when the result has at least 17 entries. With 16 or fewer,
                // neither branch runs and the dialog stays without data.
                if (bitmap != null && 16 < response.getResult().size()) {
                    showDialog2.setData(bitmap, response.getResult().get(16), "为你准备了超多特惠好物，新人还有好礼相赠，注册立享", "这是我在示例商城的专属小店，快来看看吧", "", "", "");
                } else if (16 < response.getResult().size()) {
                    showDialog2.setData(response.getResult().get(16), "为你准备了超多特惠好物，新人还有好礼相赠，注册立享", "这是我在示例商城的专属小店，快来看看吧");
                }

            }
        });

    }

    /**
     * The banner list for the given type is fetched, and its picture URLs are collected in server
     * order. A click listener that routes by link type is attached, and then BannerUtil displays
     * the pictures with indicator dots in llyIndi.
     */
    final void getBanner(String type, Banner banner, LinearLayout llyIndi) {
        //获取商家banner
        addSubscription(HttpManger.getApiCommon().getStoreBannerlisthtml(
                type
        ).compose(RxUtils.rxSchedulerHelper()), new BaseObserver<BannerBean>() {
            @Override
            protected void onSuccess(BannerBean response) {
                List<String> picList = new ArrayList<>();
                for (int i = 0; i < response.getResult().size(); i++) {
                    picList.add(response.getResult().get(i).getPic());
                }

                // The listener captures this result list, and the banner's click position indexes
                // it directly; this works because picList was built in the same order.
                List<BannerBean.ResultBean> result = response.getResult();
                banner.setOnBannerListener(position -> {
                    if (result == null) {
                        return;
                    }
                    int link_type = result.get(position).getLink_type();
                    int link_id = result.get(position).getLink_id();
                    String url = "";
                    String title = "";

                    if (!TextUtils.isEmpty(result.get(position).getAd_link())) {
                        url = result.get(position).getAd_link();
                    }
                    if (!TextUtils.isEmpty(result.get(position).getAd_name())) {
                        title = result.get(position).getAd_name();
                    }

                    // Link type 1 opens a goods list by id, 2 opens a store detail by brand_id,
                    // and 3 opens a goods detail with type "0". Type 5 picks one of three fixed
                    // pages by link_id. Types 0 and 4, and any other value, do nothing.
                    switch (link_type) {
                        case 0:
                        default:
                            break;
                        case 1:
                            mContext.startActivity(new Intent(mContext, GoodsListAct.class).putExtra("id", link_id + ""));
                            break;
                        case 2:
                            mContext.startActivity(new Intent(mContext, StoreDetailAct.class).putExtra("brand_id", link_id + ""));
                            break;
                        case 3:
                            mContext.startActivity(new Intent(mContext, GoodsDetailAct.class).putExtra("id", link_id + "").putExtra("type", "0"));
                            break;
                        case 4:
                            break;
                        case 5:
                            // A type-5 link_id other than 0, 1 or 2 matches no branch and nothing
                            // opens.
                            if (link_id == 0) {
                                //招募店主
                                startActivity(new Intent(mContext, DianZhuZhaoMuWebAct.class));
                            } else if (link_id == 1) {
                                //开通店铺
                                startActivity(new Intent(mContext, InviteFriendsOpenStoreAct.class));
                            } else if (link_id == 2) {
                                //商家学院
                                startActivity(new Intent(mContext, CommerceSchoolAct.class));
                            }
                            break;
                    }
                });

                // A new BannerUtil is created for every successful response, which redoes the
                // banner setup with the fresh pictures.
                BannerUtil bannerUtil = new BannerUtil(banner,mContext);
                bannerUtil.setRoundBanner(picList,llyIndi);
            }
        });
    }


    /**
     * The image at the given index is loaded and the view shown if the list is long enough,
     * otherwise the view is hidden.
     */
    final void setImg(List<String> list, int position, ImageView imageView) {
        // The list must be non-null, since size() is called on it. GONE, rather than INVISIBLE,
        // releases the view's space in the layout.
        if (list.size() > position) {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(list.get(position)).into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Set on each share-url success and holds the share content; baseBottomDialog2 is the dialog
     * it creates, which the share button shows.
     */
    private ShowDialog showDialog2;
    private BaseBottomDialog baseBottomDialog2;

    @OnClick({R.id.lly_dfk, R.id.layout_my_store_share, R.id.layout_my_store_withdraw, R.id.layout_my_store_yue,
            R.id.layout_my_store_mentor, R.id.lly_sh, R.id.lly_dsh, R.id.lly_dpj, R.id.lly_all_order,
            R.id.lly_beike, R.id.lly_invite_kldm, R.id.lly_daoshi, R.id.lly_lzji, R.id.lly_bfyt,
            R.id.lly_ffsivrxd, R.id.lly_fhke, R.id.lly_sucai, R.id.lly_my_store_fans,
            R.id.lly_my_store_today_orders, 2131297195
    })
    public void onViewClicked(View view) {
        // Order rows pass type strings to StorerOrderAct: "0" for all orders, "1", "2" and "3" for
        // the three status rows; the today-orders row reuses "0". Both the mentor and daoshi rows
        // open PeiXunDaoShiAct. An id with no case here does nothing.
        switch (view.getId()) {
            case R.id.lly_dfk://待付款
                startActivity(new Intent(mContext, StorerOrderAct.class).putExtra("type", "1"));
                break;
            case R.id.lly_dsh://待收货
                startActivity(new Intent(mContext, StorerOrderAct.class).putExtra("type", "2"));
                break;
            case R.id.lly_dpj://评价
                startActivity(new Intent(mContext, StorerOrderAct.class).putExtra("type", "3"));
                break;
            case R.id.lly_all_order:
                startActivity(new Intent(mContext, StorerOrderAct.class).putExtra("type", "0"));
                break;
            case R.id.lly_sucai:
                toAct(SuiCaiAct.class);
                break;

            case R.id.layout_my_store_share://分享店铺
                // The null check covers taps that arrive before the first share-url response has
                // built the dialog.
                if (baseBottomDialog2 != null) {
                    baseBottomDialog2.show(getFragmentManager());
                }
                break;
            case R.id.layout_my_store_withdraw://提现
                toAct(WithdrawMoneyAct.class);
                break;
            case R.id.layout_my_store_yue://余额明细
                toAct(YuEAct.class);
                break;
            case R.id.layout_my_store_mentor://培训导师
                toAct(PeiXunDaoShiAct.class);
                break;
            case R.id.lly_beike://贝壳
                startActivity(new Intent(mContext, BeikeAccountAct.class));
                break;
            case R.id.lly_invite_kldm://邀请开通店铺
                toAct(InviteFriendsOpenStoreAct.class);
                break;
            case R.id.lly_daoshi://培训导师
                toAct(PeiXunDaoShiAct.class);
                break;
            case R.id.lly_lzji://累计总金额
                toAct(StoreBenifitsAct.class);
                break;
            case R.id.lly_bfyt://本月预估
                toAct(CurMonthEarnAct.class);
                break;
            case R.id.lly_ffsivrxd:
                // This row only shows a toast and opens nothing.
                ToastUtil.show("功能开发中，敬请期待~");
                break;
            case R.id.lly_fhke://访客
                toAct(MyFangKeAct.class);
                break;
            case R.id.lly_my_store_fans://我的粉丝
                // shopId is the value captured from the last shop-data response, or "" if none has
                // arrived yet.
                startActivity(new Intent(mContext, FansManageAct.class).putExtra("shop_id", shopId));
                break;
            case R.id.lly_my_store_today_orders:
                startActivity(new Intent(mContext, StorerOrderAct.class).putExtra("type", "0"));
                break;
            case R.id.lly_sh:
                toAct(MyShouHouAct.class);
                break;

        }
    }

    String shopId = "";

    /**
     * Starts the given activity with no extras, for the rows that need no parameters.
     */
    private void toAct(Class c) {
        startActivity(new Intent(mContext, c));
    }

    /**
     * These are reused across material saves; listpic is cleared and refilled on each grant, and
     * savePics is created in processLogic.
     */
    List<String> listpic = new ArrayList<>();
    SavePics savePics;

    /**
     * savePics is null when processLogic never ran, hence the check before release.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savePics != null) {
            savePics.release();
        }
    }

    /**
     * The bottom dialog is bound to the fragment manager available at setup. Cancel only dismisses
     * it. The share row dismisses first, then starts an external app's launcher activity by
     * explicit component name, with ACTION_MAIN, the LAUNCHER category and NEW_TASK, using request
     * code 0.
     */
    private void createDialog() {
        baseBottomDialog = BottomDialog.create(getFragmentManager())
                .setLayoutRes(R.layout.dia_share_sucai)
                .setDimAmount(0.5f)
                .setViewListener(view1 -> {
                    view1.findViewById(R.id.cancel).setOnClickListener(v -> baseBottomDialog.dismiss());
                    view1.findViewById(R.id.lly_wx).setOnClickListener(v -> {
                        Intent intent = new Intent();
                        baseBottomDialog.dismiss();
                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        startActivityForResult(intent, 0);
                    });
                });
    }

    /**
     * EventBus's default POSTING mode runs this on the thread that posted the event; it reloads
     * the shop and share data exactly as onHiddenChanged does.
     */
    @Subscribe
    public void updateMyStore(UpdateMyStoreEvent event) {
        initData();
    }
}
