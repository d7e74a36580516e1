/*
 * Builds the personal-center tab. The header shows the user's profile, balances and level badge,
 * along with order-status counters and two banners, above a two-column grid of suggested goods
 * that is paged through the refresh base class. Each getData call sizes the status-bar spacer and
 * the banners, then requests the profile. The banners and order counters are requested only after
 * the profile arrives, so the swipe spinner is cleared either by the order-count callbacks or by a
 * profile failure. The profile is fetched again when the fragment is shown again or when an
 * UpdateUserInfoEvent is posted, and each successful fetch caches its fields in preferences.
 * Clicks on header rows and on grid share icons open other screens or a share dialog.
 */
package com.bralatro.platform.fragment.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ralnoren.library.base.RefreshQuickFragment;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseJsonObserver;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.DimensUtils;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ScreenUtil;
import com.ralnoren.library.utlis.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.bralatro.platform.App;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.BeikeAccountAct;
import com.bralatro.platform.activity.BuyTogetherAct;
import com.bralatro.platform.activity.CommerceSchoolAct;
import com.bralatro.platform.activity.DianZhuZhaoMuAct;
import com.bralatro.platform.activity.DianZhuZhaoMuWebAct;
import com.bralatro.platform.activity.GoodsDetailAct;
import com.bralatro.platform.activity.GoodsListAct;
import com.bralatro.platform.activity.InviteFansAct;
import com.bralatro.platform.activity.InviteFriendsOpenStoreAct;
import com.bralatro.platform.activity.MyChengZhangZhiAct;
import com.bralatro.platform.activity.MyCollectionAct;
import com.bralatro.platform.activity.MyCupoonAct;
import com.bralatro.platform.activity.MyMessageAct;
import com.bralatro.platform.activity.MyOrderAct2;
import com.bralatro.platform.activity.MyShouHouAct;
import com.bralatro.platform.activity.SettingsAct;
import com.bralatro.platform.activity.StoreDetailAct;
import com.bralatro.platform.activity.TopUpAct;
import com.bralatro.platform.activity.TouSuTsDaoAct;
import com.bralatro.platform.activity.UserInfoAct;
import com.bralatro.platform.activity.YuEAct;
import com.bralatro.platform.activity.event.UpdateUserInfoEvent;
import com.bralatro.platform.adapter.CartMayLikeAdp;
import com.bralatro.platform.base.CommonWebAct;
import com.bralatro.platform.bean.BannerBean;
import com.bralatro.platform.bean.CartMayLikeBean;
import com.bralatro.platform.bean.ShareDataBean;
import com.bralatro.platform.bean.UserBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.ShowDialog;
import com.bralatro.platform.utils.Url2Bitm;

import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The generic arguments tie the base class's list paging to CartMayLikeBean.ResultBean items drawn
 * by CartMayLikeAdp. The base class also supplies mCurrentIndex, miv, mRootView, mContext and
 * addSubscription, which are used below.
 */
public class MineFra extends RefreshQuickFragment<CartMayLikeBean.ResultBean, CartMayLikeAdp> {

    @BindView(R.id.iv_head_img)
    RoundedImageView ivHeadImg;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.img_mine_level)
    ImageView imgLevel;
    @BindView(R.id.tv_beike)
    TextView tvBeike;
    @BindView(R.id.tv_can_withdraw)
    TextView tvCanWithdraw;
    @BindView(R.id.tv_cupoon)
    TextView tvCupoon;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_num1)
    TextView tvNum1;
    @BindView(R.id.tv_num2)
    TextView tvNum2;
    @BindView(R.id.tv_num3)
    TextView tvNum3;
    @BindView(R.id.tv_num4)
    TextView tvNum4;
    @BindView(R.id.tv_num5)
    TextView tvNum5;
    /**
     * Bound to img_fra_mine_180. Holds the second banner entry and is hidden when the banner
     * response has fewer than two entries.
     */
    @BindView(R.id.img_fra_mine_180)
    ImageView imgGif180;
    /**
     * Bound to img_mine_banner1 and holds the first banner entry. initData sizes it to a third of
     * the usable screen width.
     */
    @BindView(R.id.img_mine_banner1)
    ImageView imgGif250;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @BindView(R.id.tv_mine_grow_value)
    TextView tvGrowValue;
    @BindView(R.id.n_s_v)
    NestedScrollView nSV;
    @BindView(R.id.tv_mine_fans_text)
    TextView tvFansText;
    @BindView(R.id.img_mine_open)
    ImageView imgOpen;
    @BindView(R.id.img_mine_invite)
    ImageView imgInvite;
    @BindView(R.id.layout_mine_vip_text)
    LinearLayout layoutVipText;
    /**
     * Created once in initView and reused for every share. setShareData refills it before each
     * show.
     */
    private BaseBottomDialog baseBottomDialog;
    private ShowDialog showDialog;

    /**
     * No arguments are passed; the empty Bundle only gives the fragment an arguments object.
     */
    public static MineFra newInstance() {
        Bundle args = new Bundle();
        MineFra fragment = new MineFra();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        // Registering here lets updateUserInfo receive UpdateUserInfoEvent posts.
        EventBus.getDefault().register(this);
        showDialog = new ShowDialog();
        // The dialog is built before any share click, so onItemChildClick only fills and shows it
        // and never creates a new one.
        baseBottomDialog = showDialog.showShareDia(0, getFragmentManager(), mContext);
    }


    /**
     * Hides the badge instead of showing "0". INVISIBLE keeps the badge's space, so the row does
     * not shift. For example, "3" shows 3 and "0" hides the badge. A non-numeric string makes
     * Integer.valueOf throw NumberFormatException.
     */
    private void setOrdNum(String num, TextView textView) {
        if (Integer.valueOf(num) == 0) {
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(num);
        }
    }

    private void initData() {
        // The layout's spacer view is given the measured status-bar height, so the header starts
        // below the status bar.
        View statusBar = mRootView.findViewById(R.id.view_status_bar);
        int stausBarHeight1 = ScreenUtil.captureStausBarHeight(mActivity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, stausBarHeight1);
        statusBar.setLayoutParams(layoutParams);

        // The first banner's height is the screen width minus 15dp on each side, divided by 3. On
        // a 1080px screen at density 3, 30dp is 90px, so the height is (1080 - 90) / 3 = 330px.
        FrameLayout.LayoutParams imageViewLP1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (ScreenUtil.captureScreenweigth(getActivity()) - DimensUtils.dipToPx(getContext(), 15 * 2)) / 3);
        imgGif250.setLayoutParams(imageViewLP1);
        // The second banner keeps a 4.17 width-to-height ratio. For example, 1080 / 4.17 ≈ 258.99,
        // which the cast cuts to 258px.
        LinearLayout.LayoutParams imageViewLP2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (((double) ScreenUtil.captureScreenweigth(getActivity()) / 4.17)));
        imgGif180.setLayoutParams(imageViewLP2);

        // The profile request also starts the banner and order-count requests, so running initData
        // refreshes the whole header.
        setUserInfo();

    }

    @Override
    protected void getData() {
        // The header layout and the profile chain run on every getData call, before the
        // suggestions page is requested.
        initData();

        // user_id falls back to "-1" when absent. mCurrentIndex is the page counter, sent as a
        // string.
        addSubscription(HttpManger.getApiCommon().getGuessgoodslisthtml(PreferenceUtil.getString("user_id", "-1"), mCurrentIndex + "")
                .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<CartMayLikeBean>() {
            @Override
            protected void onSuccess(CartMayLikeBean bean) {
                // Success, failure and no-data outcomes are each handed to miv, so the base class
                // can update the grid and its load state.
                miv.getListDataSuc(bean.getResult());
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                miv.getListDataEor();
            }

            @Override
            protected void onNoData(String msg) {
                miv.getListNoData();
            }
        });
    }

    @Override
    protected CartMayLikeAdp initAdapter() {
        return new CartMayLikeAdp(0);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Lays out the suggested goods in two columns.
        return new GridLayoutManager(mContext, 2);
    }

    @Override
    protected void onItemChildClick(View view, int position) {
        // Only the share icon inside a grid item is handled; any other child click does nothing
        // here.
        if (view.getId() == R.id.img_like_share) {//分享
            CartMayLikeBean.ResultBean itemDataByPosition = getItemDataByPosition(position);
            // The share image is downloaded as a bitmap first. The dialog is filled and shown only
            // inside the listener, so nothing appears until the download calls back.
            new Url2Bitm().returnBitMap(itemDataByPosition.getShareinfo().getShare_img())
                    .setGetBmListener(bm -> {
                        ShareDataBean bean = new ShareDataBean();
                        bean.setShareUrl(itemDataByPosition.getShareinfo().getShare_url());
                        // The price gets a yuan-sign prefix, so a shop price of 59.9 becomes
                        // "¥59.9".
                        bean.setGoodsPrice("¥" + itemDataByPosition.getShop_price());
                        bean.setGoodsName(itemDataByPosition.getGoods_name());
                        bean.setDes(itemDataByPosition.getShareinfo().getShare_describe());
                        bean.setTitle(itemDataByPosition.getShareinfo().getShare_title());
                        bean.setLabelTitle(itemDataByPosition.getShareinfo().getImg_title_label());
                        bean.setImgUrl(itemDataByPosition.getShareinfo().getShare_img());
                        bean.setLabel1(itemDataByPosition.getShareinfo().getImg_label());
                        bean.setLabel2(itemDataByPosition.getShareinfo().getImg_time_text());
                        bean.setGoodsId(itemDataByPosition.getGoods_id() + "");
                        bean.setCommission(itemDataByPosition.getCommission());
                        showDialog.setShareData(bm, bean);
                        baseBottomDialog.show(getFragmentManager());
                    });

        }
    }

    /**
     * Runs only after a successful profile fetch. On the success path, its callbacks are where the
     * swipe spinner stops.
     */
    final void getOrderNum() {
        addSubscription(HttpManger.getApiCommon().getGetorderstatusnumhtml(PreferenceUtil.getString("user_id", "-1"))
                .compose(RxUtils.rxSchedulerHelper()), new BaseJsonObserver() {
            @Override
            protected void onSuccess(String result) {
                // The five counters map in order to tvNum1 through tvNum5. getJsonValue reads each
                // key from the raw JSON string of the response.
                setOrdNum(getJsonValue(result, "order_count1"), tvNum1);
                setOrdNum(getJsonValue(result, "order_count2"), tvNum2);
                setOrdNum(getJsonValue(result, "order_count3"), tvNum3);
                setOrdNum(getJsonValue(result, "order_count4"), tvNum4);
                setOrdNum(getJsonValue(result, "order_count5"), tvNum5);
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                swipeLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Fetches the profile using the cached user_id and user_token, then fills the header. It then
     * starts the banner and order-count requests and caches the profile in preferences.
     */
    private void setUserInfo() {

        addSubscription(HttpManger.getApiCommon().getGetuserdatahtml(PreferenceUtil.getString("user_id", "-1"), PreferenceUtil.getString("user_token", "-1"))
                .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<UserBean>() {
            @Override
            protected void onSuccess(UserBean bean) {
                tvBeike.setText(bean.getResult().getShell() + "");
                tvCanWithdraw.setText(bean.getResult().getLoan() + "元");
                tvCupoon.setText(bean.getResult().getCoupon() + "");
                tvYue.setText(bean.getResult().getUser_money() + "");
                tvGrowValue.setText("我的成长值：" + bean.getResult().getGrowthValue());
                tvNick.setText(bean.getResult().getNickname());
                // Levels 2 to 4 show the VIP text, the level badge and the invite button, and hide
                // the fans text and the open-store button.
                if (bean.getResult().getUser_level() >= 2 && bean.getResult().getUser_level() <= 4) {
                    layoutVipText.setVisibility(View.VISIBLE);
                    imgLevel.setVisibility(View.VISIBLE);
                    tvFansText.setVisibility(View.GONE);
                    imgInvite.setVisibility(View.VISIBLE);
                    imgOpen.setVisibility(View.GONE);
                }
                // Levels 2, 3 and 4 each pick their own badge. Any other level, such as 1 or 0,
                // falls to the else branch, which applies the opposite visibility: the VIP views
                // are hidden and the open-store views are shown.
                if (bean.getResult().getUser_level() == 2) {
                    imgLevel.setImageResource(R.drawable.icon_mine_level1);
                } else if (bean.getResult().getUser_level() == 3) {
                    imgLevel.setImageResource(R.drawable.icon_mine_level2);
                } else if (bean.getResult().getUser_level() == 4) {
                    imgLevel.setImageResource(R.drawable.icon_mine_level3);
                } else {
                    layoutVipText.setVisibility(View.GONE);
                    imgLevel.setVisibility(View.GONE);
                    tvFansText.setVisibility(View.VISIBLE);
                    imgOpen.setVisibility(View.VISIBLE);
                    imgInvite.setVisibility(View.GONE);
                }
                Glide.with(mContext).load(bean.getResult().getHeadimg()).into(ivHeadImg);

                // Nested so that banners load only after the profile succeeds. A banner failure
                // uses the default handling and does not touch the spinner.
                addSubscription(HttpManger.getApiCommon().getAdvertisementBanner()
                        .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BannerBean>() {
                    @Override
                    protected void onSuccess(BannerBean bean) {
                        if (bean.getResult() != null) {
                            // If the first entry is missing or null, the first slot keeps its
                            // previous image and gets no click listener from this response.
                            if (bean.getResult().size() > 0 && bean.getResult().get(0) != null) {
                                Glide.with(mContext).load(bean.getResult().get(0).getPic()).apply(RequestOptions.bitmapTransform(new RoundedCorners(DimensUtils.dipToPx(mContext, 11)))).into(imgGif250);
                                imgGif250.setOnClickListener(v -> clickBanner(bean.getResult(), 0));

                            }
                            // With three entries, only indices 0 and 1 are used. With a single
                            // entry, the second slot is hidden.
                            if (bean.getResult().size() > 1 && bean.getResult().get(1) != null) {
                                imgGif180.setVisibility(View.VISIBLE);
                                Glide.with(mContext).load(bean.getResult().get(1).getPic()).into(imgGif180);
                                imgGif180.setOnClickListener(v -> clickBanner(bean.getResult(), 1));
                            } else {
                                imgGif180.setVisibility(View.GONE);
                            }
                        }
                    }
                });

                getOrderNum();
                // Stored as a boolean that is true for every level except 1.
                PreferenceUtil.put("isidmvh", bean.getResult().getUser_level() != 1);
                // Profile fields are written to the default SharedPreferences of the application
                // object. Each value is concatenated with an empty string, so a null field is
                // stored as the text "null".
                SharedPreferences pfs = PreferenceManager.getDefaultSharedPreferences(App.sApp);
                SharedPreferences.Editor editor = pfs.edit();

                editor.putString("user_id", bean.getResult().getUser_id() + "");
                editor.putString("head_img", bean.getResult().getHeadimg() + "");
                editor.putString("nickname", bean.getResult().getNickname() + "");
                editor.putString("bei_ke", bean.getResult().getShell() + "");//贝壳
                editor.putString("loan", bean.getResult().getLoan() + "");//可提现金额
                editor.putString("cupoon_num", bean.getResult().getCoupon() + "");//优惠券
                editor.putString("yu_oe", bean.getResult().getUser_money() + "");//余额
                editor.putString("ifvhvi", bean.getResult().getGrowthValue() + "");//成长值
                editor.putString("shopid", bean.getResult().getShop_id() + "");
                editor.putString("mobile", bean.getResult().getMobile() + "");


                editor.putString("is_cashauth", bean.getResult().getIs_cashauth() + "");

                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so readers see the new values without waiting.
                editor.apply();
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                // When the profile fails, the banner and order requests never start, so the
                // spinner has to be stopped here.
                swipeLayout.setRefreshing(false);
            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-fetches the profile, banners and order counts each time the fragment becomes visible
        // again. Hiding the fragment does nothing, and the suggestion list is not reloaded.
        if (!hidden) {
            setUserInfo();
        }
    }

    @Override
    protected boolean isSetStatusBar() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fra_mine;
    }

    /**
     * Every listed id is dispatched through the switch below. An id with no case, such as
     * img_mine_banner1, does nothing in this handler.
     */
    @OnClick({R.id.img_mine_banner1, R.id.my_coll, R.id.img_mine_invite, R.id.img_mine_setting, R.id.img_mine_msg, R.id.tv_mine_grow_value,
            R.id.img_mine_open, R.id.iv_head_img, R.id.lly_cupoon, R.id.lly_beike, R.id.lly_yuoe, R.id.lly_pintuan, R.id.lly_can_withdraw,
            R.id.lly_all_order, R.id.lly_dfk, R.id.lly_dct, R.id.lly_dsh, R.id.lly_dpj,
            R.id.lly_sh,
            R.id.lly_chongzhi, R.id.lly_kefu, R.id.lly_muchang, R.id.lly_uhxtyt, R.id.lly_yijiank, R.id.lly_tbsutsdk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_mine_invite:
                // The invite screen receives the shop id cached under header_shop_id, or an empty
                // string if none was stored.
                startActivity(new Intent(mContext, InviteFansAct.class)
                        .putExtra("shop_id", PreferenceUtil.getString("header_shop_id", ""))
                );
                break;
            case R.id.my_coll:
                toAct(MyCollectionAct.class);
                break;
            case R.id.img_mine_setting:
                toAct(SettingsAct.class);
                break;
            case R.id.img_mine_msg:
                toAct(MyMessageAct.class);
                break;
            case R.id.tv_mine_grow_value:
                startActivity(new Intent(mContext, MyChengZhangZhiAct.class));
                break;
            case R.id.img_mine_open:
                toAct(DianZhuZhaoMuAct.class);
                break;
            case R.id.iv_head_img:
                startActivity(new Intent(mContext, UserInfoAct.class).putExtra(UserInfoAct.isUser, "1"));
                break;
            case R.id.lly_cupoon:
                startActivity(new Intent(mContext, MyCupoonAct.class).putExtra("isCupoonAct", true));
                break;
            case R.id.lly_beike:
                toAct(BeikeAccountAct.class);
                break;
            case R.id.lly_yuoe:
                toAct(YuEAct.class);
                break;
            case R.id.lly_pintuan:
                startActivity(new Intent(mContext, BuyTogetherAct.class).putExtra(BuyTogetherAct.type, "0"));
                break;
            case R.id.lly_can_withdraw:
                // Shows a coming-soon toast instead of opening a screen.
                ToastUtil.show("功能开发中，敬请期待~");
                break;
            case R.id.lly_all_order:
                toAct(MyOrderAct2.class);
                break;
            case R.id.lly_dfk:
                // Indices 1 to 4 open MyOrderAct2 on a specific tab; lly_all_order opens it
                // without an index extra.
                startActivity(new Intent(mContext, MyOrderAct2.class).putExtra(MyOrderAct2.index, 1));
                break;
            case R.id.lly_dct:
                startActivity(new Intent(mContext, MyOrderAct2.class).putExtra(MyOrderAct2.index, 2));
                break;
            case R.id.lly_dsh:
                startActivity(new Intent(mContext, MyOrderAct2.class).putExtra(MyOrderAct2.index, 3));
                break;
            case R.id.lly_dpj:
                startActivity(new Intent(mContext, MyOrderAct2.class).putExtra(MyOrderAct2.index, 4));
                break;
            case R.id.lly_sh:
                toAct(MyShouHouAct.class);
                break;

            case R.id.lly_chongzhi:
                startActivity(new Intent(mContext, TopUpAct.class));
                break;
            case R.id.lly_kefu:
                startCustomer();
                break;
            case R.id.lly_muchang:
                // This entry passes type 4 and a url to CommonWebAct. The next entry passes a url
                // and a title instead of a type.
                startActivity(new Intent(mContext, CommonWebAct.class).putExtra("type", 4).putExtra("url", "https://pasture.example/"));
                break;
            case R.id.lly_yijiank:
                getContext().startActivity(new Intent(getContext(), CommonWebAct.class).putExtra("url", "https://health.portal.example/#/Healthy").putExtra("title", "益健康"));
                break;
            case R.id.lly_uhxtyt:
                toAct(CommerceSchoolAct.class);
                break;
            case R.id.lly_tbsutsdk:
                toAct(TouSuTsDaoAct.class);
                break;
        }
    }

    private Intent toActWithIntent(Class<?> clazz) {
        return new Intent(mContext, clazz);
    }

    /**
     * Shorthand for screens that need no extras.
     */
    private void toAct(Class<?> clazz) {
        startActivity(toActWithIntent(clazz));
    }

    public void startCustomer() {
        // The consult source labels the session as coming from the personal center and carries a
        // fixed custom-information string. The same title string is passed when opening the
        // service screen.
        ConsultSource source = new ConsultSource("个人中心", "示例商城客服", "custom information string");
        Unicorn.openServiceActivity(getActivity(), "示例商城客服", source);
    }


    /**
     * 点击banner
     *
     * @param pos
     */
    final void clickBanner(List<BannerBean.ResultBean> list, int pos) {
        // Only null is guarded, so pos must be a valid index. The banner callback ensures this by
        // checking the list size before wiring each slot.
        if (list != null) {
            int bannerId = list.get(pos).getAd_id();
            int bannerType = list.get(pos).getLink_type();
            int bannerLinkId = list.get(pos).getLink_id();
            String linkImgPic = list.get(pos).getAd_link();
            String linkgAlt = list.get(pos).getAd_name();

            // link_type selects the target: 1 opens a goods list, 2 a store, 3 a goods detail with
            // type "0", and 5 one of three fixed screens chosen by link_id. Any other type, such
            // as 4, does nothing. For example, type 5 with link_id 1 opens
            // InviteFriendsOpenStoreAct, while link_id 7 opens nothing.
            switch (bannerType) {
                case 1:
                    // link_id is passed as a string extra, under the key id or brand_id depending
                    // on the target.
                    mContext.startActivity(new Intent(mContext, GoodsListAct.class).putExtra("id", bannerLinkId + ""));
                    break;
                case 2:
                    mContext.startActivity(new Intent(mContext, StoreDetailAct.class).putExtra("brand_id", bannerLinkId + ""));
                    break;
                case 3:
                    mContext.startActivity(new Intent(mContext, GoodsDetailAct.class).putExtra("id", bannerLinkId + "").putExtra("type", "0"));
                    break;
                case 5:
                    if (bannerLinkId == 0) {
                        startActivity(new Intent(mContext, DianZhuZhaoMuWebAct.class));
                    } else if (bannerLinkId == 1) {
                        startActivity(new Intent(mContext, InviteFriendsOpenStoreAct.class));
                    } else if (bannerLinkId == 2) {
                        startActivity(new Intent(mContext, CommerceSchoolAct.class));
                    }
                    break;
                default://banner不需要跳转
                    break;
            }
        }
    }

    @Subscribe
    public void updateUserInfo(UpdateUserInfoEvent updateUserInfoEvent) {
        setUserInfo();
    }


}
