/*
 * Shows the recruitment web page in an AgentWeb view and answers the calls the page makes through
 * a JavaScript bridge. onCreate hides the normal title bar, keeps the back button, makes the
 * status bar transparent, clears the web disk cache and loads the page with the stored user id.
 * The bridge object is registered under the name "android" after the load call. The page can ask
 * to share the shop, share one goods item, or open a goods detail screen. Both share paths write
 * the sb, showDialog and baseBottomDialog fields, so each share call replaces the state left by
 * the previous one.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.ralnoren.library.utlis.ToastUtil;
import com.just.agentweb.AgentWebConfig;
import com.bralatro.platform.base.BaseWebActivity;
import com.bralatro.platform.bean.JsShareBean;
import com.bralatro.platform.bean.ShareDataBean;
import com.bralatro.platform.contract.AndroidInterface;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.ShowDialog;
import com.bralatro.platform.utils.StatusBarUtil;
import com.bralatro.platform.utils.Url2Bitm;

import me.shaohui.bottomdialog.BaseBottomDialog;

/**
 * 店主招募
 */
public class DianZhuZhaoMuWebAct extends BaseWebActivity implements AndroidInterface.WebJsCallback {
    /**
     * Base for both the loaded page address and the shop share link; query parameters are appended
     * straight after its trailing question mark.
     */
    public static final String baseShareUrl = "https://m.shop.example/#/invitStoreActivity?";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewSub.setVisibility(View.GONE);
        layoutTitle.setVisibility(View.GONE);
        imgBack.setVisibility(View.VISIBLE);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightModeAndTrasp(this);
        AgentWebConfig.clearDiskCache(mContext);
        // The user id falls back to "-1" when none is stored.
        String mUrl = baseShareUrl + "device=android&user_id=" + PreferenceUtil.getString("user_id", "-1");
        loadWed(mUrl);
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(mAgentWeb, this, this));
    }

    @Override
    protected String setTvTitle() {
        return "店主招募";
    }

    private StringBuilder sb;
    private ShowDialog showDialog;
    private BaseBottomDialog baseBottomDialog;

    /**
     * Builds the shop share link from the stored shop code and shop id, each empty when missing,
     * then shows a share bottom dialog of type 2 with fixed title and description text.
     */
    @Override
    public void doShareInfo() {
        // 分享店铺
        sb = new StringBuilder();
        sb.append(baseShareUrl)
                .append("yao_code=").append(PreferenceUtil.getString("header_shop_code", ""))
                .append("&shop_id=").append(PreferenceUtil.getString("header_shop_id", ""));
        showDialog = new ShowDialog();
        baseBottomDialog = showDialog.showShareDia(2, getSupportFragmentManager(), mContext);
        showDialog.setData(sb.toString(), "购买398礼包，经营自己的优选小店，还返498，不要错过",
                "10月18日-11月15日，邀你一起0元开店");
        baseBottomDialog.show(getSupportFragmentManager());
    }

    @Override
    public void toOpenGoodsDetail(String goodsId) {
        // 跳转商品详情
        mContext.startActivity(new Intent(mContext, GoodsDetailAct.class)
                .putExtra("type", "2")
                .putExtra("id", goodsId));
    }

    @Override
    public void shareGoods(JsShareBean jsShareBean) {
        // A null share payload from the page shows a toast and opens no dialog.
        if (jsShareBean == null) {
            ToastUtil.show("未获取到分享信息");
            return;
        }
        sb = new StringBuilder();
        // The goods address is expected to carry a query string already, because the shop
        // parameters are appended with a leading ampersand.
        sb.append(jsShareBean.getGoodsAddress())
                .append("&yao_code=").append(PreferenceUtil.getString("header_shop_code", ""))
                .append("&shop_id=").append(PreferenceUtil.getString("header_shop_id", ""));
        showDialog = new ShowDialog();
        baseBottomDialog = showDialog.showShareDia(2, getSupportFragmentManager(), mContext);

        // The dialog is shown only inside this listener, once the goods image has arrived as a
        // bitmap, so nothing appears before that callback runs.
        new Url2Bitm().returnBitMap(jsShareBean.getGoodsImage()).setGetBmListener(bitmap -> {
            ShareDataBean shareDataBean = new ShareDataBean();
            shareDataBean.setShareUrl(sb.toString());
            // The price and description carry a fixed 398 amount rather than a value sent by the
            // page.
            shareDataBean.setGoodsPrice("¥398");
            shareDataBean.setGoodsName(jsShareBean.getGoodsName());
            shareDataBean.setDes("¥398  " + jsShareBean.getGoodsName());
            shareDataBean.setTitle(PreferenceUtil.getString("nickname", "-1") + " 邀请您一起开店赚钱，赠送开店专享套餐");
            // The label fields and image URL are set to empty strings; the image goes to the
            // dialog as the bitmap instead.
            shareDataBean.setLabelTitle("");
            shareDataBean.setImgUrl("");
            shareDataBean.setLabel1("");
            shareDataBean.setLabel2("");

            showDialog.setShareData(bitmap, shareDataBean);
            baseBottomDialog.show(getSupportFragmentManager());
        });

    }
}
