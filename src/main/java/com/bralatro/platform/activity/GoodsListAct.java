/*
 * Lists goods for the category id passed in the intent and offers search text, sort buttons, a
 * brand popup and a drawer filter, plus a switch between a single-column list and a two-column
 * grid. initView wires the filters, share dialog, filter fragment, brand fetch and search box, and
 * loads a recommendation grid. getData sends the shared filter state (goodsName, order, brandId,
 * minPri, maxPri) with page mCurrentIndex. Filter taps change that state before calling
 * refreshData. Each response chooses between the results panel and the recommendation panel and
 * enables or disables the layout switch. Sharing from either list fetches the item's share image
 * as a bitmap, then fills and shows one shared bottom dialog.
 */
package com.bralatro.platform.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.view.VpSwipeRefreshLayout;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.BrandspPopAdp;
import com.bralatro.platform.adapter.CartMayLikeAdp;
import com.bralatro.platform.adapter.GoodsListGridAdp;
import com.bralatro.platform.adapter.GoodsListLinearAdp;
import com.bralatro.platform.base.TitleLayoutActWithRefrash;
import com.bralatro.platform.bean.CartMayLikeBean;
import com.bralatro.platform.bean.GoodsListBean;
import com.bralatro.platform.bean.HotCategrBean;
import com.bralatro.platform.bean.SelectBean;
import com.bralatro.platform.bean.ShareDataBean;
import com.bralatro.platform.fragment.FilterFra;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.ShowDialog;
import com.bralatro.platform.utils.ShowPopUp;
import com.bralatro.platform.utils.Url2Bitm;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

/**
 * Builds on a refreshing, paging base class: it supplies the layout id, the first adapter and
 * getData, and uses the inherited mRv, mAdapter, mLayoutManager, miv and mCurrentIndex.
 */
public class GoodsListAct extends TitleLayoutActWithRefrash {

    @BindView(R.id.filter1)
    TextView filter1;
    @BindView(R.id.filter2)
    TextView filter2;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.filter3)
    LinearLayout filter3;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.lly_switch)
    LinearLayout llySwitch;
    @BindView(R.id.filter4)
    LinearLayout filter4;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_caizhi)
    TextView tvCaizhi;
    @BindView(R.id.tv_fenge)
    TextView tvFenge;
    /**
     * Set from the intent extra keyed by SearchAct.isChoosGoods, false when absent; nothing else
     * in this class reads it.
     */
    public boolean isChossGoods = false;//是否是选择商品的，是为true
    /**
     * Sort code sent as the order parameter: 0 from filter1, 1 from filter2, and 2 or 3
     * alternating from the price button; starts at 0.
     */
    private int order = 0;//排序方式
    /**
     * Each is sent as text in every list request and stays empty until assigned; only brandId is
     * set here, by the brand popup.
     */
    private String maxPri = "", minPri = "", brandId = "";
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    /**
     * False matches the linear adapter returned by initAdapter, so the first tap on the switch
     * moves to the grid.
     */
    boolean isGrid = false;

    /**
     * Replaced each time showPop runs, so the item click's dismiss acts on the window shown most
     * recently.
     */
    PopupWindow popupWindow;
    View popview;
    @BindView(R.id.spinner)
    View spinner;
    @BindView(R.id.swipeLayout)
    VpSwipeRefreshLayout swipeLayout;
    @BindView(R.id.et_sear)
    EditText etSear;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.dark_view)
    View darkView;
    @BindView(R.id.rv_include_guess_like)
    RecyclerView rvGuessLike;
    private CartMayLikeAdp cartMayLikeAdp;
    private ShowDialog showDialog;
    private BaseBottomDialog baseBottomDialog;
    @BindView(R.id.layout_goods_list_guess_like)
    LinearLayout layoutGuess;
    @BindView(R.id.layout_goods_list_result)
    LinearLayout layoutResult;
    BrandspPopAdp brandspPopAdp;
    /**
     * Filled from the brand response and shared with the popup adapter; each entry's select flag
     * marks the chosen brand.
     */
    List<SelectBean> listBrand = new ArrayList<>();
    /**
     * Last submitted search text; getData falls back to the intent's "name" extra only while this
     * is empty.
     */
    private String goodsName;
    /**
     * Page number for the recommendation grid, kept apart from mCurrentIndex; it starts at 1 and
     * rises only after a successful page.
     */
    private int currentIndex = 1;

    @Override
    protected int getContentId() {
        return R.layout.act_goods_list;
    }

    @Override
    protected void initView() {
        super.initView();
        //筛选点击事件
        setFilterClick();


        //分享的dialog
        showDialog = new ShowDialog();
        //分享的布局
        baseBottomDialog = showDialog.showShareDia(0, getSupportFragmentManager(), mContext);

        // Read after the share dialog is built.
        isChossGoods = getIntent().getBooleanExtra(SearchAct.isChoosGoods, false);

        // The filter fragment goes into container_fl, the part of the layout that the filter4
        // button opens as a drawer from the end edge.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.container_fl, FilterFra.newInstance());
        ft.commit();
        // The tap toggles isGrid and swaps in a fresh adapter and layout manager while keeping the
        // loaded items: the grid uses two columns on a grey background, and the list uses one
        // column on white.
        llySwitch.setOnClickListener(view -> {
            if (!isGrid) {
                isGrid = true;
                mRv.setBackgroundResource(R.color.lineGrey2);
                switchRvAdp(new GoodsListGridAdp(true), new GridLayoutManager(mContext, 2));
                ivSwitch.setImageResource(R.mipmap.grid2);

            } else {
                isGrid = false;
                mRv.setBackgroundResource(R.color.white);
                switchRvAdp(new GoodsListLinearAdp(true), new LinearLayoutManager(mContext));
                ivSwitch.setImageResource(R.mipmap.grid1);
            }
        });

        // Pre-fills the search box only; getData reads the same extra for its own query text.
        if (getIntent().getStringExtra("name") != null) {
            etSear.setText(getIntent().getStringExtra("name"));
        }
        // Brands come from the category id in the intent. tvBrand and filter4 get their click
        // listeners only inside onSuccess, so this code opens neither the popup nor the drawer
        // until the brands arrive.
        addSubscription(HttpManger.getApiCommon().getGoodsbrandhtml(getIntent().getStringExtra("id")).compose(RxUtils.rxSchedulerHelper()), new BaseObserver<HotCategrBean>() {
            @Override
            protected void onSuccess(HotCategrBean hotCategrBean) {
                for (
                        int i = 0;
                        i < hotCategrBean.getResult().size(); i++) {
                    // Each brand becomes a SelectBean that holds its name and its numeric id
                    // turned into text.
                    listBrand.add(new SelectBean(hotCategrBean.getResult().get(i).getName(), hotCategrBean.getResult().get(i).getId() + ""));
                }

                // Must run before the listeners are set, because showPop uses the popview and
                // brandspPopAdp created here.
                initPop();
                tvBrand.setOnClickListener(view -> showPop());
                filter4.setOnClickListener(view -> drawerLayout.openDrawer(Gravity.END));
            }
        });
        etSear.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts only to the keyboard's search action; empty text is ignored, so the
                // previous goodsName and list stay.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(v.getText().toString()))  {
                        goodsName = v.getText().toString();
                        // Sends the same filters as getData but always asks for page "1".
                        addSubscription(HttpManger.getApiCommon().getGoGoodslisthtml("" + PreferenceUtil.getString("user_id", "-1"), v.getText().toString(), "" + getIntent().getStringExtra("id")
                                , "" + brandId, "", "" + order, "" + minPri, "" + maxPri, "1").compose(RxUtils.rxSchedulerHelper()),
                                new BaseObserver<GoodsListBean>() {
                                    @Override
                                    protected void onSuccess(GoodsListBean goodsListBean) {
                                        // Replaces the whole list and turns load-more off, so
                                        // search results arrive as a single page.
                                        mAdapter.replaceData(goodsListBean.getResult());
                                        mAdapter.setEnableLoadMore(false);
                                        llySwitch.setClickable(true);
                                        layoutResult.setVisibility(View.VISIBLE);
                                        layoutGuess.setVisibility(View.GONE);
                                    }

                                    @Override
                                    protected void onNoData(String info) {
                                        super.onNoData(info);
                                        // An empty search hides the results and shows the
                                        // recommendation panel; the layout switch is disabled
                                        // while nothing is listed.
                                        layoutResult.setVisibility(View.GONE);
                                        layoutGuess.setVisibility(View.VISIBLE);
                                        miv.getListNoData();
                                        llySwitch.setClickable(false);
                                    }

                                    @Override
                                    public void onFail(String msg) {
                                        super.onFail(msg);
                                        miv.getListDataEor();
                                        llySwitch.setClickable(false);
                                    }
                                });

                    }
                }
                // Returning false leaves the event unconsumed, so the platform's default
                // editor-action handling still runs.
                return false;
            }
        });

        //为你推荐列表
        cartMayLikeAdp = new CartMayLikeAdp(0);
        rvGuessLike.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvGuessLike.setAdapter(cartMayLikeAdp);
        cartMayLikeAdp.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initGuessLike();
            }
        }, rvGuessLike);
        initGuessLike();

    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        // Linear layout first, consistent with isGrid starting false.
        return new GoodsListLinearAdp(true);
    }

    @Override
    protected void onItemChildClick(View view, int position) {
        super.onItemClick(view, position);
        switch (view.getId()) {
            case R.id.iv_share:
                // A null item ends the click without sharing.
                GoodsListBean.ResultBean goodsbean = (GoodsListBean.ResultBean) getItemDataByPosition(position);
                if (goodsbean == null)
                    return;
                // The dialog is filled and shown inside the listener, once the share image has
                // been delivered as a bitmap.
                new Url2Bitm().returnBitMap(goodsbean.getShareinfo().getShare_img()).setGetBmListener(bitmap -> {
                    ShareDataBean shareDataBean = new ShareDataBean();
                    shareDataBean.setShareUrl(goodsbean.getShareinfo().getShare_url());
                    // The price gets a yuan sign prefix, e.g. a shop price of 12.5 becomes
                    // "¥12.5".
                    shareDataBean.setGoodsPrice("¥" + goodsbean.getShop_price());
                    shareDataBean.setGoodsName(goodsbean.getGoods_name());
                    shareDataBean.setDes(goodsbean.getShareinfo().getShare_describe());
                    shareDataBean.setTitle(goodsbean.getShareinfo().getShare_title());
                    shareDataBean.setLabelTitle(goodsbean.getShareinfo().getImg_title_label());
                    shareDataBean.setImgUrl(goodsbean.getShareinfo().getShare_img());
                    shareDataBean.setLabel1(goodsbean.getShareinfo().getImg_label());
                    shareDataBean.setLabel2(goodsbean.getShareinfo().getImg_time_text());
                    showDialog.setShareData(bitmap, shareDataBean);
                    baseBottomDialog.show(getSupportFragmentManager());
                });
                break;
        }
    }

    /**
     * 动态替换recycleview的适配器
     *
     * @param mAdapter       新的适配器
     * @param mLayoutManager 新的LayoutManager
     */
    private void switchRvAdp(BaseQuickAdapter mAdapter, RecyclerView.LayoutManager mLayoutManager) {
        // The current items are read from the field before it is reassigned; the parameter of the
        // same name shadows it, hence this.mAdapter.
        List listData = this.mAdapter.getData();

        this.mAdapter = mAdapter;
        this.mLayoutManager = mLayoutManager;
        // Runs after both fields are assigned, so setRv sees the new adapter and layout manager
        // together.
        setRv();
        // Refills the new adapter with the old items, then turns load-more off when they do not
        // fill a page.
        mAdapter.setNewData(listData);
        mAdapter.disableLoadMoreIfNotFullPage();
    }

    private void setFilterClick() {

        filter3.setOnClickListener(view -> {
            // Resets all sort controls first, so only the price control ends up highlighted.
            setAllNor();
            tvPrice.setTextColor(getResources().getColor(R.color.red));
            // Trace: from 0 or 1 a tap gives 2; from 2 it gives 3; from 3 it gives 2 again. Each
            // step sets the matching arrow icon.
            switch (order) {
                case 3:
                    order = 2;
                    ivPrice.setImageResource(R.mipmap.pricetype2);
                    break;
                case 2:
                    order = 3;
                    ivPrice.setImageResource(R.mipmap.pricetype3);
                    break;
                default:
                    order = 2;
                    ivPrice.setImageResource(R.mipmap.pricetype2);
                    break;
            }
            // order has already changed, so any later getData request carries the new value.
            refreshData();
        });

        filter1.setOnClickListener(view -> {
            // Tapping the sort that is already active does nothing, so there is no extra reload.
            if (order != 0) {
                setAllNor();
                order = 0;
                filter1.setTextColor(getResources().getColor(R.color.red));
                refreshData();
            }

        });
        filter2.setOnClickListener(view -> {
            // Same guard for sort 1; order is updated before refreshData.
            if (order != 1) {
                setAllNor();
                filter2.setTextColor(getResources().getColor(R.color.red));
                order = 1;
                refreshData();
            }


        });
    }

    /**
     * 初始化猜你喜欢
     */
    private void initGuessLike() {

        // Requests page currentIndex of recommendations for the stored user id, or "-1" when none
        // is stored.
        addSubscription(HttpManger.getApiCommon()
                        .getGuessgoodslisthtml(PreferenceUtil.getString("user_id", "-1"), currentIndex + "")
                        .compose(RxUtils.rxSchedulerHelper()),
                new BaseObserver<CartMayLikeBean>() {
                    @Override
                    protected void onSuccess(CartMayLikeBean cartMayLikeBean) {
                        // Page 1 replaces the grid's data; later pages are appended and the
                        // load-more indicator is ended.
                        if (currentIndex == 1) {
                            cartMayLikeAdp.setNewData(cartMayLikeBean.getResult());
                        } else {
                            cartMayLikeAdp.addData(cartMayLikeBean.getResult());
                            cartMayLikeAdp.loadMoreComplete();
                        }
                        // Incremented only on success, so a failed or empty page is requested
                        // again with the same index.
                        currentIndex = currentIndex + 1;
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);

                        // On failure only the first page clears the grid and shows an empty view;
                        // later failures leave the loaded items.
                        if (currentIndex == 1) {
                            cartMayLikeAdp.setNewData(null);
                            cartMayLikeAdp.setEmptyView(mNoDataView);
                        }
                    }

                    @Override
                    protected void onNoData(String info) {
                        // When there is no data, the first page clears the grid; a later page
                        // marks load-more as finished, so no more pages are requested.
                        if (currentIndex == 1) {
                            cartMayLikeAdp.setNewData(null);
                            cartMayLikeAdp.setEmptyView(mErrorView);
                        } else {
                            cartMayLikeAdp.loadMoreEnd();
                        }
                    }

                });
        // Registered on every call, including each load-more; each registration replaces the
        // previous, identical handler.
        cartMayLikeAdp.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.img_like_share:
                    CartMayLikeBean.ResultBean gbean = cartMayLikeAdp.getItem(position);
                    if (gbean == null)
                        return;
                    new Url2Bitm().returnBitMap(gbean.getShareinfo().getShare_img()).setGetBmListener(bitmap -> {
                        ShareDataBean shareDataBean = new ShareDataBean();
                        shareDataBean.setShareUrl(gbean.getShareinfo().getShare_url());
                        shareDataBean.setGoodsPrice("¥" + gbean.getShop_price());
                        shareDataBean.setGoodsName(gbean.getGoods_name());
                        shareDataBean.setDes(gbean.getShareinfo().getShare_describe());
                        shareDataBean.setTitle(gbean.getShareinfo().getShare_title());
                        shareDataBean.setLabelTitle(gbean.getShareinfo().getImg_title_label());
                        shareDataBean.setImgUrl(gbean.getShareinfo().getShare_img());
                        shareDataBean.setLabel1(gbean.getShareinfo().getImg_label());
                        shareDataBean.setLabel2(gbean.getShareinfo().getImg_time_text());
                        showDialog.setShareData(bitmap, shareDataBean);
                        baseBottomDialog.show(getSupportFragmentManager());
                    });
                    break;
            }
        });
    }

    /**
     * Greys out filter1, filter2 and the price text and shows the neutral price icon; callers then
     * highlight one control.
     */
    private void setAllNor() {
        filter1.setTextColor(getResources().getColor(R.color.shallow_gray));
        filter2.setTextColor(getResources().getColor(R.color.shallow_gray));
        tvPrice.setTextColor(getResources().getColor(R.color.shallow_gray));
        ivPrice.setImageResource(R.mipmap.pricetype1);
    }

    //initPop()只是初始化了View，PopupWindow在showPop中初始化，实现它的点击事件
    final void initPop() {
        // Inflated with no parent; showPop hands it to ShowPopUp, which creates the window.
        popview = View.inflate(this, R.layout.pop_rv, null);

        RecyclerView rv = popview.findViewById(R.id.rv);
        // Brands are laid out four per row.
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        brandspPopAdp = new BrandspPopAdp();
        rv.setAdapter(brandspPopAdp);

    }

    /**
     * 显示品牌筛选弹窗
     */
    final void showPop() {
        // The same listBrand list is shown each time, so the select flags from the last choice
        // still show.
        brandspPopAdp.setNewData(listBrand);
        brandspPopAdp.setOnItemClickListener((adapter, view, position) -> {
            // Clears every flag before marking the tapped one, so exactly one brand is selected
            // afterwards.
            for (int i = 0; i < listBrand.size(); i++) {
                listBrand.get(i).setSelect(false);

            }
            listBrand.get(position).setSelect(true);
            brandspPopAdp.notifyDataSetChanged();
            popupWindow.dismiss();
            // brandId is stored before refreshData so any later getData request filters by the
            // chosen brand.
            brandId = listBrand.get(position).getId() + "";
            tvBrand.setText(listBrand.get(position).getTv1());
            refreshData();
        });
        // Anchored at the spinner view; darkView stays visible while the popup is open and is
        // hidden again by the dismiss listener.
        popupWindow = ShowPopUp.show(mContext, popview, spinner);
        popupWindow.setOnDismissListener(() -> darkView.setVisibility(View.INVISIBLE));
        darkView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void getData() {
        // Search text wins over the intent's name; a missing "name" extra becomes an empty string.
        if (TextUtils.isEmpty(goodsName)) {
            goodsName = getIntent().getStringExtra("name") == null ? "" : getIntent().getStringExtra("name");
        }
        // Requests page mCurrentIndex with the current search text, category id, brand, sort and
        // price bounds.
        addSubscription(HttpManger.getApiCommon()
                        .getGoGoodslisthtml("" + PreferenceUtil.getString("user_id", "-1"),
                                goodsName, "" + getIntent().getStringExtra("id"), "" + brandId, "", "" + order,
                                "" + minPri, "" + maxPri, mCurrentIndex + "")
                        .compose(RxUtils.rxSchedulerHelper()),
                new BaseObserver<GoodsListBean>() {
                    @Override
                    protected void onSuccess(GoodsListBean goodsListBean) {
                        miv.getListDataSuc(goodsListBean.getResult());
                        // Any result re-enables the layout switch and brings the results panel
                        // back in front of the recommendations.
                        llySwitch.setClickable(true);
                        layoutResult.setVisibility(View.VISIBLE);
                        layoutGuess.setVisibility(View.GONE);

                    }

                    @Override
                    protected void onNoData(String info) {
                        super.onNoData(info);
                        miv.getListNoData();
                        // Only an empty first page switches to the recommendation panel; an empty
                        // later page leaves the loaded results visible.
                        if (mCurrentIndex == 1) {
                            layoutGuess.setVisibility(View.VISIBLE);
                            layoutResult.setVisibility(View.GONE);
                            llySwitch.setClickable(false);
                        }

                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        miv.getListDataEor();
                        // A failure disables the layout switch whatever the page, until a later
                        // success enables it again.
                        llySwitch.setClickable(false);
                    }
                });
    }


}
