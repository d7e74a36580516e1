/*
 * Shows curated goods in a two-column grid below a header that lists recommended goods.
 * getOtherData fetches the header goods and inflates one row per item into llyGoods. Only after
 * that succeeds does it call getData, which loads the paged grid. Both requests send the stored
 * user_id, or "-1" when none is stored. Sharing works from two places: the header row's button,
 * shown for store owners, and each grid item's buy button. Both first download an image and then
 * show the share dialog that initView builds once.
 */
package com.bralatro.platform.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.ralnoren.library.base.RefreshQuickFragment;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.GoodsDetailAct;
import com.bralatro.platform.activity.MainActivity;
import com.bralatro.platform.adapter.DianZhuZhaoMuAdp;
import com.bralatro.platform.bean.GoodsListBean;
import com.bralatro.platform.bean.ShareDataBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.ShowDialog;
import com.bralatro.platform.utils.StorerLoadMoreView;
import com.bralatro.platform.utils.Url2Bitm;

import me.shaohui.bottomdialog.BaseBottomDialog;

/**
 * 邀请好物
 */

public class InviteGoodsFra extends RefreshQuickFragment {
    /**
     * Created in initView and used by both the header rows and the grid items for sharing.
     */
    ShowDialog showDialog;
    BaseBottomDialog baseBottomDialog;

    /**
     * With needHeadView false, the header's titles and divider are hidden, but the recommended
     * goods rows are still added to llyGoods.
     */
    public static InviteGoodsFra newInstance(boolean needHeadView) {

        Bundle args = new Bundle();
        InviteGoodsFra fragment = new InviteGoodsFra();
        args.putBoolean("needHeadView", needHeadView);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        // getArguments() is read with no null check, and tv1, tv2 and viewx must already be set by
        // setHeaderView, or this hiding step fails.
        if (!getArguments().getBoolean("needHeadView")) {
            viewx.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);
            tv1.setVisibility(View.GONE);

        }
        mAdapter.setEnableLoadMore(true);
        showDialog = new ShowDialog();
        baseBottomDialog = showDialog.showShareDia(0, getFragmentManager(), mContext);
    }

    @Override
    protected void getData() {
        //严选商品
        addSubscription(
                HttpManger.getApiCommon().getGetyanxuangoodshtml(PreferenceUtil.getString("user_id", "-1"),
                        "" + mCurrentIndex).compose(RxUtils.rxSchedulerHelper()),
                new BaseObserver<GoodsListBean>() {

                    @Override
                    protected void onSuccess(GoodsListBean bean) {
                        miv.getListDataSuc(bean.getResult());
                        // The result is passed on even when it is empty, and an empty page then
                        // also signals the no-data state.
                        if (bean.getResult().size() == 0) miv.getListNoData();
                    }

                    @Override
                    protected void onNoData(String msg) {
                        super.onNoData(msg);
                        miv.getListNoData();
                    }

                    @Override
                    public void onFail(String s) {
                        super.onFail(s);
                        miv.getListDataEor();
                    }
                });
    }

    @Override
    protected void getOtherData() {
        //设置头部
        addSubscription(
                HttpManger.getApiCommon().getGetrecommendyanxuangoodshtml(PreferenceUtil.getString("user_id", "-1")).compose(RxUtils.rxSchedulerHelper()),
                new BaseObserver<GoodsListBean>() {

                    @Override
                    protected void onSuccess(GoodsListBean bean) {
                        // Clearing first means that a second header load replaces the rows rather
                        // than adding to them.
                        llyGoods.removeAllViews();
                        for (int i = 0; i < bean.getResult().size(); i++) {
                            llyGoods.addView(getView(bean.getResult().get(i)));
                        }
                        // The grid load is chained here, so it runs only after the header request
                        // succeeds.
                        getData();
                    }
                });
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        mRv.setBackgroundResource(R.color.white);
        return new DianZhuZhaoMuAdp();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(mContext, 2);
    }

    @Override
    protected boolean isSwipRefrash() {
        return true;
    }

    @Override
    protected int getHeaderViewId() {

        return R.layout.h_dm_vu_vk_mu;
    }

    @Override
    protected boolean isImmediaGetLoadMoreDta() {
        return false;
    }

    private LinearLayout llyGoods;

    private View viewx;
    private TextView tv1;
    private TextView tv2;
    @Override
    protected void setHeaderView(View head) {
        llyGoods = head.findViewById(R.id.lly_goods);

        tv1  = head.findViewById(R.id.tv1);
        tv2  = head.findViewById(R.id.tv2);
        viewx = head.findViewById(R.id.view);



    }

    /**
     * Builds one header row. A null bean returns the inflated layout without binding any data or
     * listeners. Store owners see a share button; other users get the buy label, and that label
     * has no click handler of its own. A tap anywhere on the row opens the goods detail page.
     */
    private View getView(final GoodsListBean.ResultBean bean) {

        View view = View.inflate(mContext, R.layout.view_dm_vu_header, null);
        ImageView im = view.findViewById(R.id.img);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvReason = view.findViewById(R.id.tv_reason);
        TextView tvShopPri = view.findViewById(R.id.tv_shop_pri);
        final TextView tv = view.findViewById(R.id.tv_item_dianzhuzhaomu);
        if (null == bean) {
            return view;
        }
        Glide.with(mContext).load(bean.getImg()).into(im);
        tvName.setText(bean.getGoods_name());
        tvShopPri.setText("¥" + bean.getShop_price());
        tvReason.setText(bean.getTitle());
        if (MainActivity.isStoreer) {
            tv.setText("立即分享");
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Url2Bitm().returnBitMap(bean.getImg()).setGetBmListener(new Url2Bitm.GetBmListener() {
                        @Override
                        public void getSuc(Bitmap bp) {
                            // The description joins price and remark, so price 9.9 with remark
                            // "new" gives "¥9.9new". The goods name is passed twice, and the `+""`
                            // turns a null image url into the text "null".
                            showDialog.setData(bp, bean.getShare_url(),
                                    "¥" + bean.getShop_price() + bean.getGoods_remark(),
                                    "" + bean.getGoods_name(), "" + bean.getGoods_name(), "¥" + bean.getShop_price(),
                                    bean.getImg()+"");
                            baseBottomDialog.show(getFragmentManager());
                        }
                    });
                }
            });

        } else {
            tv.setText("立即购买");
        }
        // The detail page receives type "2" and the goods id converted to text.
        view.findViewById(R.id.item)
                .setOnClickListener(v -> startActivity(new Intent(mContext, GoodsDetailAct.class)
                        .putExtra("type", "2")
                        .putExtra("id", "" + bean.getGoods_id())));

        return view;
    }

    private LoadMoreView loadMoreView;
    /**
     * A StorerLoadMoreView is used as the grid's load-more footer, and the instance is kept in
     * loadMoreView.
     */
    @Override
    protected LoadMoreView setCusLoad() {
        loadMoreView = new StorerLoadMoreView();
        return loadMoreView;
    }

    /**
     * Only the grid item's buy button shares. The image downloaded for the dialog is the item's
     * own img, while the share image url is taken from shareinfo.
     */
    @Override
    protected void onItemChildClick(View view, int position) {
        if (view.getId() == R.id.tv_item_dianzhu_buy) {
            final GoodsListBean.ResultBean itemDataByPosition = (GoodsListBean.ResultBean) getItemDataByPosition(position);
            // A null item skips the share entirely.
            if (itemDataByPosition != null) {
                new Url2Bitm().returnBitMap(itemDataByPosition.getImg()).setGetBmListener(new Url2Bitm.GetBmListener() {
                    @Override
                    public void getSuc(Bitmap bp) {
                        ShareDataBean shareDataBean = new ShareDataBean();
                        shareDataBean.setShareUrl(itemDataByPosition.getShareinfo().getShare_url());
                        shareDataBean.setGoodsPrice("¥" + itemDataByPosition.getShop_price());
                        shareDataBean.setGoodsName(itemDataByPosition.getGoods_name());
                        shareDataBean.setDes(itemDataByPosition.getShareinfo().getShare_describe());
                        shareDataBean.setTitle(itemDataByPosition.getShareinfo().getShare_title());
                        shareDataBean.setLabelTitle(itemDataByPosition.getShareinfo().getImg_title_label());
                        shareDataBean.setImgUrl(itemDataByPosition.getShareinfo().getShare_img());
                        shareDataBean.setLabel1(itemDataByPosition.getShareinfo().getImg_label());
                        shareDataBean.setLabel2(itemDataByPosition.getShareinfo().getImg_time_text());
                        shareDataBean.setGoodsId(itemDataByPosition.getGoods_id() + "");
                        shareDataBean.setCommission(itemDataByPosition.getCommission());
                        // The data is set before show so that the dialog displays this item and
                        // not the last one shared, which may be a header row.
                        showDialog.setShareData(bp, shareDataBean);
                        baseBottomDialog.show(getFragmentManager());
                    }
                });
            }
        }
    }
}
