/*
 * Builds a visitor screen from five item types in one list. Type 1 is a summary header of today's
 * counts with day-over-day percentages, and types 2 and 3 are plain title rows. Types 4 and 5 are
 * visitor rows from today's data or history data, and they share the item_fang_ke layout. The
 * adapter starts with no data, and each MultipleItem's type picks both its layout and the class
 * its content is cast to.
 */
package com.bralatro.platform.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoren.library.utlis.MultipleItem;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.HisFkBean;
import com.bralatro.platform.bean.MyFkBene;
import com.bralatro.platform.bean.TodayFkBean;
import com.bralatro.platform.utils.ShowImg;

public class FangKeAdp extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    public FangKeAdp() {
        super(null);
        addItemType(1, R.layout.h_my_fangke);
        addItemType(2, R.layout.h_my_fangke2);
        addItemType(3, R.layout.h_my_fangke3);
        addItemType(4, R.layout.item_fang_ke);
        addItemType(5, R.layout.item_fang_ke);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        // Each case casts getContent() to the class its type expects, so an item whose content
        // does not match its type fails here with a ClassCastException.
        switch (helper.getItemViewType()) {
            case 1:
                MyFkBene.ResultBean bean = (MyFkBene.ResultBean) item.getContent();
                // The percentage labels read like 较昨日12% when the bean returns 12; the value is
                // inserted as given, with no sign or rounding added.
                helper.setText(R.id.tv_today_num, bean.getVisitorsToday())
                        .setText(R.id.tv_today_num2, bean.getTodayVisits())
                        .setText(R.id.radio1, "较昨日" + bean.getVisitorsTodays() + "%")
                        .setText(R.id.radio2, "较昨日" + bean.getTodayVisitss() + "%");
                break;
            case 2:
                // Types 2 and 3 both expect String content for ti and differ only in the layout
                // registered in the constructor.
                helper.setText(R.id.ti, (String) item.getContent());
                break;
            case 3:
                helper.setText(R.id.ti, (String) item.getContent());
                break;
            case 4:
                TodayFkBean.ResultBean fkbean = (TodayFkBean.ResultBean) item.getContent();
                // Identity 0 gets the 普通访客 label and any other value gets 专属粉丝. Only the first
                // goods entry is shown, so the goods list must hold at least one entry.
                helper.setText(R.id.nick, fkbean.getNickname())
                        .setText(R.id.fan_type, fkbean.getIdentity() == 0 ? "普通访客" : "专属粉丝")
                        .setText(R.id.ih_kj, fkbean.getTitle())
                        .setText(R.id.goods_name, fkbean.getGoods().get(0).getGoods_name())
                        .setText(R.id.goods_remark, fkbean.getGoods().get(0).getGoods_remark());
                ShowImg.show(mContext, fkbean.getHeadimg(), (ImageView) helper.getView(R.id.img));
                ShowImg.show(mContext, fkbean.getGoods().get(0).getImg(), (ImageView) helper.getView(R.id.goods_iv));
                // Both branches set the badge so a recycled row never keeps the previous visitor's
                // visibility; highvalue 1 shows it and any other value hides it.
                if (fkbean.getHighvalue() == 1) {
                    helper.setGone(R.id.high_value, true);
                } else {
                    helper.setGone(R.id.high_value, false);
                }
                break;
            case 5:
                HisFkBean.ResultBean.ArrBean hfKbean = (HisFkBean.ResultBean.ArrBean) item.getContent();
                helper.setText(R.id.nick, hfKbean.getNickname())
                        .setText(R.id.fan_type, hfKbean.getIdentity() == 0 ? "普通访客" : "专属粉丝")
                        .setText(R.id.ih_kj, hfKbean.getTitle())
                        .setText(R.id.goods_name, hfKbean.getGoods().get(0).getGoods_name())
                        .setText(R.id.goods_remark,hfKbean.getGoods().get(0).getGoods_remark());
                ShowImg.show(mContext, hfKbean.getHeadimg(), (ImageView) helper.getView(R.id.img));
                ShowImg.show(mContext, hfKbean.getGoods().get(0).getImg(), (ImageView) helper.getView(R.id.goods_iv));
                if (hfKbean.getHighvalue() == 1) {
                    helper.setGone(R.id.high_value, true);
                } else {
                    helper.setGone(R.id.high_value, false);
                }
                break;
        }
    }
}
