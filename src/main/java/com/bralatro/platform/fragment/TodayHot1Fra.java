/*
 * Shows the hot-sale goods list and prepares a second set of rows: preferred goods and today's
 * group buys. getOtherData loads the preferred goods and then the group buys into list2, and only
 * after that calls getData. getData loads one page of hot-sale goods, builds the rows in list for
 * page 1, sets the count in the host TodayHotAct title, and sends a share image to the host
 * through CallBackValue. A tap on a row's share button loads that row's share image, then fills
 * and opens the bottom share dialog built in initView.
 */
package com.bralatro.platform.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.ralnoren.library.base.RefreshQuickFragment;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.MultipleItem;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.TodayHotAct;
import com.bralatro.platform.adapter.TodayHotAdp;
import com.bralatro.platform.bean.GroupTodayBean;
import com.bralatro.platform.bean.OptimumSelectionBean;
import com.bralatro.platform.bean.ShareDataBean;
import com.bralatro.platform.bean.TodayHotBean;
import com.bralatro.platform.contract.ShangJiaContract;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.presenter.ShangJiaPresenter;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.ShowDialog;
import com.bralatro.platform.utils.Url2Bitm;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

//今日热销
public class TodayHot1Fra extends RefreshQuickFragment<MultipleItem, TodayHotAdp> implements ShangJiaContract.IShnagJiaView {

    /**
     * Creates the fragment with an empty argument Bundle; nothing in this class reads arguments.
     */
    public static TodayHot1Fra newInstance() {
        Bundle args = new Bundle();
        TodayHot1Fra fragment = new TodayHot1Fra();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * list holds the rows built from page 1 of the hot-sale response; list2 holds the
     * preferred-goods and group-buy rows built in getOtherData, which are shown on later pages and
     * when there is no hot-sale data.
     */
    private List<MultipleItem> list = new ArrayList<>();
    private List<MultipleItem> list2 = new ArrayList<>();

    private ShangJiaPresenter shangJiaPresenter;
    ShowDialog showDialog;
    /**
     * Built once in initView, so each share tap only has to hand over data and show it.
     */
    BaseBottomDialog baseBottomDialog;

    @Override
    public void initView() {
        super.initView();
        shangJiaPresenter = new ShangJiaPresenter(this);
        showDialog = new ShowDialog();
        // The dialog comes from showDialog, so onItemChildClick can pass share data to that same
        // ShowDialog before showing the dialog.
        baseBottomDialog = showDialog.showShareDia(0, getFragmentManager(), mContext);
        // The host activity must implement CallBackValue; any other host makes this cast throw
        // ClassCastException.
        callBackValue = ((TodayHot1Fra.CallBackValue) getActivity());
    }

    @Override
    protected void getOtherData() {
        //优选好物
        addSubscription(HttpManger.getApiCommon().getOptimumselectiongoodslisthtml(PreferenceUtil.getString("user_id", "-1"))
                .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<OptimumSelectionBean>() {
            @Override
            protected void onSuccess(OptimumSelectionBean optimumSelectionBean) {
                // list2 is cleared before it is refilled so a repeated load does not stack
                // sections. View type 3 is a section header carrying its title text, and type 4 is
                // one preferred item.
                list2.clear();
                list2.add(new MultipleItem(3, "优选好物"));
                for (int i = 0; i < optimumSelectionBean.getResult().size(); i++) {
                    list2.add(new MultipleItem(4, optimumSelectionBean.getResult().get(i)));
                }
                //今日拼团
                addSubscription(HttpManger.getApiCommon().getGettodaygrouplisthtml(PreferenceUtil.getString("user_id", "-1"))
                        .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<GroupTodayBean>() {
                    @Override
                    protected void onSuccess(GroupTodayBean groupTodayBean) {
                        // The header and the whole GroupTodayBean, as a single type-6 row, go
                        // after the preferred items, so list2 reads: header, goods, header, group.
                        list2.add(new MultipleItem(3, "今日拼团"));
                        list2.add(new MultipleItem(6, groupTodayBean));
                        // getData runs from here only after both requests have reached onSuccess,
                        // so list2 is complete before any page can show it.
                        TodayHot1Fra.this.getData();
                    }
                });

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shangJiaPresenter is assigned only in initView, so this relies on initView having run.
        shangJiaPresenter.release();
    }

    @Override
    protected void getData() {
        // mCurrentIndex is sent as the page number string, and user_id falls back to "-1" when
        // none is stored.
        addSubscription(HttpManger.getApiCommon().getRobbingmadlylisthtml(PreferenceUtil.getString("user_id", "-1"), mCurrentIndex + "")
                .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<TodayHotBean>() {
            @Override
            protected void onSuccess(TodayHotBean data) {
                // The title count and share image come only from a non-empty result. The count is
                // the size of this page's result, not a running total.
                if (null != data.getResult() && data.getResult().size() > 0) {
                    ((TodayHotAct) getActivity()).updateTitle("正在疯抢(" + data.getResult().size() + ")", 0);
                    // The first item's image is loaded into a Bitmap and sent to the host with
                    // price and name joined by one space; price 9.9 and name Tea give "9.9 Tea".
                    new Url2Bitm().returnBitMap(data.getResult().get(0).getImg()).setGetBmListener(new Url2Bitm.getBmListener() {
                        @Override
                        public void getBSuc(Bitmap bitmap) {
                            callBackValue.sendShareImg(bitmap, data.getResult().get(0).getShop_price() + " " + data.getResult().get(0).getGoods_name());
                        }
                    });
                }
                // Page 1 rebuilds list from scratch. Any later page shows list2 instead and marks
                // the list as having no more data.
                if (mCurrentIndex == 1) {
                    list.clear();
                    // The loop bound is 0 when getResult() is null, so a null result gives an
                    // empty list. The first item is type 1, and later items are type 2 when
                    // getType() is 1 or type 5 otherwise. For example, three items with types 2,
                    // 1, 3 give rows 1, 2, 5, 7.
                    for (int i = 0; i < (null != data.getResult() ? data.getResult().size() : 0); i++) {
                        if (i == 0) {
                            list.add(new MultipleItem(1, data.getResult().get(i)));
                        } else {

                            if (data.getResult().get(i).getType() == 1) {
                                list.add(new MultipleItem(2, data.getResult().get(i)));
                            } else {
                                list.add(new MultipleItem(5, data.getResult().get(i)));
                            }
                        }
                        // This runs only inside the loop, so an empty result adds no type-7 row;
                        // otherwise a type-7 row with null content closes the list.
                        if (i == data.getResult().size() - 1) {
                            list.add(new MultipleItem(7, null));
                        }
                    }
                    miv.getListDataSuc(list);
                } else {
                    miv.getListDataSuc(list2);
                    miv.getListNoData();
                }
            }

            @Override
            protected void onNoData(String msg) {
                super.onNoData(msg);
                // With no hot-sale data, list2 is still shown, and the host gets the launcher icon
                // with empty text as its share image.
                miv.getListDataSuc(list2);
                miv.getListNoData();
                callBackValue.sendShareImg(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), "");
            }

            @Override
            public void onFail(String msg) {
                // A failure shows the error state and sends nothing to the host.
                super.onFail(msg);
                miv.getListDataEor();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fra_today_hot1;
    }

    @Override
    protected TodayHotAdp initAdapter() {
        // The adapter starts with no data; rows arrive later through miv.getListDataSuc.
        return new TodayHotAdp(null);
    }

    /**
     * Set in initView from the host activity; getData and onNoData send share images through it.
     */
    private TodayHot1Fra.CallBackValue callBackValue;

    /**
     * Implemented by the host activity to receive a bitmap plus price-and-name text for sharing.
     */
    public interface CallBackValue {
        void sendShareImg(Bitmap bitmap, String sharePriceAndName);

    }

    @Override
    protected void onItemChildClick(View view, int position) {
        int id = view.getId();
        // Only a row's share button is handled here; other child clicks do nothing.
        if (id == R.id.tv_item_today_hot_share_) {
            // The cast expects the row content to be a TodayHotBean.ResultBean, which types 1, 2
            // and 5 hold. A type-7 row carries null and is skipped by the check below.
            TodayHotBean.ResultBean bean = (TodayHotBean.ResultBean) getItemDataByPosition(position).getContent();
            if (null != bean) {
                // The dialog opens only inside this listener, after the share image has loaded.
                new Url2Bitm().returnBitMap(bean.getShareinfo().getShare_img()).setGetBmListener(bitmap -> {
                    ShareDataBean shareDataBean = new ShareDataBean();
                    shareDataBean.setShareUrl(bean.getShareinfo().getShare_url());
                    // The price gets a ¥ prefix, and the goods id and commission become strings by
                    // concatenation.
                    shareDataBean.setGoodsPrice("¥" + bean.getShop_price());
                    shareDataBean.setGoodsName(bean.getGoods_name());
                    shareDataBean.setDes(bean.getShareinfo().getShare_describe());
                    shareDataBean.setTitle(bean.getShareinfo().getShare_title());
                    shareDataBean.setLabelTitle(bean.getShareinfo().getImg_title_label());
                    shareDataBean.setImgUrl(bean.getShareinfo().getShare_img());
                    shareDataBean.setLabel1(bean.getShareinfo().getImg_label());
                    shareDataBean.setLabel2(bean.getShareinfo().getImg_time_text());
                    shareDataBean.setGoodsId(bean.getGoods_id() + "");
                    shareDataBean.setCommission(bean.getCommission() + "");
                    // The data goes to the ShowDialog that created baseBottomDialog, and then that
                    // dialog is shown.
                    showDialog.setShareData(bitmap, shareDataBean);
                    baseBottomDialog.show(getFragmentManager());
                });
            }
        }
    }

    @Override
    public void shangJiaSuc(int goodsId) {

    }

    @Override
    public void xiaJiaSuc(int goodsId) {

    }
}
