/*
 * Binds a mixed social feed in which each MultipleItem's item type picks one of three layouts:
 * type 1 is a post, type 2 a fixed entry row and type 3 a horizontal strip of goods. The caller
 * passes the item list to the constructor, and the base adapter calls convert for each row it
 * shows; convert casts the item content to the bean that type expects. A post row shows the
 * author, an optional first linked good, a media area sized by file count, the like state and
 * counters. Like, comment and share taps go to the adapter's child click listener, while title,
 * content and single image open the post detail screen.
 */
package com.bralatro.platform.adapter;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoren.library.utlis.MultipleItem;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.GoodsDetailAct;
import com.bralatro.platform.activity.SocialFriendsSellAct;
import com.bralatro.platform.activity.TieZiDetailAct;
import com.bralatro.platform.activity.login.SocialGsGkListAct;
import com.bralatro.platform.bean.SocialSub2Bean;
import com.bralatro.platform.utils.ShowImg;

import java.util.ArrayList;
import java.util.List;

public class SocialSub2Adp extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    public SocialSub2Adp(List<MultipleItem> data) {
        super(data);

        // Type numbers here must match getItemType of the MultipleItem values; content for type 1
        // must be a SocialSub2Bean.ResultBean and for type 3 a List, or the casts in convert fail.
        addItemType(1, R.layout.item_social_sub2);
        addItemType(2, R.layout.item_social_sub2_2);
        addItemType(3, R.layout.item_social_sub2_3);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultipleItem item) {
        switch (item.getItemType()) {
            case 1:
                SocialSub2Bean.ResultBean resultBean = (SocialSub2Bean.ResultBean) item.getContent();
                Glide.with(mContext).load(resultBean.getUser().getHeadimg()).into((ImageView) holder.getView(R.id.iv_head_img));

                // Only the first good of the post is shown; a null or empty goods list makes the
                // whole goods block GONE, since setGone with false hides the view.
                if (resultBean.getGoods() != null && resultBean.getGoods().size() > 0) {
                    holder.setGone(R.id.lly_goods, true);
                    holder.setText(R.id.goods_name, resultBean.getGoods().get(0).getGoods_name());
                    holder.setText(R.id.goods_price, "¥" + resultBean.getGoods().get(0).getShop_price());
                    ShowImg.show(mContext, resultBean.getGoods().get(0).getImg(), holder.getView(R.id.img2));
                    holder.getView(R.id.lly_goods).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens goods detail with the first good's id and a type extra of "0",
                            // the same type value StoreGoodsAdp sends.
                            mContext.startActivity(new Intent(mContext, GoodsDetailAct.class)
                                    .putExtra("id", resultBean.getGoods().get(0).getGoods_id())
                                    .putExtra("type", "0")
                            );
                        }
                    });
                } else {
                    holder.setGone(R.id.lly_goods, false);
                }

                // The media area has three states by file count: more than one file fills a
                // three-column grid (four files give rows of 3 and 1), exactly one shows the
                // single image, and none hides all of it. Each of these branches sets all three
                // views, so a recycled row keeps no visibility from its previous post.
                if (resultBean.getFile().size()>1){
                    RecyclerView rv2 = holder.getView(R.id.rv2);
                    // A new picture adapter and layout manager are built on every bind, and the
                    // file paths are copied into a plain string list for them.
                    GoodsCommPicAdp goodsCommPicAdp = new GoodsCommPicAdp(true);
                    // With a null listener, tapping a picture in the grid raises no item-click
                    // callback.
                    goodsCommPicAdp.setOnItemClickListener(null);
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < resultBean.getFile().size(); i++) {
                        list.add(resultBean.getFile().get(i).getPath());
                    }
                    rv2.setAdapter(goodsCommPicAdp);
                    rv2.setNestedScrollingEnabled(false);
                    rv2.setFocusableInTouchMode(false);
                    rv2.setLayoutManager(new GridLayoutManager(mContext, 3));
                    goodsCommPicAdp.setNewData(list);
                    holder.setGone(R.id.iv_single,false);
                    holder.setGone(R.id.rv2,true);
                    holder.setGone(R.id.iv_play,false);
                }else if (resultBean.getFile().size() == 1){
                    holder.setGone(R.id.iv_single, true);
                    holder.setGone(R.id.rv2, false);
                    Glide.with(mContext).load(resultBean.getFile().get(0).getPath()).into((ImageView) holder.getView(R.id.iv_single));
                    // The play overlay appears only when the single file has type 2.
                    if (resultBean.getFile().get(0).getType() == 2){
                        holder.setGone(R.id.iv_play,true);
                    }else {
                        holder.setGone(R.id.iv_play,false);
                    }
                }else if (resultBean.getFile().size() == 0){
                    holder.setGone(R.id.iv_single, false);
                    holder.setGone(R.id.rv2, false);
                    holder.setGone(R.id.iv_play,false);
                }else {
                    holder.setGone(R.id.iv_single, false);
                    holder.setGone(R.id.rv2, true);
                    holder.setGone(R.id.iv_play,false);
                }


                // A praise flag of 1 gives the filled icon and a red count; any other value gives
                // the outline icon and a gray count.
                if (resultBean.getPraise() == 1) {
                    holder.setImageResource(R.id.iv_like, R.mipmap.like_sel1);
                    holder.setTextColor(R.id.tv_like, mContext.getResources().getColor(R.color.red));
                } else {
                    holder.setImageResource(R.id.iv_like, R.mipmap.like_nor1);
                    holder.setTextColor(R.id.tv_like, mContext.getResources().getColor(R.color.cancel_gray));
                }

                // A counter of zero shows a label instead of a number: share 0 shows "分享" (share)
                // while 12 shows "12"; likes fall back to "赞" and comments to "评论".
                holder.setText(R.id.tv_name, resultBean.getUser().getNickname()).
                        setText(R.id.tv_person_profile, resultBean.getUser().getProfile()).
                        setText(R.id.tv_title, resultBean.getTitle()).
                        setText(R.id.tv_content, resultBean.getContent()).
                        setText(R.id.tv_share, resultBean.getShare_num() == 0 ? "分享" : "" + resultBean.getShare_num()).
                        setText(R.id.tv_like, resultBean.getPraise_num() == 0 ? "赞" : "" + resultBean.getPraise_num()).
                        setText(R.id.tv_comments, resultBean.getComment_num() == 0 ? "评论" : "" + resultBean.getComment_num());

                // This overwrites the plain text set in the chain above: content containing "<p>"
                // is parsed as HTML, so "<p>hi</p>" renders as "hi", while text without that tag
                // is shown as is.
                if (resultBean.getContent() != null && resultBean.getContent().contains("<p>")) {
                    holder.setText(R.id.tv_content, Html.fromHtml(resultBean.getContent()));
                } else {
                    holder.setText(R.id.tv_content, resultBean.getContent());
                }

                //点赞、评论、分享
                holder.addOnClickListener(R.id.lly_like, R.id.lly_comment, R.id.lly_share);
                // Title, content and single image each open the post detail with the post id
                // turned into a string.
                holder.getView(R.id.tv_title).setOnClickListener(view -> mContext.startActivity(new Intent(mContext, TieZiDetailAct.class)
                        .putExtra("id", resultBean.getId() + "")
                ));
                holder.getView(R.id.tv_content).setOnClickListener(view -> mContext.startActivity(new Intent(mContext, TieZiDetailAct.class)
                        .putExtra("id", resultBean.getId() + "")
                ));
                holder.getView(R.id.iv_single).setOnClickListener(view -> mContext.startActivity(new Intent(mContext, TieZiDetailAct.class)
                        .putExtra("id", resultBean.getId() + "")
                ));
                break;

            // Type 2 binds no content; its entry row only opens the list screen.
            case 2:
                holder.getView(R.id.lly_gsgk).setOnClickListener(v -> mContext.startActivity(new Intent(mContext, SocialGsGkListAct.class)));
                break;

            case 3:
                // The raw List goes to DbZlMlAdp unchecked, so its elements must be of the type
                // that adapter binds.
                List goodsBeans = (List) item.getContent();
                RecyclerView rv = holder.getView(R.id.rv);
                rv.setFocusableInTouchMode(false);
                DbZlMlAdp dbZlMlAdp = new DbZlMlAdp();
                rv.setAdapter(dbZlMlAdp);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);    //设置为横向排列
                rv.setLayoutManager(layoutManager);
                dbZlMlAdp.setNewData(goodsBeans);
                // The sell entry opens the friends sell screen without extras.
                holder.getView(R.id.lly_sell).setOnClickListener(v -> mContext.startActivity(new Intent(mContext, SocialFriendsSellAct.class)));
                break;
        }
    }

}
