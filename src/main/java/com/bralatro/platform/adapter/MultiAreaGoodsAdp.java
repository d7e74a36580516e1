/*
 * Mixed area list built from MultipleItem wrappers, where the item type decides both the layout
 * and the bean type stored as content. Types 1 and 3 hold an area, and type 2 holds a goods entry.
 * Area rows open AreaFoodsDetailAct with the Chinese name and the location id as a string. Goods
 * rows show a rounded picture with details and open GoodsDetailAct from either the picture or the
 * buy button.
 */
package com.bralatro.platform.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoren.library.utlis.DimensUtils;
import com.ralnoren.library.utlis.MultipleItem;
import com.ralnoren.library.utlis.ScreenUtil;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.AreaFoodsDetailAct;
import com.bralatro.platform.activity.GoodsDetailAct;
import com.bralatro.platform.bean.AreaFoodsBean;

import java.util.List;

public class MultiAreaGoodsAdp extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    public MultiAreaGoodsAdp(List<MultipleItem> data) {
        super(data);
        addItemType(1, R.layout.item_area_goods1);
        addItemType(2, R.layout.item_area_goods2);
        addItemType(3, R.layout.item_area_goods3);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        switch (helper.getItemViewType()) {
            case 1:
                // The cast must match the content stored for type 1, so a goods bean here throws
                // ClassCastException.
                AreaFoodsBean.ResultBean area = (AreaFoodsBean.ResultBean) item.getContent();
                Glide.with(mContext).load(area.getImg()).into((ImageView) helper.getView(R.id.img));
                helper.getView(R.id.img).setOnClickListener(v -> mContext.startActivity(new Intent(mContext, AreaFoodsDetailAct.class).putExtra("name", area.getNameCN()).putExtra("id", area.getLocationID() + "")));
                break;

            case 2:
                AreaFoodsBean.ResultBean.GoodsBean goods = (AreaFoodsBean.ResultBean.GoodsBean) item.getContent();
                // The 20 dp corner radius is converted to pixels before the rounded-corner
                // transform is applied.
                Glide.with(mContext).load(goods.getImg()).apply(RequestOptions.bitmapTransform(new RoundedCorners(DimensUtils.dipToPx(mContext,20)))).into((ImageView) helper.getView(R.id.img));
                helper.setText(R.id.goods_name, goods.getGoods_name())
                        .setText(R.id.goods_price, "¥" + goods.getShop_price())
                        .setText(R.id.tv_area_goods2_location, goods.getLabel())
                        .setText(R.id.tv_area_goods2_count, goods.getSales_sum() + "人已买");
                // Only the share button goes to the adapter's child-click listener. The other taps
                // start activities directly.
                helper.addOnClickListener(R.id.img_area_share);//分享钮
                helper.getView(R.id.tv_buy_now).setOnClickListener(v -> mContext.startActivity(new Intent(mContext, GoodsDetailAct.class).putExtra("id", goods.getGoods_id() + "").putExtra("type", "0")));
                helper.getView(R.id.img).setOnClickListener(v -> mContext.startActivity(new Intent(mContext, GoodsDetailAct.class).putExtra("id", goods.getGoods_id() + "").putExtra("type", "0")));
                // The picture fills the width, and its height is half of the screen width minus 38
                // dp. For example, (1080 - 114) / 2 = 483 px at 3 px per dp. The cast needs an
                // Activity context.
                helper.getView(R.id.img).setLayoutParams(new FrameLayout.LayoutParams(  ViewGroup.LayoutParams.MATCH_PARENT,(ScreenUtil.captureScreenweigth((Activity) mContext) - DimensUtils.dipToPx(mContext, 38)) / 2));
                break;

            case 3:
                // Type 3 binds no text or picture here, only the tap that opens the area's detail
                // screen.
                AreaFoodsBean.ResultBean areaEntry = (AreaFoodsBean.ResultBean) item.getContent();
                helper.getView(R.id.item).setOnClickListener(v -> mContext.startActivity(new Intent(mContext, AreaFoodsDetailAct.class).putExtra("name", areaEntry.getNameCN()).putExtra("id", areaEntry.getLocationID() + "")));
                break;

            default:
                break;
        }

    }
}
