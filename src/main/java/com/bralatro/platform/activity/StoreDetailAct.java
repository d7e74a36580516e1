/*
 * Shows one brand's store page: a header with the store logo, name, level and sales counts, a
 * single today's-deal card, a horizontal coupon row, and a two-column paged goods grid below.
 * initViewww sets up the tab strip and sort filters, then sends three separate requests, all keyed
 * by the brand_id intent extra, to fill the header parts. getData loads each page of the grid,
 * with mCurrentIndex as the page number. The fields type and order are shared state: the tab and
 * filter listeners change one of them and call refreshData, so the next list request carries the
 * new values. The header view fields are assigned only in setHeaderView, so the code after
 * super.initViewww() relies on the base class having bound them by then.
 */
package com.bralatro.platform.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralnoren.library.bean.BaseBean;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.AppManager;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ScreenUtil;
import com.ralnoren.library.utlis.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.BrandsCupoonsAdp;
import com.bralatro.platform.adapter.CartMayLikeAdp;
import com.bralatro.platform.base.TitleLayoutActWithRefrash;
import com.bralatro.platform.bean.BrandDataBean;
import com.bralatro.platform.bean.BrandsCupoonsBean;
import com.bralatro.platform.bean.BrandsTodayBean;
import com.bralatro.platform.bean.CartMayLikeBean;
import com.bralatro.platform.bean.ShareDataBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.Indicator;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.ShowDialog;
import com.bralatro.platform.utils.StatusBarUtil;
import com.bralatro.platform.utils.Url2Bitm;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 品牌详情-店铺详情
 */
public class StoreDetailAct extends TitleLayoutActWithRefrash<CartMayLikeBean.ResultBean, CartMayLikeAdp> {
    /**
     * Intent extra key for the brand id. Every request on this screen reads the id from the
     * launching intent, and a goods tap passes it on as shop_id.
     */
    public static final String brand_id = "brand_id";
    RoundedImageView ivStoreImg;
    TextView tvName, tvBrandsType, tvNew,
            tvPrice, tvSelNum;
    ImageView ivPriceFilter, img;
    LinearLayout llyPrice, llyFilter;
    RecyclerView rv2;
    MagicIndicator indi;

    TextView goodsNumAndBuyPeople, tvTitle, tvLijm, tvOldPrice, tvVd;
    RelativeLayout llyQmyt;
    /**
     * type is the index of the selected tab as a string: "0" for all, "1" for new arrivals. order
     * is the sort code set by the filters: "0" for new, "1" for sales count, and "2" or "3" for
     * the two price directions. Both start at "0".
     */
    private String type = "0", order = "0";
    /**
     * One share dialog is built in initViewww and reused for every goods share tap, which only
     * swaps in new data before showing it.
     */
    private ShowDialog showDialog;
    private BaseBottomDialog baseBottomDialog;
    private LinearLayout llyBack;
    private RelativeLayout layoutTitle;
    private FrameLayout layoutShare;
    private LinearLayout llyt1, llyt2;

    @Override
    protected int getContentId() {
        return R.layout.act_store_detail;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initViewww() {
        super.initViewww();
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightModeAndTrasp(this);

        // The position of each label becomes the type value, so list order matters: 全部 maps to "0"
        // and 上新 maps to "1".
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("上新");
        Indicator indicator = new Indicator();
        indicator.comRedNoViewpager(mContext, list, indi, true);
        indicator.setHandleSeleted(new Indicator.handleSelete() {
            @Override
            public void handle(int position) {
                // Tapping the second tab gives position 1, so type becomes "1", and refreshData
                // reloads the grid with that filter.
                type = position + "";
                refreshData();
            }
        });

        filterClickEvent();

        // The coupon adapter is a local variable that the coupon request callback below captures,
        // both to fill it and to redraw it after a claim.
        BrandsCupoonsAdp cupoonsAdp = new BrandsCupoonsAdp();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv2.setLayoutManager(manager);
        rv2.setAdapter(cupoonsAdp);
        // The row sits inside the list header, so it does not take part in nested scrolling and
        // does not take focus in touch mode.
        rv2.setNestedScrollingEnabled(false);
        rv2.setFocusableInTouchMode(false);

        showDialog = new ShowDialog();
        // The dialog is created here, up front, so that onItemChildClick only has to set the share
        // data and call show.
        baseBottomDialog = showDialog.showShareDia(0, getSupportFragmentManager(), mContext);
        //店铺信息
        addSubscription(HttpManger
                .getApiCommon()
                .getBranddatahtml(getIntent().getStringExtra(brand_id))
                .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BrandDataBean>() {

            @Override
            protected void onSuccess(BrandDataBean bean) {
                // Fills the header from the store info. The counts line joins the goods count and
                // the buyer count, for example 在售商品12件|300人已买.
                Glide.with(mContext).load(bean.getResult().getLogo()).into(ivStoreImg);
                tvName.setText(bean.getResult().getName());
                tvBrandsType.setText(bean.getResult().getLevel());
                goodsNumAndBuyPeople.setText("在售商品" + bean.getResult().getGoods() + "件" + "|" + bean.getResult().getBuy() + "人已买");
                layoutShare.setOnClickListener(v -> {
                });
            }
        });
        //今日特惠
        addSubscription(HttpManger
                .getApiCommon()
                .getGetbrandtodaysalehtml(getIntent().getStringExtra(brand_id))
                .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<BrandsTodayBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            protected void onSuccess(BrandsTodayBean bean) {
                // Only the first entry of the result list is shown. The two deal containers are
                // made visible only after this succeeds.
                Glide.with(mContext).load(bean.getResult().get(0).getImg()).into(img);
                tvTitle.setText(bean.getResult().get(0).getGoods_name());
                tvLijm.setText("立减" + bean.getResult().get(0).getReduce() + "元");
                tvOldPrice.setText("¥" + bean.getResult().get(0).getShop_price());
                llyt1.setVisibility(View.VISIBLE);
                llyt2.setVisibility(View.VISIBLE);
            }

            @Override
            protected void onNoData(String msg) {
            }
        });
        //优惠券
        addSubscription(HttpManger
                .getApiCommon()
                .getGetbrandcouponhtml(getIntent().getStringExtra(brand_id))
                .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<BrandsCupoonsBean>() {
            @Override
            protected void onSuccess(BrandsCupoonsBean data) {
                cupoonsAdp.setNewData(data.getResult());
                // Tapping a coupon claims it, sending the saved user id ("-1" if none is stored)
                // and that coupon's id. On success it shows the server message and redraws the
                // row.
                cupoonsAdp.setOnItemClickListener((adapter, view, position) ->
                        addSubscription(HttpManger.getApiCommon()
                                .getLingqucouponhtml(PreferenceUtil.getString("user_id", "-1"), data.getResult().get(position).getId() + "")
                                .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BaseBean>() {
                            @Override
                            protected void onSuccess(BaseBean bean) {
                                ToastUtil.show(bean.msg);
                                cupoonsAdp.notifyDataSetChanged();
                            }
                        }));
            }

            @Override
            protected void onNoData(String msg) {
                super.onNoData(msg);
            }
        });
    }

    /**
     * Each filter first greys out all three filters and resets the price arrow, then highlights
     * itself, sets order and reloads the grid.
     */
    private void filterClickEvent() {
        tvNew.setOnClickListener(v -> {
            setAllFilterNor();
            tvNew.setTextColor(getResources().getColor(R.color.red));
            order = "0";
            refreshData();
        });
        llyPrice.setOnClickListener(v -> {
            setAllFilterNor();
            tvPrice.setTextColor(getResources().getColor(R.color.red));
            // The price toggle reads the previous order, which setAllFilterNor leaves unchanged.
            // From "0" or "1" the first tap gives "3" with the pricetype3 icon, the next gives "2"
            // with pricetype2, and the one after that goes back to "3".
            if (order.equals("2")) {
                ivPriceFilter.setImageResource(R.mipmap.pricetype3);
                order = "3";
            } else if (order.equals("3")) {
                ivPriceFilter.setImageResource(R.mipmap.pricetype2);
                order = "2";
            } else {
                ivPriceFilter.setImageResource(R.mipmap.pricetype3);
                order = "3";
            }
            refreshData();
        });
        tvSelNum.setOnClickListener(v -> {
            setAllFilterNor();
            tvSelNum.setTextColor(getResources().getColor(R.color.red));
            order = "1";
            refreshData();
        });
    }

    /**
     * Resets only the look, to grey #666666 text and the pricetype1 icon. It leaves order alone,
     * so the price listener can still see the last sort.
     */
    private void setAllFilterNor() {
        tvNew.setTextColor(Color.parseColor("#666666"));
        tvSelNum.setTextColor(Color.parseColor("#666666"));
        tvPrice.setTextColor(Color.parseColor("#666666"));
        ivPriceFilter.setImageResource(R.mipmap.pricetype1);
    }

    @Override
    protected void getData() {
        // Requests one page using the brand id, user id, tab type, sort order and current page
        // index. Success, no data and failure are each reported to miv so the base list can
        // append, show empty, or show an error.
        addSubscription(HttpManger
                .getApiCommon()
                .getGoodslisthtml(getIntent().getStringExtra(brand_id), PreferenceUtil.getString("user_id", "-1"), type, order, mCurrentIndex + "")
                .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<CartMayLikeBean>() {
            @Override
            protected void onSuccess(CartMayLikeBean bean) {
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
    protected void onItemChildClick(View view, int position) {
        switch (view.getId()) {
            // Sharing shows progress and fetches the share image asynchronously. The dialog is
            // filled and shown, and progress dismissed, only inside the bitmap callback.
            case R.id.img_like_share:
                CartMayLikeBean.ResultBean itemBean = getItemDataByPosition(position);
                if (itemBean != null) {
                    progress.show();

                    new Url2Bitm().returnBitMap(itemBean.getShareinfo().getShare_img())
                            .setGetBmListener(bm -> {

                                ShareDataBean shareData = new ShareDataBean();
                                shareData.setShareUrl(itemBean.getShareinfo().getShare_url());
                                shareData.setGoodsPrice("¥" + itemBean.getShop_price());
                                shareData.setGoodsName(itemBean.getGoods_name());
                                shareData.setDes(itemBean.getShareinfo().getShare_describe());
                                shareData.setTitle(itemBean.getShareinfo().getShare_title());
                                shareData.setLabelTitle(itemBean.getShareinfo().getImg_title_label());
                                shareData.setImgUrl(itemBean.getShareinfo().getShare_img());
                                shareData.setLabel1(itemBean.getShareinfo().getImg_label());
                                shareData.setLabel2(itemBean.getShareinfo().getImg_time_text());

                                showDialog.setShareData(bm, shareData);
                                baseBottomDialog.show(getSupportFragmentManager());
                                progress.dismiss();
                            });
                }
                break;
            case R.id.item:
                // Opens goods detail with type "0", the brand id as shop_id, and the tapped item's
                // goods id.
                startActivity(new Intent(mContext, GoodsDetailAct.class)
                        .putExtra("type", "0")
                        .putExtra("shop_id", getIntent().getStringExtra(brand_id))
                        .putExtra("id", getItemDataByPosition(position).getGoods_id() + ""));
                break;
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void setHeaderView(View headerView) {
        ivStoreImg = headerView.findViewById(R.id.iv_store_img);
        tvName = headerView.findViewById(R.id.tv_name);
        tvBrandsType = headerView.findViewById(R.id.tv_brands_type);
        goodsNumAndBuyPeople = headerView.findViewById(R.id.goods_num_and_buy_people);

        llyQmyt = headerView.findViewById(R.id.lly_qmyt);
        rv2 = headerView.findViewById(R.id.rv2);
        indi = headerView.findViewById(R.id.indi);

        tvName = headerView.findViewById(R.id.tv_name);
        tvBrandsType = headerView.findViewById(R.id.tv_brands_type);
        tvNew = headerView.findViewById(R.id.tv_new);
        tvPrice = headerView.findViewById(R.id.tv_price);
        tvSelNum = headerView.findViewById(R.id.tv_sel_num);

        ivPriceFilter = headerView.findViewById(R.id.iv_price_filter);
        llyFilter = headerView.findViewById(R.id.lly_filter);
        llyPrice = headerView.findViewById(R.id.lly_price);

        img = headerView.findViewById(R.id.img);

        tvTitle = headerView.findViewById(R.id.tv_title);
        tvLijm = headerView.findViewById(R.id.tv_lijm);
        tvOldPrice = headerView.findViewById(R.id.tv_old_price);
        tvVd = headerView.findViewById(R.id.tv_vd);

        llyBack = headerView.findViewById(R.id.lly_back);
        // The back button closes this screen through AppManager.
        llyBack.setOnClickListener(v -> AppManager.getAppManager().finishActivity());

        layoutShare = headerView.findViewById(R.id.fl_right);
        // The share button in the header title bar is hidden.
        layoutShare.setVisibility(View.GONE);
        layoutTitle = headerView.findViewById(R.id.layout_store_detail_title);

        // The status bar was made transparent in initViewww, so the title bar is pushed down by
        // the status bar height. The cast requires the title's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutTitle.getLayoutParams();
        layoutParams.topMargin = ScreenUtil.captureStausBarHeight(this);
        layoutTitle.setLayoutParams(layoutParams);

        llyt1 = headerView.findViewById(R.id.llyt1);
        llyt2 = headerView.findViewById(R.id.llyt2);
    }

    @Override
    protected boolean isSwipRefrash() {
        return false;
    }

    @Override
    protected int getHeaderViewId() {
        return R.layout.h_store_detail;
    }

    @Override
    protected CartMayLikeAdp initAdapter() {
        return new CartMayLikeAdp(1);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Goods are laid out in two columns.
        return new GridLayoutManager(this, 2);
    }
}
