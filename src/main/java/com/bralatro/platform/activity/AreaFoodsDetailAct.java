/*
 * Shows the goods of one location in a two-column grid that loads page by page, with the title
 * taken from the "name" extra. The header image loads only with the first page. A goods row's
 * share button downloads that entry's share image, fills the share dialog built in initViewww, and
 * then shows it.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.AreaFoodsDeAdp;
import com.bralatro.platform.base.TitleLayoutActWithRefrash;
import com.bralatro.platform.bean.AreaFoodsDeBean;
import com.bralatro.platform.bean.ShareDataBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.ShowDialog;
import com.bralatro.platform.utils.Url2Bitm;

import me.shaohui.bottomdialog.BaseBottomDialog;

/**
 * The base class is used without type arguments, so adapter items come back untyped and are cast
 * where they are read.
 */
public class AreaFoodsDetailAct extends TitleLayoutActWithRefrash {

    ImageView img;
    private BaseBottomDialog baseBottomDialog;
    private ShowDialog showDialog;

    @Override
    protected String setTvTitle() {
        return getIntent().getStringExtra("name");
    }

    @Override
    public void initViewww() {
        super.initViewww();
        showDialog=new ShowDialog();
        // The share dialog is built once here and reused by every share tap.
        baseBottomDialog = showDialog.showShareDia(0,getSupportFragmentManager(),mContext);
    }

    @Override
    protected void getData() {
        // Requests page mCurrentIndex of goods for the location id in the intent, sending the
        // current user or "-1".
        addSubscription(HttpManger.getApiCommon().getGetlocationsspecialtylisthtml(getIntent().getStringExtra("id"), PreferenceUtil.getString("user_id","-1"),mCurrentIndex+"").compose(RxUtils.rxSchedulerHelper())
                , new BaseObserver<AreaFoodsDeBean>() {
                    @Override
                    protected void onSuccess(AreaFoodsDeBean bean) {
                        // Only page 1 sets the header image. Later pages only add goods.
                        if(mCurrentIndex==1){
                            Glide.with(mContext).load(bean.getResult().getImg()).into(img);
                        }
                        miv.getListDataSuc(bean.getResult().getGoods());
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
    protected BaseQuickAdapter initAdapter() {
        return new AreaFoodsDeAdp();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(mContext,2);
    }

    @Override
    protected void onItemChildClick(View view, int position) {
        switch (view.getId()) {
            case R.id.img_area_share:
                // Casts the tapped item to a goods entry, whose shareinfo supplies the share
                // fields.
                AreaFoodsDeBean.ResultBean.GoodsBean goodsBean= (AreaFoodsDeBean.ResultBean.GoodsBean)getItemDataByPosition(position);
                if(goodsBean!=null){
                    // The dialog is filled and shown only after the share image bitmap reaches the
                    // listener.
                    new Url2Bitm().returnBitMap(goodsBean.getShareinfo().getShare_img()).setGetBmListener((bitmap) -> {
                                ShareDataBean shareDataBean = new ShareDataBean();
                                shareDataBean.setShareUrl(goodsBean.getShareinfo().getShare_url());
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

        return R.layout.h_area_food_de;
    }

    @Override
    protected void setHeaderView(View view) {
        // The header image view is stored here and later read by getData when the first page
        // arrives.
        img=(ImageView) view.findViewById(R.id.img);
    }

    @Override
    protected int getUrlPos() {
        return 8;
    }

    @Override
    protected int setRightIv() {
        return R.mipmap.share_black;//分享
    }

    @Override
    protected int getContentId() {
        return R.layout.act_area_foods_detail;
    }
}
