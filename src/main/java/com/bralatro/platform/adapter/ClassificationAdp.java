/*
 * Shows navigation entries in a grid. Each item gets its name and a Glide-loaded image, and a tap
 * on the row container opens a screen chosen by the entry's numeric id. The adapter holds no state
 * of its own: its item list is supplied from outside, and ClassificationPagerAdapter creates one
 * of these per page.
 */
package com.bralatro.platform.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoren.library.utlis.ToastUtil;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.AreaFoodsAct;
import com.bralatro.platform.activity.BrandsHaiGouAct;
import com.bralatro.platform.activity.BuyTogetherAct;
import com.bralatro.platform.activity.CommerceSchoolAct;
import com.bralatro.platform.activity.DuanMaQingCAct;
import com.bralatro.platform.activity.InviteZhuanXiangAct;
import com.bralatro.platform.activity.QiandaoAct;
import com.bralatro.platform.activity.Sale99Act;
import com.bralatro.platform.activity.TodayHotAct;
import com.bralatro.platform.activity.TopUpAct;
import com.bralatro.platform.base.CommonWebAct;
import com.bralatro.platform.bean.NaviBean;

public class ClassificationAdp extends BaseQuickAdapter<NaviBean.ResultBean.SonBean, BaseViewHolder> {

    /**
     * Binds with the item_classification layout, so the ids looked up in convert must exist in
     * that layout.
     */
    public ClassificationAdp() {
        super(R.layout.item_classification);
    }

    @Override
    protected void convert(BaseViewHolder helper, NaviBean.ResultBean.SonBean item) {
        helper.setText(R.id.tv, item.getName());
        Glide.with(mContext).load(item.getPic()).into((ImageView) helper.getView(R.id.img));
        helper.getView(R.id.layout_navigation_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Navigation target depends on the entry id
                switch (item.getId()) {
                    // Ids 1 and 14 both open TodayHotAct and differ only in the string type extra:
                    // 1 sends "0" and 14 sends "2". An id with no case here, such as 0 or 17, does
                    // nothing on tap.
                    case 1:
                        mContext.startActivity(new Intent(mContext, TodayHotAct.class)
                                .putExtra(TodayHotAct.type, "0"));
                        break;
                    case 2:
                        mContext.startActivity(new Intent(mContext, BuyTogetherAct.class)
                                .putExtra(BuyTogetherAct.type, "0"));
                        break;
                    case 3://品牌海购
                        mContext.startActivity(new Intent(mContext, BrandsHaiGouAct.class));
                        break;
                    case 4:
                        // Opens the shared web screen with an integer type extra of 4 and a fixed
                        // address; unlike ids 11, 12 and 16, it passes no title extra.
                        mContext.startActivity(new Intent(mContext, CommonWebAct.class)
                                .putExtra("type", 4)
                                .putExtra("url", "https://shop.example/"));
                        break;
                    case 5:
                        mContext.startActivity(new Intent(mContext, InviteZhuanXiangAct.class));
                        break;
                    case 6:
                        mContext.startActivity(new Intent(mContext, TopUpAct.class));
                        break;
                    case 7:
                        mContext.startActivity(new Intent(mContext, AreaFoodsAct.class));
                        break;
                    case 8:
                        mContext.startActivity(new Intent(mContext, DuanMaQingCAct.class));
                        break;
                    case 9:
                        mContext.startActivity(new Intent(mContext, Sale99Act.class));
                        break;
                    case 10://签到
                        mContext.startActivity(new Intent(mContext, QiandaoAct.class));
                        break;
                    case 11://益健康
                        // Ids 11, 12 and 16 all reuse CommonWebAct, each passing its own fixed
                        // address and title string.
                        mContext.startActivity(new Intent(mContext, CommonWebAct.class)
                                .putExtra("url", "https://m.portal.example/#/Healthy")
                                .putExtra("title", "益健康"));
                        break;
                    case 12://旅行
                        mContext.startActivity(new Intent(mContext, CommonWebAct.class)
                                .putExtra("url", "https://m.portal.example/#/Travel").putExtra("title", "旅行"));
                        break;
                    case 13:
                        mContext.startActivity(new Intent(mContext, CommerceSchoolAct.class));
                        break;
                    case 14:
                        mContext.startActivity(new Intent(mContext, TodayHotAct.class)
                                .putExtra(TodayHotAct.type, "2"));
                        break;
                    case 15:
                        // Id 15 opens no screen and only shows a toast message.
                        ToastUtil.show("功能开发中，敬请期待~");
                        break;
                    case 16://摇钱树
                        mContext.startActivity(new Intent(mContext, CommonWebAct.class)
                                .putExtra("url", "https://m.portal.example/#/MoneyTree").putExtra("title", "摇钱树"));
                        break;
                }
            }
        });
    }
}
