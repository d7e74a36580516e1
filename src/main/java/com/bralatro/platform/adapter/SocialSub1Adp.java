/*
 * Drives a mixed social feed from MultipleItem rows: type 1 is a user post, type 2 is an entry
 * card for trials or group buys, and type 3 is a publish entry. Types 1 and 2 cast getContent() to
 * SocialSub1Bean.ResultBean. Type 1 hands the like and avatar taps to the host's item-child
 * listener, while types 2 and 3 set direct listeners that start activities.
 */
package com.bralatro.platform.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoren.library.utlis.MultipleItem;
import com.ralnoren.library.utlis.ScreenUtil;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.BuyTogetherAct;
import com.bralatro.platform.activity.ReleaseTieZiAct;
import com.bralatro.platform.activity.ShiYongCenterAct;
import com.bralatro.platform.bean.SocialSub1Bean;
import com.bralatro.platform.utils.ShowImg;

import java.util.List;

public class SocialSub1Adp extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    /**
     * Each addItemType pairs a getItemType() value with the layout inflated for it; convert's
     * switch handles the same three values.
     */
    public SocialSub1Adp(List<MultipleItem> data) {
        super(data);
        addItemType(1, R.layout.item_multi_social1_it1);
        addItemType(2, R.layout.item_multi_social1_it2);
        addItemType(3, R.layout.item_multi_social1_it3);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        switch (item.getItemType()) {
            case 1:
                // The content must be a SocialSub1Bean.ResultBean, or this cast throws
                // ClassCastException.
                SocialSub1Bean.ResultBean data = (SocialSub1Bean.ResultBean) item.getContent();
                //头像
                Glide.with(mContext).load(data.getUser().getHeadimg()).into((ImageView) helper.getView(R.id.iv_head_img));

                ImageView iv = helper.getView(R.id.iv1);

                //封面
                if (data.getFile().size() > 0) {
                    // The aspect ratio is computed in float, e.g. 1200/800 gives 1.5. The cast
                    // avoids integer division, which would give 1, and a zero width gives Infinity
                    // instead of an exception.
                    float bili = data.getFile().get(0).getHeight() / (float) data.getFile().get(0).getWidth();
                    // The context is cast to Activity to read the screen width, so the list must
                    // sit in an Activity context. The cover is sized from that width and the
                    // ratio.
                    ShowImg.showBaseOnSize(mContext, data.getFile().get(0).getPath(), iv, bili, ScreenUtil.captureScreenweigth((Activity) mContext));

                }
                //昵称
                helper.setText(R.id.tv_nick, data.getUser().getNickname());
                //标题
                helper.setText(R.id.tv_title, data.getTitle());
                //数量
                helper.setText(R.id.tv_like_num, "" + data.getPraise_num());
                //点赞是否
                helper.addOnClickListener(R.id.lly_like, R.id.iv_head_img);
                // A praise value of 1 means liked and shows the red icon and count; any other
                // value shows the grey pair.
                if (data.getPraise() == 1) {
                    helper.setImageResource(R.id.iv_like, R.mipmap.like_sel1);
                    helper.setTextColor(R.id.tv_like_num, mContext.getResources().getColor(R.color.red));

                } else {
                    helper.setImageResource(R.id.iv_like, R.mipmap.like_nor1);
                    helper.setTextColor(R.id.tv_like_num, mContext.getResources().getColor(R.color.cancel_gray));

                }
                break;

            case 2:
                // The count suffix depends on type: 1 appends the applying text, and any other
                // type appends the group-buy text.
                SocialSub1Bean.ResultBean datav2 = (SocialSub1Bean.ResultBean) item.getContent();
                helper.setText(R.id.title, datav2.getTitle())
                        .setText(R.id.titls, datav2.getTitles())
                        .setText(R.id.lable, datav2.getLabel())
                        .setText(R.id.number, datav2.getNumber() + (datav2.getType() == 1 ? "人在申请" : "人在拼团"));
                // Up to three header avatars are shown, one per slot; slots without a matching
                // entry are hidden by setImg.
                setImg(datav2.getHeader(), (ImageView) helper.getView(R.id.img1), 0);
                setImg(datav2.getHeader(), (ImageView) helper.getView(R.id.img2), 1);
                setImg(datav2.getHeader(), (ImageView) helper.getView(R.id.img3), 2);
                // Type 1 opens the trial centre and type 3 opens BuyTogetherAct with type "0";
                // other types set no listener in this bind.
                if (datav2.getType() == 1) {

                    helper.getView(R.id.lly_2).setOnClickListener((v) -> {
                        mContext.startActivity(new Intent(mContext, ShiYongCenterAct.class));
                    });

                } else if (datav2.getType() == 3) {
                    helper.getView(R.id.lly_2).setOnClickListener((v) -> {
                        mContext.startActivity(new Intent(mContext, BuyTogetherAct.class)
                                .putExtra(BuyTogetherAct.type, "0"));//社交拼团
                    });
                }

                break;
            case 3:
                // The publish entry always opens ReleaseTieZiAct, with no extras.
                helper.getView(R.id.lly_2).setOnClickListener((v) -> {
                    mContext.startActivity(new Intent(mContext, ReleaseTieZiAct.class));
                });
                break;


        }
    }

    /**
     * Shows the i-th URL when the list has more than i entries and hides the view otherwise. For
     * example, with two headers img1 and img2 load and img3 becomes GONE; the list must not be
     * null.
     */
    private void setImg(List<String> data, ImageView iv, int i) {
        if (data.size() > i) {
            iv.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(data.get(i)).into(iv);
        } else {
            iv.setVisibility(View.GONE);
        }
    }
}
