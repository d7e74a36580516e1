/*
 * Shows a refreshable, paged list of social posts, and the "type" argument from newInstance
 * decides which of three list requests getData sends: "0", "1", or any other value. Each
 * successful response rebuilds the shared list1 and passes it to miv. Type "1" also places a
 * friends-buy block among the posts, turns off load-more and reloads on every resume after the
 * first. Child clicks on a row open the post detail, send a praise request or build a share dialog
 * from a downloaded image. EventBus handlers, registered in initView and removed in onDestroy,
 * apply praise changes and WeChat share results.
 */
package com.bralatro.platform.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralnoren.library.base.RefreshQuickFragment;
import com.ralnoren.library.bean.BaseBean;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.MultipleItem;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.TieZiDetailAct;
import com.bralatro.platform.activity.event.UpdatePraiseEvent;
import com.bralatro.platform.adapter.SocialSub2Adp;
import com.bralatro.platform.bean.GoodsListBean;
import com.bralatro.platform.bean.ShareDataBean;
import com.bralatro.platform.bean.SocialSub2Bean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.HtmlRegexpUtils;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.ShowDialog;
import com.bralatro.platform.utils.Url2Bitm;
import com.bralatro.platform.wxapi.WXPayShareResultEvent;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SociaSub2Fra extends RefreshQuickFragment<MultipleItem, SocialSub2Adp> {

    private ShowDialog showDialog;
    /**
     * Set again on each share click and shown through the fragment manager once the share image
     * has loaded.
     */
    private BaseBottomDialog baseBottomDialog;
    /**
     * shareRes only sends its request while this is non-empty, and it resets the value to ""
     * whether that request succeeds or fails.
     */
    private String cur_shareId="";
    /**
     * Lets onResume skip the first resume, so type "1" does not reload right after it opens.
     */
    private boolean isFirst=true;
    /**
     * One buffer shared by every branch of getData. It is cleared at the start of each success, so
     * it holds only the rows of the latest response.
     */
    private List<MultipleItem> list1 = new ArrayList<>();

    /**
     * The type string is stored in the arguments and read back with getString(...).equals(...) in
     * four methods, so it must not be null.
     */
    public static SociaSub2Fra newInstance(String type) {
        Bundle args = new Bundle();
        SociaSub2Fra fra = new SociaSub2Fra();
        args.putString("type",type);
        fra.setArguments(args);
        return fra;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fra_socia_sub2;
    }

    @Override
    public void initView() {
        super.initView();
        // Registering here pairs with the unregister in onDestroy. Without it, updatePraise and
        // shareRes would never be called.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void getData() {
        // Type "0" asks for followed posts, using the page number held in mCurrentIndex.
        if (getArguments().getString("type").equals("0")) {
            addSubscription(HttpManger.getApiCommon().getForumlistfollowhtml(PreferenceUtil.getString("user_id", "-1"), "" + mCurrentIndex)
                    .compose(RxUtils.rxSchedulerHelper()
                    ), new BaseObserver<SocialSub2Bean>() {
                @Override
                protected void onSuccess(SocialSub2Bean data) {
                    list1.clear();
                    for (int i = 0; i < data.getResult().size(); i++) {
                        list1.add(new MultipleItem(1, 1, data.getResult().get(i)));
                    }
                    miv.getListDataSuc(list1);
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
        } else if (getArguments().getString("type").equals("1")) {
            // Type "1" asks for bulletin posts and sends no page number, which matches isLoadmore
            // returning false for this type.
            mRv.setBackgroundResource(R.color.white);
            addSubscription(HttpManger.getApiCommon().getGetcommunitybulletinhtml(PreferenceUtil.getString("user_id", "-1"))
                    .compose(RxUtils.rxSchedulerHelper()
                    ), new BaseObserver<SocialSub2Bean>() {
                @Override
                protected void onSuccess(SocialSub2Bean data) {
                    list1.clear();
                    // Only on page 1 is a second request sent for the friends-buy data. The list
                    // is published only from that request's success, so the page shows nothing new
                    // until both responses have arrived.
                    if (mCurrentIndex == 1) {
                        addSubscription(HttpManger.getApiCommon().getGetcommunityfriendsbuyhtml(PreferenceUtil.getString("user_id", "-1"))
                                .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<GoodsListBean>() {
                            @Override
                            protected void onSuccess(GoodsListBean data1) {
                                // Builds a header row, then the posts, with the friends-buy block
                                // placed just before the second post. For posts A, B, C the list
                                // becomes [header, A, block, B, C]. For one post A it becomes
                                // [header, A, block], and with no posts it becomes [header,
                                // block], so the block is always added once.
                                list1.add(new MultipleItem(2, ""));
                                for (int i = 0; i < data.getResult().size(); i++) {
                                    if (i == 1) {
                                        list1.add(new MultipleItem(3, data1.getResult()));
                                    }
                                    list1.add(new MultipleItem(1, data.getResult().get(i)));
                                }
                                if(data.getResult().size()<2){
                                    list1.add(new MultipleItem(3, data1.getResult()));
                                }
                                miv.getListDataSuc(list1);
                            }
                        });
                    } else {
                        // Pages after the first hold plain post rows and have no header or block.
                        for (int i = 0; i < data.getResult().size(); i++) {
                            list1.add(new MultipleItem(1, data.getResult().get(i)));
                        }
                        miv.getListDataSuc(list1);
                    }

                }

                @Override
                public void onFail(String msg) {
                    super.onFail(msg);
                    miv.getListDataEor();
                }

                @Override
                protected void onNoData(String message) {
                    miv.getListNoData();
                }
            });
        } else {
            // Any type other than "0" or "1" asks for the paged bulletin list and builds plain
            // post rows.
            addSubscription(HttpManger.getApiCommon().getGetcommunitybulletinlisthtml(PreferenceUtil.getString("user_id", "-1"), "" + mCurrentIndex)
                    .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<SocialSub2Bean>() {
                @Override
                protected void onSuccess(SocialSub2Bean data) {
                    list1.clear();
                    for (int i = 0; i < data.getResult().size(); i++) {
                        list1.add(new MultipleItem(1, data.getResult().get(i)));
                    }
                    miv.getListDataSuc(list1);
                }

                @Override
                public void onFail(String msg) {
                    super.onFail(msg);
                    miv.getListDataEor();
                }

                @Override
                protected void onNoData(String message) {
                    miv.getListNoData();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // For type "1" each return to this fragment reloads the list, except for the first resume.
        // isFirst is cleared on every resume, so only the first one is skipped.
        if(getArguments().getString("type").equals("1")&&!isFirst){
            refreshData();
        }
        isFirst=false;
    }

    @Override
    protected boolean isLoadmore() {
        // Load-more is off only for type "1", whose request sends no page number.
        return !getArguments().getString("type").equals("1");
    }

    @Override
    protected void onItemChildClick(View view, int position) {
        switch (view.getId()) {
            case R.id.lly_comment:
                // Opens the post detail with the post id as a string and comment=true.
                startActivity(new Intent(mContext, TieZiDetailAct.class).
                        putExtra("id", "" + ((SocialSub2Bean.ResultBean) getItemDataByPosition(position).getContent()).getId())
                        .putExtra("comment",true));
                break;
            case R.id.lly_like:
                // The row's bean is kept final, so both callbacks change the same object the
                // adapter draws from, and notifyDataSetChanged shows the new counts.
                final SocialSub2Bean.ResultBean resultBean = ((SocialSub2Bean.ResultBean) ((MultipleItem)mAdapter.getData().get(position)).getContent());
                addSubscription(HttpManger.getApiCommon().getForumpraisehtml("" + resultBean.getId(), PreferenceUtil.getString("user_id", "-1"))
                        .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean data) {
                        // On success the post is marked praised and its count goes up by one, for
                        // example from 5 to 6.
                        resultBean.setPraise(1);
                        resultBean.setPraise_num(resultBean.getPraise_num() + 1);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void getFailBean(BaseBean baseBean) {
                        // A failure code of "203" is taken as the praise being removed. The flag
                        // is cleared and the count goes down, for example from 6 to 5. Other
                        // failure codes leave the row unchanged.
                        if (baseBean.code.equals("203")) {
                            resultBean.setPraise(0);
                            resultBean.setPraise_num(resultBean.getPraise_num() - 1);
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    // Left empty, so a failed network call changes neither the row nor the counts.
                    @Override
                    public void onFail(String msg) {

                    }
                });
                break;
            case R.id.lly_share:
                List<SocialSub2Bean.ResultBean.FileBean> file=((SocialSub2Bean.ResultBean) getItemDataByPosition(position).getContent()).getFile();
                List<String> list = new ArrayList<>();
                for(int i=0;i<file.size();i++){
                    list.add(file.get(i).getPath());
                }
                // The progress indicator is dismissed only inside the bitmap listeners below, once
                // the dialog is shown.
                progress.show();
                final SocialSub2Bean.ResultBean result = (SocialSub2Bean.ResultBean) getItemDataByPosition(position).getContent();
                // Type "1" shares the first goods entry's share info. It goes ahead only when the
                // post has goods and that first entry has share info.
                if(getArguments().getString("type").equals("1")){
                    if(result.getGoods()!=null&&result.getGoods().get(0).getShareinfo()!=null){
                        // The dialog is built only after the share image has been downloaded as a
                        // bitmap, because the dialog needs that bitmap.
                        new Url2Bitm().returnBitMap(result.getGoods().get(0).getShareinfo().getShare_img())
                                .setGetBmListener(bitmap -> {
                                    showDialog = new ShowDialog();
                                    // The first argument is 2 when the post has no goods and 0
                                    // otherwise. In this branch goods were checked above, so it is
                                    // 0.
                                    baseBottomDialog = showDialog.showShareDia(result.getGoods() == null?2:0,getFragmentManager(),mContext);
                                    ShareDataBean shareDataBean = new ShareDataBean();
                                    shareDataBean.setShareUrl(result.getGoods().get(0).getShareinfo().getShare_url());
                                    // The price is shown with a "¥" sign in front of shop_price.
                                    shareDataBean.setGoodsPrice("¥"+result.getGoods().get(0).getShop_price());
                                    shareDataBean.setGoodsName(result.getGoods().get(0).getGoods_name());
                                    shareDataBean.setDes(result.getGoods().get(0).getShareinfo().getShare_describe());
                                    shareDataBean.setTitle(result.getGoods().get(0).getShareinfo().getShare_title());
                                    shareDataBean.setLabelTitle(result.getGoods().get(0).getShareinfo().getImg_title_label());
                                    shareDataBean.setImgUrl(result.getGoods().get(0).getShareinfo().getShare_img());
                                    shareDataBean.setLabel1(result.getGoods().get(0).getShareinfo().getImg_label());
                                    shareDataBean.setLabel2(result.getGoods().get(0).getShareinfo().getImg_time_text());
                                    shareDataBean.setGoodsId(result.getGoods().get(0).getGoods_id()+"");
                                    showDialog.setShareData(bitmap, shareDataBean);
                                    baseBottomDialog.show(getFragmentManager());
                                    progress.dismiss();
                                });
                    }


                }else {
                    // Other types use the post's first file as the share image. If the post has no
                    // files, no dialog is built.
                    if(result!=null&&result.getFile()!=null){
                    new Url2Bitm().returnBitMap(result.getFile().get(0).getPath()).setGetBmListener(bitmap -> {
                        showDialog = new ShowDialog();
                        baseBottomDialog = showDialog.showShareDia(result.getGoods() == null?2:0, getFragmentManager(), mContext);
                        // The post's content is passed through HtmlRegexpUtils.filterHtml before
                        // it is used as the description. The goods name, price and image fall back
                        // to "" when the post has no goods.
                        showDialog.setData(bitmap, result.getShare_url(), HtmlRegexpUtils.filterHtml(result.getContent()), result.getTitle(), result.getGoods() == null ? "" : result.getGoods().get(0).getGoods_name(), result.getGoods() == null ? "" : "¥"+result.getGoods().get(0).getShop_price(), result.getGoods() == null ? "" : result.getGoods().get(0).getImg());
                        baseBottomDialog.show(getFragmentManager());
                        progress.dismiss();
                    });
                }}
                // The share is recorded as soon as the share click is handled, without waiting for
                // the dialog or for the user to actually share. On success the local share count
                // goes up by one and the list is redrawn.
                addSubscription(HttpManger.getApiCommon().getShareAdd(PreferenceUtil.getString("user_id", "-1"),  "" +  result.getId())
                        .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean data) {
                        result.setShare_num(result.getShare_num() + 1);
                        mAdapter.notifyDataSetChanged();
                    }
                });
                break;
        }
    }

    @Override
    protected SocialSub2Adp initAdapter() {
        // Starts with no data; rows arrive through miv.getListDataSuc from getData.
        return new SocialSub2Adp(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscription made in initView, so events stop reaching this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void updatePraise(UpdatePraiseEvent updatePraiseEvent) {
        // Checks every row and updates each post whose id matches the event. Each match is redrawn
        // on its own with notifyItemChanged, which avoids redrawing the whole list.
        List<MultipleItem> list = mAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            SocialSub2Bean.ResultBean bean = (SocialSub2Bean.ResultBean) getItemDataByPosition(i).getContent();
            if (bean.getId() == updatePraiseEvent.getTieziId()) {
                bean.setPraise(updatePraiseEvent.getPraise());
                bean.setPraise_num(updatePraiseEvent.getPraiseNum());
                mAdapter.notifyItemChanged(i);
            }
        }
    }


    @Subscribe
    public void shareRes(WXPayShareResultEvent wxPayResultEvent) {
        // Acts only on a successful share result. The progress indicator is dismissed on both
        // success and failure of the request.
        if (wxPayResultEvent.isSuc) {
            if (!cur_shareId.equals("")) {
                progress.show();
                addSubscription(HttpManger.getApiCommon().getSetshareaddhtml(PreferenceUtil.getString("user_id", "-1"), cur_shareId)
                        .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean data) {
                        progress.dismiss();
                        cur_shareId = "";
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        progress.dismiss();
                        cur_shareId = "";
                    }
                });
            }
        }
    }

}
