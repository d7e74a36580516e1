/*
 * Shows a paged list of goods for the shop whose id is passed through the fragment arguments, and
 * lets the user share any item. getData sends the shop id and the current page number, then hands
 * the result, an empty result or a failure to miv. initView builds the share dialog once, so it
 * must run before any item click. Tapping an item's buy-now button first downloads the item's
 * share image. Only when that download reports success is a ShareDataBean filled, passed to
 * showDialog, and the dialog shown.
 */
package com.bralatro.platform.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.ralnoren.library.base.RefreshQuickFragment;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.InviteFans1Adp;
import com.bralatro.platform.bean.InviteFans1Bean;
import com.bralatro.platform.bean.ShareDataBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.ShowDialog;
import com.bralatro.platform.utils.Url2Bitm;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class InviteFans1Fra extends RefreshQuickFragment<InviteFans1Bean.ResultBean, InviteFans1Adp> {


    /**
     * Holds the share content; onItemChildClick overwrites its data before every show.
     */
    private ShowDialog showDialog;
    /**
     * Built once in initView from showDialog and shown again on each share tap, so it always shows
     * the data last set on showDialog.
     */
    private BaseBottomDialog baseBottomDialog;

    /**
     * getData reads "shop_id" back with no null check on the arguments, so the fragment needs to
     * be created through this factory.
     */
    public static InviteFans1Fra newInstance(String shop_id) {
        Bundle args = new Bundle();
        InviteFans1Fra fragment = new InviteFans1Fra();
        args.putString("shop_id", shop_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        showDialog=new ShowDialog();
        baseBottomDialog=showDialog.showShareDia(0,getFragmentManager(),mContext);
    }

    @Override
    protected void getData() {
        // The page number is sent as text, so mCurrentIndex 2 goes out as "2".
        addSubscription(
                HttpManger.getApiCommon().getGetpreferentialgoodslisthtml(getArguments().getString("shop_id"),
                        "" + mCurrentIndex).compose(RxUtils.rxSchedulerHelper()),
                new BaseObserver<InviteFans1Bean>() {

                    @Override
                    protected void onSuccess(InviteFans1Bean bean) {
                        miv.getListDataSuc(bean.getResult());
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
    protected InviteFans1Adp initAdapter() {
        return new InviteFans1Adp();
    }


    @Override
    protected void onItemChildClick(View view, int position) {
        // Only the buy-now child view starts a share; clicks on any other child view are ignored.
        if(view.getId()==R.id.tv_buy_now){
            final InviteFans1Bean.ResultBean itemDataByPosition = getItemDataByPosition(position);
            // A null item for the position skips the share, so no image is loaded.
            if (itemDataByPosition!=null){


                // The image loads asynchronously, and the dialog is filled and shown only from
                // getSuc; itemDataByPosition is final so the callback can use it.
                new Url2Bitm().returnBitMap(itemDataByPosition.getShareinfo().getShare_img()).setGetBmListener(new Url2Bitm.GetBmListener() {
                    @Override
                    public void getSuc(Bitmap bp) {
                        ShareDataBean shareDataBean = new ShareDataBean();
                        shareDataBean.setShareUrl(itemDataByPosition.getShareinfo().getShare_url());
                        // The price gets a yen sign in front, so 9.9 becomes "¥9.9".
                        shareDataBean.setGoodsPrice("¥"+itemDataByPosition.getShop_price());
                        shareDataBean.setGoodsName(itemDataByPosition.getGoods_name());
                        shareDataBean.setDes(itemDataByPosition.getShareinfo().getShare_describe());
                        shareDataBean.setTitle(itemDataByPosition.getShareinfo().getShare_title());
                        shareDataBean.setLabelTitle(itemDataByPosition.getShareinfo().getImg_title_label());
                        shareDataBean.setImgUrl(itemDataByPosition.getShareinfo().getShare_img());
                        shareDataBean.setLabel1(itemDataByPosition.getShareinfo().getImg_label());
                        shareDataBean.setLabel2(itemDataByPosition.getShareinfo().getImg_time_text());
                        shareDataBean.setGoodsId(itemDataByPosition.getGoods_id()+"");
                        shareDataBean.setCommission(itemDataByPosition.getCommission());
                        // The bitmap and data have to be set before show so that the dialog shows
                        // this item rather than the one shared before.
                        showDialog.setShareData(bp,shareDataBean);
                        baseBottomDialog.show(getFragmentManager());
                    }
                });


            }
        }
    }
}
