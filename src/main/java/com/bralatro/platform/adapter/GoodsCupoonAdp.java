/*
 * Binds each coupon to item_goods_cupoon and picks one of two palettes by its coupon type. It then
 * shows a claim or use state from the lq flag. The tv_btn click is only registered here, and the
 * host reacts to it through the adapter's child-click listener.
 */
package com.bralatro.platform.adapter;

import android.graphics.Color;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.GoodsCupoonBean;

public class GoodsCupoonAdp extends BaseQuickAdapter<GoodsCupoonBean.ResultBean, BaseViewHolder> {
    public GoodsCupoonAdp() {
        super(R.layout.item_goods_cupoon);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCupoonBean.ResultBean item) {
        // The first palette comes from a hex string, and the second from the red colour resource.
        int plcol=Color.parseColor("#FA8D15");
        int ptcol=mContext.getResources().getColor(R.color.red);
        SuperButton btn = helper.getView(R.id.tv_type);
        helper.setText(R.id.tv_type, item.getCoupon_type())
                .setText(R.id.tv_time, item.getYxq())
                .setText(R.id.tv_mj, item.getTitle())
                .setText(R.id.tv_condition, item.getCoupon_info())
                .setText(R.id.tv_price, "" + item.getMoney());
        // getCoupon_type() must not be null because equals is called on it. Only the exact string
        // 品牌券 takes the first palette, and any other value takes the red one with the pingtaiquan
        // background.
        if (item.getCoupon_type().equals("品牌券")) {
            helper.setTextColor(R.id.tv, plcol)
                    .setTextColor(R.id.tv_price, plcol)
                    .setTextColor(R.id.tv_mj, plcol)
                    .setTextColor(R.id.tv_time, plcol)
                    .setTextColor(R.id.tv_time, plcol)
                    .setTextColor(R.id.tv_condition, plcol)
                    .setBackgroundRes(R.id.tv_btn, R.drawable.rad4_org)
                    .setBackgroundRes(R.id.bg, R.mipmap.pinpaiquan)
                    .setBackgroundRes(R.id.view_isuse, R.mipmap.yiling1);
            // The stroke colour is set on the SuperButton before setUseShape so the changed shape
            // is the one drawn.
            btn.setShapeStrokeColor(plcol).setUseShape();
            btn.setTextColor(plcol);
        } else {
            helper.setTextColor(R.id.tv, ptcol)
                    .setTextColor(R.id.tv_price, ptcol)
                    .setTextColor(R.id.tv_mj, ptcol)
                    .setTextColor(R.id.tv_time, ptcol)
                    .setTextColor(R.id.tv_time, ptcol)
                    .setTextColor(R.id.tv_condition, ptcol)
                    .setBackgroundRes(R.id.bg, R.mipmap.pingtaiquan)
                    .setBackgroundRes(R.id.tv_btn, R.drawable.rad4_red)
                    .setBackgroundRes(R.id.view_isuse, R.mipmap.yiling2);
            btn.setShapeStrokeColor(ptcol).setUseShape();
            btn.setTextColor(ptcol);
        }
        // lq 0 hides the view_isuse stamp and labels the button 立即领取; any other value shows the
        // stamp and labels it 去使用.
        if (item.getLq() == 0) {
            helper.setGone(R.id.view_isuse, false)
                    .setText(R.id.tv_btn, "立即领取");
        } else {
            helper.setGone(R.id.view_isuse, true)
                    .setText(R.id.tv_btn, "去使用");
        }
        helper.addOnClickListener(R.id.tv_btn);
    }
}
