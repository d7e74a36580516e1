/*
 * Builds a two-column grid whose header holds a picture banner and a swipeable pager of locations.
 * The list is a flat sequence of sections, each made of a row for the section, one row per goods
 * entry, and a closing row for the section. getData fetches the sections and flattens them into
 * MultipleItem rows, and the grid asks each row for its span size. initViewww loads the location
 * pages and the banner pictures with separate requests. It also builds one share dialog that every
 * goods share button reuses. setHeaderView looks up the header views that those callbacks fill
 * later.
 */
package com.bralatro.platform.activity;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.MultipleItem;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ScreenUtil;
import com.youth.banner.Banner;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.AreaFoodsPagerAdapter;
import com.bralatro.platform.adapter.MultiAreaGoodsAdp;
import com.bralatro.platform.base.TitleLayoutActWithRefrash;
import com.bralatro.platform.bean.AreaFoodsBean;
import com.bralatro.platform.bean.BannerBean;
import com.bralatro.platform.bean.LocationBean;
import com.bralatro.platform.bean.ShareDataBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.BannerUtil;
import com.bralatro.platform.utils.Indicator;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.ShowDialog;
import com.bralatro.platform.utils.Url2Bitm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 区域特产
 */
public class AreaFoodsAct extends TitleLayoutActWithRefrash<MultipleItem, MultiAreaGoodsAdp> {

    /**
     * This row buffer is reused on every load and cleared before each rebuild, so a refresh
     * replaces the rows instead of adding to them.
     */
    List<MultipleItem> list=new ArrayList<>();
    Banner banner;
    /**
     * Holds the location list cut into pages of at most 12 entries, one pager page each.
     */
    List<List<LocationBean.ResultBean>> locationPages=new ArrayList<>();
    GridLayoutManager gridLayoutManager;
    LinearLayout llyIndi;
    ViewPager viewPager;
    MagicIndicator indiNotab;

    private BaseBottomDialog baseBottomDialog;
    private ShowDialog showDialog;
    @Override
    protected void getData() {
        // Fills the inherited shareData map with the screen's share title, description and
        // launcher icon bitmap, and does so on every load.
        shareData=new HashMap<>();
        shareData.put("shareTitle","区域特产");
        shareData.put("shareDesc","源头直供，舌尖上的美味享受");
        shareData.put("shareBitmap",BitmapFactory.decodeResource(getResources(),R.mipmap.ic_launcher));

        addSubscription(HttpManger.getApiCommon().getGetspecialtylisthtml(PreferenceUtil.getString("user_id","-1"))
                        .compose(RxUtils.rxSchedulerHelper())
                   , new BaseObserver<AreaFoodsBean>() {
                    @Override
                    protected void onSuccess(AreaFoodsBean bean) {
                        list.clear();
                        // Flattens the sections. A section with 3 goods gives 5 rows: one built
                        // from the section, three from the goods, and one more from the section.
                        for (int i = 0; i < bean.getResult().size(); i++) {
                            list.add(new MultipleItem( 1,2,bean.getResult().get(i)));

                            for (int j = 0; j < bean.getResult().get(i).getGoods().size(); j++) {
                                    list.add(new MultipleItem( 2,1,bean.getResult().get(i).getGoods().get(j)));
                                }

                            list.add(new MultipleItem( 3,1,bean.getResult().get(i)));
                        }
                        // The span lookup is set after the rows are built. It returns each row's
                        // own span size out of the grid's 2 columns.
                        mAdapter.setSpanSizeLookup((manager, position) -> getItemDataByPosition(position).getSpanSize());

                        miv.getListDataSuc(list);
                    }


                    @Override
                    protected void onNoData(String message) {
                        super.onNoData(message);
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
    protected boolean isLoadmore() {
        // Paging is turned off, so one request supplies the whole list.
        return false;
    }

    @Override
    protected MultiAreaGoodsAdp initAdapter() {
        MultiAreaGoodsAdp multiAreaGoodsAdp=new MultiAreaGoodsAdp(null);
        return multiAreaGoodsAdp;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // The manager is kept in a field as well as returned, and it gives the grid 2 columns.
        gridLayoutManager=new GridLayoutManager(mContext,2);
        return gridLayoutManager;
    }

    @Override
    public void initViewww() {
        super.initViewww();
        addSubscription(HttpManger.getApiCommon().getGetlocationshtml().compose(RxUtils.rxSchedulerHelper())
                , new BaseHandleObserver2<LocationBean>() {
                    @Override
                    protected void onSuccess(LocationBean bean) {
                        // For example, 25 locations make pages of 12, 12 and 1. splitList2 returns
                        // null for a missing or empty list, and that null is replaced with an
                        // empty list so the pager and indicator get zero pages.
                        locationPages = splitList2(bean.getResult(), 12);
                        if (locationPages == null) {
                            locationPages = new ArrayList<>();
                        }
                        viewPager.setAdapter(new AreaFoodsPagerAdapter(locationPages));
                        Indicator.initMagicIndicatorNotab(mContext, locationPages.size(), indiNotab, viewPager);
                    }
                });

        // Collects each banner entry's picture in the order it arrived and passes the list, with
        // the indicator layout, to BannerUtil.
        List listbb=new ArrayList<String>();
        addSubscription(HttpManger.getApiCommon().getGetspecialtybannerhtml().compose(RxUtils.rxSchedulerHelper())
                , new BaseHandleObserver2<BannerBean>() {
                    @Override
                    protected void onSuccess(BannerBean bean) {
                        for (int i = 0; i < bean.getResult().size(); i++) {
                            listbb.add(bean.getResult().get(i).getPic());
                        }
                        BannerUtil bannerUtil=new BannerUtil(banner,mContext);
                        bannerUtil.setBanner(listbb,llyIndi);
                    }
                });

        // The share dialog is created once here. Share buttons fill it with data and then show it.
        showDialog=new ShowDialog();
        baseBottomDialog = showDialog.showShareDia(0,getSupportFragmentManager(),mContext);
    }

    @Override
    protected void onItemChildClick(View view, int position) {
        super.onItemChildClick(view, position);
        switch (view.getId()) {
            case R.id.img_area_share:
                // Casts the tapped row's content to a goods entry, whose shareinfo supplies all
                // the share fields.
                AreaFoodsBean.ResultBean.GoodsBean goodsBean=(AreaFoodsBean.ResultBean.GoodsBean) getItemDataByPosition(position).getContent();
                if(goodsBean!=null){
                    // The share image is downloaded first. The dialog is filled and shown only
                    // when the listener receives the bitmap.
                    new Url2Bitm().returnBitMap(goodsBean.getShareinfo().getShare_img()).setGetBmListener((bitmap) -> {
                                ShareDataBean shareDataBean = new ShareDataBean();
                                shareDataBean.setShareUrl(goodsBean.getShareinfo().getShare_url());
                                // The price is shown with a yen sign in front, for example 12.5
                                // becomes "¥12.5".
                                shareDataBean.setGoodsPrice("¥" + goodsBean.getShop_price());
                                shareDataBean.setGoodsName(goodsBean.getGoods_name());
                                shareDataBean.setDes(goodsBean.getShareinfo().getShare_describe());
                                shareDataBean.setTitle(goodsBean.getShareinfo().getShare_title());
                                shareDataBean.setLabelTitle(goodsBean.getShareinfo().getImg_title_label());
                                shareDataBean.setImgUrl(goodsBean.getShareinfo().getShare_img());
                                shareDataBean.setLabel1(goodsBean.getShareinfo().getImg_label());
                                shareDataBean.setLabel2(goodsBean.getShareinfo().getImg_time_text());
                                showDialog.setShareData(bitmap, shareDataBean);
                                baseBottomDialog.show(getSupportFragmentManager());
                            });
                }
                break;
        }
    }

    @Override
    protected int getHeaderViewId() {
        return R.layout.h_area_foods;
    }

    @Override
    protected void setHeaderView(View view) {
        banner=(Banner) view.findViewById(R.id.banner);
        llyIndi=(LinearLayout) view.findViewById(R.id.lly_indi);
        viewPager=(ViewPager) view.findViewById(R.id.view_pager);
        indiNotab=(MagicIndicator) view.findViewById(R.id.indi_notab);

        // The banner height is the value from ScreenUtil.captureScreenweigth divided by 2.36. For
        // 1080 this gives 457.6, which the cast cuts to 457.
        FrameLayout.LayoutParams layoutParams=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (ScreenUtil.captureScreenweigth((Activity) mContext)/2.36));
        banner.setLayoutParams(layoutParams);
    }

    /**
     * Cuts the list into consecutive pages of size entries, with only the last page allowed to be
     * shorter. It returns null for a null list, an empty list, or a size below 1. Each page is a
     * subList view backed by the input list.
     */
    public static List<List<LocationBean.ResultBean>> splitList2(List<LocationBean.ResultBean> stringList ,int size){
        if(stringList==null || stringList.size()==0  || size < 1){//判空
            return null;
        }
        List<List<LocationBean.ResultBean>> result = new ArrayList<List<LocationBean.ResultBean>>();
        int listSize = stringList.size();
        // This is ceiling division: 25 entries with size 12 give (25+11)/12 = 3 pages.
        int page = (listSize + (size-1))/ size;// 页数
        for(int i=0;i<page;i++){
            // The end index is capped at listSize. With 25 entries and size 12, the third page is
            // subList(24, 25).
            List<LocationBean.ResultBean> subList = stringList.subList(i*size, ((i+1)*size)>listSize? listSize : (i+1)*size);
            result.add(subList);
        }
        return result;
    }
    @Override
    protected String setTvTitle() {
        return "区域特产";
    }

    @Override
    protected int getUrlPos() {
        return 8;
    }

    @Override
    protected int setRightIv() {
        // Puts the share icon on the right side of the title bar.
        return R.mipmap.share_black;//分享
    }

    @Override
    protected int getContentId() {
        return R.layout.act_area_foods;
    }
}
