/*
 * Shows the user's collected goods in a header list, a category filter popup and a two-column grid
 * of recommended goods. getOtherData loads the collected goods for the current cat_id into adp,
 * which backs rv1 in the header, and then calls getData. getData loads a recommendation page into
 * the base list and the collection categories into listBrand. Picking a category in the popup sets
 * cat_id and the label, then calls refreshData. rv1, tvBrands and llyBrands are assigned only in
 * setHeaderView, so that hook has to run before initView or the category response use them.
 */
package com.bralatro.platform.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoren.library.base.RefreshQuickFragment;
import com.ralnoren.library.bean.BaseBean;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.BrandspPopAdp;
import com.bralatro.platform.adapter.CartMayLikeAdp;
import com.bralatro.platform.adapter.MyColl1Adp;
import com.bralatro.platform.bean.CartMayLikeBean;
import com.bralatro.platform.bean.HotCategrBean;
import com.bralatro.platform.bean.MyColl1Bean;
import com.bralatro.platform.bean.SelectBean;
import com.bralatro.platform.bean.ShareDataBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.AlertDialogUtils;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.ShowDialog;
import com.bralatro.platform.utils.ShowPopUp;
import com.bralatro.platform.utils.Url2Bitm;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

/**
 * 我的搜藏-商品
 */

public class MyColl1Fra extends RefreshQuickFragment {
    /**
     * Empty-state view shown in the header list when the collected goods request reports no data.
     */
    private View eptView;
    /**
     * Popup entries rebuilt from each category response; each entry also carries whether it is
     * selected.
     */
    List<SelectBean> listBrand = new ArrayList<>();
    /**
     * The last collected goods result. A long press reads the goods id from it at the pressed
     * adapter position.
     */
    private List<MyColl1Bean.ResultBean> listCollectGoods = new ArrayList<>();
    BrandspPopAdp brandspPopAdp;
    private RecyclerView rv1;
    private MyColl1Adp adp;
    /**
     * Category filter sent with the collected goods request; it stays empty until a popup entry is
     * picked.
     */
    private String cat_id = "";
    /**
     * Share dialog helper created once. onItemChildClick only fills in data and shows the dialog
     * built here.
     */
    private ShowDialog showDialog;
    private TextView tvBrands;
    private BaseBottomDialog baseBottomDialog;

    public static MyColl1Fra newInstance() {
        Bundle args = new Bundle();
        MyColl1Fra fragment = new MyColl1Fra();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        // initPop creates brandspPopAdp and the popup view, which the category response and
        // showPop later use.
        initPop();
        showDialog = new ShowDialog ();
        baseBottomDialog = showDialog.showShareDia(0, getFragmentManager(), mContext);
        eptView = View.inflate(mContext, R.layout.multiitem_no_data_view, null);
        rv1.setLayoutManager(new LinearLayoutManager(mContext));
        adp = new MyColl1Adp();
        rv1.setAdapter(adp);
        // Turning off nested scrolling keeps rv1 from scrolling on its own inside the outer list.
        rv1.setFocusableInTouchMode(false);
        rv1.setNestedScrollingEnabled(false);
        adp.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                AlertDialogUtils.twoChoiceDialog(mActivity, "提示", "确认删除收藏商品吗?", new AlertDialogUtils.TwoChoiceInterface() {
                    @Override
                    public void onPositiveButton() {
                        // Sends the removal for the goods id at the pressed position. If
                        // listCollectGoods is null, the id is sent as an empty string.
                        addSubscription(HttpManger.getApiCommon().
                                        getCollect_goodshtml(PreferenceUtil.getString("user_id", ""), listCollectGoods == null ? "" : listCollectGoods.get(position).getGoods_id() + "")
                                        .compose(RxUtils.rxSchedulerHelper())
                                , new BaseHandleObserver2<BaseBean>() {
                                    @Override
                                    protected void onSuccess(BaseBean bean) {

                                    }

                                    @Override
                                    public void getFailBean(BaseBean bean) {
                                        // The list is reloaded only when the failure bean carries
                                        // code "203". onSuccess leaves the list as it is.
                                        if (bean.code.equals("203")) {
                                            refreshData();
                                            adp.notifyDataSetChanged();
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onNegativeButton() {

                    }
                });


                return false;
            }
        });
    }

    @Override
    protected void getOtherData() {
        // Loads collected goods filtered by cat_id. Every outcome below calls getData, so
        // recommendations and categories load only after this request answers with data, no
        // data or a failure.
        addSubscription(HttpManger.getApiCommon().getUsercollecthtml(PreferenceUtil.getString("user_id", "-1"), "" + cat_id, "1", mCurrentIndex + "")
                .compose(RxUtils.rxSchedulerHelper())
                , new BaseObserver<MyColl1Bean>() {
                    @Override
                    protected void onSuccess(MyColl1Bean bean) {
                        // adp shows the result at once. listCollectGoods then keeps the same list
                        // so long presses can look up ids.
                        adp.setNewData(bean.getResult());
                        getData();
                        listCollectGoods = bean.getResult();
                    }

                    @Override
                    protected void onNoData(String errorMessage) {
                        // Clearing the data and then setting eptView makes the header list show
                        // its empty state.
                        adp.setNewData(null);
                        adp.setEmptyView(eptView);
                        getData();
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                        getData();
                    }
                });
    }

    @Override
    protected void getData() {
        // The recommended goods page for mCurrentIndex feeds the base grid through miv.
        addSubscription(
                HttpManger.getApiCommon().getGuessgoodslisthtml(PreferenceUtil.getString("user_id", "-1"), mCurrentIndex + "")
                        .compose(RxUtils.rxSchedulerHelper())
                , new BaseObserver<CartMayLikeBean>() {
                    @Override
                    protected void onSuccess(CartMayLikeBean bean) {
                        miv.getListDataSuc(bean.getResult());
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                        miv.getListDataEor();
                    }

                    @Override
                    protected void onNoData(String errorMessage) {
                        miv.getListNoData();
                    }
                });


        // Loads the categories of the user's collection. On success the popup trigger is enabled.
        // On no data or failure, llyBrands becomes unclickable.
        addSubscription(HttpManger.getApiCommon().getUsercollectcatehtml(PreferenceUtil.getString("user_id", "-1"))
                .compose(RxUtils.rxSchedulerHelper())
                , new BaseObserver<HotCategrBean>() {
                    @Override
                    protected void onSuccess(HotCategrBean bean) {
                        // listBrand is rebuilt from scratch so repeated loads do not pile up
                        // entries. Each name and id pair becomes a SelectBean with the id as text,
                        // so id 5 becomes "5".
                        if (listBrand != null) {
                            listBrand.clear();
                        }
                        for (int i = 0; i < bean.getResult().size(); i++) {
                            listBrand.add(new SelectBean(bean.getResult().get(i).getName(), bean.getResult().get(i).getId() + ""));
                        }
                        brandspPopAdp.setNewData(listBrand);

                        llyBrands.setClickable(true);
                        // A fresh click listener is set on every successful load, replacing the
                        // earlier one.
                        llyBrands.setOnClickListener((view) -> {
                            showPop();
                        });
                    }

                    @Override
                    protected void onNoData(String errorMessage) {
                        llyBrands.setClickable(false);
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                        llyBrands.setClickable(false);
                    }
                });
    }

    @Override
    protected void onItemChildClick(View view, int position) {
        // Only the share icon is handled; other child views do nothing here.
        if (view.getId() == R.id.img_like_share) {
            CartMayLikeBean.ResultBean itemDataByPosition = (CartMayLikeBean.ResultBean) getItemDataByPosition(position);
            // The share image is fetched as a bitmap first. The share data is built in the
            // callback, so the dialog opens only once the bitmap is ready.
            new Url2Bitm().returnBitMap(itemDataByPosition.getShareinfo().getShare_img()).setGetBmListener(bmp -> {
                ShareDataBean shareDataBean = new ShareDataBean();
                shareDataBean.setShareUrl(itemDataByPosition.getShareinfo().getShare_url());
                // The price is prefixed with the yuan sign, so a shop price of 12.5 is shown as
                // "¥12.5".
                shareDataBean.setGoodsPrice("¥" + itemDataByPosition.getShop_price());
                shareDataBean.setGoodsName(itemDataByPosition.getGoods_name());
                shareDataBean.setDes(itemDataByPosition.getShareinfo().getShare_describe());

                shareDataBean.setTitle(itemDataByPosition.getShareinfo().getShare_title());
                shareDataBean.setLabelTitle(itemDataByPosition.getShareinfo().getImg_title_label());
                shareDataBean.setImgUrl(itemDataByPosition.getShareinfo().getShare_img());
                shareDataBean.setLabel1(itemDataByPosition.getShareinfo().getImg_label());
                shareDataBean.setLabel2(itemDataByPosition.getShareinfo().getImg_time_text());
                showDialog.setShareData(bmp, shareDataBean);
                baseBottomDialog.show(getFragmentManager());
            });

        }
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        mRv.setBackgroundResource(R.color.lineGrey2);
        return new CartMayLikeAdp(0);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two columns for the recommended goods grid.
        return new GridLayoutManager(mContext, 2);
    }

    @Override
    protected void setHeaderView(View header) {
        // Header lookups happen here. rv1, tvBrands and llyBrands stay null until this runs.
        rv1 = header.findViewById(R.id.rv1);
        tvBrands = header.findViewById(R.id.tv_brands);
        llyBrands = header.findViewById(R.id.lly_brands);


    }

    LinearLayout llyBrands;

    PopupWindow popupWindow;
    View popview;

    private void initPop() {
        popview = View.inflate(mContext, R.layout.pop_rv, null);
        RecyclerView rv = popview.findViewById(R.id.rv);
        // The category popup lays out its entries four to a row.
        rv.setLayoutManager(new GridLayoutManager(mContext, 4));
        brandspPopAdp = new BrandspPopAdp();
        rv.setAdapter(brandspPopAdp);

        brandspPopAdp.setOnItemClickListener((adapter, view, position) -> {

            // Keeps a single selection: every entry is cleared, the tapped one is marked, the
            // popup is redrawn and then closed.
            for (int i = 0; i < listBrand.size(); i++) {
                listBrand.get(i).setSelect(false);
            }
            listBrand.get(position).setSelect(true);
            brandspPopAdp.notifyDataSetChanged();
            popupWindow.dismiss();


            // The chosen id becomes the filter and its name becomes the label. refreshData then
            // reloads with the new cat_id.
            cat_id = listBrand.get(position).getId() + "";

            tvBrands.setText(listBrand.get(position).getTv1());
            refreshData();
        });
    }

    /**
     * Shows the popup anchored under llyBrands and keeps the PopupWindow so an item tap can
     * dismiss it.
     */
    final void showPop() {
        brandspPopAdp.setNewData(listBrand);
        popupWindow = ShowPopUp.show(mContext, popview, llyBrands);
        popupWindow.setOnDismissListener(() -> {


        });
    }

    @Override
    protected boolean isImmediaGetLoadMoreDta() {
        return false;
    }

    @Override
    protected int getHeaderViewId() {
        // Header layout that holds rv1, tv_brands and lly_brands.
        return R.layout.h_my_coll1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
