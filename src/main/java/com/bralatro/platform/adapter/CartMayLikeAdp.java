/*
 * Renders recommended-goods cards whose image height is half the screen width less a margin, and
 * opens GoodsDetailAct with type "0" on tap. The type given at construction chooses what the
 * secondary text shows.
 */
package com.bralatro.platform.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoren.library.utlis.DimensUtils;
import com.ralnoren.library.utlis.ScreenUtil;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.GoodsDetailAct;
import com.bralatro.platform.activity.MainActivity;
import com.bralatro.platform.bean.CartMayLikeBean;

public class CartMayLikeAdp extends BaseQuickAdapter<CartMayLikeBean.ResultBean, BaseViewHolder> {
    /**
     * 0 shows the number of buyers and 1 shows the original price; any other value leaves
     * tv_buy_people as the layout or a recycled row left it.
     */
    private int type;

    public CartMayLikeAdp(int type) {
        super(R.layout.item_cart_may_like);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartMayLikeBean.ResultBean item) {
        helper.setText(R.id.tv_title, item.getGoods_name())
                .setText(R.id.tv_price, "¥" + item.getShop_price());
        // Height is (screen width − 12dp) / 2; on a 1080 px screen where 12dp is 36 px, this gives
        // 522 px. The cast requires the adapter's context to be an Activity.
        helper.getView(R.id.img).setLayoutParams(
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        (ScreenUtil.captureScreenweigth((Activity) mContext) - DimensUtils.dipToPx(mContext, 12)) / 2));
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.img));

        helper.getView(R.id.item).setOnClickListener(v -> mContext.startActivity(new Intent(mContext,
                GoodsDetailAct.class).putExtra("id", item.getGoods_id() + "").putExtra("type", "0")));

        // The share icon is visible only when MainActivity.isStoreer is true, and its taps go to
        // the item-child listener.
        helper.setGone(R.id.img_like_share, MainActivity.isStoreer);
        helper.addOnClickListener(R.id.img_like_share);
        switch (type) {
            case 0:
                helper.setText(R.id.tv_buy_people, item.getBuy() + "人已买");
                break;
            case 1:
                helper.setText(R.id.tv_buy_people, "¥" + item.getOriginal_price());
                break;
        }
    }
}
