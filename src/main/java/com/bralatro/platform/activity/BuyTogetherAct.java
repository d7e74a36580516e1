/*
 * Shows a paged, refreshable list of goods in one of two modes picked by the "type" intent extra:
 * "0" loads the group-buy list, banner and notice marquee, and any other value loads the
 * special-sale list and banner and hides the marquee row. initViewww reads the header views
 * (banner, llyIndi, llyMarqueen, marqueeView), so it relies on setHeaderView having bound them
 * first. getData fetches the page at mCurrentIndex and reports success, empty or failure through
 * miv. Row clicks either toggle a good's on-sale state through ShangJiaPresenter, whose callbacks
 * flip the flag locally, or load the share image and open the shared bottom dialog.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.BuyTogether2Adp;
import com.bralatro.platform.adapter.BuyTogetherAdp;
import com.bralatro.platform.base.TitleLayoutActWithRefrash;
import com.bralatro.platform.bean.BannerBean;
import com.bralatro.platform.bean.BuyTogetherBean;
import com.bralatro.platform.bean.GroupBannerBean;
import com.bralatro.platform.bean.ShareDataBean;
import com.bralatro.platform.contract.ShangJiaContract;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.presenter.ShangJiaPresenter;
import com.bralatro.platform.utils.BannerUtil;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.ShowDialog;
import com.bralatro.platform.utils.Url2Bitm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class BuyTogetherAct extends TitleLayoutActWithRefrash implements ShangJiaContract.IShnagJiaView{
    /**
     * Key of the intent extra that picks the mode; every mode check compares its value with "0",
     * so any other value means special sale.
     */
    public static String type="type";

    Banner banner;
    /**
     * Holds banner picture URLs and is cleared before each fill, so a repeated load replaces the
     * old pictures instead of appending to them.
     */
    List<String> listBanner=new ArrayList<>();
    LinearLayout llyIndi;

    @Override
    protected String setTvTitle() {
        return getIntent().getStringExtra(type).equals("0")?"我和你拼了":"9.9特卖";
    }

    List<BuyTogetherBean> list=new ArrayList<>();
    @Override
    protected void getData() {
        // shareData gets a fresh map on every fetch, so it stays empty until this page's share
        // image finishes loading in initShareDialog.
        shareData=new HashMap<>();
         if (getIntent().getStringExtra(type).equals("0")){
             // Requests page mCurrentIndex for the saved user id, or "-1" if none is stored, with
             // the scheduling from rxSchedulerHelper.
             addSubscription(HttpManger.getApiCommon().getGettodaygrouplisthtml(PreferenceUtil.getString("user_id","-1")
                     ,""+mCurrentIndex).compose(RxUtils.rxSchedulerHelper()) ,new BaseObserver<BuyTogetherBean>() {
                 @Override
                 protected void onSuccess(BuyTogetherBean data) {
                     miv.getListDataSuc(data.getResult());
                     // Share text is built only from the first result, so later rows never change
                     // the page-level share data.
                     if(data.getResult().get(0)!=null){
                         initShareDialog(data,"0");
                     }
                 }

                 @Override
                 protected void onNoData(String msg) {
                     super.onNoData(msg);
                     // Tells the list view that this page came back empty, after the base
                     // observer's own handling.
                     miv.getListNoData();
                 }

                 @Override
                 public void onFail(String msg) {
                     super.onFail(msg);
                     // Reports the failure to the list view so it can show its error state.
                     miv.getListDataEor();
                 }
             });
         }else {
             // Same flow as the group-buy branch but for the special-sale list, and it passes "1"
             // so initShareDialog picks the special-sale share title.
             addSubscription(HttpManger.getApiCommon().getNinespecialsalelisthtml(PreferenceUtil.getString("user_id","-1")
                     ,""+mCurrentIndex).compose(RxUtils.rxSchedulerHelper()) ,new BaseObserver<BuyTogetherBean>() {
                 @Override
                 protected void onSuccess(BuyTogetherBean data) {
                     miv.getListDataSuc(data.getResult());
                     if(data.getResult().get(0)!=null){
                         initShareDialog(data,"1");
                     }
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
    }
    @Override
    public void initViewww() {
        super.initViewww();
        presenter=new ShangJiaPresenter(this);
        BannerUtil bannerUtil = new BannerUtil(banner,mContext);
        // One ShowDialog and one bottom dialog are made here and reused by every share click; only
        // their data is swapped before each show.
        showDialog=new ShowDialog();
        baseBottomDialog=showDialog.showShareDia(0,getSupportFragmentManager(),mContext);
        if (getIntent().getStringExtra(type).equals("0")){
            // The notice request is started inside the banner's success callback, so the marquee
            // loads only after the banner request succeeds.
            addSubscription(HttpManger.getApiCommon().getGetgroupbannerhtml().compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BannerBean>(){
                @Override
                protected void onSuccess(BannerBean data) {
                    listBanner.clear();
                    for (int i = 0; i <data.getResult().size() ; i++) {
                        listBanner.add(data.getResult().get(i).getPic());
                    }
                    bannerUtil.setBanner(listBanner,llyIndi);
                    addSubscription(HttpManger.getApiCommon().getGetgroupnoticehtml().compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<GroupBannerBean>(){
                        @Override
                        protected void onSuccess(GroupBannerBean data) {
                            List<String> tidingsBeans=new ArrayList<>();
                            for (int i = 0; i <data.getResult().size() ; i++) {
                                tidingsBeans.add(data.getResult().get(i).getTitle());
                            }
                            marqueeView.startWithList(tidingsBeans);
                            // Every notice opens TouTiaoAct with type "0", whatever position was
                            // clicked.
                            marqueeView.setOnItemClickListener((position, textView) ->
                              startActivity(new Intent(mContext,TouTiaoAct.class).putExtra(TouTiaoAct.type,"0")));
                        }
                    });
                }
            });
        }else {
            llyMarqueen.setVisibility(View.GONE);
            addSubscription(HttpManger.getApiCommon().getNinespecialsalebannerhtml().compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BannerBean>(){
                @Override
                protected void onSuccess(BannerBean data) {
                    listBanner.clear();
                    for (int i = 0; i <data.getResult().size() ; i++) {
                        listBanner.add(data.getResult().get(i).getPic());
                    }
                    bannerUtil.setBanner(listBanner,llyIndi);
                }
            });
        }
    }

    @Override
    protected void onItemChildClick(View view, int position) {
        switch (view.getId()){
            // Toggles the row's sale state: isonsale "0" calls shangJia, any other value calls
            // xiaJia, using the saved shopid or "-1"; the position is passed through so the
            // success callback updates the same row.
            case R.id.tv_shangjw:
                BuyTogetherBean.ResultBean shangJiaBean=(BuyTogetherBean.ResultBean) getItemDataByPosition(position);
                if (TextUtils.equals(shangJiaBean.getIsonsale(),"0")){//需要上架，未上架状态
                    ((ShangJiaPresenter) presenter).shangJia(PreferenceUtil.getString("shopid","-1"),""+shangJiaBean.getGoods_id(),position);
                }else {
                    ((ShangJiaPresenter) presenter).xiaJia(PreferenceUtil.getString("shopid","-1"),""+shangJiaBean.getGoods_id(),position);
                }
                break;
            case R.id.tv_share:
                BuyTogetherBean.ResultBean dataBean=(BuyTogetherBean.ResultBean) getItemDataByPosition(position);
                // The share dialog opens only after the share image arrives as a bitmap in the
                // listener, not at the moment of the click.
                if (dataBean!=null){
                    new Url2Bitm().returnBitMap(dataBean.getShareinfo().getShare_img()).setGetBmListener(bitmap -> {
                        ShareDataBean shareDataBean=new ShareDataBean();
                        shareDataBean.setShareUrl(dataBean.getShareinfo().getShare_url());//"链接"
                        // Prefixes the price with the yuan sign, so a shop price of 9.9 becomes
                        // "¥9.9".
                        shareDataBean.setGoodsPrice("¥"+dataBean.getShop_price());//"价格"
                        shareDataBean.setGoodsName(dataBean.getGoods_name());//"商品名"
                        shareDataBean.setDes(dataBean.getShareinfo().getShare_describe());//"描述"
                        shareDataBean.setTitle(dataBean.getShareinfo().getShare_title());//"标题"
                        shareDataBean.setLabelTitle(dataBean.getShareinfo().getImg_title_label());//"标题标签"
                        shareDataBean.setImgUrl(dataBean.getShareinfo().getShare_img());//"图片"
                        shareDataBean.setLabel1(dataBean.getShareinfo().getImg_label());//"标签"
                        shareDataBean.setLabel2(dataBean.getShareinfo().getImg_time_text());//"时间文字"
                        shareDataBean.setGoodsId(""+dataBean.getGoods_id());//"商品id"
                        shareDataBean.setCommission(""+dataBean.getCommission());//"佣金"
                        showDialog.setShareData(bitmap,shareDataBean);
                         baseBottomDialog.show(getSupportFragmentManager());
                    });
                }
                break;
        }
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        // The adapter follows the same mode test as the title and data requests, so each list is
        // drawn by the adapter made for its own rows.
        if (getIntent().getStringExtra(type).equals("0")){
            return new BuyTogetherAdp();
        }else {
            return new BuyTogether2Adp();
        }
    }

    private LinearLayout llyMarqueen;MarqueeView marqueeView;
    @Override
    protected void setHeaderView(View view) {
        llyMarqueen=view.findViewById(R.id.lly_marqueen);
        banner=view.findViewById(R.id.banner);
        llyIndi=view.findViewById(R.id.lly_indi);
        marqueeView=view.findViewById(R.id.marqueeView);
    }

    private BaseBottomDialog baseBottomDialog; private ShowDialog showDialog;
    /**
     * The String parameter named type hides the static field type, so the mode checks inside use
     * the "0" or "1" passed by getData.
     */
    private void initShareDialog(BuyTogetherBean data,String type) {

        new Url2Bitm().returnBitMap(data.getResult().get(0).getImg()).setGetBmListener(new Url2Bitm.getBmListener() {
            @Override
            public void getBSuc(Bitmap bitmap) {
                // shareData is filled only when getBSuc delivers the first result's image; until
                // then it keeps the empty map set by getData.
                shareData.put("shareTitle", TextUtils.equals(type,"0")?"超划算，快来和我一起拼团购！":"9.9特卖专区，低价格高品质");
                // Joins price and name with spaces: a price of 19.9 and name Cup give "¥ 19.9
                // Cup".
                shareData.put("shareDesc","¥ "+data.getResult().get(0).getShop_price()+" "+data.getResult().get(0).getGoods_name());
                shareData.put("shareBitmap",bitmap);
            }
        });
    }

    @Override
    protected int getUrlPos() {
        // Returns 7 in group-buy mode and 17 otherwise, following the same mode test as the rest
        // of the class.
        return getIntent().getStringExtra(type).equals("0")?7:17;
    }
    @Override
    protected int getContentId() {
        return R.layout.act_buy_together;
    }

    @Override
    protected int getHeaderViewId() {
        return R.layout.header_buy_together;
    }

    @Override
    protected int setRightIv() {
        return R.mipmap.share_black;
    }

    @Override
    public void shangJiaSuc(int pos) {
        // Updates the row's flag in place and redraws the list instead of fetching again; the row
        // changes only after the server call succeeds.
        BuyTogetherBean.ResultBean shangJiaBean=(BuyTogetherBean.ResultBean) getItemDataByPosition(pos);
            shangJiaBean.setIsonsale("1");
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void xiaJiaSuc(int pos) {
        BuyTogetherBean.ResultBean shangJiaBean=(BuyTogetherBean.ResultBean) getItemDataByPosition(pos);
            shangJiaBean.setIsonsale("0");
        mAdapter.notifyDataSetChanged();
    }
}
