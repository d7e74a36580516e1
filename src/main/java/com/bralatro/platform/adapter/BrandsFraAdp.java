/*
 * Shows groups of brands, each row holding a four-column grid backed by its own BrandsFra2Adp.
 * Tapping a brand flips its selected flag and redraws that grid. Selection lives in the bean
 * objects, so it survives rebinding as long as the same list objects are kept.
 */
package com.bralatro.platform.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.BrandsFraBean;
import com.bralatro.platform.bean.DrMa2Bean;

public class BrandsFraAdp extends BaseQuickAdapter<BrandsFraBean, BaseViewHolder> {
    public BrandsFraAdp() {
        super(R.layout.item_brands_fra);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BrandsFraBean item) {
        // A fresh inner adapter and layout manager are created on every bind, including when a
        // recycled row is reused.
        RecyclerView recyclerView = helper.getView(R.id.rv);
        BrandsFra2Adp adp2 = new BrandsFra2Adp();
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(adp2);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setNestedScrollingEnabled(false);
        // The click handler reads item.getList() by position, so the cast to BrandBean relies on
        // that list holding DrMa2Bean brand entries.
        adp2.setNewData(item.getList());
        adp2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (((DrMa2Bean.ResultBean.BrandlistBean.BrandBean) item.getList().get(position)).isSel()) {
                    ((DrMa2Bean.ResultBean.BrandlistBean.BrandBean) item.getList().get(position)).setSel(false);
                } else {
                    ((DrMa2Bean.ResultBean.BrandlistBean.BrandBean) item.getList().get(position)).setSel(true);
                }
                // Redraws the whole inner grid so the toggled outline appears.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
