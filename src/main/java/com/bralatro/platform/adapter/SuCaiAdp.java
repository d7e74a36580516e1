/*
 * Binds a feed of shareable posts in which each row shows the poster, an advice text, title, HTML
 * content, a repost count, a three-column picture grid built from the item's files and up to four
 * header images. The lly_yijmfaqr tap goes to the adapter's child click listener, and setImg
 * decides for each of the four fixed image views whether it is shown.
 */
package com.bralatro.platform.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.SuCaiBean;

import java.util.ArrayList;
import java.util.List;

public class SuCaiAdp extends BaseQuickAdapter<SuCaiBean.ResultBean, BaseViewHolder> {


    public SuCaiAdp() {
        super(R.layout.item_su_cai);
    }

    @Override
    protected void convert(BaseViewHolder holder, SuCaiBean.ResultBean item) {
        RecyclerView rv_pic = holder.getView(R.id.rv_pic);
        // A fresh picture adapter with argument false is created on every bind, and its item-click
        // listener is cleared.
        GoodsCommPicAdp goodsCommPicAdp = new GoodsCommPicAdp(false);
        rv_pic.setAdapter(goodsCommPicAdp);
        rv_pic.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_pic.setNestedScrollingEnabled(false);
        rv_pic.setFocusableInTouchMode(false);
        goodsCommPicAdp.setOnItemClickListener(null);

        List<String> list = new ArrayList<>();
        // File paths are copied into a string list in file order, which sets the grid order.
        for (int i = 0; i < item.getFile().size(); i++) {
            list.add(item.getFile().get(i).getPath());
        }
        goodsCommPicAdp.setNewData(list);

        Glide.with(mContext).load(item.getUser().getHeadimg()).into((ImageView) holder.getView(R.id.iv_head_img));
        holder.addOnClickListener(R.id.lly_yijmfaqr);
        holder.setText(R.id.tv_nick, item.getUser().getNickname()).
                setText(R.id.tv_advice_tv, item.getProposal()).
                setText(R.id.tv_title, item.getTitle()).
                setText(R.id.tv_content, item.getContent() == null ? "" : Html.fromHtml(item.getContent())).
                setText(R.id.tv_share_num, item.getShare_num() + "人已转发");

        setImg(item.getHeader(), 0, holder.getView(R.id.img1));
        setImg(item.getHeader(), 1, holder.getView(R.id.img2));
        setImg(item.getHeader(), 2, holder.getView(R.id.img3));
        setImg(item.getHeader(), 3, holder.getView(R.id.img4));
    }

    /**
     * Loads the image at index num if the list has one and hides the view otherwise: with a
     * two-entry header list, img1 and img2 load while img3 and img4 are GONE. The list must not be
     * null, since size() is called on it.
     */
    private void setImg(List<String> list, int num, ImageView iv) {
        if (list.size() > num) {
            iv.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(list.get(num)).into(iv);
        } else {
            iv.setVisibility(View.GONE);
        }
    }
}
