/*
 * Runs the clearance goods list against five query values that the filter bar edits. initView
 * starts the banner, brand tile and filter-choice loads and the first goods page; the size and
 * brand tabs wait until the filter choices are held in screen. Each popup's 确定 writes its query
 * value, turns its tab red while a restriction is set and calls refresh, which resets page to 1 so
 * that getGoods replaces the list, while load-more calls getGoods for the next page with the same
 * values. The size and brand popups also show a panel under the filter bar and hide it when they
 * close.
 */
package com.bralatro.platform.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.google.android.material.appbar.AppBarLayout;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ScreenUtil;
import com.youth.banner.Banner;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.BrandsFraAdp;
import com.bralatro.platform.adapter.ChiMaAdp;
import com.bralatro.platform.adapter.DrMaLeftAdp;
import com.bralatro.platform.adapter.DuanMaBrandsAdp;
import com.bralatro.platform.adapter.GoodsListGridAdp;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.BrandsFraBean;
import com.bralatro.platform.bean.DiscountRecommendBean;
import com.bralatro.platform.bean.DrMa2Bean;
import com.bralatro.platform.bean.GoodsListBean;
import com.bralatro.platform.fragment.BrandsFra;
import com.bralatro.platform.fragment.SizeFra;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.presenter.BannerPresenter;
import com.bralatro.platform.utils.MultipleItem2;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.ShowPopUp;
import com.bralatro.platform.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 断码清仓: banner, the recommended brand tiles (DuanMaBrandsAdp), and the broken-size goods list
 * filtered by size, brand and price range and sorted by price. The size and brand choices come from
 * getGetbreakcodescreenhtml and are made in popups under the filter bar; the 尺码 and 品牌 tabs also
 * show their panel under it while that popup is open, the size chart (SizeFra) and the A–Z brand
 * index (BrandsFra).
 */
public class DuanMaQingCAct extends TitleLayoutAct {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.lly_indi)
    LinearLayout llyIndi;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.tv_iima)
    TextView tvIima;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_duanmaqc_counts)
    TextView tvCounts;
    /** The binding's tile views; the recommended brands show as DuanMaBrandsAdp's tiles in rv_duanma_brands. */
    @BindView(R.id.img_dumaqc_type1)
    ImageView imgRecommend1;
    @BindView(R.id.img_dumaqc_type2)
    ImageView imgRecommend2;
    @BindView(R.id.tv_dumaqc_goods1)
    TextView tvRecommendGoods1;
    @BindView(R.id.tv_dumaqc_goods2)
    TextView tvRecommendGoods2;
    @BindView(R.id.tv_dumaqc_desc1)
    TextView tvDesc1;
    @BindView(R.id.tv_dumaqc_desc2)
    TextView tvDesc2;
    @BindView(R.id.tv_duanmaqc_column_title1)
    SuperButton tvColumnTitle1;
    @BindView(R.id.tv_duanmaqc_column_title2)
    SuperButton tvColumnTitle2;
    @BindView(R.id.tv_duanmaqc_type1)
    TextView tvType1;
    @BindView(R.id.tv_duanmaqc_type2)
    TextView tvType2;
    @BindView(R.id.lly_filter)
    LinearLayout llyFilter;
    @BindView(R.id.view_status_bar2)
    View viewStatusBar;

    /**
     * Sizes ticked in the size popup. They all belong to the size class at rightSelectPos: ticking a
     * size of another class starts a new selection. Read by ChiMaAdp.
     */
    public List<String> selLisSize = new ArrayList<>();
    /**
     * Index in screen's size list of the class whose sizes are ticked, or -1 when none is chosen.
     */
    public int rightSelectPos = -1;

    /**
     * Stays null until getGetbreakcodescreenhtml answers; the size and brand tabs ignore taps
     * until then.
     */
    private DrMa2Bean.ResultBean screen;
    private GoodsListGridAdp adp;
    /**
     * Holds the most recently shown popup, which each 确定 handler dismisses.
     */
    private PopupWindow popupWindow;
    /**
     * Next page to request; getGoods raises it after each successful load, and refresh sets it
     * back to 1.
     */
    private int page = 1;
    /**
     * Query values; "" means no restriction. priceSort is "1" for ascending, "2" for descending.
     */
    private String size = "", brandId = "", min = "", max = "", priceSort = "";

    @Override
    protected int getContentId() {
        return R.layout.act_duan_ma_qing_c;
    }

    @Override
    protected String setTvTitle() {
        return "断码清仓";
    }

    @Override
    protected void initView() {
        super.initView();
        // The bar becomes transparent, so the spacer view is sized to the status bar height to
        // keep the content below it.
        StatusBarUtil.transparencyBar(this);
        viewStatusBar.getLayoutParams().height = ScreenUtil.captureStausBarHeight(this);

        // presenter is the base class's field; this presenter fills banner and its indicator row
        // llyIndi.
        presenter = new BannerPresenter(llyIndi, banner, mContext);
        ((BannerPresenter) presenter).getDuanMaBanner();

        adp = new GoodsListGridAdp(false);
        rv2.setLayoutManager(new GridLayoutManager(mContext, 2));
        rv2.setAdapter(adp);
        // Scrolling to the end calls getGoods with the current page and filters.
        adp.setOnLoadMoreListener(this::getGoods, rv2);

        DuanMaBrandsAdp brandsAdp = new DuanMaBrandsAdp();
        RecyclerView rvBrands = findViewById(R.id.rv_duanma_brands);
        rvBrands.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvBrands.setAdapter(brandsAdp);
        addSubscription(HttpManger.getApiCommon().getDiscountPartRecommend(PreferenceUtil.getString("user_id", "-1"))
                .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<DiscountRecommendBean>() {
            @Override
            protected void onSuccess(DiscountRecommendBean bean) {
                brandsAdp.setNewData(bean.getResult().getGoods());
            }
        });
        addSubscription(HttpManger.getApiCommon().getGetbreakcodescreenhtml()
                .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<DrMa2Bean>() {
            @Override
            protected void onSuccess(DrMa2Bean bean) {
                screen = bean.getResult();
            }
        });
        // First page with every query value empty, so the list starts unfiltered.
        getGoods();
    }

    private void getGoods() {
        // Sends every current query value and page as a string, for example size "38,39", brandId
        // "", priceSort "1", page "2".
        addSubscription(HttpManger.getApiCommon().getGetbreakcodegoodslisthtml(PreferenceUtil.getString("user_id", "-1"),
                size, brandId, min, max, priceSort, page + "").compose(RxUtils.rxSchedulerHelper()), new BaseObserver<GoodsListBean>() {
            @Override
            protected void onSuccess(GoodsListBean bean) {
                // Page 1 replaces the list and later pages append; page advances only on success,
                // so after a failure the next getGoods asks for the same page again.
                if (page == 1) {
                    adp.setNewData(bean.getResult());
                } else {
                    adp.addData(bean.getResult());
                    adp.loadMoreComplete();
                }
                page++;
            }

            @Override
            protected void onNoData(String msg) {
                // An empty first page clears the list; an empty later page tells the adapter there
                // is nothing more to load.
                if (page == 1) adp.setNewData(null);
                else adp.loadMoreEnd();
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                // Base handling runs first, then the adapter shows its load-more failure state.
                adp.loadMoreFail();
            }
        });
    }

    private void refresh() {
        // Filters are written before this is called, so resetting page is all it takes for the
        // next request to start over.
        page = 1;
        getGoods();
    }

    @OnClick({R.id.tv_iima, R.id.tv_brand, R.id.tv_price, R.id.tv_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_iima:
                // Before the filter choices arrive, tapping 尺码 or 品牌 does nothing rather than
                // building a popup from null data.
                if (screen == null) break;
                // The panel is made visible before the popup opens, so it sits under the filter
                // bar while the popup is open; the popup's dismiss listener hides it.
                showFra(SizeFra.newInstance());
                showSizePop();
                break;
            case R.id.tv_brand:
                if (screen == null) break;
                showFra(BrandsFra.newInstance());
                showBrandPop();
                break;
            case R.id.tv_price:
                // Toggles the sort: from "" or "2" the next tap gives "1" (价格↑), and from "1" it
                // gives "2" (价格↓), so the first tap always sorts ascending.
                priceSort = "1".equals(priceSort) ? "2" : "1";
                tvPrice.setText("1".equals(priceSort) ? "价格↑" : "价格↓");
                refresh();
                break;
            case R.id.tv_filter:
                showPricePop();
                break;
        }
    }

    private void showFra(Fragment fra) {
        findViewById(R.id.fl_duanma_fra).setVisibility(View.VISIBLE);
        // Replacing rather than adding keeps a single fragment in the container when the tabs are
        // tapped in turn.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_duanma_fra, fra).commit();
    }

    /**
     * Inflates the shared popup layout: rv1/rv2 lists, the lly_price range row, 重置 and 确定.
     */
    private View popView() {
        return View.inflate(this, R.layout.pop_duan_ma, null);
    }

    private void showSizePop() {
        View v = popView();
        RecyclerView rvLeft = v.findViewById(R.id.rv1);
        RecyclerView rvRight = v.findViewById(R.id.rv2);
        v.findViewById(R.id.lly_price).setVisibility(View.GONE);

        List<DrMa2Bean.ResultBean.SizeBean> sizes = screen.getSize();
        List<MultipleItem2> items = new ArrayList<>();
        List<Integer> headerPos = new ArrayList<>();
        // Flattens the classes into one grid list: each class adds an entry (2, 4) for itself,
        // then a (1, 1) entry for each of its sizes, all tagged with class index i. headerPos
        // records where each class entry lands; for classes of 3 and 2 sizes, items has 7 entries
        // and headerPos is [0, 4].
        for (int i = 0; i < sizes.size(); i++) {
            headerPos.add(items.size());
            items.add(new MultipleItem2(2, 4, i, sizes.get(i)));
            for (String s : sizes.get(i).getList()) {
                items.add(new MultipleItem2(1, 1, i, s));
            }
        }
        DrMaLeftAdp leftAdp = new DrMaLeftAdp();
        rvLeft.setLayoutManager(new LinearLayoutManager(mContext));
        rvLeft.setAdapter(leftAdp);
        leftAdp.setNewData(sizes);

        ChiMaAdp chiMaAdp = new ChiMaAdp(items);
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        // Each entry's width comes from its getSpanSize, out of 4 columns per row.
        chiMaAdp.setSpanSizeLookup((gridLayoutManager, position) -> items.get(position).getSpanSize());
        rvRight.setLayoutManager(manager);
        rvRight.setAdapter(chiMaAdp);

        leftAdp.setOnItemClickListener((adapter, view, position) -> {
            // After a tap exactly one class is marked selected; the flag is stored on screen's
            // size objects, so it is still set the next time this popup opens.
            for (DrMa2Bean.ResultBean.SizeBean s : sizes) s.setSel(false);
            sizes.get(position).setSel(true);
            adapter.notifyDataSetChanged();
            // Offset 0 puts the tapped class's entry at the top of the grid, for example index 4
            // for the second class above.
            manager.scrollToPositionWithOffset(headerPos.get(position), 0);
        });
        chiMaAdp.setOnItemChildClickListener((adapter, view, position) -> {
            MultipleItem2 item = items.get(position);
            // Ticking a size from a different class discards the previous ticks first, which keeps
            // selLisSize to a single class.
            if (item.getParentPos() != rightSelectPos) {
                selLisSize.clear();
                rightSelectPos = item.getParentPos();
            }
            String s = (String) item.getContent();
            // remove returns true only if s was already ticked, so this one line both unticks a
            // ticked size and ticks a new one.
            if (!selLisSize.remove(s)) selLisSize.add(s);
            adapter.notifyDataSetChanged();
        });
        v.findViewById(R.id.tv_reset).setOnClickListener(view -> {
            // Reset clears the ticks only; size and the list stay as they were until 确定.
            selLisSize.clear();
            rightSelectPos = -1;
            chiMaAdp.notifyDataSetChanged();
        });
        v.findViewById(R.id.tv_ok).setOnClickListener(view -> {
            // Ticks are joined in tap order, so "38" then "40" gives "38,40"; no ticks gives "",
            // meaning no size restriction and a black tab.
            size = TextUtils.join(",", selLisSize);
            tvIima.setTextColor(getResources().getColor(size.isEmpty() ? R.color.black : R.color.red));
            popupWindow.dismiss();
            refresh();
        });
        popupWindow = ShowPopUp.show(mContext, v, llyFilter);
        // Closing the popup by any route hides the size chart panel as well.
        popupWindow.setOnDismissListener(() -> findViewById(R.id.fl_duanma_fra).setVisibility(View.GONE));
    }

    private void showBrandPop() {
        View v = popView();
        v.findViewById(R.id.rv1).setVisibility(View.GONE);
        v.findViewById(R.id.lly_price).setVisibility(View.GONE);
        RecyclerView rv = v.findViewById(R.id.rv2);

        List<BrandsFraBean> list = new ArrayList<>();
        for (DrMa2Bean.ResultBean.BrandlistBean b : screen.getBrandlist()) {
            // Each brand group becomes one entry, with its name used for both text arguments and
            // its brand list passed along.
            list.add(new BrandsFraBean(b.getName(), b.getName(), b.getBrand()));
        }
        BrandsFraAdp brandsAdp = new BrandsFraAdp();
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(brandsAdp);
        brandsAdp.setNewData(list);

        v.findViewById(R.id.tv_reset).setOnClickListener(view -> {
            // Reset only clears the sel flags on screen's brand objects; brandId keeps its value
            // until 确定.
            for (DrMa2Bean.ResultBean.BrandlistBean b : screen.getBrandlist())
                for (DrMa2Bean.ResultBean.BrandlistBean.BrandBean brand : b.getBrand()) brand.setSel(false);
            brandsAdp.notifyDataSetChanged();
        });
        v.findViewById(R.id.tv_ok).setOnClickListener(view -> {
            List<String> ids = new ArrayList<>();
            // Collects the ids of every brand flagged sel, in screen's group order, so ids 12 and
            // 40 give "12,40". The flags live in screen, so earlier ticks still count the next
            // time the popup opens.
            for (DrMa2Bean.ResultBean.BrandlistBean b : screen.getBrandlist())
                for (DrMa2Bean.ResultBean.BrandlistBean.BrandBean brand : b.getBrand())
                    if (brand.isSel()) ids.add(brand.getId() + "");
            brandId = TextUtils.join(",", ids);
            tvBrand.setTextColor(getResources().getColor(brandId.isEmpty() ? R.color.black : R.color.red));
            popupWindow.dismiss();
            refresh();
        });
        popupWindow = ShowPopUp.show(mContext, v, llyFilter);
        popupWindow.setOnDismissListener(() -> findViewById(R.id.fl_duanma_fra).setVisibility(View.GONE));
    }

    private void showPricePop() {
        View v = popView();
        v.findViewById(R.id.rv1).setVisibility(View.GONE);
        v.findViewById(R.id.rv2).setVisibility(View.GONE);
        EditText etMin = v.findViewById(R.id.et_min);
        EditText etMax = v.findViewById(R.id.et_max);
        // The fields open with the last applied range, so it can be edited rather than retyped.
        etMin.setText(min);
        etMax.setText(max);
        v.findViewById(R.id.tv_reset).setOnClickListener(view -> {
            etMin.setText("");
            etMax.setText("");
        });
        v.findViewById(R.id.tv_ok).setOnClickListener(view -> {
            // Values are sent trimmed, as typed, and the tab turns red if either end is set, for
            // example min "100" with max empty.
            min = etMin.getText().toString().trim();
            max = etMax.getText().toString().trim();
            tvFilter.setTextColor(getResources().getColor(min.isEmpty() && max.isEmpty() ? R.color.black : R.color.red));
            popupWindow.dismiss();
            refresh();
        });
        popupWindow = ShowPopUp.show(mContext, v, llyFilter);
    }
}
