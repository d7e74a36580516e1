/*
 * Works out which after-sale request to show, loads it with returnGoodsDetail, and fills the
 * status, goods, time and return address views from the result.
 */
package com.bralatro.platform.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.event.ReturnGoodsEvent;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.ShouhouDetailBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * After-sale request whose goods have been sent back and wait for the merchant to receive them.
 * The request is the "rec_id" extra (a String from ShouhouDetailAct, an int from ReturnGoodsAct),
 * or, without it, the one in the sticky ReturnGoodsEvent.
 */
public class ShouhouDetailWaitRecieveAct extends TitleLayoutAct {

    @Override
    protected int getContentId() {
        return R.layout.act_shouhou_detail_wait_recieve;
    }

    @Override
    protected String setTvTitle() {
        return "售后详情";
    }

    @Override
    protected void initView() {
        super.initView();
        Bundle extras = getIntent().getExtras();
        String recId = null;
        // extras.get returns the value untyped, so String.valueOf turns either a String "57" or an
        // int 57 into "57".
        if (extras != null && extras.get("rec_id") != null) {
            recId = String.valueOf(extras.get("rec_id"));
        } else {
            // getStickyEvent only reads the event and leaves it posted, so opening this screen
            // again still finds it.
            ReturnGoodsEvent event = EventBus.getDefault().getStickyEvent(ReturnGoodsEvent.class);
            // If there is neither the extra nor an event with a result, recId stays null and is
            // sent that way.
            if (event != null && event.getResult() != null) recId = event.getResult().getRec_id() + "";
        }
        addSubscription(HttpManger.getApiCommon().returnGoodsDetail(PreferenceUtil.getString("user_id", "-1"), recId)
                .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<ShouhouDetailBean>() {
            @Override
            protected void onSuccess(ShouhouDetailBean bean) {
                ShouhouDetailBean.ResultBean data = bean.getResult();
                setText(R.id.tv_shouhou_detail_status, data.getStatus_text());
                Glide.with(mContext).load(data.getGoods().getImg()).into((ImageView) findViewById(R.id.img_item_shouhou_detail));
                setText(R.id.tv_item_goods_name, data.getGoods().getGoods_name());
                // The price is shown with a yuan sign put in front of the value as received.
                setText(R.id.tv_item_price, "¥" + data.getGoods().getPrice());
                setText(R.id.tv_shouhou_detail_addtime, data.getAddtime());
                // With no return address in the result, the name, phone and address views keep
                // whatever the layout shows.
                if (data.getReturn_address() != null) {
                    setText(R.id.tv_name, data.getReturn_address().getName());
                    setText(R.id.tv_mobile, data.getReturn_address().getMobile());
                    setText(R.id.tv_address, data.getReturn_address().getAddress());
                }
            }
        });
    }

    /**
     * Each id passed must be a TextView in this layout, or the cast throws ClassCastException.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
