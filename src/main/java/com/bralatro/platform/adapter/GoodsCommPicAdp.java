/*
 * Shows a list of image URLs, each loaded by Glide into a RoundedImageView, and turns item taps
 * into a full-screen preview of the whole list. Corner rounding is fixed per adapter by the
 * constructor flag.
 */
package com.bralatro.platform.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bralatro.platform.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class GoodsCommPicAdp extends BaseQuickAdapter<String,BaseViewHolder> {
    private boolean isRad;
    public GoodsCommPicAdp( boolean isRad) {
        super(R.layout.item_goods_comm_pic);
        this.isRad=isRad;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RoundedImageView rv=helper.getView(R.id.img);
        // With isRad the corner radius is 4dp converted to pixels. Without it, the radius stays as
        // the layout sets it, and no reset is needed because the flag cannot change after
        // construction.
        if(isRad){
            rv.setCornerRadius(UIUtil.dip2px(mContext,4));
        }
        Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.img));
    }

    // 传入的监听器被忽略，点击图片时始终打开大图预览
    @Override
    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        // Callers must still call this method, even with null as GoodsCommentAdp does, because
        // only then is the preview handler installed; the preview opens at the tapped position
        // within mData.
        super.setOnItemClickListener((adapter, view, position) -> {
            ImagePreview.getInstance()
                    .setContext(mContext)
                    // 设置从第几张开始看（索引从0开始）
                    .setIndex(position)
                    .setImageList(mData)
                    .setEnableDragClose(true)
                    .start();
        });
    }
}
