/*
 * Binds message rows by switching on the item's type. Type 2 shows the comment widgets and the
 * button, with sender, date, content and an avatar loaded through ShowImg. Type 1 only makes the
 * button visible. Any other type hides the comment widgets and the button, then shows the sender,
 * date and content, plus the first reply's nickname and content when a reply list exists.
 */
package com.bralatro.platform.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.HuDsMessBean;
import com.bralatro.platform.utils.ShowImg;

public class HuDsMessAdp extends BaseQuickAdapter<HuDsMessBean.ResultBean, BaseViewHolder> {


    public HuDsMessAdp() {
        super(R.layout.item_hu_ds_mess);


    }


    @Override
    protected void convert(BaseViewHolder helper, HuDsMessBean.ResultBean item) {

        // item有3类，一类是平台通知，一类是不能回复的，还有一类是能回复的
        switch (item.getType()) {

            case 2:

                // In this library setGone(id, true) makes the view visible, so type 2 shows the
                // comment block and the button.
                helper.setGone(R.id.tv_item_make_comments, true);
                helper.setGone(R.id.lly_comment, true);
                helper.setGone(R.id.btn, true);
                helper.setText(R.id.nick, item.getNickname())
                        .setText(R.id.date, item.getDate())
                        .setText(R.id.content, item.getContent());
                ShowImg.show(mContext, item.getHeadimg(), (ImageView) helper.getView(R.id.img));

                break;
            case 1:
                // Only the button's visibility is set for type 1; the text views are left
                // untouched.
                helper.setGone(R.id.btn, true);
                break;
            default:
                // false hides the view, so every type other than 1 and 2 shows no comment block
                // and no button.
                helper.setGone(R.id.tv_item_make_comments, false);
                helper.setGone(R.id.lly_comment, false);
                helper.setGone(R.id.btn, false);
                helper.setText(R.id.nick, item.getNickname());
                // Only the first reply is shown; a null or empty list leaves nick2 and content2
                // untouched.
                if (item.getReply() != null) {
                    if (item.getReply().size() > 0) {
                        helper.setText(R.id.nick2, item.getReply().get(0).getNickname());
                    }
                }

                helper.setText(R.id.date, item.getDate())
                        .setText(R.id.content, item.getContent());
                if (item.getReply() != null) {
                    if (item.getReply().size() > 0) {
                        helper.setText(R.id.content2, item.getReply().get(0).getContent());
                    }
                }
                break;
        }

    }
}
