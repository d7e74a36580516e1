/*
 * Builds one category page of the main screen: a header with a sub-category grid, a banner and two
 * discount blocks, above a paged two-column goods list. Every request and the grid read the entry
 * at index fraPosition of MainPageFra.naviBean.getResult(). initView reads that index from the
 * "pos" argument before it calls setNavi, setBanner and setDiscount. Those three write into header
 * views that setHeaderView looks up, so those fields stay null until it has run. getData loads
 * list pages and reports success, no data or failure through miv. One share bottom dialog is built
 * in initView and reused for every share tap in onItemChildClick.
 */
package com.bralatro.platform.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoren.library.base.RefreshQuickFragment;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ScreenUtil;
import com.ralnoren.library.utlis.TopSmoothScroller;
import com.youth.banner.Banner;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.GoodsClassificationAct;
import com.bralatro.platform.activity.GoodsDetailAct;
import com.bralatro.platform.activity.MainActivity;
import com.bralatro.platform.activity.StoreDetailAct;
import com.bralatro.platform.adapter.Classification2Adp;
import com.bralatro.platform.adapter.MainFraType1Adp;
import com.bralatro.platform.bean.BannerBean;
import com.bralatro.platform.bean.MainFraType3Bean;
import com.bralatro.platform.bean.MainSub3DiscountBean;
import com.bralatro.platform.bean.NaviBean;
import com.bralatro.platform.bean.ShareDataBean;
import com.bralatro.platform.fragment.main.MainPageFra;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.BannerUtil;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.ShowDialog;
import com.bralatro.platform.utils.Url2Bitm;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class MainpSub3Fra extends RefreshQuickFragment {

    /**
     * Bound by MainpSub3Fra_ViewBinding rather than by findViewById; tapping it smooth-scrolls the
     * goods list back to position 0.
     */
    @BindView(R.id.lly_to_top)
    FrameLayout llyToTop;

    private Banner banner;
    private LinearLayout llyIndi2;
    private RecyclerView rv2;
    private ImageView img1, img2, img3, img4, img5, img6;
    private TextView tvTitle1, tvTitle2, tvDesc1, tvDesc2, tvType1, tvType2,
            tvGoods1, tvGoods2, tvBrand1, tvBrand2, tvBrand3, tvBrand4;
    private ImageView imgBrand1, imgBrand2, imgBrand3, imgBrand4;
    private RelativeLayout layoutGoods1, layoutGoods2, layoutBrand1, layoutBrand2, layoutBrand3, layoutBrand4;
    private LinearLayout layoutBrands;
    /**
     * Index into MainPageFra.naviBean.getResult(), set once in initView; 0 when no arguments were
     * given.
     */
    private int fraPosition = 0;

    /**
     * Built once in initView; onItemChildClick passes share data to it before showing
     * baseBottomDialog.
     */
    private ShowDialog showDialog;
    /**
     * The one share dialog shown for every item; it holds whatever data setShareData last gave it.
     */
    private BaseBottomDialog baseBottomDialog;

    /**
     * The position is stored under the key "pos", which initView reads back into fraPosition.
     */
    public static MainpSub3Fra newInstance(int pos) {
        Bundle bundle = new Bundle();
        MainpSub3Fra fra = new MainpSub3Fra();
        bundle.putInt("pos", pos);
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    protected int getHeaderViewId() {
        return R.layout.h_main_fra_sub3;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fra_mainp_sub3;
    }

    @Override
    public void initView() {
        super.initView();
        // Must run before the three header loaders, since each of them indexes naviBean's result
        // with fraPosition.
        fraPosition = getArguments() == null ? 0 : getArguments().getInt("pos");
        setNavi();
        setBanner();
        setDiscount();
        showDialog = new ShowDialog();
        // The dialog is created here, not per tap, so each share tap only refills and shows this
        // same instance.
        baseBottomDialog = showDialog.showShareDia(0, getFragmentManager(), mContext);

        TopSmoothScroller scroller = new TopSmoothScroller(mContext);
        llyToTop.setOnClickListener(view -> {
            // Stopping a running fling first keeps it from fighting the smooth scroll back to the
            // top.
            mRv.stopScroll();
            scroller.setTargetPosition(0);
            mLayoutManager.startSmoothScroll(scroller);
        });
    }

    private void setBanner() {
        // With no navigation data the banner gets no request and keeps its layout state.
        if (MainPageFra.naviBean == null || MainPageFra.naviBean.getResult() == null) {
            return;
        }
        // A raw list of picture URLs, filled in result order and handed to BannerUtil together
        // with the indicator row.
        List listb = new ArrayList<>();
        addSubscription(HttpManger.getApiCommon().getGetindexbannerhtml("" +
                MainPageFra.naviBean.getResult().get(fraPosition).getId())
                .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<BannerBean>() {

            @Override
            protected void onSuccess(BannerBean bean) {
                for (int i = 0; i < bean.getResult().size(); i++) {
                    listb.add(bean.getResult().get(i).getPic());
                }
                // The width is -1 (MATCH_PARENT), and the height is the screen width divided by
                // 2.34 and then truncated: for a 1080-pixel screen, 1080 / 2.34 = 461.5, giving
                // 461.
                banner.setLayoutParams(new FrameLayout.LayoutParams(-1,
                        (int) (ScreenUtil.captureScreenweigth(getActivity()) / 2.34)));
                new BannerUtil(banner, mContext).setBanner(listb, llyIndi2);
            }
        });
    }

    private void setDiscount() {
        if (MainPageFra.naviBean == null || MainPageFra.naviBean.getResult() == null) {
            return;
        }
        addSubscription(HttpManger.getApiCommon().getDiscountpart("" +
                MainPageFra.naviBean.getResult().get(fraPosition).getId())
                .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<MainSub3DiscountBean>() {

            @Override
            protected void onSuccess(MainSub3DiscountBean bean) {
                // The first discount block needs a first result with at least two goods, because
                // goods 0 and 1 fill the left and right cards; otherwise its views keep the
                // layout's defaults.
                if (bean.getResult() != null && bean.getResult().size() >= 1 &&
                        bean.getResult().get(0).getGoods() != null &&
                        bean.getResult().get(0).getGoods().size() >= 2) {
                    tvTitle1.setText(bean.getResult().get(0).getAd_name());
                    Glide.with(mContext).load(bean.getResult().get(0)
                            .getGoods().get(0).getImg()).into(img1);
                    Glide.with(mContext).load(bean.getResult().get(0)
                            .getGoods().get(1).getImg()).into(img2);
                    tvGoods1.setText(bean.getResult().get(0)
                            .getGoods().get(0).getGoods_name());
                    tvGoods2.setText(bean.getResult().get(0)
                            .getGoods().get(1).getGoods_name());
                    tvDesc1.setText(bean.getResult().get(0)
                            .getGoods().get(0).getGoods_remark());
                    tvDesc2.setText(bean.getResult().get(0)
                            .getGoods().get(1).getGoods_remark());
                    tvType1.setText(bean.getResult().get(0)
                            .getGoods().get(0).getColumn_title());
                    tvType2.setText(bean.getResult().get(0)
                            .getGoods().get(1).getColumn_title());
                    // Each card's click opens the detail page for the goods id it shows; with no
                    // data no listener is set.
                    toGoodsAct(layoutGoods1, bean.getResult().get(0)
                            .getGoods().get(0).getGoods_id());
                    toGoodsAct(layoutGoods2, bean.getResult().get(0)
                            .getGoods().get(1).getGoods_id());
                }
                // The brand block is shown only when there are exactly two results and the second
                // has at least four goods. It reads goods 0 to 3, so four goods are expected. Otherwise
                // layoutBrands keeps whatever visibility the layout gives it.
                if (bean.getResult() != null && bean.getResult().size() == 2 &&
                        bean.getResult().get(1).getGoods() != null &&
                        bean.getResult().get(1).getGoods().size() >= 4) {
                    // Made visible only here, so a response that fails the check above never
                    // reveals the brand block.
                    layoutBrands.setVisibility(View.VISIBLE);
                    tvTitle2.setText(bean.getResult().get(1).getAd_name());
                    Glide.with(mContext).load(bean.getResult().get(1)
                            .getGoods().get(0).getImg()).into(img3);
                    Glide.with(mContext).load(bean.getResult().get(1)
                            .getGoods().get(1).getImg()).into(img4);
                    Glide.with(mContext).load(bean.getResult().get(1)
                            .getGoods().get(2).getImg()).into(img5);
                    Glide.with(mContext).load(bean.getResult().get(1)
                            .getGoods().get(3).getImg()).into(img6);

                    tvBrand1.setText(bean.getResult().get(1)
                            .getGoods().get(0).getBrand_name());
                    tvBrand2.setText(bean.getResult().get(1)
                            .getGoods().get(1).getBrand_name());
                    tvBrand3.setText(bean.getResult().get(1)
                            .getGoods().get(2).getBrand_name());
                    tvBrand4.setText(bean.getResult().get(1)
                            .getGoods().get(3).getBrand_name());

                    Glide.with(mContext).load(bean.getResult().get(1)
                            .getGoods().get(0).getBrand_logo()).into(imgBrand1);
                    Glide.with(mContext).load(bean.getResult().get(1)
                            .getGoods().get(1).getBrand_logo()).into(imgBrand2);
                    Glide.with(mContext).load(bean.getResult().get(1)
                            .getGoods().get(2).getBrand_logo()).into(imgBrand3);
                    Glide.with(mContext).load(bean.getResult().get(1)
                            .getGoods().get(3).getBrand_logo()).into(imgBrand4);

                    // Each brand card opens StoreDetailAct for the brand of the goods at the same
                    // index.
                    toBrandAct(layoutBrand1, bean.getResult().get(1)
                            .getGoods().get(0).getBrand_id());
                    toBrandAct(layoutBrand2, bean.getResult().get(1)
                            .getGoods().get(1).getBrand_id());
                    toBrandAct(layoutBrand3, bean.getResult().get(1)
                            .getGoods().get(2).getBrand_id());
                    toBrandAct(layoutBrand4, bean.getResult().get(1)
                            .getGoods().get(3).getBrand_id());
                }
            }
        });
    }

    private void setNavi() {
        // Filled with the current category's sub-entries; a null son list leaves it empty, so the
        // grid shows no cells.
        List list = new ArrayList<>();
        if (MainPageFra.naviBean == null || MainPageFra.naviBean.getResult() == null) {
            return;
        }
        // The loop bound treats a null son list as size 0, which keeps the get(i) calls from
        // running on null.
        for (int i = 0; i < (MainPageFra.naviBean.getResult().get(fraPosition).getSon() == null ? 0 :
                MainPageFra.naviBean.getResult().get(fraPosition).getSon().size()); i++) {
            list.add(MainPageFra.naviBean.getResult().get(fraPosition).getSon().get(i));
        }
        // Four columns; with nested scrolling off, the grid does not scroll on its own inside the
        // outer list's header.
        rv2.setLayoutManager(new GridLayoutManager(mContext, 4));
        Classification2Adp adp = new Classification2Adp();
        rv2.setNestedScrollingEnabled(false);
        // Keeping the grid from taking focus in touch mode stops it from pulling focus to itself
        // when it is laid out.
        rv2.setFocusableInTouchMode(false);
        rv2.setAdapter(adp);
        adp.setNewData(list);

        adp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the cell at position 7 (the eighth, the last of two rows of four) reacts;
                // it opens GoodsClassificationAct with the category's hid. Taps on any other cell
                // do nothing here.
                if (position == 7) {
                    startActivity(new Intent(mContext, GoodsClassificationAct.class)
                            .putExtra("hid", MainPageFra.naviBean
                                    .getResult().get(fraPosition).getHid()));
                }
            }
        });

    }

    @Override
    protected void getData() {
        // Without navigation data no request is made and miv is not told anything, so the list
        // gets no success, no-data or error callback.
        if (MainPageFra.naviBean == null || MainPageFra.naviBean.getResult() == null) {
            return;
        }
        // Arguments are the stored user_id ("-1" when none is saved), the category id, and
        // mCurrentIndex from the base class as the page index, each turned into a string.
        addSubscription(HttpManger.getApiCommon().getGetnavgoodslisthtml(
                PreferenceUtil.getString("user_id", "-1"), "" + MainPageFra.naviBean
                        .getResult().get(fraPosition).getId(), "" + mCurrentIndex)
                .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<MainFraType3Bean>() {

            @Override
            protected void onSuccess(MainFraType3Bean bean) {
                List<MainFraType3Bean.ResultBean> result = bean.getResult();
                if (result != null) {
                    for (int i = 0; i < result.size(); i++) {
                        // Every row gets item type 1 when MainActivity.isStoreer is true and type
                        // 2 otherwise, set before the rows reach the adapter through miv.
                        result.get(i).setItemType(MainActivity.isStoreer ? 1 : 2);
                    }
                    // A null result list reaches none of miv's callbacks, so the list is left as
                    // it was.
                    miv.getListDataSuc(result);
                }
            }

            @Override
            protected void onNoData(String msg) {
                super.onNoData(msg);
                // An empty response is reported as no data, separate from the error path below.
                miv.getListNoData();
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                // A failed request is reported through getListDataEor after the base observer's
                // own handling.
                miv.getListDataEor();
            }
        });
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        // Starts with no data; rows arrive later through miv after getData succeeds.
        return new MainFraType1Adp(null);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Goods rows are laid out in a two-column grid.
        return new GridLayoutManager(mContext, 2);
    }

    @Override
    protected void setHeaderView(View view) {
        // Every header view used by setNavi, setBanner and setDiscount is looked up here by id
        // from the header view.
        banner = view.findViewById(R.id.banner);
        rv2 = view.findViewById(R.id.rv2);
        llyIndi2 = view.findViewById(R.id.lly_indi2);
        tvTitle1 = view.findViewById(R.id.tv_main_sub3_title1);
        tvTitle2 = view.findViewById(R.id.tv_main_sub3_title2);
        img1 = view.findViewById(R.id.img_main_sub3_value);
        img2 = view.findViewById(R.id.img_main_sub3_value2);
        img3 = view.findViewById(R.id.img_main_sub3_goods1);
        img4 = view.findViewById(R.id.img_main_sub3_goods2);
        img5 = view.findViewById(R.id.img_main_sub3_goods3);
        img6 = view.findViewById(R.id.img_main_sub3_goods4);
        tvGoods1 = view.findViewById(R.id.tv_main_sub3_value_goods1);
        tvGoods2 = view.findViewById(R.id.tv_main_sub3_value_goods2);

        tvBrand1 = view.findViewById(R.id.tv_sub3_brand1);
        tvBrand2 = view.findViewById(R.id.tv_sub3_brand2);
        tvBrand3 = view.findViewById(R.id.tv_sub3_brand3);
        tvBrand4 = view.findViewById(R.id.tv_sub3_brand4);

        tvDesc1 = view.findViewById(R.id.tv_main_sub3_value_desc1);
        tvDesc2 = view.findViewById(R.id.tv_main_sub3_value_desc2);
        tvType1 = view.findViewById(R.id.tv_sub3_type1);
        tvType2 = view.findViewById(R.id.tv_sub3_type2);

        imgBrand1 = view.findViewById(R.id.img_sub3_brand1);
        imgBrand2 = view.findViewById(R.id.img_sub3_brand2);
        imgBrand3 = view.findViewById(R.id.img_sub3_brand3);
        imgBrand4 = view.findViewById(R.id.img_sub3_brand4);

        layoutGoods1 = view.findViewById(R.id.layout_sub3_goods1);
        layoutGoods2 = view.findViewById(R.id.layout_sub3_goods2);
        layoutBrand1 = view.findViewById(R.id.layout_sub3_brand1);
        layoutBrand2 = view.findViewById(R.id.layout_sub3_brand2);
        layoutBrand3 = view.findViewById(R.id.layout_sub3_brand3);
        layoutBrand4 = view.findViewById(R.id.layout_sub3_brand4);

        layoutBrands = view.findViewById(R.id.layout_sub3_brands);
    }

    /**
     * Sets a click listener that opens GoodsDetailAct with type "0" and the goods id as a string;
     * calling it again replaces the listener.
     */
    private void toGoodsAct(RelativeLayout layout, int id) {
        layout.setOnClickListener(view -> {
            startActivity(new Intent(mContext, GoodsDetailAct.class)
                    .putExtra("type", "0")
                    .putExtra("id", id + ""));
        });
    }

    /**
     * Sets a click listener that opens StoreDetailAct with the brand id, sent as a string under
     * "brand_id".
     */
    private void toBrandAct(RelativeLayout layout, int id) {
        layout.setOnClickListener(view -> {
            startActivity(new Intent(mContext, StoreDetailAct.class)
                    .putExtra("brand_id", id + ""));
        });
    }

    @Override
    protected void onItemChildClick(View view, int position) {
        // Only taps on the share icon are handled; other child views are ignored.
        if (view.getId() == R.id.img_item_share) {//分享
            MainFraType3Bean.ResultBean itemDataByPosition =
                    (MainFraType3Bean.ResultBean) getItemDataByPosition(position);
            if (itemDataByPosition != null) {
                // The share image is first turned into a bitmap; only when that returns is the
                // share data built and the dialog shown.
                new Url2Bitm().returnBitMap(itemDataByPosition.getShareinfo().getShare_img())
                        .setGetBmListener(bitmap -> {
                            ShareDataBean bean = new ShareDataBean();
                            bean.setShareUrl(itemDataByPosition.getShareinfo().getShare_url());
                            // The price is shown with a "¥" prefix in front of the item's shop
                            // price.
                            bean.setGoodsPrice("¥" + itemDataByPosition.getShop_price());
                            bean.setGoodsName(itemDataByPosition.getGoods_name());
                            bean.setDes(itemDataByPosition.getShareinfo().getShare_describe());
                            bean.setTitle(itemDataByPosition.getShareinfo().getShare_title());
                            bean.setLabelTitle(itemDataByPosition.getShareinfo().getImg_title_label());
                            bean.setImgUrl(itemDataByPosition.getShareinfo().getShare_img());
                            bean.setLabel1(itemDataByPosition.getShareinfo().getImg_label());
                            bean.setLabel2(itemDataByPosition.getShareinfo().getImg_time_text());
                            bean.setGoodsId("" + itemDataByPosition.getGoods_id());
                            bean.setCommission(itemDataByPosition.getCommission());

                            // The data must be set before show, because the dialog instance is
                            // shared and would otherwise show the previous item's data.
                            showDialog.setShareData(bitmap, bean);
                            baseBottomDialog.show(getFragmentManager());
                        });
            }
        }
    }
}
