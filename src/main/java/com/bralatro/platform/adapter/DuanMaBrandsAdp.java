/*
 * Shows brand tiles with column title, goods name and brand logo; tapping a tile opens that
 * brand's store page.
 */
package com.bralatro.platform.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.StoreDetailAct;
import com.bralatro.platform.bean.DiscountRecommendBean;
import com.bralatro.platform.utils.ShowImg;

public class DuanMaBrandsAdp extends BaseQuickAdapter<DiscountRecommendBean.ResultBean.GoodsBean, BaseViewHolder> {
    public DuanMaBrandsAdp() {
        super(R.layout.item_duan_ma_brands);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountRecommendBean.ResultBean.GoodsBean item) {
        helper.setText(R.id.info, item.getColumn_title());
        helper.setText(R.id.name, item.getGoods_name());

        // The logo is loaded through ShowImg rather than Glide directly, the same way DbZlMlAdp
        // loads its image.
        ShowImg.show(mContext, item.getBrand_logo(), (ImageView) helper.getView(R.id.img));

        helper.getView(R.id.item).setOnClickListener(v -> {
            // brand_id is passed as a String, so an id of 7 becomes "7", and the store screen
            // receives no other extras.
            mContext.startActivity(new Intent(mContext, StoreDetailAct.class)
                    .putExtra("brand_id", item.getBrand_id() + ""));
        });
    }
}
