/*
 * Drives a mixed feed in which each MultipleItem carries a type code and an untyped content
 * object, and convert casts the content according to that code. Types 1 and 2 are hot-sale product
 * rows with a sales progress bar, and type 3 is a section heading. Type 4 is a category block with
 * a horizontal TodayHotSubRvAdp, type 5 a brand block whose three fixed product slots are filled
 * by setly, and type 6 a group-buy block with a horizontal TodayHotSubRvAdp2. The static
 * MainActivity.isStoreer flag switches what types 1, 2 and the type 4 strip show.
 */
package com.bralatro.platform.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoren.library.utlis.MultipleItem;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.BuyTogetherAct;
import com.bralatro.platform.activity.GoodsDetailAct;
import com.bralatro.platform.activity.GoodsListAct;
import com.bralatro.platform.activity.MainActivity;
import com.bralatro.platform.activity.StoreDetailAct;
import com.bralatro.platform.bean.GroupTodayBean;
import com.bralatro.platform.bean.OptimumSelectionBean;
import com.bralatro.platform.bean.TodayHotBean;

import java.util.List;

public class TodayHotAdp extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    public TodayHotAdp(List<MultipleItem> data) {
        super(data);
        // Each type code maps to one layout. Type 7 is registered here, but convert has no case
        // for it, so such rows keep their layout's static content.
        addItemType(1, R.layout.item_today_hot1);
        addItemType(2, R.layout.item_today_hot);
        addItemType(3, R.layout.item_today_hot3);
        addItemType(4, R.layout.item_today_hot4);
        addItemType(5, R.layout.item_multi_main_fra_type1_1);
        addItemType(6, R.layout.item_today_hot4_2);
        addItemType(7, R.layout.item_today_hot7);

    }

    @Override
    protected void convert(BaseViewHolder helper, final MultipleItem item) {
        // Each case casts getContent() to the bean that goes with its code; content of another
        // class throws ClassCastException.
        switch (item.getItemType()) {
            case 1:
                //爆款1
                final TodayHotBean.ResultBean resultBean = (TodayHotBean.ResultBean) item.getContent();
                Glide.with(mContext).load(resultBean.getImg()).into((ImageView) helper.getView(R.id.img_today_hot_item1));
                // The goods count is shown as "已抢N件" (N items grabbed), and the market price under
                // a label meaning "regular price".
                helper.setText(R.id.tv_yiqd, "已抢" + resultBean.getGoods_num() + "件");
                helper.setText(R.id.tv_today_hot1_price, "日常价\n¥" + resultBean.getMarket_price());
                helper.setText(R.id.tv_item_today_price, resultBean.getShop_price());
                helper.setText(R.id.tv_today_price2, "恢复日常价\n¥" + resultBean.getMarket_price());
                helper.setText(R.id.tv_percent, resultBean.getRatio() + "%");
                helper.setText(R.id.tv_today_hot1_goods_name, resultBean.getGoods_name());
                // The saving is market price minus shop price, truncated toward zero: 100.0 and
                // 79.5 give 20.5, shown as 20. Both prices must parse as numbers, or parseDouble
                // throws NumberFormatException.
                helper.setText(R.id.tv_today_hot1_discount, "" + (int) (Double.parseDouble(resultBean.getMarket_price()) - Double.parseDouble(resultBean.getShop_price())));
                ProgressBar progressBar = helper.getView(R.id.progressBar);
                // The bar's maximum is the stock count and its progress the number sold, so 30
                // sold out of 120 fills a quarter.
                progressBar.setMax(resultBean.getStore_count());
                progressBar.setProgress(resultBean.getGoods_num());

                // setGone(id, true) makes a view visible and false removes it. Store users see the
                // share button and no buy-now button; other users see the reverse.
                if (MainActivity.isStoreer) {
                    helper.setGone(R.id.tv_item_today_hot_share_, true);
                    helper.setGone(R.id.tv_buy_now, false);
                } else {
                    helper.setGone(R.id.tv_item_today_hot_share_, false);
                    helper.setGone(R.id.tv_buy_now, true);
                }
                helper.getView(R.id.layout_item_hot).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The goods id is sent as a String together with type "0".
                        mContext.startActivity(new Intent(mContext, GoodsDetailAct.class).putExtra("id", "" + resultBean.getGoods_id()).putExtra("type", "0"));
                    }
                });
                // This adapter does not handle share taps; they reach the host through the
                // adapter's item-child click listener.
                helper.addOnClickListener(R.id.tv_item_today_hot_share_);
                break;
            case 2:
                //爆款2
                final TodayHotBean.ResultBean resultBean2 = (TodayHotBean.ResultBean) item.getContent();
                Glide.with(mContext).load(resultBean2.getImg()).into((ImageView) helper.getView(R.id.img));
                helper.setText(R.id.tv_percent, resultBean2.getRatio() + "%");
                helper.setText(R.id.tv_yiqd, "已抢" + resultBean2.getGoods_num() + "件");
                helper.setText(R.id.goods_name, resultBean2.getGoods_name());
                // Store users see the shop price in tv_price and the commission in tv_vr_price.
                // Other users see only the shop price, and it is placed in tv_vr_price.
                if (MainActivity.isStoreer) {
                    helper.setGone(R.id.tv_price, true);
                    helper.setGone(R.id.tv_vr, true);
                    helper.setGone(R.id.tv_item_today_hot_share_, true);
                    helper.setGone(R.id.tv_buy_now, false);
                    helper.setText(R.id.tv_price, "¥" + resultBean2.getShop_price());
                    helper.setText(R.id.tv_vr_price, "¥" + resultBean2.getCommission());
                } else {
                    helper.setGone(R.id.tv_price, false);
                    helper.setGone(R.id.tv_vr, false);
                    helper.setGone(R.id.tv_item_today_hot_share_, false);
                    helper.setGone(R.id.tv_buy_now, true);
                    helper.setText(R.id.tv_vr_price, "¥" + resultBean2.getShop_price());

                }
                ProgressBar progressBar2 = helper.getView(R.id.progressBar);
                progressBar2.setMax(resultBean2.getStore_count());
                progressBar2.setProgress(resultBean2.getGoods_num());
                helper.getView(R.id.layout_item_hot).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext, GoodsDetailAct.class).putExtra("id", "" + resultBean2.getGoods_id()).putExtra("type", "0"));
                    }
                });
                helper.addOnClickListener(R.id.tv_item_today_hot_share_);
                break;
            case 3:
                //分区标题
                helper.setText(R.id.title, (String) item.getContent());
                // Only the title 今日拼团 (today's group buy) gets the "more" link to BuyTogetherAct
                // with type "0". Any other title gets the fixed subtitle with the link hidden.
                if (((String) item.getContent()).equals("今日拼团")) {
                    helper.setText(R.id.info, "拼着买 更便宜");
                    helper.setGone(R.id.tv_more, true);
                    helper.getView(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mContext.startActivity(new Intent(mContext, BuyTogetherAct.class).putExtra(BuyTogetherAct.type, "0"));
                        }
                    });
                } else {
                    helper.setText(R.id.info, "想给你美好的生活");
                    helper.setGone(R.id.tv_more, false);
                }

                break;
            case 4: {
                //甄选
                final OptimumSelectionBean.ResultBean resultBean3 = (OptimumSelectionBean.ResultBean) item.getContent();
                helper.setText(R.id.name, resultBean3.getName());
                RecyclerView recyclerView = helper.getView(R.id.rv);
                // A new horizontal child adapter is attached on each bind and given this
                // category's list.
                final TodayHotSubRvAdp todayHotSubRvAdp = new TodayHotSubRvAdp();
                recyclerView.setAdapter(todayHotSubRvAdp);
                recyclerView.setFocusableInTouchMode(false);//不获得焦点
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                todayHotSubRvAdp.setNewData(resultBean3.getList());
                helper.getView(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // "More" opens GoodsListAct with the category id as a String extra.
                        mContext.startActivity(new Intent(mContext, GoodsListAct.class).putExtra("id", "" + resultBean3.getCat_id()));
                    }
                });

                break;
            }

            case 5: {
                //品牌专场
                final TodayHotBean.ResultBean resultBean5 = (TodayHotBean.ResultBean) item.getContent();
                Glide.with(mContext).load(resultBean5.getLogo()).into((ImageView) helper.getView(R.id.iv_logo));
                Glide.with(mContext).load(resultBean5.getImg()).into((ImageView) helper.getView(R.id.img2));
                helper.getView(R.id.rl_brands).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContext.startActivity(new Intent(mContext, StoreDetailAct.class).putExtra("brand_id", "" + resultBean5.getBrand_id()));
                    }
                });
                helper.setText(R.id.tv_info, resultBean5.getTitle()).setText(R.id.tv_brand_name, resultBean5.getBrand_name());

                // The three fixed slots show the first three list entries. With two entries, setly
                // blanks the third slot and removes its click action.
                setly(resultBean5.getList(), 0, helper, R.id.img3, R.id.tv_title3, R.id.tv_pric1, R.id.tv_pric1_old);
                setly(resultBean5.getList(), 1, helper, R.id.img4, R.id.tv_title4, R.id.tv_pric2, R.id.tv_pric2_old);
                setly(resultBean5.getList(), 2, helper, R.id.img5, R.id.tv_title5, R.id.tv_pric3, R.id.tv_pric3_old);
            }
            break;

            case 6: {
                //今日拼团
                final GroupTodayBean groupTodayBean = (GroupTodayBean) item.getContent();
                RecyclerView recyclerView = helper.getView(R.id.rv);
                final TodayHotSubRvAdp2 subRvAdp = new TodayHotSubRvAdp2();
                recyclerView.setAdapter(subRvAdp);
                recyclerView.setFocusableInTouchMode(false);//不获得焦点
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                // The group-buy strip is fed the bean's whole result list.
                subRvAdp.setNewData(groupTodayBean.getResult());
            }
            break;

        }

    }

    /**
     * Fills one fixed product slot from list[pos]. When the list is shorter, the three texts, the
     * picture and the click listener are cleared.
     */
    private void setly(List<TodayHotBean.ResultBean.ListBean> list, int pos, BaseViewHolder helper, int img, int tv_title, int tv_pric1, int tv_pric1_old) {
        // pos is read again inside the click listener, so a tap opens whatever goods id the list
        // holds at that index when the tap happens.
        if (list.size() > pos) {
            Glide.with(mContext).load(list.get(pos).getImg()).into((ImageView) helper.getView(img));
            helper.setText(tv_pric1, "¥" + list.get(pos).getShop_price())
                    .setText(tv_pric1_old, "¥" + list.get(pos).getMarket_price())
                    .setText(tv_title, list.get(pos).getGoods_name());
            helper.getView(img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(new Intent(mContext, GoodsDetailAct.class).putExtra("id", "" + list.get(pos).getGoods_id()).putExtra("type", "0"));
                }
            });
        } else {
            // Clearing matters because a recycled row would otherwise keep the previous item's
            // texts, picture and tap target in this slot.
            helper.setText(tv_pric1, "").setText(tv_pric1_old, "").setText(tv_title, "");
            ((ImageView) helper.getView(img)).setImageDrawable(null);
            helper.getView(img).setOnClickListener(null);
        }
    }

}
