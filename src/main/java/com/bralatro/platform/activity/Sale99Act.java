/*
 * Shows a paged two-column grid of special-sale goods under a header that holds a banner and three
 * low-price goods. Each row can be shared or switched on and off sale. initViewww sets up the
 * presenter, the reusable share dialog, the banner request and the status bar spacer. getData
 * sends the page request for mCurrentIndex and the low-price request; the page goes to the base
 * list view through miv and can refresh shareData through initShareDialog. Row buttons go through
 * onItemChildClick to the share dialog or to the presenter, whose success callbacks flip isonsale
 * and redraw the list.
 */
package com.bralatro.platform.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ScreenUtil;
import com.youth.banner.Banner;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.Sale99Adp;
import com.bralatro.platform.base.TitleLayoutActWithRefrash;
import com.bralatro.platform.bean.BannerBean;
import com.bralatro.platform.bean.BuyTogetherBean;
import com.bralatro.platform.bean.GoodsListBean;
import com.bralatro.platform.bean.ShareDataBean;
import com.bralatro.platform.contract.ShangJiaContract;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.presenter.ShangJiaPresenter;
import com.bralatro.platform.utils.BannerUtil;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.ShowDialog;
import com.bralatro.platform.utils.StatusBarUtil;
import com.bralatro.platform.utils.Url2Bitm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class Sale99Act extends TitleLayoutActWithRefrash implements ShangJiaContract.IShnagJiaView {
    public static String type = "type";
    /**
     * Bound by the generated Sale99Act_ViewBinding; initViewww later sets its height to the status
     * bar height.
     */
    @BindView(R.id.view_status_bar2)
    View viewStatusBar;
    /**
     * The banner, the indicator row and the three low-price slots live in the list header, so
     * setHeaderView looks them up instead of the binding, and they stay null until it runs.
     */
    Banner banner;
    LinearLayout llyIndi;
    /**
     * Picture URLs for the banner, rebuilt from scratch on each banner response.
     */
    List<String> listBanner = new ArrayList<>();
    List<BuyTogetherBean> list = new ArrayList<>();
    private ImageView img1, img2, img3;
    private TextView tvName1, tvName2, tvName3;
    private TextView tvPrice1, tvPrice2, tvPrice3;
    private TextView tvCommission1, tvCommission2, tvCommission3;
    /**
     * Built once in initViewww and reused by every row's share button; setShareData swaps in new
     * content before each show.
     */
    private ShowDialog showDialog;
    private BaseBottomDialog baseBottomDialog;

    @Override
    protected void getData() {
        // A new map is made when the first page arrives, so the page share data stays empty until
        // the first item's image has loaded again.
        if (shareData == null)
            shareData = new HashMap<>();

        // Requests page mCurrentIndex as a string; when no user_id is stored, "-1" is sent.
        addSubscription(HttpManger.getApiCommon().getNinespecialsalelisthtml(PreferenceUtil.getString("user_id", "-1"), "" + mCurrentIndex).compose(RxUtils.rxSchedulerHelper()), new BaseObserver<BuyTogetherBean>() {
            @Override
            protected void onSuccess(BuyTogetherBean bean) {
                // getListDataSuc runs before the check below, which reads the adapter's item 0.
                miv.getListDataSuc(bean.getResult());
                // Identity, not equality: the test holds only when this response's first object is
                // the adapter's row 0, so later pages skip the share refresh.
                if (bean.getResult().get(0) != null && getItemDataByPosition(0) == bean.getResult().get(0)) {
                    shareData = new HashMap<>();
                    initShareDialog(bean, "1");
                }
            }

            @Override
            protected void onNoData(String s) {
                super.onNoData(s);
                // After the base observer's own handling, the list view is told this page had no
                // data.
                miv.getListNoData();
            }

            @Override
            public void onFail(String s) {
                super.onFail(s);
                // After the base observer's own handling, the list view is told the request
                // failed.
                miv.getListDataEor();
            }
        });

//        获取9.9低价区商品
        addSubscription(HttpManger.getApiCommon().getNineLowPrice(PreferenceUtil.getString("user_id", "-1")).compose(RxUtils.rxSchedulerHelper()), new BaseObserver<GoodsListBean>() {
            @Override
            protected void onSuccess(GoodsListBean bean) {
                // The header has exactly three slots, so fewer than three results leave them
                // unchanged and any results past the third are ignored.
                if (bean.getResult() != null && bean.getResult().size() >= 3) {
                    setLowPriceData(img1, tvName1, tvPrice1, tvCommission1, bean.getResult().get(0));
                    setLowPriceData(img2, tvName2, tvPrice2, tvCommission2, bean.getResult().get(1));
                    setLowPriceData(img3, tvName3, tvPrice3, tvCommission3, bean.getResult().get(2));
                }
            }
        });
    }

    @Override
    public void initViewww() {
        super.initViewww();

        // The presenter gets this activity as its view; shangJiaSuc and xiaJiaSuc below are its
        // success callbacks.
        presenter = new ShangJiaPresenter(this);

//        banner
        BannerUtil bannerUtil = new BannerUtil(banner, mContext);

        showDialog = new ShowDialog();
        // Created here once and only shown later from onItemChildClick.
        baseBottomDialog = showDialog.showShareDia(0, getSupportFragmentManager(), mContext);

        addSubscription(HttpManger.getApiCommon().getNinespecialsalebannerhtml().compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BannerBean>() {
            @Override
            protected void onSuccess(BannerBean bean) {
                // Clearing first makes a repeated response replace the banner rather than add to
                // it; each result contributes only its pic URL, in server order.
                listBanner.clear();
                for (int i = 0; i < bean.getResult().size(); i++) {
                    listBanner.add(bean.getResult().get(i).getPic());
                }
                bannerUtil.setBanner(listBanner, llyIndi);
            }
        });

//        status bar
        StatusBarUtil.transparencyBar(this);
        // After the bar is made transparent, the spacer view gets the measured status bar height
        // so header content starts below it.
        StatusBarUtil.StatusBarLightModeAndTrasp(this);
        viewStatusBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.captureStausBarHeight(this)));
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two columns, so rows fill left then right.
        return new GridLayoutManager(mContext, 2);
    }

    @Override
    protected void onItemChildClick(View view, int position) {
        switch (view.getId()) {
            case R.id.img_share:
                BuyTogetherBean.ResultBean bean2 = (BuyTogetherBean.ResultBean) getItemDataByPosition(position);
                // If no item exists at the position, the tap does nothing.
                if (bean2 != null) {
                    Sale99Act ac = this;
                    // The share image is fetched into a Bitmap first; the dialog is filled and
                    // shown only from the listener, once the bitmap arrives.
                    new Url2Bitm().returnBitMap(bean2.getShareinfo().getShare_img()).setGetBmListener(bitmap -> {
                        ShareDataBean data = new ShareDataBean();
                        data.setShareUrl(bean2.getShareinfo().getShare_url());
                        // The price gets a "¥" prefix; the goods id and the commission become
                        // strings by concatenation.
                        data.setGoodsPrice("¥" + bean2.getShop_price());
                        data.setGoodsName(bean2.getGoods_name());
                        data.setDes(bean2.getShareinfo().getShare_describe());
                        data.setTitle(bean2.getShareinfo().getShare_title());
                        data.setLabelTitle(bean2.getShareinfo().getImg_title_label());
                        data.setImgUrl(bean2.getShareinfo().getShare_img());
                        data.setLabel1(bean2.getShareinfo().getImg_label());
                        data.setLabel2(bean2.getShareinfo().getImg_time_text());
                        data.setGoodsId(bean2.getGoods_id() + "");
                        data.setCommission(bean2.getCommission() + "");

                        // The same dialog instance serves every row, so its content must be set
                        // before each show.
                        showDialog.setShareData(bitmap, data);
                        baseBottomDialog.show(ac.getSupportFragmentManager());

                    });
                }
                break;
            case R.id.tv_shangjw:
                BuyTogetherBean.ResultBean item = (BuyTogetherBean.ResultBean) getItemDataByPosition(position);
                // An isonsale of "0" calls shangJia; any other value, including null, calls
                // xiaJia. The row position goes along so the success callback can update that row.
                if (TextUtils.equals(item.getIsonsale(), "0"))
                    ((ShangJiaPresenter) presenter).shangJia(PreferenceUtil.getString("shopid", "-1"), item.getGoods_id() + "", position);
                else
                    ((ShangJiaPresenter) presenter).xiaJia(PreferenceUtil.getString("shopid", "-1"), item.getGoods_id() + "", position);
                break;
        }
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        return new Sale99Adp();
    }

    @Override
    protected void setHeaderView(View headerView) {
        banner = headerView.findViewById(R.id.banner);
        llyIndi = headerView.findViewById(R.id.lly_indi);
        img1 = headerView.findViewById(R.id.img_header_99_goods1);
        img2 = headerView.findViewById(R.id.img_header_99_goods2);
        img3 = headerView.findViewById(R.id.img_header_99_goods3);
        tvName1 = headerView.findViewById(R.id.tv_header_99_name1);
        tvName2 = headerView.findViewById(R.id.tv_header_99_name2);
        tvName3 = headerView.findViewById(R.id.tv_header_99_name3);
        tvPrice1 = headerView.findViewById(R.id.tv_header_99_price1);
        tvPrice2 = headerView.findViewById(R.id.tv_header_99_price2);
        tvPrice3 = headerView.findViewById(R.id.tv_header_99_price3);
        tvCommission1 = headerView.findViewById(R.id.tv_header_99_commission1);
        tvCommission2 = headerView.findViewById(R.id.tv_header_99_commission2);
        tvCommission3 = headerView.findViewById(R.id.tv_header_99_commission3);
    }

    /**
     * Fills shareData for the page-level share with the first row's image as a Bitmap, a title and
     * a description. The type parameter hides the static field of the same name: "0" picks the
     * first title, and any other value, such as the "1" passed from getData, picks the second.
     */
    private void initShareDialog(BuyTogetherBean data, String type) {
        new Url2Bitm().returnBitMap(data.getResult().get(0).getImg()).setGetBmListener(new Url2Bitm.getBmListener() {
            @Override
            public void getBSuc(Bitmap bitmap) {
                shareData.put("shareTitle", TextUtils.equals(type, "0") ? "超划算，快来和我一起拼团购！" : "9.9特卖专区，低价格高品质");
                // For a price of 9.9 and the name "Cup", the description is "¥ 9.9 Cup".
                shareData.put("shareDesc", "¥ " + data.getResult().get(0).getShop_price() + " " + data.getResult().get(0).getGoods_name());
                shareData.put("shareBitmap", bitmap);
            }
        });
    }

    @Override
    public void shangJiaSuc(int position) {
        ((BuyTogetherBean.ResultBean) getItemDataByPosition(position)).setIsonsale("1");
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void xiaJiaSuc(int position) {
        ((BuyTogetherBean.ResultBean) getItemDataByPosition(position)).setIsonsale("0");
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Fills one of the three header slots. The commission line shows the item's commission only
     * when MainActivity.isStoreer is set; otherwise it is GONE and takes no space.
     */
    private void setLowPriceData(ImageView img, TextView tvName, TextView tvPrice, TextView tvCommission, GoodsListBean.ResultBean item) {
        Glide.with(mContext).load(item.getImg()).into(img);
        tvName.setText(item.getGoods_name());
        tvPrice.setText("¥ " + item.getShop_price());
        if (MainActivity.isStoreer) {
            tvCommission.setVisibility(View.VISIBLE);
            tvCommission.setText("赚 ¥ " + item.getCommission());
        } else
            tvCommission.setVisibility(View.GONE);
    }

    @Override
    protected int getContentId() {
        return R.layout.act_sale_99;
    }

    @Override
    protected int getHeaderViewId() {
        // Supplies the banner, the indicator row and the three slots that setHeaderView looks up.
        return R.layout.header_99_sale;
    }

    @Override
    protected int getUrlPos() {
        return 17;
    }

    @Override
    protected int setRightIv() {
        return R.drawable.btn_share_white;
    }

    @Override
    protected String setTvTitle() {
        return "9.9特卖";
    }
}
