/*
 * Binds each comment row with its text, like and share counts, nickname, avatar, a nested
 * three-column grid of pictures, and like and follow states. The read-all, like, download and
 * tv_grvu views are registered as child clicks for the host to handle. The is_community flag
 * decides which of two view sets is visible.
 */
package com.bralatro.platform.adapter;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.GoodsCommentBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsCommentAdp extends BaseQuickAdapter<GoodsCommentBean.ResultBean.CommentlistBean,BaseViewHolder>{
    public GoodsCommentAdp() {
        super(R.layout.item_goods_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCommentBean.ResultBean.CommentlistBean item) {

        RecyclerView rcv=helper.getView(R.id.rv2);
        // A fresh picture adapter is created on every bind, so the nested grid never shows another
        // comment's pictures. Passing null still enables the preview through the override in
        // GoodsCommPicAdp.
        GoodsCommPicAdp adp=new GoodsCommPicAdp(false);
        rcv.setAdapter(adp);
        rcv.setLayoutManager(new GridLayoutManager(mContext,3));
        // Nested scrolling is turned off so the outer list does all the scrolling, and the grid
        // cannot take focus in touch mode.
        rcv.setNestedScrollingEnabled(false);
        rcv.setFocusableInTouchMode(false);
        adp.setOnItemClickListener(null);
        List<String> pics = new ArrayList<>();
        // getFile() must not be null; an empty list yields an empty grid, and only each file's
        // path is passed on.
        for (int i = 0; i < item.getFile().size(); i++) {
            pics.add(item.getFile().get(i).getPath());
        }
        adp.setNewData(pics);
        String content=item.getContent();
        // Only content containing a <p> tag goes through Html.fromHtml, so plain text keeps its
        // characters unchanged.
        if(item.getContent()!=null && item.getContent().contains("<p>")){
            content= Html.fromHtml(item.getContent()).toString();//过滤品论的内容
        }
        // The counts are joined to an empty string so they reach setText as text.
        helper.setText(R.id.tv_content,content)
                .setText(R.id.tv_like,""+item.getPraise())
                .setText(R.id.tv_shre,""+item.getShare())
                .setText(R.id.tv_nick,item.getNickname());
        Glide.with(mContext).load(item.getHeadimg()).into((ImageView) helper.getView(R.id.iv_head_img));
        helper.addOnClickListener(R.id.lly_read_all,R.id.lly_like,R.id.lly_download,R.id.tv_grvu);
        // Each state check sets both branches because recycled rows would otherwise keep the
        // previous comment's icon, colours or follow label.
        if(item.getUserpraise()==1){
            helper.setImageResource(R.id.iv_like,R.mipmap.like_sel1);
            helper.setTextColor(R.id.tv_like,mContext.getResources().getColor(R.color.red));
        }else {
            helper.setImageResource(R.id.iv_like,R.mipmap.like_nor1);
            helper.setTextColor(R.id.tv_like,mContext.getResources().getColor(R.color.cancel_gray));
        }
        if(item.getFollow()==0){
            helper.getView(R.id.tv_grvu).setBackgroundResource(R.drawable.rad2_red);
            helper.setText(R.id.tv_grvu,"+关注");
            ((TextView)helper.getView(R.id.tv_grvu)).setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            helper.getView(R.id.tv_grvu).setBackgroundResource(R.drawable.stroke2_gre);
            helper.setText(R.id.tv_grvu,"已关注");
            ((TextView)helper.getView(R.id.tv_grvu)).setTextColor(mContext.getResources().getColor(R.color.cancel_gray));
        }
        // A community comment shows tv_grvu, read-all, the source tag, download, and the title and
        // profile, while hiding the spec. Any other value hides those views and shows the spec
        // instead.
        if(item.getIs_community()==1){
            helper.setGone(R.id.tv_grvu,true)
                    .setGone(R.id.tv_gvge,false)
                    .setGone(R.id.lly_read_all,true)
                    .setGone(R.id.tv_from_community,true)
                    .setGone(R.id.lly_download,true)
                    .setGone(R.id.tv_title,true);
            helper.setText(R.id.tv_title,item.getTitle()).setText(R.id.tv_person_profile,item.getPersonal_profile());
            if(item.getFollow()==1){
                helper.setText(R.id.tv_grvu,"已关注");
            }else {
                helper.setText(R.id.tv_grvu,"+关注");
            }
        } else {
            helper.setGone(R.id.tv_grvu,false)
                    .setGone(R.id.tv_gvge,true)
                    .setGone(R.id.lly_read_all,false)
                    .setGone(R.id.tv_from_community,false)
                    .setGone(R.id.lly_download,false)
                    .setGone(R.id.tv_title,false);
            helper.setText(R.id.tv_gvge,item.getSpec());
        }
    }
}
