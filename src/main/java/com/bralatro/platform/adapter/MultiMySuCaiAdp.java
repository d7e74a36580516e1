/*
 * Binds "my material" rows of two view types, and every item's content is a
 * MySuCaiBean.ResultBean.ListBean. Both types collect the paths of the content's files and show
 * them in a three-column grid, using a new GoodsCommPicAdp on every bind. A type 1 row adds the
 * author's head image and nickname, title, text, share count and up to four header images through
 * setImg. A type 2 row shows the content text and, when goods are attached, the first goods' name,
 * price and image.
 */
package com.bralatro.platform.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoren.library.utlis.MultipleItem;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.MySuCaiBean;
import com.bralatro.platform.utils.ShowImg;

import java.util.ArrayList;
import java.util.List;

public class MultiMySuCaiAdp extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {


    public MultiMySuCaiAdp(List<MultipleItem> data) {
        super(data);
        addItemType(1, R.layout.item_su_cai);
        addItemType(2, R.layout.item_su_cai_my_2);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        switch (helper.getItemViewType()) {
            case 1:
                MySuCaiBean.ResultBean.ListBean content = (MySuCaiBean.ResultBean.ListBean) item.getContent();
                RecyclerView rsm = helper.getView(R.id.rv_pic);
                // A new picture adapter is created on every bind, and clearing its item click
                // listener means taps on grid pictures do nothing.
                GoodsCommPicAdp shouChangAdp = new GoodsCommPicAdp(false);
                rsm.setAdapter(shouChangAdp);
                rsm.setLayoutManager(new GridLayoutManager(mContext, 3));
                rsm.setNestedScrollingEnabled(false);
                rsm.setFocusableInTouchMode(false);
                shouChangAdp.setOnItemClickListener(null);
                List<String> strings = new ArrayList<>();
                // Paths keep the order of getFile, which must not be null. An empty file list
                // gives an empty grid.
                for (int i = 0; i < content.getFile().size(); i++) {
                    strings.add(content.getFile().get(i).getPath());
                }
                shouChangAdp.setNewData(strings);

                Glide.with(mContext).load(content.getUser().getHeadimg()).into((ImageView) helper.getView(R.id.iv_head_img));
                helper.addOnClickListener(R.id.lly_yijmfaqr);
                // In this layout lly_advise is hidden and tv_del is shown. The share count is
                // followed by a fixed suffix.
                helper.setText(R.id.tv_nick,content.getUser().getNickname())
                        .setGone(R.id.lly_advise,false)
                        .setGone(R.id.tv_del,true)
                        .setText(R.id.tv_title,content.getTitle())
                        .setText(R.id.tv_content,content.getContent())
                        .setText(R.id.tv_share_num,content.getShare_num() + "人已转发");
                // The four image views map to header positions 0 to 3. Any extra header entries
                // are ignored.
                setImg(content.getHeader(),0, helper.getView(R.id.img1));
                setImg(content.getHeader(),1, helper.getView(R.id.img2));
                setImg(content.getHeader(),2, helper.getView(R.id.img3));
                setImg(content.getHeader(),3, helper.getView(R.id.img4));
                break;
            case 2:
                content = (MySuCaiBean.ResultBean.ListBean) item.getContent();
                rsm = helper.getView(R.id.rv_pic);
                shouChangAdp = new GoodsCommPicAdp(false);
                rsm.setAdapter(shouChangAdp);
                rsm.setLayoutManager(new GridLayoutManager(mContext, 3));
                rsm.setNestedScrollingEnabled(false);
                rsm.setFocusableInTouchMode(false);
                shouChangAdp.setOnItemClickListener(null);
                strings = new ArrayList<>();
                for (int i = 0; i < content.getFile().size(); i++) {
                    strings.add(content.getFile().get(i).getPath());
                }
                shouChangAdp.setNewData(strings);
                // Only the first goods entry is shown. An empty list hides lly_goods, so a
                // recycled row does not keep an earlier row's goods. getGoods must not be null.
                if (content.getGoods().size()>0){
                    helper.setGone(R.id.lly_goods,true);
                    helper.setText(R.id.goods_name,content.getGoods().get(0).getGoods_name());
                    helper.setText(R.id.goods_price,content.getGoods().get(0).getShop_price());
                    ShowImg.show(mContext,content.getGoods().get(0).getImg(),helper.getView(R.id.goods_iv));
                }else{
                    helper.setGone(R.id.lly_goods,false);
                }
                helper.setText(R.id.tv_status_and_content,content.getContent());

                break;
        }
    }
    /**
     * Shows imageView and loads data[fin] when the list has that position; otherwise it sets the
     * view to GONE so it takes no space. For example, a header list of size 2 shows img1 and img2
     * and hides img3 and img4. data must not be null.
     */
    private void setImg(List<String> data, int fin, ImageView imageView) {
        if (data.size() > fin) {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(data.get(fin)).into((ImageView) imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
