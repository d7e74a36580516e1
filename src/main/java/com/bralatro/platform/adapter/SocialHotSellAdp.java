/*
 * Fills hot-sale cards on the social home page with title, commission, price, a special-sale mark,
 * an image and a preview of the first comment when there is one. The share icon and the whole card
 * are child-click views, so the host's item-child listener decides what a tap does.
 */
package com.bralatro.platform.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.SocialHotSellBean;
import com.bralatro.platform.utils.ShowImg;

//社交首页热卖
public class
SocialHotSellAdp extends BaseQuickAdapter<SocialHotSellBean.ResultBean, BaseViewHolder> {

    public SocialHotSellAdp() {
        super(R.layout.item_social_hot_sell);
    }

    @Override
    protected void convert(BaseViewHolder helper, SocialHotSellBean.ResultBean item) {

        //标题
        helper.setText(R.id.goods_name, item.getGoods_name());
        //佣金
        helper.setText(R.id.tv_vr, "赚" + item.getCommission());
        //价格
        helper.setText(R.id.tv_price, item.getShop_price());

        //特卖标记
        helper.setGone(R.id.tv_teml, item.getSpecialSale()==1);

        //图片
        ShowImg.show(mContext, item.getImg(), (ImageView) helper.getView(R.id.img));

        // getComment() must not be null, since size() is called on it. An empty list hides the
        // comment block, and otherwise only the first comment and its author's avatar are shown.
        if (item.getComment().size() > 0) {
            helper.setGone(R.id.lly_com, true);
            helper.setText(R.id.tv_comments, item.getComment().get(0).getContent());
            //评论人头像
            ShowImg.show(mContext, item.getComment().get(0).getHeadimg(), (ImageView) helper.getView(R.id.iv_head_img));
        } else {
            helper.setGone(R.id.lly_com, false);
        }

        // Both taps go to the adapter's item-child listener; this class sets no navigation of its
        // own.
        helper.addOnClickListener(R.id.iv_share);
        helper.addOnClickListener(R.id.layout_item_social_hot);

    }

}
