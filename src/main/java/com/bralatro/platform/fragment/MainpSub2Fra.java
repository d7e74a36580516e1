/*
 * Shows a paged product list under a collapsible header, filled by four separate requests: a card
 * carousel, new-product review cards, a horizontal trial list and a category tab bar. The base
 * refresh fragment calls getData for each page, sending the user id, the current category in
 * select_id and the page counter mCurrentIndex. It reports each result to miv. In getOtherData,
 * the category request sets select_id to the first category and only then calls getData, so the
 * list's first load waits for the categories. Buttons on list items either put a goods on sale or
 * take it off sale for the stored shop id through the presenter, whose callbacks update is_on_sale
 * locally, or open a share dialog built once in initView.
 */
package com.bralatro.platform.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ralnoren.library.base.RefreshQuickFragment;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.AppBarStateChangeListener;
import com.ralnoren.library.utlis.RxUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.GoodsDetailAct;
import com.bralatro.platform.activity.ShiYongCenterAct;
import com.bralatro.platform.adapter.ImgAdp;
import com.bralatro.platform.adapter.MainFraType2Adp;
import com.bralatro.platform.adapter.Sub2ShiyongAdp;
import com.bralatro.platform.bean.GoodsListBean;
import com.bralatro.platform.bean.MainFraType2Bean;
import com.bralatro.platform.bean.NaviHaoHuoBean;
import com.bralatro.platform.bean.ShareDataBean;
import com.bralatro.platform.bean.Sub2ShiyongBean;
import com.bralatro.platform.bean.XnPPinCeBean;
import com.bralatro.platform.contract.ShangJiaContract;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.presenter.ShangJiaPresenter;
import com.bralatro.platform.utils.CardViewPager;
import com.bralatro.platform.utils.Indicator;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.ShowDialog;
import com.bralatro.platform.utils.Url2Bitm;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Rows are MainFraType2Bean.ResultBean items shown by MainFraType2Adp. Implementing the listing
 * view lets the presenter report back which row position changed.
 */
public class MainpSub2Fra extends RefreshQuickFragment<MainFraType2Bean.ResultBean, MainFraType2Adp> implements ShangJiaContract.IShnagJiaView {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.indi)
    MagicIndicator indi;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rv3)
    RecyclerView rv3;
    @BindView(R.id.lly_xinpin)
    LinearLayout llyXinpin;
    @BindView(R.id.lly_to_top)
    FrameLayout llyToTop;
    @BindView(R.id.tv_fra_sub2_shiyong)
    TextView tvShiyong;

    /**
     * Both dialogs are created once in initView and reused for every share tap; only the data put
     * into them changes.
     */
    private ShowDialog showDialog;
    private BaseBottomDialog baseBottomDialog;

    /**
     * Category id sent with each list request. It starts at "1", is replaced by the first category
     * id when the categories load, and later by the id of the tapped tab.
     */
    String select_id="1";
    /**
     * Creates the fragment with the given int stored in its arguments under the key "id".
     */
    public static MainpSub2Fra newInstance(int id) {
        Bundle bundle = new Bundle();
        MainpSub2Fra mainpSub2Fra = new MainpSub2Fra();
        bundle.putInt("id", id);
        mainpSub2Fra.setArguments(bundle);
        return mainpSub2Fra;
    }
    @Override
    protected int getContentViewId() {
        return R.layout.fra_mainp_sub2;
    }

    @Override
    public void initView() {
        super.initView();
        presenter = new ShangJiaPresenter(this);
        //分享
        showDialog = new ShowDialog();
        // Building the share dialog up front, with type 0, means the share handler only has to
        // fill in data and show it.
        baseBottomDialog = showDialog.showShareDia(0, getFragmentManager(), mContext);

        //解决AppBarLayout 与 SwipeRefreshLayout 的滑动冲突
        appbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // AppBarLayout reports offset 0 when fully expanded and a negative value as it
            // collapses, e.g. -120. Pull-to-refresh is enabled only at 0, so dragging the header
            // upward is not taken as a refresh gesture.
            if (verticalOffset >= 0) mSwipeLayout.setEnabled(true);
            else mSwipeLayout.setEnabled(false);
        });

        // The back-to-top button is visible only while the app bar is COLLAPSED; any other state
        // hides it.
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.COLLAPSED) {
                    llyToTop.setVisibility(View.VISIBLE);
                } else {
                    llyToTop.setVisibility(View.GONE);
                }
            }
        });
        // Expanding the app bar and jumping the list to row 0 together return to the top.
        // stopScroll runs first so an ongoing fling cannot carry the list away after the jump.
        llyToTop.setOnClickListener(v -> {
            appbar.setExpanded(true);
            mRv.stopScroll();
            mRv.scrollToPosition(0);
        });

        tvShiyong.setOnClickListener(v->{
            mContext.startActivity(new Intent(mContext, ShiYongCenterAct.class));
        });
    }

    @Override
    protected void onItemChildClick(View view, int position) {
        switch (view.getId()) {
            case R.id.tv_shangjw:
                // is_on_sale 0 means the goods is not on sale, so the tap puts it on sale; any
                // other value takes it off sale. The row position goes along so shangJiaSuc or
                // xiaJiaSuc can update that same row. The shop id falls back to "-1" when none is
                // stored.
                MainFraType2Bean.ResultBean data = getItemDataByPosition(position);
                if (data.getIs_on_sale()==0) {
                    ((ShangJiaPresenter) presenter).shangJia(PreferenceUtil.getString("shopid", "-1"), data.getGoods_id()+"", position);
                } else {
                    ((ShangJiaPresenter) presenter).xiaJia(PreferenceUtil.getString("shopid", "-1"), data.getGoods_id()+"", position);
                }
                break;
            case R.id.tv_share:
                MainFraType2Bean.ResultBean data2 = getItemDataByPosition(position);
                // The share image is loaded as a bitmap first. The share data is filled in and the
                // dialog shown only inside the listener, once the bitmap has arrived.
                new Url2Bitm().returnBitMap(data2.getShareinfo().getShare_img()).setGetBmListener(bitmap -> {
                    ShareDataBean bean = new ShareDataBean();
                    bean.setShareUrl(data2.getShareinfo().getShare_url());
                    // The price gets a yuan sign in front, e.g. shop_price 39.9 becomes "¥39.9".
                    bean.setGoodsPrice("¥"+data2.getShop_price());
                    bean.setGoodsName(data2.getGoods_name());
                    bean.setDes(data2.getShareinfo().getShare_describe());
                    bean.setTitle(data2.getShareinfo().getShare_title());

                    bean.setLabelTitle(data2.getShareinfo().getImg_title_label());
                    bean.setImgUrl(data2.getShareinfo().getShare_img());
                    bean.setLabel1(data2.getShareinfo().getImg_label());
                    bean.setLabel2(data2.getShareinfo().getImg_time_text());

                    bean.setGoodsId(data2.getGoods_id()+"");
                    bean.setCommission(data2.getCommission());
                    showDialog.setShareData(bitmap, bean);
                    baseBottomDialog.show(getFragmentManager());
                });
                break;
        }
    }

    /**
     * Asks for one page of goods using the stored user id, with "-1" if none is stored, the
     * current select_id and page mCurrentIndex. It passes success, an empty result and failure to
     * miv's three matching calls.
     */
    @Override
    protected void getData() {
        //商品
        addSubscription(HttpManger
                .getApiCommon()
                .getChooseNewProductsGoods(PreferenceUtil.getString("user_id", "-1")
                        ,select_id,mCurrentIndex+"")
                .compose(RxUtils.rxSchedulerHelper())
                , new BaseObserver<MainFraType2Bean>() {
                    @Override
                    protected void onSuccess(MainFraType2Bean bean) {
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

    /**
     * Returns false; the list's first request is made from the category callback in getOtherData
     * instead.
     */
    @Override
    protected boolean isImmediaGetLoadMoreDta() {
        return false;
    }
    /**
     * Starts four independent requests for the header parts. They can finish in any order, and
     * only the category request affects the product list.
     */
    @Override
    protected void getOtherData() {
        //商品轮播
        addSubscription(HttpManger
                .getApiCommon()
                .getNewselectedgoodslisthtml()
                .compose(RxUtils.rxSchedulerHelper())
                , new BaseObserver<GoodsListBean>() {
                    @Override
                    protected void onSuccess(GoodsListBean bean) {
                        // Goods are copied into a List<Object> because that is the type
                        // CardViewPager takes. A new pager wrapper is built each time this request
                        // succeeds.
                        List<Object> objects = new ArrayList<>();
                        for (int i = 0; i < bean.getResult().size(); i++) {
                            objects.add(bean.getResult().get(i));
                        }
                        CardViewPager pager = new CardViewPager(viewPager, objects);
                        pager.setVp();
                    }
                });

        //新品评测
        addSubscription(HttpManger
                .getApiCommon()
                .getNewselectedgoodscommenthtml()
                .compose(RxUtils.rxSchedulerHelper())
                , new BaseObserver<XnPPinCeBean>() {
                    @Override
                    protected void onSuccess(XnPPinCeBean bean) {
                        // Clearing first stops a repeat load from stacking a second set of review
                        // cards. Each result entry becomes one card built by getXpView.
                        llyXinpin.removeAllViews();
                        for (int i = 0; i < bean.getResult().size(); i++) {
                            llyXinpin.addView(getXpView(bean.getResult().get(i)));
                        }
                    }
                });
        //试用中心
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // The trial adapter is attached before its request starts, so the callback only has to
        // call setNewData.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv3.setLayoutManager(manager);
        Sub2ShiyongAdp adp = new Sub2ShiyongAdp();
        rv3.setAdapter(adp);
        addSubscription(HttpManger
                .getApiCommon()
                .getNewontriallisthtml()
                .compose(RxUtils.rxSchedulerHelper())
                , new BaseObserver<Sub2ShiyongBean>() {
                    @Override
                    protected void onSuccess(Sub2ShiyongBean bean) {
                        adp.setNewData(bean.getResult());
                    }
                });
        //分类
        Indicator indicator = new Indicator();
        addSubscription(HttpManger
                .getApiCommon()
                .getChoosenewproductscatehtml()
                .compose(RxUtils.rxSchedulerHelper())
                , new BaseHandleObserver2<NaviHaoHuoBean>() {
                    @Override
                    protected void onSuccess(NaviHaoHuoBean bean) {
                        // The first category becomes the default and the list loads at once.
                        // get(0) requires the result to hold at least one category.
                        select_id = bean.getResult().get(0).getId()+"";
                        getData();
                        List<String> name = new ArrayList<>();
                        for (int i = 0; i < bean.getResult().size(); i++) {
                            name.add(bean.getResult().get(i).getName());
                        }
                        // Tabs are built from the category names in result order, so a tab's
                        // position is also the index into bean.getResult() used by the selection
                        // handler.
                        indicator.comRedNoViewpager(mContext, name, indi,false);
                        // Choosing a tab switches select_id to that category and resets paging to
                        // page 1 before reloading, so the new category is shown from its first
                        // page.
                        indicator.setHandleSeleted(position -> {
                            select_id = bean.getResult().get(position).getId()+"";
                            mCurrentIndex = 1;
                            getData();
                        });
                    }
                });
    }

    /**
     * Builds one review card: the comment images go in a horizontal list, plus the user's name and
     * avatar, the goods image and name, both prices and an optional title. Tapping the card opens
     * the goods detail screen with type "0" and the goods id as a string.
     */
    private View getXpView(XnPPinCeBean.ResultBean bean) {
        View view = View.inflate(mContext, R.layout.item_xin_pin_ping_ce, null);
        RecyclerView rv = view.findViewById(R.id.xp_rv);
        RoundedImageView headImg = view.findViewById(R.id.xp_headimg);
        TextView nickName = view.findViewById(R.id.xp_nick_name);
        TextView content = view.findViewById(R.id.xp_content);
        ImageView img = view.findViewById(R.id.xp_img);
        TextView title = view.findViewById(R.id.xp_title);
        TextView ybhv = view.findViewById(R.id.xp_ybhv);
        TextView price = view.findViewById(R.id.xp_price);
        TextView oldPrice = view.findViewById(R.id.xp_old_price);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(manager);
        ImgAdp imgAdp = new ImgAdp();
        rv.setAdapter(imgAdp);
        imgAdp.setNewData(bean.getComment().getFile());
        nickName.setText(bean.getUser().getNickname());
        content.setText(bean.getComment().getContent());
        Glide.with(mContext).load(bean.getGoods().getImg()).into(img);
        Glide.with(mContext).load(bean.getUser().getHeadimg()).into(headImg);
        title.setText(bean.getGoods().getGoods_name());
        // TextUtils.isEmpty treats null as empty. INVISIBLE is used instead of GONE, so the label
        // keeps its space and the card layout does not shift.
        if (TextUtils.isEmpty(bean.getGoods().getTitle())) {
            ybhv.setVisibility(View.INVISIBLE);
        } else {
            ybhv.setVisibility(View.VISIBLE);
            ybhv.setText(bean.getGoods().getTitle());
        }
        price.setText("¥"+bean.getGoods().getShop_price());
        // The old price gets the prefix "¥·", e.g. market_price 59 becomes "¥·59".
        oldPrice.setText("¥·"+bean.getGoods().getMarket_price());

        view.findViewById(R.id.item_godos).setOnClickListener(v -> {
            startActivity(new Intent(mContext, GoodsDetailAct.class)
                    .putExtra("type", "0")
                    .putExtra("id", bean.getGoods().getGoods_id()+""));
        });

        return view;
    }

    @Override
    protected MainFraType2Adp initAdapter() {
        return new MainFraType2Adp(false);
    }

    /**
     * The presenter calls this after a goods is put on sale, passing the row position that
     * onItemChildClick sent. It marks that row as on sale and redraws the whole list.
     */
    @Override
    public void shangJiaSuc(int data) {
        getItemDataByPosition(data).setIs_on_sale(1);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Counterpart of shangJiaSuc for taking a goods off sale: it sets is_on_sale back to 0 for
     * that row.
     */
    @Override
    public void xiaJiaSuc(int data) {
        getItemDataByPosition(data).setIs_on_sale(0);
        mAdapter.notifyDataSetChanged();
    }

}
