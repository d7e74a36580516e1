/*
 * Binds each group-buy product in the horizontal strip used by TodayHotAdp type 6. It reuses
 * TodayHotSubRvAdp's item layout but puts different data in its price views. Tapping the picture
 * opens GoodsDetailAct with the goods id and type "0".
 */
package com.bralatro.platform.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.GoodsDetailAct;
import com.bralatro.platform.bean.GroupTodayBean;

public class TodayHotSubRvAdp2 extends BaseQuickAdapter<GroupTodayBean.ResultBean, BaseViewHolder> {

    public TodayHotSubRvAdp2() {
        super(R.layout.item_today_hot_sub_rv);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GroupTodayBean.ResultBean item) {
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.img));
        // tv_price holds the group member count followed by 人已团 (people have joined the group),
        // and tv_vr_price holds the shop price. For example, 12 members shows 12人已团.
        helper.setText(R.id.tv_price, item.getGroupMembersNum()+"人已团")
                .setText(R.id.tv_vr_price, "¥" + item.getShop_price())
                .setText(R.id.goods_name, item.getGoods_name());
        // The share icon and the commission label are removed, since neither is bound for
        // group-buy rows.
        helper.setGone(R.id.iv_share,false);
        helper.setGone(R.id.tv_vr,false);
        helper.getView(R.id.img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, GoodsDetailAct.class).putExtra("id",""+item.getGoods_id()).putExtra("type","0"));
            }
        });
    }
}
