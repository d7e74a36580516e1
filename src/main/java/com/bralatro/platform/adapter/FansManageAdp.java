/*
 * Binds each fan to item_fans_manage with nickname, title, profile, avatar and money prefixed by
 * ¥, so money 12 reads ¥12. The tv_fans_type label is then styled by the fan's type.
 */
package com.bralatro.platform.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.FansManageBean;
import com.bralatro.platform.utils.ShowImg;

public class FansManageAdp extends BaseQuickAdapter<FansManageBean.ResultBean,BaseViewHolder>{
    public FansManageAdp() {
        super(R.layout.item_fans_manage);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansManageBean.ResultBean item) {
        helper.setText(R.id.tv_nick,item.getNickname());
        helper.setText(R.id.title,item.getTitle());
        helper.setText(R.id.tv_profile,item.getPersonal_profile());
        helper.setText(R.id.tv_item_fans_manager_money,"¥"+item.getMoney());
        ShowImg.show(mContext,item.getHeadimg(),(ImageView) helper.getView(R.id.img));
        // All three handled types share the stro2_greycccc background. Type 1 gets red text with
        // 专属粉丝, while types 0 and 2 get gray text with their own labels. A type outside 0 to 2
        // leaves the label as the layout or an earlier binding of this recycled row set it.
        switch (item.getType()){
            case 0:
                helper.setBackgroundRes(R.id.tv_fans_type,R.drawable.stro2_greycccc)
                        .setText(R.id.tv_fans_type,"你也是自己的粉丝")
                        .setTextColor(R.id.tv_fans_type,mContext.getResources().getColor(R.color.cancel_gray));
                break;
            case 1:
                helper.setBackgroundRes(R.id.tv_fans_type,R.drawable.stro2_greycccc)
                        .setText(R.id.tv_fans_type,"专属粉丝")
                        .setTextColor(R.id.tv_fans_type,mContext.getResources().getColor(R.color.red));
                break;
            case 2:
                helper.setBackgroundRes(R.id.tv_fans_type,R.drawable.stro2_greycccc)
                        .setText(R.id.tv_fans_type,"普通粉丝")
                        .setTextColor(R.id.tv_fans_type,mContext.getResources().getColor(R.color.cancel_gray));
                break;
        }
    }
}
