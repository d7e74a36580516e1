/*
 * Shows product cards with a button whose text and clickability depend on the static
 * MainActivity.isStoreer flag. Tapping a card opens the product detail, and the side spacers
 * alternate by row position.
 */
package com.bralatro.platform.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.GoodsDetailAct;
import com.bralatro.platform.activity.MainActivity;
import com.bralatro.platform.bean.GoodsListBean;

public class DianZhuZhaoMuAdp extends BaseQuickAdapter<GoodsListBean.ResultBean, BaseViewHolder> {
    public DianZhuZhaoMuAdp() {
        super(R.layout.item_dian_zhu_zhao);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean.ResultBean item) {
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.tv_name, item.getGoods_name())
                .setText(R.id.tv_price, "¥" + item.getShop_price());
        // The flag is read on every bind, so rows bound after it changes follow the new value.
        // Only in this branch is the button registered as a child click that reaches the adapter's
        // child-click listener.
        if (MainActivity.isStoreer) {
            helper.setText(R.id.tv_item_dianzhu_buy, "立即分享");
            helper.addOnClickListener(R.id.tv_item_dianzhu_buy);
        } else {
            helper.setText(R.id.tv_item_dianzhu_buy, "立即购买");
        }
        helper.getView(R.id.item).setOnClickListener(v -> {
            // The detail screen gets type "2" here, not the "0" that DbZlMlAdp sends.
            mContext.startActivity(new Intent(mContext, GoodsDetailAct.class)
                    .putExtra("type", "2").putExtra("id", item.getGoods_id() + ""));
        });
        // Alternate the side spacer between the two grid columns
        if ((helper.getLayoutPosition() - 1) % 2 == 1) {
            // Trace: layout positions 2, 4 and 6 give 1 and show v_right; 1, 3 and 5 give 0 and
            // show v_left. Position 0 gives -1 in Java and also shows v_left.
            helper.setGone(R.id.v_right, true).setGone(R.id.v_left, false);
        } else {
            helper.setGone(R.id.v_right, false).setGone(R.id.v_left, true);
        }
    }
}
