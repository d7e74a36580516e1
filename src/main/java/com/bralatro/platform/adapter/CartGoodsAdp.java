/*
 * Renders cart groups, each holding a nested list of goods drawn by CartGoodsSubAdp. Each bind
 * builds a new sub-adapter for the group, sends sub-item taps to GoodsDetailAct and toggles edit
 * mode for the group and all its goods. Quantity, delete and select taps become calls on the
 * changeNumListener given through setChangeNumListener. The edit flags live on the bean objects,
 * so both adapters read the same state after notifyDataSetChanged.
 */
package com.bralatro.platform.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoren.library.utlis.Log;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.GoodsDetailAct;
import com.bralatro.platform.bean.CartGoodsBean;

public class CartGoodsAdp extends BaseQuickAdapter<CartGoodsBean.ResultBean.CartListBean, BaseViewHolder> {
    public CartGoodsAdp() {
        super(R.layout.item_cart_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartGoodsBean.ResultBean.CartListBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_xcji, "" + item.getPrice());

        RecyclerView rv3 = helper.getView(R.id.rv3);
        // A new layout manager and sub-adapter are made on each bind, so a recycled row shows only
        // this group's goods; nested scrolling is turned off so the inner list moves with the
        // outer one.
        rv3.setLayoutManager(new LinearLayoutManager(mContext));
        CartGoodsSubAdp cartGoodsSubAdp = new CartGoodsSubAdp();
        cartGoodsSubAdp.bindToRecyclerView(rv3);
        rv3.setFocusableInTouchMode(false);
        rv3.setNestedScrollingEnabled(false);
        cartGoodsSubAdp.setNewData(item.getGoodslist());
        cartGoodsSubAdp.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mContext.startActivity(new Intent(mContext, GoodsDetailAct.class)
                        .putExtra("type", "0")
                        .putExtra("id", "" + item.getGoodslist().get(position).getGoods_id()));
            }
        });
        //选中
        if (item.getSelected() == 1) {
            helper.setImageResource(R.id.iv_sel, R.mipmap.check_sel_red);
        } else {
            helper.setImageResource(R.id.iv_sel, R.mipmap.check_nor_red);
        }
        // Taps on the group's select area are passed to this adapter's item-child click listener.
        helper.addOnClickListener(R.id.lly_sel);

        if (item.isEdit()) {
            helper.setText(R.id.tv_bmji, "完成");
        } else {
            helper.setText(R.id.tv_bmji, "编辑");
        }
        // Flips the group's edit flag and copies the new value to every goods entry. It then
        // refreshes both lists, so the header reads 完成 while editing and each sub-row shows or
        // hides its edit controls.
        helper.getView(R.id.tv_bmji).setOnClickListener(v -> {
            if (!item.isEdit()) {
                item.setEdit(true);
                for (int a = 0; a < item.getGoodslist().size(); a++) {
                    item.getGoodslist().get(a).setEdit(true);
                }
            } else {
                item.setEdit(false);
                for (int a = 0; a < item.getGoodslist().size(); a++) {
                    item.getGoodslist().get(a).setEdit(false);
                }
            }
            cartGoodsSubAdp.notifyDataSetChanged();
            notifyDataSetChanged();
        });
        cartGoodsSubAdp.setOnItemChildClickListener((adapter, view, itmpos) -> {
            // i is the tapped entry's quantity before any change. pospos, passed to the listener,
            // is this group's layout position, and itmpos is the entry's position inside the
            // group.
            int i = item.getGoodslist().get(itmpos).getGoods_num();
            switch (view.getId()) {
                case R.id.lly_minus://-
                    // Decrease stops at 1: with a count of 3 the listener gets change(2, ...), and
                    // with a count of 1 no call is made. Increase has no upper limit here.
                    if (i > 1) {
                        changeNumListener.change(i - 1, itmpos, helper.getLayoutPosition(), item.getGoodslist().get(itmpos).getId());
                    }
                    break;
                case R.id.lly_plus://+
                    changeNumListener.change(i + 1, itmpos, helper.getLayoutPosition(), item.getGoodslist().get(itmpos).getId());
                    break;
                case R.id.tv_del://删除
                    changeNumListener.del(itmpos, helper.getLayoutPosition(), item.getGoodslist().get(itmpos).getId());
                    break;
                case R.id.lly_sel://选中
                    changeNumListener.selected(itmpos, helper.getLayoutPosition(), item.getGoodslist().get(itmpos).getId(), item.getGoodslist().get(itmpos).getSelected());
                    break;
            }
            cartGoodsSubAdp.notifyDataSetChanged();
            Log.e("getLayoutPosition", "" + helper.getLayoutPosition());
            Log.e("itmpos", "" + itmpos);
        });
    }

    /**
     * Callbacks for goods-level actions. Each gets the entry index, the group position and the
     * entry id; selected also gets the entry's current selected value.
     */
    public interface changeNumListener {
        void change(int num, int itmpos, int pospos, int id);

        void del(int itmpos, int pospos, int id);

        void selected(int itmpos, int pospos, int id, int pos);
    }

    private changeNumListener changeNumListener;

    public void setChangeNumListener(changeNumListener changeNumListener) {
        this.changeNumListener = changeNumListener;
    }
}
