/*
 * Binds each shared-material post to one list row: a three-column grid of its attached file paths,
 * the author's avatar and nickname, the proposal, title, HTML content, repost count and up to four
 * header pictures. convert attaches a new GoodsCommPicAdp to the row's grid on every bind. setImg
 * shows or hides each of the four fixed header slots depending on how many header URLs the item
 * carries. Taps on lly_yijmfaqr go to the adapter's child-click listener, so the hosting screen
 * handles them.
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
import com.bralatro.platform.base.SuiCaiStoreBean;

import java.util.ArrayList;
import java.util.List;

public class SuCaiStoreAdp extends BaseQuickAdapter<SuiCaiStoreBean.ResultBean.ListBean, BaseViewHolder> {

    public SuCaiStoreAdp() {
        super(R.layout.item_su_cai);
    }


    @Override
    protected void convert(BaseViewHolder helper, SuiCaiStoreBean.ResultBean.ListBean item) {
        RecyclerView recyclerView = helper.getView(R.id.rv_pic);
        // A new picture adapter and grid layout manager are attached on every bind, so the grid
        // only ever holds this item's files. Three pictures fit per row, so five files take two
        // rows.
        final GoodsCommPicAdp picAdp = new GoodsCommPicAdp(false);
        recyclerView.setAdapter(picAdp);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
        recyclerView.setNestedScrollingEnabled(false);//不滑动
        recyclerView.setFocusableInTouchMode(false);//不获得焦点

        // Only the path of each file entry reaches the grid; an item with no files gives an empty
        // grid.
        List<String> list = new ArrayList<>();
        for(int i = 0; i < item.getFile().size(); i++){
            list.add(item.getFile().get(i).getPath());
        }
        picAdp.setNewData(list);
        // Passing null removes any item click listener from the picture grid.
        picAdp.setOnItemClickListener(null);
        helper.addOnClickListener(R.id.lly_yijmfaqr);
        Glide.with(mContext).load(item.getUser().getHeadimg()).into((ImageView) helper.getView(R.id.iv_head_img));
        // Null content becomes an empty string, and other content is rendered as HTML. The repost
        // count is followed by text meaning "people have reposted".
        helper.setText(R.id.tv_nick, item.getUser().getNickname())
                .setText(R.id.tv_advice_tv, item.getProposal())
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getContent()==null? "":Html.fromHtml(item.getContent()))
                .setText(R.id.tv_share_num, item.getShare_num() + "人已转发");
        setImg(item.getHeader(), 0, (ImageView) helper.getView(R.id.img1));
        setImg(item.getHeader(), 1, (ImageView) helper.getView(R.id.img2));
        setImg(item.getHeader(), 2, (ImageView) helper.getView(R.id.img3));
        setImg(item.getHeader(), 3, (ImageView) helper.getView(R.id.img4));
    }

    /**
     * Shows list[index] in imageView when the list has that index, and otherwise sets GONE so the
     * slot takes no space. For example, a header list of two URLs fills img1 and img2 and removes
     * img3 and img4.
     */
    private void setImg(List<String> list, int index, ImageView imageView){
        if(list.size() > index){
            imageView.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(list.get(index)).into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

}
