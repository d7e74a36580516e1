/*
 * Partner view of the user's own shop: a header with the shop background, avatar, title and
 * description, filled from a shop-data request keyed by the saved user id, and a paged goods list
 * loaded by getData using the shop_id intent extra. Each goods row has three actions: take off
 * shelf removes the row once the server confirms, pin to top updates is_top, and share opens a
 * per-item share dialog. initViewww builds two share dialogs. The first, built with argument 2,
 * comes with a map of shop-level share text and the launcher icon. The second, built with argument
 * 0, is used for item shares.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralnoren.library.bean.BaseBean;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.StoreGoodsAdp;
import com.bralatro.platform.base.TitleLayoutActWithRefrash;
import com.bralatro.platform.bean.GoodsListBean;
import com.bralatro.platform.bean.ShareDataBean;
import com.bralatro.platform.bean.ShopDataBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.ShowDialog;
import com.bralatro.platform.utils.StatusBarUtil;
import com.bralatro.platform.utils.Url2Bitm;

import java.util.HashMap;

import me.shaohui.bottomdialog.BaseBottomDialog;

/**
 * 合伙人-店铺管理
 */
public class StoreManageAct extends TitleLayoutActWithRefrash<GoodsListBean.ResultBean, StoreGoodsAdp> {
    RoundedImageView ivHeadImg;
    TextView tvName, tvProfile;
    ImageView background;
    LinearLayout llyStoreManage;

    @Override
    protected int getContentId() {
        return R.layout.act_store_manage;
    }

    @Override
    public void initViewww() {
        super.initViewww();
        showDialog = new ShowDialog();
        baseBottomDialog = showDialog.showShareDia(2, getSupportFragmentManager(), mContext);

        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightModeAndTrasp(this);

        // The shop-level share content is stored under string keys, and whatever reads the map
        // must use the same keys. The bitmap is the app's launcher icon decoded from resources.
        shareData = new HashMap<>();
        shareData.put("shareTitle", "这是我在益万贝的专属小店，快来看看吧");
        shareData.put("shareDesc", "为你准备了超多特惠好物，新人还有好礼相赠，注册立享");
        shareData.put("shareBitmap", BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));

        // This second dialog and its holder exist for goods-row shares, so the shop-level dialog
        // set up above keeps its own content.
        showDialog2 = new ShowDialog();
        baseBottomDialog2 = showDialog2.showShareDia(0, getSupportFragmentManager(), mContext);

        addSubscription(HttpManger
                .getApiCommon()
                .getGetshopdatahtml(PreferenceUtil.getString("user_id", "-1"))
                .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<ShopDataBean>() {
            @Override
            protected void onSuccess(ShopDataBean bean) {
                // The click listener is attached only after the shop data arrives, because it
                // needs the shop id. It opens UserInfoAct with isUser set to "0".
                llyStoreManage.setOnClickListener(v -> startActivity(new Intent(mContext, UserInfoAct.class)
                        .putExtra("id", bean.getResult().getShop_id() + "")
                        .putExtra(UserInfoAct.isUser, "0")));
                // An empty URL skips loading, so the layout's default image stays in place.
                if (!bean.getResult().getShop_recruitment().equals("")) {
                    Glide.with(mContext).load(bean.getResult().getShop_recruitment()).into(background);
                }
                if (!bean.getResult().getPict_url().equals("")) {
                    Glide.with(mContext).load(bean.getResult().getPict_url()).into(ivHeadImg);
                }
                tvName.setText(bean.getResult().getShop_title());
                tvProfile.setText(bean.getResult().getShop_desc());

            }
        });
    }

    @Override
    protected void getData() {
        // Requests one page of the shop's goods using the user id, the shop_id extra and the
        // current page index. Results go to miv in the same way as on the store detail screen.
        addSubscription(HttpManger
                .getApiCommon()
                .getShopgoodslisthtml(PreferenceUtil.getString("user_id", "-1"), getIntent().getStringExtra("shop_id"), mCurrentIndex + "")
                .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<GoodsListBean>() {
            @Override
            protected void onSuccess(GoodsListBean bean) {
                miv.getListDataSuc(bean.getResult());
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

    @Override
    protected StoreGoodsAdp initAdapter() {
        return new StoreGoodsAdp();
    }

    @Override
    protected void setHeaderView(View headerView) {
        llyStoreManage = headerView.findViewById(R.id.lly_store_manage);
        ivHeadImg = headerView.findViewById(R.id.iv_head_img);
        tvName = headerView.findViewById(R.id.tv_name);
        tvProfile = headerView.findViewById(R.id.tv_profile);
        background = headerView.findViewById(R.id.background);
    }

    @Override
    protected void onItemChildClick(View view, final int position) {
        switch (view.getId()) {
            // Take off shelf: the row at the tapped position is removed only after the server
            // reports success.
            case R.id.tv_xwjw:
                addSubscription(HttpManger
                        .getApiCommon()
                        .getSetlowershelfgoodshtml(getIntent().getStringExtra("shop_id"), getItemDataByPosition(position).getGoods_id() + "")
                        .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean bean) {
                        ToastUtil.show(bean.msg);
                        mAdapter.remove(position);
                    }
                });
                break;
            // Pin to top: on success the item's is_top is set to 1 and the whole list is redrawn.
            // On failure, only code "203" is handled, by showing the message and setting is_top
            // back to 0.
            case R.id.tv_top:
                addSubscription(HttpManger
                        .getApiCommon()
                        .getRoofplacementhtml(getIntent().getStringExtra("shop_id"), getItemDataByPosition(position).getGoods_id() + "")
                        .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean bean) {
                        ToastUtil.show(bean.msg);
                        getItemDataByPosition(position).setIs_top(1);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void getFailBean(BaseBean bean) {
                        if (bean.code.equals("203")) {
                            ToastUtil.show(bean.msg);
                            getItemDataByPosition(position).setIs_top(0);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
                break;
            // Unlike the store detail share, this one shows no progress indicator, and it also
            // adds the goods id and commission to the share data.
            case R.id.tv_share:
                GoodsListBean.ResultBean itemBean = getItemDataByPosition(position);
                if (itemBean != null) {
                    new Url2Bitm().returnBitMap(itemBean.getShareinfo().getShare_img())
                            .setGetBmListener(bm -> {

                                ShareDataBean shareData = new ShareDataBean();
                                shareData.setShareUrl(itemBean.getShareinfo().getShare_url());
                                shareData.setGoodsPrice("¥" + itemBean.getShop_price());
                                shareData.setGoodsName(itemBean.getGoods_name());
                                shareData.setDes(itemBean.getShareinfo().getShare_describe());
                                shareData.setTitle(itemBean.getShareinfo().getShare_title());
                                shareData.setLabelTitle(itemBean.getShareinfo().getImg_title_label());
                                shareData.setImgUrl(itemBean.getShareinfo().getShare_img());
                                shareData.setLabel1(itemBean.getShareinfo().getImg_label());
                                shareData.setLabel2(itemBean.getShareinfo().getImg_time_text());
                                shareData.setGoodsId(itemBean.getGoods_id() + "");
                                shareData.setCommission(itemBean.getCommission());

                                showDialog2.setShareData(bm, shareData);
                                baseBottomDialog2.show(getSupportFragmentManager());
                            });
                }

                break;
        }
    }

    @Override
    protected boolean isSwipRefrash() {
        return false;
    }

    @Override
    protected int getHeaderViewId() {
        return R.layout.h_store_manage;
    }

    @Override
    protected int setRightIv() {
        // Icon shown as the title bar's right button.
        return R.mipmap.share_black;
    }

    @Override
    protected int getUrlPos() {
        return 16;
    }

    /**
     * Holders for the item share dialog, assigned in initViewww before any row can be tapped.
     */
    private ShowDialog showDialog2;
    private BaseBottomDialog baseBottomDialog2;
}
