/*
 * Renders the right-hand category pane as a mixed list. Type 1 rows are second-level headings that
 * open HotSelListAct, and type 2 rows are third-level entries with an image that open
 * GoodsListAct. Type 3 has a layout, but convert binds nothing for it.
 */
package com.bralatro.platform.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.GoodsListAct;
import com.bralatro.platform.activity.HotSelListAct;
import com.bralatro.platform.bean.ClassificationBean;
import com.bralatro.platform.utils.MultipleItem2;

import java.util.List;

public class ClassRightAdp extends BaseMultiItemQuickAdapter<MultipleItem2, BaseViewHolder> {
    public ClassRightAdp(List<MultipleItem2> list) {
        super(list);
        addItemType(1, R.layout.item_class_right1);
        addItemType(2, R.layout.item_class_right2);
        addItemType(3, R.layout.item_class_right3);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem2 item) {
        // The view holder's type matches the type each MultipleItem2 reported. The content must be
        // a SonBeanX for type 1 and a SonBean for type 2, or the cast fails.
        switch (helper.getItemViewType()) {
            case 1:
                ClassificationBean.ResultBean.SonBeanX content = (ClassificationBean.ResultBean.SonBeanX) item.getContent();
                helper.setText(R.id.tv, content.getName());
                // The heading's id is passed as a string extra together with its name as the
                // title.
                helper.getView(R.id.lly_hot_lis).setOnClickListener(v -> mContext.startActivity(new Intent(mContext,
                        HotSelListAct.class).putExtra("title", content.getName()).putExtra("id", "" + content.getId())));
                break;
            case 2: {
                ClassificationBean.ResultBean.SonBeanX.SonBean content2 = (ClassificationBean.ResultBean.SonBeanX.SonBean) item.getContent();
                Glide.with(mContext).load(content2.getImage()).into((ImageView) helper.getView(R.id.img));
                helper.setText(R.id.tv, content2.getName());

                helper.getView(R.id.item).setOnClickListener(v -> mContext.startActivity(new Intent(mContext,
                        GoodsListAct.class).putExtra("id", content2.getId() + "")));
            }
            break;

            default:
                break;
        }
    }
}
